/*
 * Shows the video course list as a pull-to-refresh, load-more XRecyclerView. A tap opens the
 * course detail screen if a uid is stored, and otherwise offers login or registration.
 * onViewCreated binds the views, hides the title bar, builds the list and adapter, then sets up
 * the status bar. onResume calls onRefresh, so page 1 is fetched each time the fragment resumes.
 * pageNum is shared by onRefresh, onLoadMore and the request callback: the listener methods set it
 * before requesting, and the callback rolls it back when a later page fails. mList is the list the
 * adapter draws from, so the callback edits it in place and then notifies the adapter.
 */
package cn.net.selvadex.zhongyinandroid.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.SimpleCampusAdapter;
import cn.net.selvadex.zhongyinandroid.bean.Response_Video_List;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.activity.LoginActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.RegisterActitity;
import cn.net.selvadex.zhongyinandroid.ui.activity.Video_List_Detail_Activity;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Implements XRecyclerView.LoadingListener so the list calls onRefresh on a pull-down and
 * onLoadMore when the end of the list is reached.
 */
public class CampusFragment extends Fragment implements View.OnClickListener , XRecyclerView.LoadingListener{

    private View mRootView;
    private ImageView iv_back;
    private RelativeLayout rl_title;
    private ImageView iv_share;
    private XRecyclerView mRecyclerView;
    /**
     * Page most recently requested, counting from 1. onRefresh resets it, onLoadMore raises it
     * before the request, and a failed later page lowers it again so the next load-more asks for
     * the same page.
     */
    private int pageNum=1;
    private TextView tv_center;
    private SimpleCampusAdapter simpleCampusAdapter;
    /**
     * Handed to SimpleCampusAdapter when the adapter is built, so it must be cleared and filled in
     * place rather than replaced, or the adapter would keep drawing the old list.
     */
    private List<Response_Video_List.DataBean.ListBean> mList=new ArrayList<>();
    private ImmersionBar mImmersionBar;
    /**
     * Given to ImmersionBar as the view that stands in for the status bar area.
     */
    private View campus_view;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment host adds the returned view to container
        // itself.
        mRootView=inflater.inflate(R.layout.fragment_campus,container,false);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //绑定布局中的控件的id
        initLayoutId();
        //初始化title
        initTitle();
        //监听事件
        setListener();
        //初始化ListView
        initListView();
        //请求网络数据
        requestDatas("院校");
        //初始化状态栏
        mImmersionBar = ImmersionBar.with(this);
        //设置要沉浸式显示View（透明状态栏）
        mImmersionBar.statusBarView(campus_view).init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume follows onViewCreated, so the list and adapter exist here. Resetting to page 1
        // on every resume also re-enables load-more if a last page had switched it off.
        onRefresh();
    }

    /**
     * 绑定布局中的控件
     */
    private void initLayoutId() {
        iv_back = (ImageView) mRootView.findViewById(R.id.iv_back_title);
        iv_share = (ImageView) mRootView.findViewById(R.id.iv_share);
        tv_center = (TextView) mRootView.findViewById(R.id.tv_center_title);
        rl_title = (RelativeLayout) mRootView.findViewById(R.id.rl_title);
        mRecyclerView=(XRecyclerView)mRootView.findViewById(R.id.xrlv_campus);
        campus_view=mRootView.findViewById(R.id.campus_view);
    }

    /**
     * 初始化title：隐藏返回键和分享键，显示标题
     */
    private void initTitle() {
        iv_back.setVisibility(View.GONE);
        iv_share.setVisibility(View.GONE);
        rl_title.setVisibility(View.GONE);
        tv_center.setVisibility(View.VISIBLE);
        tv_center.setText("视频课程");
    }

    /**
     * 监听事件
     */
    private void setListener() {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 初始化ListView
     */
    private void initListView() {
        // A span count of 1 makes the grid a single vertical column.
        GridLayoutManager manager=new GridLayoutManager(getActivity(),1);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setRefreshProgressStyle(26);
        mRecyclerView.setLoadingListener(this);
        simpleCampusAdapter=new SimpleCampusAdapter(getActivity(),mList);
        mRecyclerView.setAdapter(simpleCampusAdapter);

        // Must come after the adapter is created, since setAdapter registers its click listener on
        // simpleCampusAdapter.
        setAdapter();
    }

    private void setAdapter() {
        /**
         * RecylerView的点击事件
         */
        simpleCampusAdapter.setOnItemClickListener(new SimpleCampusAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // TextUtils.isEmpty is true for both null and an empty string, so either case
                // counts as logged out and shows the login/register/cancel dialog instead of
                // opening the course.
                String uid = SPUserInfoUtils.getUid();
                if(TextUtils.isEmpty(uid)){
                    new AlertDialog.Builder(getActivity(),R.style.ConfirmDialogStyle).setTitle("提示")
                            .setMessage("你还没有登录!")
                            .setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent=new Intent(getActivity(), LoginActivity.class);
                                    intent.setAction("Login");
                                    startActivity(intent);
                                }
                            })
                            .setNeutralButton("去注册", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent=new Intent(getActivity(), RegisterActitity.class);
                                    intent.setAction("Regist");
                                    startActivity(intent);
                                }
                            })
                            .setNegativeButton("取消", null)
                            .show();
                }else{
                    Intent intent = new Intent(getActivity(), Video_List_Detail_Activity.class);
                    // position indexes mList directly. The entry's id, order_confirm and status go
                    // to the detail screen as CID, order_status and status.
                    intent.putExtra("CID",mList.get(position).id);
                    intent.putExtra("order_status",mList.get(position).order_confirm);
                    intent.putExtra("status",mList.get(position).status);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 请求网络
     */
    public void requestData() {
        // Posts the current pageNum with the course category and the stored token, then parses the
        // reply with Gson. The reply's status decides whether the list is updated or the page
        // request is ended and undone.
        OkHttpUtils

                .post()
                .url("http://203.0.113.10/gywl/api.php?m=course&a=showlist")
                .addParams("cateid","112")
                .addParams("page", String.valueOf(pageNum))
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request only ends the indicator for the current gesture. For
                        // later pages pageNum is lowered: if page 3 fails it goes back to 2, and
                        // the next load-more asks for 3 again.
                        if(pageNum==1){
                            mRecyclerView.refreshComplete();
                        }else{
                            pageNum--;
                            mRecyclerView.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String string = response.toString();

                        Gson gson=new Gson();
                        Response_Video_List myResponse = gson.fromJson(string, Response_Video_List.class);

                        if(myResponse.status==1){
                            // Page 1 replaces the previous rows; any later page is appended after
                            // them.
                            if (mList != null && pageNum==1) {
                                mList.clear();//清空数据集合
                            }
                            mList.addAll(myResponse.data.list);
                            simpleCampusAdapter.notifyDataSetChanged();

                            // Ends whichever indicator started this request: the pull-down refresh
                            // for page 1, load-more otherwise.
                            if(pageNum==1){
                                mRecyclerView.refreshComplete();
                            }else{
                                mRecyclerView.loadMoreComplete();
                            }
                            Response_Video_List.DataBean.PageBean page = myResponse.data.page;
                            // Reaching the server's totalPage turns load-more off; for example,
                            // with totalPage 3 this happens when page 3 arrives. onRefresh turns
                            // it back on.
                            if(pageNum==page.totalPage){
                                mRecyclerView.setLoadingMoreEnabled(false);
                            }
                        }else{
                            // A non-1 status on page 1 just ends the refresh and leaves the list
                            // as it was. On a later page it is treated as the end of the data: the
                            // page number is rolled back, a no-more-content toast is shown and
                            // load-more is switched off.
                            if(pageNum==1){
                                mRecyclerView.refreshComplete();
                            }else{
                                pageNum--;
                                mRecyclerView.loadMoreComplete();
                                MyToast.show(MyApplication.appContext, "对不起,没有更多内容了!");
                                mRecyclerView.setLoadingMoreEnabled(false);
                            }
                        }
                    }
                });

    }
    @Override
    public void onRefresh() {
        // Starts over from page 1 and re-enables load-more, because an earlier last page or a
        // failed page may have disabled it.
        pageNum=1;
        mRecyclerView.setLoadingMoreEnabled(true);
        requestData();
    }

    @Override
    public void onLoadMore() {
        // Raised before requesting so that requestData sends the next page. The callback lowers it
        // again if that page fails or returns a non-1 status.
        pageNum++;
        requestData();
    }

    //请求网络数据
    private void requestDatas(String title) {
        OkHttpUtils//
                .post()//
                .url("http://203.0.113.10/gywl/api.php?m=article&a=sel")//
                .addParams("accesstoken", SPUserInfoUtils.getToken())//
                .addParams("title",title)
                .build()//
                .execute(new StringCallback()//
                {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {

                    }

                });
    }

    public void doRequest(){
        OkHttpUtils//
                .post()//
                .url("http://203.0.113.10/gywl/api.php?m=comment&a=add")//
                .addParams("module","8")
                .addParams("pid","2351")
                .addParams("content","很好")
                .addParams("accesstoken",SPUserInfoUtils.getToken())
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {

                    }
                });
    }
    @Override
    public void onDestroy() {
        // mImmersionBar is assigned only in onViewCreated, so the null check covers a fragment
        // destroyed before its view was created.
        super.onDestroy();
        //在Fragment中的使用，必调用 destroy()方法
        if (mImmersionBar != null)
            mImmersionBar.destroy();
    }
}
