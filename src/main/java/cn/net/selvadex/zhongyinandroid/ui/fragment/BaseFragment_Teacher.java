/*
 * Base for fragments hosted by Teacher_Activity. On attach it casts the host and keeps it for
 * subclasses.
 */
package cn.net.selvadex.zhongyinandroid.ui.fragment;

import android.app.Activity;

import cn.net.selvadex.zhongyinandroid.ui.activity.teacher.Teacher_Activity;

/**
 * 在Fragment中获取Teacher_Activity实例,用于调用Activity中的方法
 * 
 * 
 */

public abstract class BaseFragment_Teacher extends BaseFragment_Loading {

	protected Teacher_Activity teacher_activity;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Throws ClassCastException if the fragment is attached to any other activity.
		this.teacher_activity = (Teacher_Activity) activity;
	}

}
