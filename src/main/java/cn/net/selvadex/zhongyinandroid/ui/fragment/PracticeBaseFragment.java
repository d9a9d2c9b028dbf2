/*
 * Stores the host Practice_Activity during onAttach so subclasses can call into it. Building the
 * view is left to subclasses.
 */
package cn.net.selvadex.zhongyinandroid.ui.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

import cn.net.selvadex.zhongyinandroid.ui.activity.Practice_Activity;

/**
 * 在Fragment中获取Practice_Activity实例,用于调用Activity中的方法
 */
public abstract class PracticeBaseFragment extends Fragment {

    protected Practice_Activity practiceActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is any other activity.
        practiceActivity = (Practice_Activity) context;
    }
}
