/*
 * Shows a paged list of articles from module 3, using the list, adapter, loading page and
 * pull-to-refresh view supplied by the base class. doRequest posts the current page number and
 * token, and a successful response appends its items and advances the page. A pull from the top
 * clears the list and resets to page 1. Tapping a row opens the detail screen with that article's
 * id.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.net.selvadex.zhongyinandroid.adapter.BaseListViewAdapter;
import cn.net.selvadex.zhongyinandroid.adapter.YueLi_Adapter;
import cn.net.selvadex.zhongyinandroid.bean.Response_YueLi_YuePu_HuoDong_Discuss;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class YueLi_Activity extends BaseLoadingListActivity {
    /**
     * Next page to request; it advances only after a successful response.
     */
    private int pageNum = 1;
    /**
     * Filled from the server's page info; used only in the toast below.
     */
    private int totalPage = -1000;

    @Override
    public void doRequest() {
        OkHttpUtils
                .post()
                .url("http://203.0.113.10/gywl/api.php?m=article&a=showList")
                .addParams("module", "3")
                .addParams("page", String.valueOf(pageNum))
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new Response_YueLiAndYueAndHuoDongPuCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The spinner is stopped on failure too, so the user can pull again.
                        loadingPage.loadError();
                        refreshListView.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Response_YueLi_YuePu_HuoDong_Discuss response, int id) {
                        MyToast.show(MyApplication.appContext,"状态:"+response.status);
                        // On status 1, for example with pageNum 1, the first page is appended,
                        // pageNum becomes 2 and the next pull from the end requests page 2. Any
                        // other status shows the error page and keeps pageNum unchanged.
                        if (response.status == 1) {
                            totalPage = response.data.page.totalPage;
                            MyToast.show(MyApplication.appContext,"下一页"+pageNum+"共"+totalPage);
                            list.addAll(response.data.list);
                            adapter.notifyDataSetChanged();
                            pageNum++;
                            loadingPage.loadSuccess();
                        } else {
                            loadingPage.loadError();
                        }
                        refreshListView.onRefreshComplete();
                    }
                });
    }

    @Override
    public BaseListViewAdapter getAdapter() {
        return new YueLi_Adapter(list);
    }

    @Override
    public void setTitleTextAndRight() {
        header_title.setText("乐理知识");
    }

    @Override
    public void isPullToRefresh() {
        // Only a pull from the top resets; a pull from the end keeps list and pageNum, so the next
        // request appends the next page.
        if (refreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
            list.clear();
            pageNum = 1;
        }
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        Intent intent = new Intent(this, YueLi_Detail_Activity.class);
        // The position is offset by one before indexing list, so position 1 maps to the first
        // entry.
        intent.putExtra("id",((Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean) list.get(position-1)).id);
        startActivity(intent);
    }

    /**
     * Reads the whole body as a string and maps it with Gson; the anonymous subclass in doRequest
     * supplies onError and onResponse.
     */
    public abstract class Response_YueLiAndYueAndHuoDongPuCallback extends Callback<Response_YueLi_YuePu_HuoDong_Discuss> {

        @Override
        public Response_YueLi_YuePu_HuoDong_Discuss parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            return new Gson().fromJson(string, Response_YueLi_YuePu_HuoDong_Discuss.class);
        }
    }
}
