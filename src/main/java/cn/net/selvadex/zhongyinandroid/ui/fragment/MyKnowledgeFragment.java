/*
 * Shows a paged, vertical list of knowledge entries fetched by POST, and opens an entry's detail
 * screen for a logged-in user. onViewCreated looks up the views, sets up the XRecyclerView with
 * this fragment as its loading listener and an adapter over mlist, then fires the first request.
 * Pull-to-refresh resets pageNum to 1 and load-more increments it. requestData sends pageNum, and
 * its reply either replaces mlist (page 1) or appends to it, then ends the matching spinner. Item
 * taps check the stored uid and either prompt for login or registration or launch the detail
 * screen with the tapped entry's fields.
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

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.KnowledgeAdapter;
import cn.net.selvadex.zhongyinandroid.adapter.RecycleViewDivider;
import cn.net.selvadex.zhongyinandroid.bean.Response_YueLi_YuePu_HuoDong_Discuss;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DateUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.activity.LoginActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.News_Details_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.RegisterActitity;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * 知识界面的Fragment
 */
public class MyKnowledgeFragment extends Fragment implements XRecyclerView.LoadingListener{
    private XRecyclerView mRecyclerView;
    private TextView tv_load_null;
    private View mRootView;
    private String mCateid;
    private KnowledgeAdapter mKnowledgeAdapter;
    /**
     * The same list object given to KnowledgeAdapter; replies clear and extend it in place and
     * then notify the adapter, and click positions index straight into it.
     */
    private List<Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean> mlist = new ArrayList<>();
    /**
     * Page of the request in flight or last loaded, starting at 1. onRefresh resets it, onLoadMore
     * bumps it before requesting, and a failed load-more steps it back.
     */
    private int pageNum = 1;

    public void setmCateid(String cateid) {
        mCateid = cateid;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        mRootView = inflater.inflate(R.layout.fragment_myknowledge, container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: views must be found before initListView configures them, and the
        // adapter must exist before requestData's reply notifies it.
        initLayoutId();
        initListView();
        requestData();
    }

    private void initLayoutId() {
        mRecyclerView = (XRecyclerView) mRootView.findViewById(R.id.xrlv_knowledge);
        tv_load_null = (TextView) mRootView.findViewById(R.id.tv_loadnull);
    }

    //设置Recyclerview
    private void initListView() {
        // A one-column grid lays items out as a plain vertical list.
        GridLayoutManager manager = new GridLayoutManager(getActivity(),1);
        manager.setOrientation(LinearLayoutManager.VERTICAL);//设置为垂直布局，这也是默认的
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL));
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setRefreshProgressStyle(26);
        // Routes pull-to-refresh to onRefresh and reaching the end of the list to onLoadMore.
        mRecyclerView.setLoadingListener(this);
        mKnowledgeAdapter = new KnowledgeAdapter(getActivity(), mlist);
        mRecyclerView.setAdapter(mKnowledgeAdapter);
        // Must run after the adapter is created, since it attaches the click listener to that
        // adapter.
        setAdapter();
    }

    private void setAdapter() {
        //条目点击的接口回调
        mKnowledgeAdapter.setOnItemClickListener(new KnowledgeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // TextUtils.isEmpty treats a null or empty stored uid as not logged in; the dialog
                // then offers login, registration or cancel, and no entry is opened.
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
                } else {
                    Intent intent1 = new Intent(getActivity(), News_Details_Activity.class);
                    // The click position is used directly as an index into mlist.
                    Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean databean = mlist.get(position);
                    intent1.putExtra("title", databean.title);
                    // time holds seconds as a string; times 1000 gives the milliseconds Date
                    // expects, e.g. "60" becomes 60000 ms. A non-numeric value makes Long.valueOf
                    // throw NumberFormatException.
                    intent1.putExtra("time", DateUtils.formatTimesTampDate(new Date(Long.valueOf(databean.time) * 1000)));
                    intent1.putExtra("uid", databean.uid);
                    intent1.putExtra("modules", databean.module);
                    intent1.putExtra("name", databean.subtitle);
                    intent1.putExtra("id", databean.id);
                    startActivity(intent1);
                }

            }
        });

    }

    private void requestData() {
        // Posts fixed module and type values with the current pageNum and the stored access token;
        // pageNum is read again inside the callbacks when the reply arrives.
        OkHttpUtils.post()
                .url("http://203.0.113.10/gywl/api.php?m=mark&a=showList")
                .addParams("module", "8")
                .addParams("page", pageNum + "")
                .addParams("type", "1")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed first page only stops the refresh spinner. A failed later page
                        // also undoes onLoadMore's increment, e.g. a failure fetching page 3 puts
                        // pageNum back to 2, so the next scroll asks for page 3 again. No message
                        // is shown here.
                        if (pageNum == 1) {
                            mRecyclerView.refreshComplete();
                        } else {
                            pageNum--;
                            mRecyclerView.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        // Gson maps the reply into the response bean; status 1 counts as success.
                        Response_YueLi_YuePu_HuoDong_Discuss response_yueLi_yuePu_huoDong_discuss = gson.fromJson(response.toString(), Response_YueLi_YuePu_HuoDong_Discuss.class);
                        if (response_yueLi_yuePu_huoDong_discuss.status == 1){
                            List<Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean> list = response_yueLi_yuePu_huoDong_discuss.data.list;
                            // The list is shown and the empty placeholder hidden only when this
                            // page has items; an empty page leaves visibility as it was.
                            if(list.size() != 0){
                                mRecyclerView.setVisibility(View.VISIBLE);
                                tv_load_null.setVisibility(View.GONE);
                            }
                            // Page 1 replaces the old contents; every later page is appended.
                            if(pageNum==1 && mlist!=null){
                                mlist.clear();
                            }
                            mlist.addAll(list);
                            mKnowledgeAdapter.notifyDataSetChanged();
                            if (pageNum == 1) {
                                //刷新结束后调用这个方法
                                mRecyclerView.refreshComplete();
                            } else {
                                //加载更多结束后调用这个方法
                                mRecyclerView.loadMoreComplete();
                            }
                            Response_YueLi_YuePu_HuoDong_Discuss.DataBean.PageBean page = response_yueLi_yuePu_huoDong_discuss.data.page;
                            // Load-more is switched off once the page just loaded equals
                            // totalPage, e.g. totalPage 3 after loading page 3. onRefresh switches
                            // it back on.
                            if(pageNum == page.totalPage){
                                mRecyclerView.setLoadingMoreEnabled(false);
                            }
                        }else {
                            // Any status other than 1 is shown as having no more content: the
                            // running spinner is stopped and load-more is disabled. pageNum is not
                            // stepped back here.
                            MyToast.show(MyApplication.appContext, "对不起,没有更多内容了!");
                            if (pageNum == 1) {
                                mRecyclerView.refreshComplete();
                            } else {
                                mRecyclerView.loadMoreComplete();
                            }
                            mRecyclerView.setLoadingMoreEnabled(false);
                        }

                    }
                });
    }

    @Override
    public void onRefresh() {
        // Re-enabling load-more lets a list that stopped at its last page page forward again after
        // a refresh.
        pageNum = 1;
        mRecyclerView.setLoadingMoreEnabled(true);
        requestData();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request so requestData asks for the next page; onError undoes it
        // on failure.
        pageNum++;
        requestData();
    }

}
