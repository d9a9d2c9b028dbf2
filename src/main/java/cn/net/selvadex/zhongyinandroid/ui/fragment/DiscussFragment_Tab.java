/*
 * Shows one forum category as a paged, pull-to-refresh list whose rows come from a POST request
 * keyed by the category id set through setmCateid. Each doRequest call asks for page pageNum,
 * appends the returned rows to the shared list and then advances pageNum. A pull from the top, or
 * an "isRef" flag found in shared preferences on resume, resets pageNum to 1 and empties the list
 * first. Posting and opening a row both go through isNeedLogin, which offers login or registration
 * when no user id is stored.
 */
package cn.net.selvadex.zhongyinandroid.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.BaseListViewAdapter;
import cn.net.selvadex.zhongyinandroid.adapter.Discuss_ListVeiw_Adapter;
import cn.net.selvadex.zhongyinandroid.bean.Response_YueLi_YuePu_HuoDong_Discuss;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.activity.Discuss_Details_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.Discuss_Fabu_Activity_01;
import cn.net.selvadex.zhongyinandroid.ui.activity.LoginActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.RegisterActitity;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 论坛的Fragment
 */

public class DiscussFragment_Tab extends Discuss_BaseListFragment<Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean> {
    // 判断页数的
    public int pageNum = 1;
    // 记录总的页数
    public int totalPage = -1000;
    // 记录Id
    String mCateid;

    /**
     * Needs to be called before the first request or publish tap, since doRequest and
     * startNewActivity both send mCateid as "cateid".
     */
    public void setmCateid(String mCateid) {
        this.mCateid = mCateid;
    }


    @Override
    public BaseListViewAdapter getAdapter() {
        return new Discuss_ListVeiw_Adapter(list);
    }

    @Override
    public void isPullToRefresh() {
        // Only a pull from the top restarts paging; a pull from the end keeps pageNum, so
        // doRequest fetches the next page and appends it.
        if (refreshListView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_START) {
            pageNum = 1;
            list.clear();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 判断是否刷新的
        boolean aBoolean = MyApplication.appContext.getSharedPreferences("IsRef", Context.MODE_PRIVATE).getBoolean("isRef", false);
        // This flag asks for a reload; it is set back to false below once the reload starts, so
        // each setting causes one reload.
        if (aBoolean) {
            pageNum = 1;
            list.clear();
            // Notifying before the request empties the visible rows at once instead of leaving old
            // rows until the response arrives.
            adapter.notifyDataSetChanged();
            doRequest();
            listView.setSelectionAfterHeaderView();

            // commit writes synchronously, so a quick second onResume reads false and does not
            // reload again.
            MyApplication.appContext.getSharedPreferences("IsRef", Context.MODE_PRIVATE).edit().putBoolean("isRef", false).commit();
        }
    }

    //发布按钮
    @Override
    public void startNewActivity() {
        // When no user is stored, isNeedLogin has already shown the login dialog, so nothing more
        // happens here.
        boolean need = isNeedLogin();
        if (!need) {

            Intent intent = new Intent(mMainActivity, Discuss_Fabu_Activity_01.class);
            // 这里传递一个cateid
            intent.putExtra("cateid", mCateid);
            startActivity(intent);
        }
    }

    @Override
    public void doRequest() {
        OkHttpUtils
                .post()
                .url("http://203.0.113.1/gywl/api.php?m=article&a=showList")
                .addParams("module", "6")
                .addParams("page", String.valueOf(pageNum))
                .addParams("cateid", mCateid)
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new Response_YueLiAndYueAndHuoDongPuCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingPage.loadError();
                    }

                    @Override
                    public void onResponse(Response_YueLi_YuePu_HuoDong_Discuss response, int id) {
                        // A status other than 1 leaves the list and pageNum unchanged, but the
                        // refresh animation is still ended below.
                        if (response.status == 1) {
                            // Replaces the starting value of totalPage with the server's count on
                            // every successful response.
                            totalPage = response.data.page.totalPage;

                            // Rows are added only while the requested page is within the total;
                            // e.g. with totalPage 3, a pull-up that requests pageNum 4 adds
                            // nothing but still moves pageNum to 5.
                            if (pageNum <= totalPage) {
                                list.addAll(response.data.list);
                                adapter.notifyDataSetChanged();
                            }
                            // pageNum now names the next page to request, so the following pull
                            // from the end loads it.
                            pageNum++;
                        }
                        //关闭下拉刷新的动画
                        refreshListView.onRefreshComplete();
                        // Leaves the loading state even when the status was not 1; only onError
                        // shows the error state.
                        loadingPage.loadSuccess();

                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        boolean need = isNeedLogin();
        if (!need) {
            Intent intent = new Intent(mMainActivity, Discuss_Details_Activity.class);
            // Row positions here are one ahead of the data list, so tapping row 1 reads
            // list.get(0).
            Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean listBean = list.get(position - 1);
            intent.putExtra("details", listBean.details);
            intent.putExtra("title", listBean.title);
            intent.putExtra("time", listBean.time);
            intent.putExtra("uid", listBean.uid);
            intent.putExtra("name", listBean.subtitle);
            intent.putExtra("id", listBean.id);
            intent.putExtra("collect", listBean.collect);
            intent.putExtra("roar", listBean.roar);
            startActivity(intent);
        }
    }


    /**
     * true则去登录
     */
    private boolean isNeedLogin() {
        // Returns true only when the stored user id is null or empty; in that case the dialog is
        // shown and callers skip their action.
        boolean need = false;
        String uid = SPUserInfoUtils.getUid();
        if (TextUtils.isEmpty(uid)) {
            //没有登入，去登入
            need = true;
            new AlertDialog.Builder(getActivity(), R.style.ConfirmDialogStyle)
                    .setTitle("提示").setMessage("你还没有登录!")
                    .setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            // The target screens receive an action string with the intent, "Login"
                            // here and "Regist" for registration.
                            intent.setAction("Login");
                            startActivity(intent);
                        }
                    }).setNeutralButton("去注册", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(getActivity(), RegisterActitity.class);
                    intent.setAction("Regist");
                    startActivity(intent);
                }
            }).setNegativeButton("取消", null).show();
        }
        return need;
    }

    /**
     * Reads the whole response body as a string and maps it with Gson onto the response bean;
     * users supply only onError and onResponse, as doRequest does with an anonymous subclass.
     */
    public abstract class Response_YueLiAndYueAndHuoDongPuCallback extends Callback<Response_YueLi_YuePu_HuoDong_Discuss> {

        @Override
        public Response_YueLi_YuePu_HuoDong_Discuss parseNetworkResponse(Response response, int id) throws Exception {
            String jsonString = response.body().string();
            return new Gson().fromJson(jsonString, Response_YueLi_YuePu_HuoDong_Discuss.class);
        }
    }
}
