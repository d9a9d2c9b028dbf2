/*
 * Lists the categories of one module as ListView rows and, when a user id is stored, opens
 * Landscape_Activity for the tapped category. setModuleId must be called before onStart, which
 * posts the module id with the token to the category endpoint and refills the shared list each
 * time the fragment starts. Without a stored uid, a tap shows a dialog that offers login or
 * registration instead of navigating.
 */
package cn.net.selvadex.zhongyinandroid.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.Musical_Adapter;
import cn.net.selvadex.zhongyinandroid.bean.Response_Musical;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.activity.Landscape_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.LoginActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.RegisterActitity;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class Musical_Fragment extends Fragment {
    /**
     * Backing list shared with musical_adapter; onStart clears and refills it in place.
     */
    List<Response_Musical.DataBean> list = new ArrayList<>();
    Musical_Adapter musical_adapter = new Musical_Adapter(list, getActivity());
    /**
     * Sent as "module" in the category request; it stays null if setModuleId is never called.
     */
    private String moduleId;

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The list is built in code with no layout file, and its dividers are removed.
        ListView listView = new ListView(inflater.getContext());
        listView.setDividerHeight(0);
        listView.setDivider(null);
        listView.setAdapter(musical_adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // NeedLogin is true when no uid is stored, with null and "" treated alike by
                // TextUtils.isEmpty; in that case the dialog is shown and the tap does not
                // navigate.
                boolean NeedLogin;
                //判断有没有登录
                if (TextUtils.isEmpty(SPUserInfoUtils.getUid())) {
                    new AlertDialog.Builder(getActivity(), R.style.ConfirmDialogStyle).setTitle("提示").setMessage("你还没有登录!").setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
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
                    NeedLogin = true;

                } else {
                    NeedLogin = false;
                }
                if (!NeedLogin) {
                    // position indexes list directly, since this ListView has no header rows.
                    Response_Musical.DataBean dataBean = list.get(position);
                    Intent intent = new Intent(getActivity(), Landscape_Activity.class);
                    // The category's id and name are passed as the "cid" and "name" extras.
                    intent.putExtra("cid", dataBean.id);
                    intent.putExtra("name", dataBean.name);
                    startActivity(intent);

                }

            }
        });

        return listView;
    }


    /**
     * The request runs on every onStart, so coming back to the fragment refetches the categories.
     */
    @Override
    public void onStart() {
        super.onStart();
        OkHttpUtils.post().url("http://203.0.113.10/app/api.php?m=category&a=showList").addParams("accesstoken", SPUserInfoUtils.getToken()).addParams("module",moduleId).addParams("type", "1").build().execute(new Response_MusicalCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The null check skips the toast when the reply arrives after the fragment has
                // lost its activity.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponse(Response_Musical response, int id) {
                // Another status or null data leaves the existing rows in place.
                if (response.status ==1 && response.data != null) {
                    list.clear();
                    list.addAll(response.data);
                    musical_adapter.notifyDataSetChanged();

                }
            }
        });
    }

    /**
     * 分类列表的返回对象回调
     */
    public abstract class Response_MusicalCallback extends Callback<Response_Musical> {
        /**
         * Reads the whole body as a string and maps it to Response_Musical with Gson.
         */
        @Override
        public Response_Musical parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            return new Gson().fromJson(string, Response_Musical.class);

        }
    }
}
