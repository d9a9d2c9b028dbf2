/*
 * Stores the host NewsActivity during onAttach so subclasses can call it. View creation is passed
 * on to createView.
 */
package cn.net.selvadex.zhongyinandroid.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 在Fragment中获取NewsActivity实例,用于调用Activity中的方法
 */
public abstract class NewsBaseFragment extends Fragment {

    protected NewsActivity newsActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // NewsActivity has no import, so it is resolved from this package. Attaching to any other
        // activity makes this cast throw.
        newsActivity = (NewsActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }

    public abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
}
