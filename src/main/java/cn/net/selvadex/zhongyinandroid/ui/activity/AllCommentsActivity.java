/*
 * Lists the comments for one item, identified by the pid and module extras, loading them a page at
 * a time from the comment API into the base class's list and adapter. doRequest posts the current
 * page and the saved access token. Each successful page appends its items, advances pageNum and
 * records totalPage. isPullToRefresh clears the list and resets to page 1 when the refresh view is
 * in pull-from-start mode.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.content.Intent;
import android.view.View;

import cn.net.selvadex.zhongyinandroid.adapter.BaseListViewAdapter;
import cn.net.selvadex.zhongyinandroid.adapter.Comments_Adapter;
import cn.net.selvadex.zhongyinandroid.bean.Response_Comments_List;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.UIThreadUtil;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 全部评论列表
 */

public class AllCommentsActivity extends BaseLoadingListActivity {
    private String pid, module;
    /**
     * pageNum - 1 starts at 0 and only grows, so it cannot equal -1000; the first request
     * therefore always goes out.
     */
    private int totalPage = -1000;
    private int pageNum = 1;

    @Override
    public void getIntentdata() {
        Intent intent = getIntent();
        pid = intent.getStringExtra("pid");
        module = intent.getStringExtra("module");
    }

    @Override
    public void setTitleTextAndRight() {
        header_title.setText("评论列表");
    }

    @Override
    public void doRequest() {
        // After a successful page, pageNum is one past the last loaded page. With totalPage 3,
        // after page 3 pageNum is 4, so 4 - 1 == 3 and no request is sent.
        if (pageNum - 1 == totalPage) {
            // The refresh indicator is closed on the UI thread, since no request is made that
            // would close it.
            UIThreadUtil.runUIThread(new Runnable() {
                @Override
                public void run() {
                    refreshListView.onRefreshComplete();
                }
            });
        } else {
            OkHttpUtils
                    .post()
                    .url("http://203.0.113.10/gywl/api.php?m=comment&a=showList")
                    .addParams("module", module)
                    .addParams("pid", pid)
                    .addParams("page", String.valueOf(pageNum))
                    .addParams("accesstoken", SPUserInfoUtils.getToken())
                    .build()
                    .execute(new Response_Comments_ListCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            MyToast.show(MyApplication.appContext, "评论加载失败了(╥╯^╰╥)");
                            refreshListView.onRefreshComplete();


                        }

                        @Override
                        public void onResponse(Response_Comments_List response, int id) {
                            // Only status 1 counts as success; any other status just closes the
                            // indicator and leaves the loading page as it was.
                            if (response.status == 1) {
                                loadingPage.loadSuccess();
                                // A null list is treated as zero comments, so the empty-state text
                                // is shown and pageNum does not advance.
                                if (response.data.list != null) {
                                    //数据加载成功,并且有数据
                                    text.setVisibility(View.GONE);
                                    list.addAll(response.data.list);
                                    adapter.notifyDataSetChanged();
                                    pageNum++;
                                    // totalPage is refreshed from every successful page, so the
                                    // end check in doRequest follows the server's latest count.
                                    totalPage = response.data.page.totalPage;
                                } else {
                                    //TODO 数据加载成功了,但是没有数据，说明评论为零
                                    text.setVisibility(View.VISIBLE);
                                }
                            }
                            // Runs for every status, so the pull indicator never stays open after
                            // a response.
                            refreshListView.onRefreshComplete();
                        }
                    });
        }
    }

    @Override
    public BaseListViewAdapter getAdapter() {
        return new Comments_Adapter(list);
    }

    @Override
    public void isPullToRefresh() {
        if (refreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
            list.clear();
            // Resetting to 1 makes the next doRequest fetch page 1 again, even when the last page
            // had already been reached.
            pageNum = 1;
        }

    }

    /**
     * Turns the raw response body into Response_Comments_List with Gson. The anonymous subclass in
     * doRequest supplies onError and onResponse.
     */
    public abstract class Response_Comments_ListCallback extends Callback<Response_Comments_List> {
        @Override
        public Response_Comments_List parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            return new Gson().fromJson(string, Response_Comments_List.class);
        }
    }

}
