/*
 * Wraps a subclass's content in a LoadingPage that is created on the first onCreateView and
 * returned again on later calls. The page gets its success view from createView and retries
 * through doRequest, so subclasses must provide both; createView receives the inflater, container
 * and state from that first call.
 */
package cn.net.selvadex.zhongyinandroid.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.net.selvadex.zhongyinandroid.ui.view.LoadingPage;

public abstract class PracticeFragment_Loading extends PracticeBaseFragment {

    public abstract void doRequest();

    public LoadingPage loadingPage;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater,final ViewGroup container,final Bundle savedInstanceState) {
//首次创建时生成加载页面
        if (loadingPage == null) {
            loadingPage = new LoadingPage(getActivity()) {
                @Override
                public View createSuccessView() {

                    return createView(inflater, container, savedInstanceState);
                }

                @Override
                public void reLoadData() {
                    doRequest();
                }
            };
        }
        return loadingPage;
    }

    public abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

}
