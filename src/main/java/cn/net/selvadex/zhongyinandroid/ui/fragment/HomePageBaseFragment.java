/*
 * Stores the host MainActivity in mMainActivity during onAttach, and passes onCreateView on to the
 * abstract createView.
 */
package cn.net.selvadex.zhongyinandroid.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.net.selvadex.zhongyinandroid.ui.activity.MainActivity;

/**
 * 首页各个Fragment的基类,在Fragment中获取MainActivity实例,用于调用Activity中的方法
 */
public abstract class HomePageBaseFragment extends Fragment {

    public MainActivity mMainActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        mMainActivity = (MainActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Subclasses build their view in createView instead of overriding onCreateView.
        return createView(inflater, container, savedInstanceState);
    }

    public abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
}
