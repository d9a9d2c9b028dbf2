/*
 * Shows the same paged practice list in a PullToRefreshListView that can be pulled from either
 * end. The first load and every pull call initdata. It shows a progress dialog, posts the current
 * pageNum and, on success, appends the page to list (which the adapter shares) and advances
 * pageNum. The dialog and the refresh spinner are closed on every outcome. Tapping an item with a
 * subtitle opens the detail screen, and other items show a coming-soon toast.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.VideoList_Adapter;
import cn.net.selvadex.zhongyinandroid.bean.Response_Video_List;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 视频列表Activity
 */
public class Practice_Activity extends FragmentActivity implements View.OnClickListener {

    private ProgressDialog progressDialog;
    private ImageView header_back;
    private TextView header_title;
    private ImageView header_right;
    private RelativeLayout title;
    private TextView text;
    private PullToRefreshListView activity_listview;
    private ListView listView;
    private VideoList_Adapter adapter;
    /**
     * A raw list shared with VideoList_Adapter. It holds Response_Video_List.DataBean.ListBean
     * items, which the click handler casts back to that type.
     */
    public ArrayList list = new ArrayList();
    /**
     * The next page to fetch. It starts at 1 and moves forward only after a successful response.
     */
    private int pageNum = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ptr_listview);
        initView();
        initdata();

    }

    private void initView() {
        header_back = (ImageView) findViewById(R.id.header_back);
        header_back.setOnClickListener(this);

        header_title = (TextView) findViewById(R.id.header_title);
        header_title.setText("专项练习");
        header_title.setOnClickListener(this);

        header_right = (ImageView) findViewById(R.id.header_right);
        header_right.setOnClickListener(this);

        title = (RelativeLayout) findViewById(R.id.title);
        title.setOnClickListener(this);

        text = (TextView) findViewById(R.id.text);
        text.setOnClickListener(this);

        activity_listview = (PullToRefreshListView) findViewById(R.id.activity_listview);
        activity_listview.setOnClickListener(this);

        // BOTH enables pull-down and pull-up. One listener handles both directions, so either
        // gesture fetches the page at pageNum.
        activity_listview.setMode(PullToRefreshBase.Mode.BOTH);//刷新设置
        //实现上拉和下拉监听事件
        activity_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(final PullToRefreshBase<ListView> refreshView) {
                isPullToRefresh();
                initdata();
            }

        });

        // The adapter and item clicks are set on the inner ListView, not on the pull wrapper.
        listView = activity_listview.getRefreshableView();
        adapter = new VideoList_Adapter(list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position is reduced by one before indexing list, so the row at position 1 maps
                // to the first item.
                Response_Video_List.DataBean.ListBean o = (Response_Video_List.DataBean.ListBean) list.get(position-1);
                if(TextUtils.isEmpty(o.subtitle)){
                    MyToast.showToast("敬请期待!");
                }else{
                    //专项练习详情
                    Intent intent = new Intent(Practice_Activity.this, Pratice_Detail_Activity.class);
                    intent.putExtra("CID", o.id);
                    intent.putExtra("attachment", o.attachment);
                    intent.putExtra("name", o.title);
                    startActivity(intent);
                }

            }
        });
    }

    private void isPullToRefresh() {

    }

    private void initdata() {


        // Kept in a field so both callbacks can dismiss it when the request ends.
        progressDialog = MyToast.showLRDialog(this, "拼命加载中...");
        OkHttpUtils
                .post()
                .url("http://203.0.113.10/gywl/api.php?m=course&a=showlist")
                .addParams("cateid", "113")
                .addParams("page", String.valueOf(pageNum))//默认为第一页
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new Response_Video_ListCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToast.show(MyApplication.appContext, "加载失败,请检查网络!");
                        activity_listview.onRefreshComplete();//刷新完成时调用
                        progressDialog.dismiss();

                    }

                    @Override
                    public void onResponse(Response_Video_List response, int id) {
                        // Status 1 means success. Items are always appended and never replace
                        // earlier ones. pageNum advances only here, so a failed or empty reply
                        // asks for the same page again on the next pull.
                        if (response.status == 1) {
                            list.addAll(response.data.list);
                            adapter.notifyDataSetChanged();
                            pageNum++;
                        } else {
                            //提示返回为null
                            MyToast.show(MyApplication.appContext, "对不起,没有更多内容了!");
                        }
                        activity_listview.onRefreshComplete();//刷新完成时调用
                        progressDialog.dismiss();

                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_back:
                finish();
                break;
        }
    }

    /**
     * Parses the response body with Gson into a Response_Video_List, so onResponse receives a
     * typed bean instead of a string. The OkHttp body can be read only once, so it is read a
     * single time here.
     */
    public abstract class Response_Video_ListCallback extends Callback<Response_Video_List> {
        @Override
        public Response_Video_List parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            return new Gson().fromJson(string, Response_Video_List.class);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
