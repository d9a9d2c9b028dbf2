/*
 * Lists items fetched from a server for a given module and type, filling the pull-to-refresh list
 * that BaseLoadingListActivity provides. The starting Intent supplies the title (its action), the
 * request URL ("path"), "type" and "module". doRequest posts these with the stored access token,
 * and the nested callback parses the JSON body into Response_Musical with Gson. Tapping a row asks
 * a guest to log in or register. A logged-in user goes to SplashSimulationActivity when module is
 * "25", or to Landscape_Activity otherwise, carrying the item's id, name, pid and module.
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

public class YueLi_Test_Activity extends BaseLoadingListActivity<Response_Musical.DataBean> {
    private String type;
    /**
     * Set by doRequest and read later by onItemClick, both to pick the target screen and to
     * forward it as an extra.
     */
    private String module;

    //adapter必须实现,对所获数据进行填充
    @Override
    public BaseListViewAdapter getAdapter() {
        // The adapter wraps the inherited list, so refilling that list and calling
        // notifyDataSetChanged is enough to redraw the rows.
        return new YueLi_Test_Adapter(list);

    }

    //以Intent的action作为标题栏标题
    @Override
    public void setTitleTextAndRight() {
        Intent intent = getIntent();
        String userDefineTitle = intent.getAction();
        header_title.setText(userDefineTitle);
    }

    @Override
    public void doRequest() {
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        String path = intent.getStringExtra("path");
        module = intent.getStringExtra("module");
        /**
         * 以module与type作为参数请求列表
         */
        OkHttpUtils
                .post()
                .url(path)
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("type",type)
                .addParams("module",module)
                .build()
                .execute(new Response_MusicalCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingPage.loadError();
                        refreshListView.onRefreshComplete();
                    }

                    @Override
                    public void onResponse(Response_Musical response, int id) {
                        // Only status 1 replaces the rows; any other status keeps the old rows but
                        // still ends loading as a success.
                        if (response.status == 1) {
                            // Clearing before addAll makes each refresh replace the rows instead
                            // of appending duplicates.
                            list.clear();
                            list.addAll(response.data);
                            adapter.notifyDataSetChanged();
                        }
                        // Both calls run after every parsed response, so the loading page and the
                        // pull indicator are released whatever the status.
                        loadingPage.loadSuccess();
                        refreshListView.onRefreshComplete();
                    }


                });
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {

        //检测未登录,未登录点击出现提示框让用户选择是否需要登录
        if (TextUtils.isEmpty(SPUserInfoUtils.getUid())) {
            new AlertDialog.Builder(this, R.style.ConfirmDialogStyle)
                    .setTitle("提示")
                    .setMessage("你还没有登录!")
                    .setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(YueLi_Test_Activity.this, LoginActivity.class);
                            intent.setAction("Login");
                            startActivity(intent);
                        }
                    })
                    .setNeutralButton("去注册", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(YueLi_Test_Activity.this, RegisterActitity.class);
                            intent.setAction("Regist");
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        } else {
            // Position minus one indexes list, so a tap at position 1 opens list[0].
            Response_Musical.DataBean item = list.get(position-1);
            // String equals compares content: only the exact text "25" takes this branch, while
            // "025" or " 25" go to Landscape_Activity.
            if(module.equals("25")){
                Intent intent = new Intent(this, SplashSimulationActivity.class);
                intent.putExtra("cid", item.id);
                intent.putExtra("name",item.name);
                intent.putExtra("moudle",module);
                intent.putExtra("pid",item.pid);
                startActivity(intent);
            }else {
                Intent intent = new Intent(this, Landscape_Activity.class);
                intent.putExtra("cid", item.id);
                intent.putExtra("name",item.name);
                intent.putExtra("moudle",module);
                intent.putExtra("pid",item.pid);
                startActivity(intent);
            }

        }
    }

    /**
     * Left abstract so each request supplies its own onError and onResponse. parseNetworkResponse
     * runs first, reads the body once as a string, and hands the Gson result to onResponse.
     */
    public abstract class Response_MusicalCallback extends Callback<Response_Musical> {

        @Override
        public Response_Musical parseNetworkResponse(Response response, int id) throws Exception {
            String str = response.body().string();
            return new Gson().fromJson(str, Response_Musical.class);
        }
    }
}
