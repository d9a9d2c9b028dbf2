/*
 * Shows a message list that is passed in through the launching intent rather than fetched.
 * getIntentdata reads the parcelable DataBean under "data" and keeps its list. doRequest copies
 * that list into the base class's list once, on the UI thread, and later refreshes only stop the
 * indicator. Pulling up shows a toast saying there are no more messages.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import cn.net.selvadex.zhongyinandroid.adapter.BaseListViewAdapter;
import cn.net.selvadex.zhongyinandroid.adapter.Message_Adapter;
import cn.net.selvadex.zhongyinandroid.bean.Response_Message;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.UIThreadUtil;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.List;

public class My_Message_Activity extends BaseLoadingListActivity {


    private List<Response_Message.DataBean.ListBean> datalist;

    @Override
    public void getIntentdata() {
        Response_Message.DataBean data = getIntent().getParcelableExtra("data");
        datalist = data.list;
        // Reading element 0 requires the passed list to be non-empty; an empty list throws here.
        Response_Message.DataBean.ListBean listBean = data.list.get(0);
        String content = listBean.content;
    }

    /**
     * Prevents datalist from being added a second time when the user refreshes.
     */
    boolean dataLoaded = false;
    @Override
    public void doRequest() {
        UIThreadUtil.runUIThread(new Runnable() {
            @Override
            public void run() {
                if (!dataLoaded) {
                    list.addAll(datalist);
                    adapter.notifyDataSetChanged();
                    loadingPage.loadSuccess();
                    refreshListView.onRefreshComplete();
                    dataLoaded = true;
                } else {
                    refreshListView.onRefreshComplete();
                }
            }
        });
    }

    @Override
    public void isPullToRefresh() {
        // Only a pull from the bottom shows the toast; a pull from the top just lets doRequest
        // stop the indicator.
        if (refreshListView.getCurrentMode() != PullToRefreshBase.Mode.PULL_FROM_START){
            //来自下面的提示
            MyToast.show(MyApplication.appContext,"没有更多消息了(づ｡◕‿‿◕｡)づ");
        }
    }

    @Override
    public void setTitleTextAndRight() {
        header_title.setText("我的消息");
    }

    @Override
    public BaseListViewAdapter getAdapter() {
        return new Message_Adapter(list);
    }
}
