/*
 * Puts a fragment's content inside one LoadingPage that lasts as long as the fragment. Subclasses
 * supply the success view and the request, and the LoadingPage chooses which state to show.
 */
package cn.net.selvadex.zhongyinandroid.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.net.selvadex.zhongyinandroid.ui.view.LoadingPage;

/**
 * 使用LoadingPage的Fragment的基类:加载中/失败/成功三种状态,成功时显示getSuccessView()
 */
public abstract class BaseFragment_Loading extends Fragment {

    public LoadingPage loadingPage;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The page is built only once per fragment instance, so a later onCreateView returns the
        // same page in its current state.
        if (loadingPage == null) {
            loadingPage = new LoadingPage(getActivity()) {
                @Override
                public View createSuccessView() {
                    // Uses the inflater from the first onCreateView, since createSuccessView is
                    // called from inside the LoadingPage constructor.
                    return BaseFragment_Loading.this.getSuccessView(inflater);
                }

                @Override
                public void reLoadData() {
                    // Called once for the first load, after the page posts it, and again each time
                    // the error text is tapped.
                    BaseFragment_Loading.this.doRequest();
                }
            };
        }
        return loadingPage;
    }

    /**
     * 获得状态为请求成功的View对象
     */
    public abstract View getSuccessView(LayoutInflater inflater);

    /**
     * 加载异步数据
     */
    public abstract void doRequest();
}
