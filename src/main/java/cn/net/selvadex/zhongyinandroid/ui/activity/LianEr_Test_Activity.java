/*
 * Shows a refreshable list of Response_Musical.DataBean items on top of BaseLoadingListActivity,
 * which supplies list, adapter, loadingPage, refreshListView and header_title. doRequest posts the
 * access token with module 23, and the inner callback turns the body into a Response_Musical with
 * Gson. A status-1 reply replaces the list contents. Tapping a row asks a user with no stored uid
 * to log in or register, and otherwise opens Landscape_Activity for that item.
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
import cn.net.selvadex.zhongyinandroid.adapter.YueLi_Test_Adapter;
import cn.net.selvadex.zhongyinandroid.bean.Response_Musical;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class LianEr_Test_Activity extends BaseLoadingListActivity<Response_Musical.DataBean> {

    @Override
    public BaseListViewAdapter getAdapter() {
        // The adapter wraps the inherited list, which doRequest refills in place.
        return new YueLi_Test_Adapter(list);
    }

    @Override
    public void setTitleTextAndRight() {
        Intent intent = getIntent();
        // The screen title is the launching Intent's action string, so callers pass the title
        // through setAction.
        header_title.setText(intent.getAction());
    }

    @Override
    public void doRequest() {
        OkHttpUtils
                .post()
                .url("http://203.0.113.10/gywl/api.php?m=category&a=showList")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("module", "23")
                .build()
                .execute(new Response_MusicalCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Both callbacks call onRefreshComplete, so the refresh on refreshListView
                        // ends whether the request fails or succeeds.
                        loadingPage.loadError();
                        refreshListView.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Response_Musical response, int id) {
                        // loadSuccess runs for any parsed reply, so a status other than 1 shows
                        // the page with the previous rows kept.
                        if (response.status == 1) {
                            list.clear();
                            list.addAll(response.data);
                            adapter.notifyDataSetChanged();
                        }
                        loadingPage.loadSuccess();
                        refreshListView.onRefreshComplete();
                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // isEmpty covers both a null and an empty uid; either counts as not logged in and shows a
        // three-button dialog, where cancel just dismisses it.
        if (TextUtils.isEmpty(SPUserInfoUtils.getUid())) {
            new AlertDialog.Builder(this, R.style.ConfirmDialogStyle)
                    .setTitle("提示")
                    .setMessage("你还没有登录!")
                    .setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(LianEr_Test_Activity.this, LoginActivity.class);
                            intent.setAction("Login");
                            startActivity(intent);
                        }
                    })
                    .setNeutralButton("去注册", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(LianEr_Test_Activity.this, RegisterActitity.class);
                            intent.setAction("Regist");
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        } else {
            // Row positions run one ahead of list indexes, so position 1 selects list element 0.
            Response_Musical.DataBean dataBean = list.get(position - 1);
            Intent intent = new Intent(this, Landscape_Activity.class);
            intent.putExtra("cid", dataBean.id);
            intent.putExtra("name", dataBean.name);
            startActivity(intent);
        }
    }

    /**
     * Reads the whole response body once as a string and maps it to Response_Musical with Gson. It
     * is left abstract so doRequest supplies onError and onResponse in an anonymous subclass.
     */
    public abstract class Response_MusicalCallback extends Callback<Response_Musical> {
        @Override
        public Response_Musical parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            return new Gson().fromJson(string, Response_Musical.class);
        }
    }
}
