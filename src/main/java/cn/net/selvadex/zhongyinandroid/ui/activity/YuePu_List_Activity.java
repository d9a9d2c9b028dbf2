/*
 * Shows a paged list of score entries for one category, loading each page from the server with a
 * POST and appending the rows to the list held by the base class. pageNum holds the next page to
 * ask for, and it only advances after a successful response. A pull from the start clears the list
 * and resets pageNum, so a request made after that fetches page one again. Tapping a row asks a
 * user who is not logged in to log in or register; otherwise it opens a detail screen for that
 * entry.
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
import cn.net.selvadex.zhongyinandroid.adapter.YuePu_Mp3_Adapter;
import cn.net.selvadex.zhongyinandroid.bean.Response_YueLi_YuePu_HuoDong_Discuss;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class YuePu_List_Activity extends BaseLoadingListActivity<Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean> {
    private int pageNum = 1;
    /**
     * Set from the server's total page count on each successful response, and stays -1000 until
     * the first one arrives.
     */
    private int totalPage = -1000;
    public String id;

    @Override
    public void getIntentdata() {
        // The category id from the launching intent; it is sent as the cateid parameter on every
        // page request.
        id = getIntent().getStringExtra("id");
    }

    @Override
    public void setTitleTextAndRight() {
        header_title.setText("乐谱列表");
    }

    @Override
    public void doRequest() {
        // The page parameter is pageNum as text, so after pages 1 and 2 have loaded, the next
        // request asks for page 3.
        OkHttpUtils
                .post()
                .url("http://203.0.113.1/gywl/api.php?m=article&a=showList")
                .addParams("module", "4")
                .addParams("cateid", id)
                .addParams("page", pageNum + "")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new Response_YueLiAndYueAndHuoDongPuCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingPage.loadError();
                        // Ending the refresh here as well as on success keeps the pull indicator
                        // from spinning after a failed request.
                        refreshListView.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Response_YueLi_YuePu_HuoDong_Discuss response, int id) {

                        if (response.status == 1) {
                            loadingPage.loadSuccess();
                            // Only a status of 1 reaches this branch; any other status leaves the
                            // list and pageNum unchanged, so the same page is asked for again.
                            totalPage = response.data.page.totalPage;
                            List<Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean> listBeen = response.data.list;
                            // Rows are appended rather than replaced, so earlier pages stay
                            // visible below the new ones.
                            list.addAll(listBeen);
                            adapter.notifyDataSetChanged();
                            pageNum++;
                        } else {
                            loadingPage.loadError();
                        }
                        refreshListView.onRefreshComplete();
                    }
                });
    }

    @Override
    public void isPullToRefresh() {
        // Only a pull from the start resets; any other mode keeps pageNum so the next page is
        // added to the end.
        if (refreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
            pageNum = 1;
            list.clear();
        }
    }


    @Override
    public BaseListViewAdapter getAdapter() {
        // The adapter is built on the same list object that doRequest fills, which is why
        // notifyDataSetChanged is enough to show new rows.
        return new YuePu_Mp3_Adapter(list);
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {

        // A null or empty stored uid both count as not logged in.
        if (TextUtils.isEmpty(SPUserInfoUtils.getUid())) {
            new AlertDialog.Builder(this, R.style.ConfirmDialogStyle)
                    .setTitle("提示")
                    .setMessage("你还没有登录!")
                    .setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(YuePu_List_Activity.this, LoginActivity.class);
                            intent.setAction("Login");
                            startActivity(intent);
                        }
                    })
                    .setNeutralButton("去注册", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(YuePu_List_Activity.this, RegisterActitity.class);
                            intent.setAction("Regist");
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        } else {
            //获取数据 (position 减 1 跳过列表头)
            Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean listBean = list.get(position - 1);
            Intent intent = new Intent(this, YuePu_List_Detail_Activity.class);
            //传递参数
            intent.putExtra("id", listBean.id);
            // The detail screen gets both the entry id and its video value as extras.
            intent.putExtra("video",listBean.video);
            //开启页面
            startActivity(intent);

        }
    }

    public abstract class Response_YueLiAndYueAndHuoDongPuCallback extends Callback<Response_YueLi_YuePu_HuoDong_Discuss> {
        @Override
        public Response_YueLi_YuePu_HuoDong_Discuss parseNetworkResponse(Response response, int id) throws Exception {
            // Reads the whole body into a string and lets Gson map it onto the response bean.
            String string = response.body().string();
            return new Gson().fromJson(string, Response_YueLi_YuePu_HuoDong_Discuss.class);
        }
    }

}
