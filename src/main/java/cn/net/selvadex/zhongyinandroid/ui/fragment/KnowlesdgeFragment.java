/*
 * Shows a paged list of articles for one category, with pull-to-refresh and load-more. The
 * category id must be set through setmCateid before the view is created, because onViewCreated
 * finds the XRecyclerView, sets up its layout, adapter and click handler, and then requests page
 * 1. pageNum and mlist are shared by the refresh and load-more callbacks and by the network
 * response. A refresh resets the page to 1 and the response replaces the items, while load-more
 * moves to the next page and the response appends to them. Tapping an item opens a detail screen
 * when a user id is stored, and otherwise offers login or registration.
 */
package cn.net.selvadex.zhongyinandroid.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
 * 描述:.知识界面
 */

public class KnowlesdgeFragment extends Fragment implements XRecyclerView.LoadingListener {

    private View mRootView;
    private XRecyclerView mRecyclerView;
    private KnowledgeAdapter mKnowledgeAdapter;
    /**
     * Sent as the cateid request parameter. It has to be assigned before onViewCreated, because
     * the first request goes out there.
     */
    private String mCateid;

    /**
     * The 1-based page of the latest request. Page 1 makes the response replace mlist, and any
     * higher page makes it append.
     */
    private int pageNum = 1;
    /**
     * The adapter is given this list instance, so it is only ever cleared and appended in place,
     * and notifyDataSetChanged follows each change.
     */
    private List<Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean> mlist = new ArrayList<>();

    /**
     * 设置一个方法.用此方法可以取得父级传递的值
     */
    public void setmCateid(String cateid) {
        this.mCateid = cateid;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_knowledge, container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initLayoutId();
        initListView();
        requestData();
    }

    private void initLayoutId() {
        mRecyclerView = (XRecyclerView) mRootView.findViewById(R.id.xrlv_knowledge);
    }

    private void initListView() {
        // A span count of 1 makes the grid behave as a single-column vertical list.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
        manager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), OrientationHelper.HORIZONTAL));
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setRefreshProgressStyle(26);
        // Pull and scroll-to-end gestures call back into onRefresh and onLoadMore on this
        // fragment.
        mRecyclerView.setLoadingListener(this);
        mKnowledgeAdapter = new KnowledgeAdapter(getActivity(), mlist);
        mRecyclerView.setAdapter(mKnowledgeAdapter);
        setAdapter();
    }

    private void setAdapter() {

        mKnowledgeAdapter.setOnItemClickListener(new KnowledgeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // An empty or missing stored uid counts as logged out, so the dialog is shown
                // instead of the detail screen.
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
                } else {
                    Intent intent = new Intent(getActivity(), News_Details_Activity.class);
                    // The click position is used directly as an index into mlist.
                    Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean listBean = mlist.get(position);
                    intent.putExtra("title", listBean.title);
                    // The time field holds epoch seconds as a string and is multiplied by 1000 to
                    // give milliseconds for Date. For example, "1500000000" becomes 1500000000000
                    // ms. A non-numeric value makes Long.valueOf throw.
                    intent.putExtra("time", DateUtils.formatTimesTampDate(new Date(Long.valueOf(listBean.time) * 1000)));
                    intent.putExtra("uid", listBean.uid);
                    // The same module value as the one sent in the list request.
                    intent.putExtra("modules", "8");
                    intent.putExtra("name", listBean.subtitle);
                    intent.putExtra("id", listBean.id);
                    startActivity(intent);
                }
            }
        });
    }

    private void requestData() {
        OkHttpUtils.post()
                .url("http://203.0.113.10/gywl/api.php?m=article&a=showList")
                .addParams("module", "8")
                .addParams("page", String.valueOf(pageNum))
                .addParams("cateid", mCateid)//分类Id
                .addParams("accesstoken", SPUserInfoUtils.getToken())//用户token
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // For page 1 the failure only ends the refresh indicator. For later pages
                        // pageNum is decremented first, so the next load-more asks for the same
                        // page again rather than skipping it.
                        if (pageNum == 1) {
                            mRecyclerView.refreshComplete();
                        } else {
                            pageNum--;
                            mRecyclerView.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Only status 1 is treated as success. Any other status is reported as the
                        // end of the content.
                        Response_YueLi_YuePu_HuoDong_Discuss data = new Gson().fromJson(response.toString(), Response_YueLi_YuePu_HuoDong_Discuss.class);
                        if (data.status == 1) {
                            List<Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean> list = data.data.list;
                            // A first-page response clears the old items, so a refresh replaces
                            // the list instead of duplicating it.
                            if (pageNum == 1) {
                                if (mlist != null) {
                                    mlist.clear();
                                }
                            }
                            mlist.addAll(list);
                            mKnowledgeAdapter.notifyDataSetChanged();

                            // The indicator to stop depends on which gesture started the request,
                            // and that is told apart only by pageNum.
                            if (pageNum == 1) {
                                mRecyclerView.refreshComplete();
                            } else {
                                mRecyclerView.loadMoreComplete();
                            }
                            Response_YueLi_YuePu_HuoDong_Discuss.DataBean.PageBean page = data.data.page;
                            // Load-more is disabled once the page just received equals totalPage.
                            // For example, with totalPage 3, the third page's response turns it
                            // off.
                            if (pageNum == page.totalPage) {
                                mRecyclerView.setLoadingMoreEnabled(false);
                            }
                        } else {
                            MyToast.show(MyApplication.appContext, "对不起,没有更多内容了!");
                            // Load-more stays off until onRefresh turns it back on.
                            mRecyclerView.setLoadingMoreEnabled(false);
                        }

                    }
                });
    }

    @Override
    public void onRefresh() {
        // Starts over at the first page and turns load-more back on, since either the last page or
        // a non-success status may have disabled it.
        pageNum = 1;
        mRecyclerView.setLoadingMoreEnabled(true);
        requestData();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request is sent. onError undoes the increment if the
        // request fails.
        pageNum++;
        requestData();
    }
}
