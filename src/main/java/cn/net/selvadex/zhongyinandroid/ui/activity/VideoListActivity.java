/*
 * Shows a paged list of video courses from one fixed category and opens a course's detail screen
 * when an item is tapped. The base class supplies list, adapter, loadingPage, refreshListView and
 * header_title. doRequest posts the current pageNum with the access token, appends the returned
 * items and advances pageNum. isPullToRefresh resets paging when the user pulls from the top.
 * Tapping an item requires a stored uid; without one, a dialog offers login or registration
 * instead.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.BaseListViewAdapter;
import cn.net.selvadex.zhongyinandroid.adapter.VideoList_Adapter;
import cn.net.selvadex.zhongyinandroid.bean.Response_Video_List;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class VideoListActivity  extends BaseLoadingListActivity<Response_Video_List.DataBean.ListBean> {
    /**
     * Next page to request. It starts at 1, rises only after a successful page and returns to 1 on
     * a pull from the start.
     */
    private int pageNum =1;
    @Override
    public BaseListViewAdapter getAdapter() {
        return new VideoList_Adapter(list);
    }

    @Override
    public void doRequest() {
        OkHttpUtils.post()
                .url("http://203.0.113.10/gywl/api.php?m=course&a=showlist")
                .addParams("cateid", "112")
                .addParams("page", String.valueOf(pageNum))
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new Response_Video_ListCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // onRefreshComplete is called on both paths so the pull indicator stops
                        // even when the request fails.
                        loadingPage.loadError();
                        refreshListView.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Response_Video_List response, int id) {
                        // Any status other than 1 is treated as the end of the data: nothing is
                        // appended and pageNum stays put. Example: after pages 1 and 2 load,
                        // pageNum is 3; if page 3 returns another status, the next pull up asks
                        // for page 3 again.
                        if (response.status ==1){

                            list.addAll(response.data.list);
                            adapter.notifyDataSetChanged();
                            pageNum++;
                        }else {
                            MyToast.show(MyApplication.appContext, "对不起,没有更多内容了!");
                        }
                        // loadSuccess runs for every parsed reply, including the no-more-content
                        // case, so the loading page is dismissed.
                        loadingPage.loadSuccess();
                        refreshListView.onRefreshComplete();
                    }
                });
    }

    @Override
    public void setTitleTextAndRight() {
        header_title.setText("视频课堂");
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int i, long l) {
        // TextUtils.isEmpty treats both a null and an empty uid as not logged in.
        if ( TextUtils.isEmpty(SPUserInfoUtils.getUid())){
            new AlertDialog.Builder(this, R.style.ConfirmDialogStyle)
                    .setTitle("提示")
                    .setMessage("你还没有登录!")
                    .setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(VideoListActivity.this, LoginActivity.class);
                            intent.setAction("Login");
                            startActivity(intent);
                        }
                    }).setNeutralButton("去注册", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(VideoListActivity.this, RegisterActitity.class);
                    intent.setAction("Regist");
                    startActivity(intent);
                }
            })
                    .setNegativeButton("取消", null)
                    .show();
        }else {
            // position is offset by one for the list header
            Response_Video_List.DataBean.ListBean item = list.get(i - 1);
            Intent intent = new Intent(this, Video_List_Detail_Activity.class);
            // The detail screen receives the item's id, order_confirm and status under these keys;
            // the toast shows the order_confirm value.
            intent.putExtra("CID",item.id);
            intent.putExtra("order_status",item.order_confirm);
            intent.putExtra("status",item.status);
            MyToast.showToast(item.order_confirm);
            startActivity(intent);
        }
    }

    @Override
    public void isPullToRefresh() {
        // Only a pull from the start clears the list and restarts at page 1. A pull from the end
        // keeps both, so the next page is appended.
        if (refreshListView.getCurrentMode()== PullToRefreshBase.Mode.PULL_FROM_START){
            pageNum=1;
            list.clear();
        }
    }
    public abstract class Response_Video_ListCallback extends Callback<Response_Video_List> {

        @Override
        public Response_Video_List parseNetworkResponse(Response response, int id) throws Exception {
            // The body is read once as a string and mapped by Gson onto Response_Video_List.
            String string = response.body().string();
            return new Gson().fromJson(string, Response_Video_List.class);
        }

    }
}
