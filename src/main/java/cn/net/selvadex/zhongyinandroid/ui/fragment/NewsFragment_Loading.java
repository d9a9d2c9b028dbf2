/*
 * Wraps a subclass's content in a LoadingPage, which calls createView to build the success view
 * and doRequest to reload data. The page is created once and returned again on later onCreateView
 * calls.
 */
package cn.net.selvadex.zhongyinandroid.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.net.selvadex.zhongyinandroid.ui.view.LoadingPage;

public abstract class NewsFragment_Loading extends NewsBaseFragment {
    public LoadingPage loadingPage;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater,final ViewGroup container,final Bundle savedInstanceState) {
        // Reusing the page keeps the subclass view and its state across view recreation. The
        // inflater and container captured are those of the first call.
        if (loadingPage==null){
            loadingPage=new LoadingPage(getActivity()){
                @Override
                public View createSuccessView() {
                    return createView(inflater,container,savedInstanceState);
                }

                @Override
                public void reLoadData() {
                    doRequest();
                }
            };
        }
        return loadingPage;
    }

    /**
     * 因为加载页面封装在当前type里了,所以应该在子页面创建了View后再请求数据,
     * 在这里重写了createView(),必须把view返回出去
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * loadingPage需要一个这个方法用作重新加载.当view创建好后调用这个方法，可以加载数据
     */
    public abstract void doRequest();
}
