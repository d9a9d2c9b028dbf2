/*
 * Keeps the screen on, tells the push agent the app has started, and makes a LoadingPage the whole
 * content view. The page calls getSuccessView to build the loaded content and doRequest to reload
 * data, so subclasses fill in those two methods instead of calling setContentView themselves.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import cn.net.selvadex.zhongyinandroid.ui.view.LoadingPage;

import com.umeng.message.PushAgent;

import org.greenrobot.eventbus.EventBus;

/**
 * 使用了内部的LoadingPage的Activity的基类
 */
public abstract class BaseLoadingActivity extends BaseActivity {

    public LoadingPage loadingPage;
    public LayoutInflater layoutInflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        PushAgent.getInstance(this).onAppStart();

        layoutInflater = LayoutInflater.from(this);

        // 视图处于加载中状态
        if (loadingPage == null) {
            loadingPage = new LoadingPage(this) {
                @Override
                public View createSuccessView() {
                    return BaseLoadingActivity.this.getSuccessView();
                }

                @Override
                public void reLoadData() {
                    // 重新加载异步数据
                    BaseLoadingActivity.this.doRequest();
                }
            };
        }


        // Because the LoadingPage is the entire content view, subclass layouts appear only through
        // getSuccessView.
        setContentView(loadingPage);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters this activity from the default EventBus when it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获得状态为请求成功的View对象
     *
     * @return View对象
     */
    public abstract View getSuccessView();

    /**
     * 加载异步数据
     */
    public abstract void doRequest();
}
