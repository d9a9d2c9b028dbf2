/*
 * Base for fragments hosted by Live_Item_Detail_Activity. On attach it casts the host and keeps
 * it, so subclasses can call its methods.
 */
package cn.net.selvadex.zhongyinandroid.ui.fragment;

import android.app.Activity;

import cn.net.selvadex.zhongyinandroid.ui.activity.Live_Item_Detail_Activity;

/**
 * 在Fragment中获取Live_Item_Detail_Activity实例,用于调用Activity中的方法
 * 
 */

public abstract class BaseFragment_Live_Item_Detail_Fragment extends BaseFragment {
	public Live_Item_Detail_Activity liveActivity;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Throws ClassCastException if the fragment is attached to any other activity.
		liveActivity = (Live_Item_Detail_Activity) activity;
	}
}
