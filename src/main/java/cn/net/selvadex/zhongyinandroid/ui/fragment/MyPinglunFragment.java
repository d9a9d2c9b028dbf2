/*
 * Shows a paged, single-column list of comment records fetched by POST with the stored uid, page
 * and token. onViewCreated looks up the views, configures the XRecyclerView with this fragment as
 * its loading listener and an adapter over mlist, then requests page 1. onRefresh and onLoadMore
 * set pageNum before calling requestData. Its reply replaces mlist on page 1 and appends
 * otherwise, ends the matching spinner, and turns load-more off at the last page.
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
import android.widget.TextView;
import android.widget.Toast;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.MyPinglunAdapter;
import cn.net.selvadex.zhongyinandroid.bean.MyPinglunBean;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.activity.LoginActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.RegisterActitity;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MyPinglunFragment extends Fragment implements View.OnClickListener,XRecyclerView.LoadingListener{
    private XRecyclerView mRecyclerView;
    private TextView tv_load_null;
    private View mRootView;
    private String mCateid;
    /**
     * Current page; public, so code outside this class can read or change it. Reset by onRefresh,
     * incremented by onLoadMore, and stepped back when a load-more fails.
     */
    public int pageNum = 1;
    private MyPinglunAdapter myPinglunAdapter;
    /**
     * The same list object given to MyPinglunAdapter; replies clear and extend it in place before
     * notifying the adapter.
     */
    private List<MyPinglunBean.DataBean.ListBean> mlist = new ArrayList<>();

    public void setmCateid(String cateid) {
        mCateid = cateid;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        mRootView = inflater.inflate(R.layout.fragment_qupu, container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be found before setListview configures them, and the adapter must exist
        // before requestData's reply notifies it.
        initLayoutId();
        setListview();
        requestData();
    }

    private void initLayoutId() {
        mRecyclerView = (XRecyclerView) mRootView.findViewById(R.id.xrlv_community);
        tv_load_null = (TextView) mRootView.findViewById(R.id.tv_loadnull);

    }

    private void setListview() {
        // A one-column grid lays items out as a plain vertical list.
        GridLayoutManager manager = new GridLayoutManager(getActivity(),1);
        manager.setOrientation(LinearLayoutManager.VERTICAL);//设置为垂直布局，这也是默认的
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setRefreshProgressStyle(26);
        mRecyclerView.setLoadingListener(this);
        myPinglunAdapter = new MyPinglunAdapter(getActivity(), mlist);
        mRecyclerView.setAdapter(myPinglunAdapter);
        setAdapter();
    }

    private void requestData() {
        // Sends the uid and access token from stored user info along with the current page.
        OkHttpUtils.post()
                .url("http://203.0.113.10/gywl/api.php?m=theme&a=release")
                .addParams("uid", SPUserInfoUtils.getUid())
                .addParams("page", String.valueOf(pageNum))
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed first page only stops the refresh spinner. A failed later page
                        // also undoes onLoadMore's increment, e.g. a failure on page 4 puts
                        // pageNum back to 3, so the next scroll retries page 4.
                        if (pageNum == 1) {
                            mRecyclerView.refreshComplete();
                        } else {
                            pageNum--;
                            mRecyclerView.loadMoreComplete();
                        }
                        // Skipped when the fragment is detached, because getActivity then returns
                        // null.
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        MyPinglunBean mBean = gson.fromJson(response.toString(), MyPinglunBean.class);
                        // Status 1 counts as success; the page's items and paging info are read
                        // through the bean's getters.
                        if (mBean.getStatus() == 1){
                            List<MyPinglunBean.DataBean.ListBean> list = mBean.getData().getList();
                            // The list is shown and the placeholder hidden only when this page has
                            // items; an empty page leaves visibility unchanged.
                            if(list.size() != 0){
                                mRecyclerView.setVisibility(View.VISIBLE);
                                tv_load_null.setVisibility(View.GONE);
                            }
                            // Page 1 replaces the old contents; every later page is appended.
                            if(pageNum==1 && mlist!=null){
                                mlist.clear();
                            }
                            mlist.addAll(list);
                            myPinglunAdapter.notifyDataSetChanged();
                            if (pageNum == 1) {
                                //刷新结束后调用这个方法
                                mRecyclerView.refreshComplete();
                            } else {
                                //加载更多结束后调用这个方法
                                mRecyclerView.loadMoreComplete();
                            }
                            MyPinglunBean.DataBean.PageBean page = mBean.getData().getPage();
                            // Load-more is switched off once the page just loaded equals
                            // getTotalPage, e.g. total 5 after loading page 5.
                            if(pageNum == page.getTotalPage()){
                                mRecyclerView.setLoadingMoreEnabled(false);
                            }

                        }else {
                            // Any status other than 1 disables load-more and leaves pageNum
                            // unchanged.
                            mRecyclerView.setLoadingMoreEnabled(false);
                        }
                    }
                });
    }

    private void setAdapter(){

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRefresh() {
        // Restarts from the first page, whose reply clears mlist before adding.
        pageNum = 1;
        requestData();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request so requestData asks for the next page; onError undoes it
        // on failure.
        pageNum++;
        requestData();
    }

    /**
     * 是否需要登录
     */
    private boolean isNeedLogin() {
        // Returns true, after showing a login, register or cancel dialog, when the stored uid is
        // null or empty. Returns false otherwise.
        if (TextUtils.isEmpty(SPUserInfoUtils.getUid())) {
            new AlertDialog.Builder(getActivity(), R.style.ConfirmDialogStyle).setTitle("提示").setMessage("你还没有登录!")
                    .setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            intent.setAction("Login");
                            startActivity(intent);
                        }
                    })
                    .setNeutralButton("去注册", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(getActivity(), RegisterActitity.class);
                            intent.setAction("Regist");
                            startActivity(intent);
                        }
                    }).setNegativeButton("取消", null).show();
            return true;
        }
        return false;
    }
}
