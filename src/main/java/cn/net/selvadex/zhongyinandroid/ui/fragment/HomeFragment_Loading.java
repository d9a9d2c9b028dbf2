/*
 * Wraps a fragment's content in one LoadingPage per fragment instance. The page takes its success
 * view from the subclass's createView and retries through the subclass's doRequest.
 */
package cn.net.selvadex.zhongyinandroid.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.net.selvadex.zhongyinandroid.ui.view.LoadingPage;

public abstract class HomeFragment_Loading extends HomePageBaseFragment {

    public LoadingPage loadingPage;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Later onCreateView calls return this same LoadingPage object instead of building a new
        // one.
        if (loadingPage == null) {
            loadingPage = new LoadingPage(getActivity()) {
                @Override
                public View createSuccessView() {
                    return HomeFragment_Loading.this.createView(inflater, container, savedInstanceState);
                }

                @Override
                public void reLoadData() {
                    HomeFragment_Loading.this.doRequest();
                }
            };

        }
        return loadingPage;
    }

    /**
     * The inflater, container and state passed in are those from the first onCreateView call,
     * captured by the anonymous LoadingPage.
     */
    public abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void doRequest();
}
