/*
 * Shows a paged list of practice items from the server in an XRecyclerView, with pull-to-refresh
 * and load-more. onRefresh resets pageNum to 1 and onLoadMore advances it. Both then call
 * requestData, whose callback either replaces or appends to mList, which the adapter shares, and
 * then closes whichever spinner is running. Load-more is switched off once the last page arrives
 * and switched back on at every refresh. Item taps need a stored user id: without one a
 * login/register dialog opens, and with one, items that have a subtitle open the detail screen.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.SimpleCampusAdapter;
import cn.net.selvadex.zhongyinandroid.bean.Response_Video_List;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Acts as its own click listener for the back button and as the list's loading listener.
 */
public class PracticeNewActivity extends Activity implements View.OnClickListener, XRecyclerView.LoadingListener {

    //标题
    private TextView tv_center;
    private ImageView iv_back;
    private RelativeLayout rl_title;
    private ImageView iv_share;
    private ImmersionBar mImmersionBar;//沉浸式
    private View campus_view;

    /** ---空View + 刷新布局---**/
    private View mRootView;
    private XRecyclerView mRecyclerView;
    private SimpleCampusAdapter simpleCampusAdapter;
    /**
     * The page last requested, starting at 1. requestData sends it unchanged, and a failed
     * load-more steps it back so the same page is asked for again next time.
     */
    private int pageNum = 1;
    /**
     * The adapter is built on this same list, so items are changed here and the adapter is only
     * notified.
     */
    private List<Response_Video_List.DataBean.ListBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_campus);

        // Views must be looked up before initTitle, setListener and initListView use them.
        initLayoutId();
        initTitle();
        setListener();
        initListView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 each time the screen comes to the front, including right after onCreate,
        // so returning from login or the detail screen shows fresh data.
        onRefresh();
    }


    private void initLayoutId() {
        iv_back = (ImageView) findViewById(R.id.iv_back_title);
        iv_share = (ImageView) findViewById(R.id.iv_share);
        tv_center = (TextView) findViewById(R.id.tv_center_title);
        rl_title = (RelativeLayout) findViewById(R.id.rl_title);

        mRecyclerView = (XRecyclerView) findViewById(R.id.xrlv_campus);
        campus_view = findViewById(R.id.campus_view);

    }

    private void initTitle() {
        iv_back.setVisibility(View.VISIBLE);
        iv_share.setVisibility(View.GONE);
        rl_title.setVisibility(View.GONE);
        tv_center.setVisibility(View.VISIBLE);

        tv_center.setText("专项练习");
    }

    private void setListener() {
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_title:
                finish();
                break;
        }
    }


    private void initListView() {

        // With a single column the grid works as a plain vertical list.
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);//设置刷新参数
        mRecyclerView.setRefreshProgressStyle(26);
        mRecyclerView.setLoadingListener(this);
        //设置适配器
        simpleCampusAdapter = new SimpleCampusAdapter(this, mList);
        mRecyclerView.setAdapter(simpleCampusAdapter);
        setAdapter();
    }

    private void setAdapter() {
        simpleCampusAdapter.setOnItemClickListener(new SimpleCampusAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // An empty stored uid counts as logged out. The dialog only offers a route to
                // login or register, and the tapped item is not opened.
                if (TextUtils.isEmpty(SPUserInfoUtils.getUid())) {

                    new AlertDialog.Builder(PracticeNewActivity.this, R.style.ConfirmDialogStyle)
                            .setTitle("提示")
                            .setMessage("你还没有登录!")
                            .setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(PracticeNewActivity.this, LoginActivity.class);
                                    intent.setAction("Login");
                                    startActivity(intent);
                                }
                            })
                            .setNeutralButton("去注册", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(PracticeNewActivity.this, RegisterActitity.class);
                                    intent.setAction("Regist");
                                    startActivity(intent);
                                }
                            })
                            .setNegativeButton("取消", null)
                            .show();

                } else {

                    // Items without a subtitle only show a coming-soon toast. The others pass
                    // their id, attachment and title to the detail screen as the extras CID,
                    // attachment and name.
                    if(TextUtils.isEmpty(mList.get(position).subtitle)){
                        MyToast.showToast("敬请期待!");
                    }else{
                        //专项练习详情
                        Intent intent = new Intent(PracticeNewActivity.this, Pratice_Detail_Activity.class);
                        intent.putExtra("CID", mList.get(position).id);
                        intent.putExtra("attachment", mList.get(position).attachment);
                        intent.putExtra("name", mList.get(position).title);
                        startActivity(intent);
                    }

                }
            }
        });
    }

    //网络请求数据
    public void requestData() {

        // Posts the current pageNum with a fixed category and the stored token. The callbacks use
        // pageNum to tell a refresh (page 1) from a load-more, so pageNum must not change between
        // sending the request and getting the reply.
        OkHttpUtils
                .post()
                .url("http://203.0.113.10/gywl/api.php?m=course&a=showlist")
                .addParams("cateid", "113")
                .addParams("page", String.valueOf(pageNum))//默认为第一页
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure only the spinner is closed. For load-more, pageNum is stepped
                        // back: a failed page 3 leaves pageNum at 2, so the next pull asks for
                        // page 3 again.
                        if (pageNum == 1) {
                            mRecyclerView.refreshComplete();
                        } else {
                            pageNum--;
                            mRecyclerView.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        //1.获取到返回的数据然后解析
                        String string = response.toString();

                        // A status of 1 marks success, and any other value is treated as no data.
                        Response_Video_List myResponse = new Gson().fromJson(string, Response_Video_List.class);

                        //2.判断
                        //数据返回成功
                        if (myResponse.status == 1) {
                            // Page 1 replaces the list contents, and later pages are appended
                            // after them.
                            if (mList != null && pageNum == 1) {
                                mList.clear();
                            }

                            //添加到集合
                            mList.addAll(myResponse.data.list);

                            //刷新数据
                            simpleCampusAdapter.notifyDataSetChanged();

                            if (pageNum == 1) {
                                mRecyclerView.refreshComplete();
                            } else {
                                mRecyclerView.loadMoreComplete();
                            }

                            //判断最大页数
                            //获取到Bean中的数据
                            Response_Video_List.DataBean.PageBean page = myResponse.data.page;

                            //判断
                            if (pageNum == page.totalPage) {
                                //设置上拉不可用
                                mRecyclerView.setLoadingMoreEnabled(false);
                            }
                        } else if (pageNum == 1) {
                            mRecyclerView.refreshComplete();
                        } else {
                            //提示返回为null
                            pageNum--;
                            mRecyclerView.loadMoreComplete();
                            MyToast.show(MyApplication.appContext, "对不起,没有更多内容了!");
                            mRecyclerView.setLoadingMoreEnabled(false);
                        }

                    }
                });

    }


    @Override
    public void onRefresh() {
        // Resetting to 1 makes the response clear mList. Load-more is re-enabled in case an
        // earlier last page turned it off.
        pageNum = 1;
        mRecyclerView.setLoadingMoreEnabled(true);
        requestData();
    }

    @Override
    public void onLoadMore() {

        // Incremented before the request so requestData fetches the next page. The callbacks undo
        // this if the request fails or returns no data.
        pageNum++;
        requestData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }


}
