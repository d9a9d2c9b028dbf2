/*
 * Shows the signed-in user's own posts as a paged list with pull-to-refresh and load-more, and
 * deletes a post when a delete event arrives. onViewCreated finds the views, builds the list and
 * adapter, then fetches page 1. The field pageNum is shared state: onRefresh resets it to 1,
 * onLoadMore raises it, and the network callbacks read it to decide whether to replace or append
 * rows. mlist is the list handed to the adapter; it is changed in place and followed by
 * notifyDataSetChanged. The fragment subscribes to EventBus in onCreateView and unsubscribes in
 * onDestroy; a MyCommunityEvent triggers a delete request and, on success, a reload from page 1.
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
import cn.net.selvadex.zhongyinandroid.adapter.MyCommunityAdapter;
import cn.net.selvadex.zhongyinandroid.adapter.RecycleViewDivider;
import cn.net.selvadex.zhongyinandroid.bean.MyResponse;
import cn.net.selvadex.zhongyinandroid.bean.Response_YueLi_YuePu_HuoDong_Discuss;
import cn.net.selvadex.zhongyinandroid.event.MyCommunityEvent;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.activity.Discuss_Details_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.LoginActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.RegisterActitity;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as the list's loading listener, so the pull gestures call onRefresh and onLoadMore
 * here.
 */
public class MyFabuCommunityFragment extends Fragment implements View.OnClickListener, XRecyclerView.LoadingListener {
    private XRecyclerView mRecyclerView;
    private View mRootView;
    private String mCateid;
    /**
     * One-based number of the page most recently requested; set before the request and read again
     * inside its callback.
     */
    public int pageNum = 1;
    /**
     * Never reassigned, only cleared and appended, so the adapter and item click positions keep
     * indexing this same instance.
     */
    private List<Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean> mlist = new ArrayList<>();
    private MyCommunityAdapter communityAdapter;
    private TextView tv_load_null;
    /**
     * Position of the row to delete, as the string carried by the last event; requestDelete parses
     * it to an int index into mlist.
     */
    private String mPosition;

    public void setmCateid(String cateid) {
        mCateid = cateid;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_mycommunity, container, false);
        // EventBus throws if an already registered subscriber registers again, and onCreateView
        // can run more than once before onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: setListview needs the views found here, and requestData's callback needs
        // the adapter that setListview creates.
        initLayoutId();
        setListview();
        requestData();
    }

    private void initLayoutId() {
        mRecyclerView = (XRecyclerView) mRootView.findViewById(R.id.xrlv_community);
        tv_load_null = (TextView) mRootView.findViewById(R.id.tv_loadnull);

    }

    /**
     * 初始化Listview
     */
    private void setListview() {
        // A grid with span count 1 lays items out as a single vertical column.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
        manager.setOrientation(GridLayoutManager.VERTICAL);  //设置为竖直方向
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.HORIZONTAL));
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setRefreshProgressStyle(26);
        mRecyclerView.setLoadingListener(this);
        communityAdapter = new MyCommunityAdapter(getActivity(), mlist);
        mRecyclerView.setAdapter(communityAdapter);
        // Must come after the adapter is created, since it installs the item click handler on it.
        setAdapter();
    }

    /**
     * 请求数据
     */
    private void requestData() {
        // Sends the current page number and stored token; the callback reads pageNum to decide
        // whether to end the refresh or the load-more indicator.
        OkHttpUtils
                .post()
                .url("http://203.0.113.1/gywl/api.php?m=article&a=release")
                .addParams("cateid", "611")
                .addParams("page", String.valueOf(pageNum))
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (pageNum == 1) {
                            mRecyclerView.refreshComplete();
                        } else {
                            // Rolls the page back so the next load-more asks for the same page
                            // again, e.g. a failed page 3 leaves pageNum at 2 and the next scroll
                            // requests 3.
                            pageNum--;
                            mRecyclerView.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        Response_YueLi_YuePu_HuoDong_Discuss mBean = gson.fromJson(response.toString(), Response_YueLi_YuePu_HuoDong_Discuss.class);
                        if (mBean.status == 1) {
                            List<Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean> list = mBean.data.list;
                            // Visibility is only switched on a non-empty page; an empty page
                            // leaves both views as they were.
                            if (list.size() != 0) {
                                mRecyclerView.setVisibility(View.VISIBLE);
                                tv_load_null.setVisibility(View.GONE);
                            }
                            // Page 1 replaces the rows (refresh or reload after delete); later
                            // pages append to them.
                            if (pageNum == 1) {
                                if (mlist != null) {
                                    mlist.clear();
                                }
                            }
                            mlist.addAll(list);
                            communityAdapter.notifyDataSetChanged();
                            if (pageNum == 1) {
                                mRecyclerView.refreshComplete();
                            } else {
                                mRecyclerView.loadMoreComplete();
                            }
                            Response_YueLi_YuePu_HuoDong_Discuss.DataBean.PageBean page = mBean.data.page;
                            // When the last page has arrived, load-more is turned off, e.g.
                            // totalPage 4 and pageNum 4; onRefresh turns it back on.
                            if (pageNum == page.totalPage) {
                                mRecyclerView.setLoadingMoreEnabled(false);
                            }
                        } else {
                            // Any status other than 1 also stops further paging until the next
                            // refresh.
                            mRecyclerView.setLoadingMoreEnabled(false);
                            if (pageNum == 1) {
                                mRecyclerView.refreshComplete();
                            } else {
                                mRecyclerView.loadMoreComplete();
                            }
                        }


                    }
                });

    }

    private void setAdapter() {
        communityAdapter.setOnItemClickListener(new MyCommunityAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // Details open only for a logged-in user; otherwise isNeedLogin has already shown
                // the login prompt.
                if (!isNeedLogin()) {
                    Intent itent = new Intent(getActivity(), Discuss_Details_Activity.class);
                    // The click position is used directly as an index into mlist.
                    Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean databean = mlist.get(postion);
                    itent.putExtra("details", databean.details);
                    itent.putExtra("title", databean.title);
                    itent.putExtra("time", databean.time);
                    itent.putExtra("uid", databean.uid);
                    itent.putExtra("name", databean.subtitle);
                    itent.putExtra("id", databean.id);
                    itent.putExtra("collect", databean.collect);
                    itent.putExtra("roar", databean.roar);
                    startActivity(itent);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRefresh() {
        // Refresh starts over at page 1 and re-enables load-more, which the last page or a failed
        // status may have disabled.
        pageNum = 1;
        mRecyclerView.setLoadingMoreEnabled(true);
        requestData();
    }

    @Override
    public void onLoadMore() {
        // Raised before the request; onError lowers it again if the request fails.
        pageNum++;
        requestData();
    }

    // 判断是否需要登录
    private boolean isNeedLogin() {
        // Returns true when no uid is stored, and in that case also shows a dialog offering login,
        // registration or cancel.
        boolean need = false;
        String uid = SPUserInfoUtils.getUid();
        if (TextUtils.isEmpty(uid)) {
            new AlertDialog.Builder(getActivity(), R.style.ConfirmDialogStyle).setTitle("提示")
                    .setMessage("你还没有登录!")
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
                    })
                    .setNegativeButton("取消", null)
                    .show();
            need = true;

        }
        return need;
    }

    /**
     * Delivered on the main thread, so it can read mlist and start the request without switching
     * threads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MyCommunityEvent event) {
        mPosition = event.getPosition();
        requestDelete();

    }

    /**
     * The deleted post's id comes from mlist at the event's position, so that string must parse to
     * an index inside mlist.
     */
    private void requestDelete() {
        OkHttpUtils
                .post()
                .url("http://203.0.113.1/gywl/api.php?m=article&a=r_delete")
                .addParams("cateid", "611")
                .addParams("id", mlist.get(Integer.parseInt(mPosition)).id)
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The callback can arrive after the fragment has left its activity, when
                        // getActivity returns null.
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "删除失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        MyResponse myResponse = gson.fromJson(response.toString(), MyResponse.class);
                        // Only status 1 triggers a reload; any other status is ignored without
                        // feedback.
                        switch (myResponse.status) {
                            case 1:
                                // Resetting to page 1 makes requestData clear mlist and fetch the
                                // list fresh.
                                pageNum = 1;
                                requestData();
                                break;

                        }

                    }

                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView.
        EventBus.getDefault().unregister(this);
    }
}
