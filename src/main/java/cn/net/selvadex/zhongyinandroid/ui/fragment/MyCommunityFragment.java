/*
 * Shows a paged list of the user's marked items for module "6" in an XRecyclerView with
 * pull-to-refresh and load-more. pageNum is shared state: onRefresh resets it to 1, and onLoadMore
 * increments it. requestData sends pageNum, and on reply it uses it to decide whether to replace
 * or append to mlist and which loading indicator to finish. Item taps first check for a stored uid
 * and prompt for login or registration if none is found; otherwise they open
 * Discuss_Details_Activity with the tapped entry's fields as extras.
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
import cn.net.selvadex.zhongyinandroid.adapter.CommunitysAdapter;
import cn.net.selvadex.zhongyinandroid.adapter.RecycleViewDivider;
import cn.net.selvadex.zhongyinandroid.bean.Response_YueLi_YuePu_HuoDong_Discuss;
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

public class MyCommunityFragment extends Fragment implements View.OnClickListener, XRecyclerView.LoadingListener {
    private View mRootView;
    private String mCateid;
    private XRecyclerView mRecyclerView;
    private TextView tv_load_null;
    /**
     * Page of the request in flight: 1 means a refresh, anything higher means a load-more.
     */
    public int pageNum = 1;
    private CommunitysAdapter communityAdapter;
    /**
     * Backing list handed to CommunitysAdapter; page 1 replaces its contents and later pages
     * append.
     */
    private List<Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean> mlist = new ArrayList<>();


    public void setmCateid(String mCateid) {
        this.mCateid = mCateid;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_mycommunity, container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views must be found first, then the adapter and listeners set, and only then is page
        // 1 requested.
        initLayoutId();
        setListview();
        requestData();

    }

    private void initLayoutId() {
        mRecyclerView = (XRecyclerView) mRootView.findViewById(R.id.xrlv_community);
        tv_load_null = (TextView) mRootView.findViewById(R.id.tv_loadnull);
    }

    /**
     * 初始化列表
     */
    private void setListview() {
        // A single-column GridLayoutManager lays the items out as a plain vertical list.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.HORIZONTAL));
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setRefreshProgressStyle(26);
        // The fragment itself receives the onRefresh and onLoadMore callbacks.
        mRecyclerView.setLoadingListener(this);
        communityAdapter = new CommunitysAdapter(getActivity(), mlist);
        mRecyclerView.setAdapter(communityAdapter);
        // The click listener can only be attached once communityAdapter exists.
        setAdapter();

    }

    /**
     * 请求数据
     */
    private void requestData() {
        // Posts module "6", type "1", the current page and the token, and the reply is parsed from
        // the raw string.
        OkHttpUtils.post().url("http://203.0.113.10/app/api.php?m=mark&a=showList")
                .addParams("module", "6")
                .addParams("page", String.valueOf(pageNum))
                .addParams("type", "1")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure, the matching indicator is stopped, and a failed load-more steps
                // pageNum back; for example, a failed request for page 3 leaves pageNum at 2, so
                // the next load-more asks for page 3 again.
                if (pageNum == 1) {
                    mRecyclerView.refreshComplete();
                } else {
                    mRecyclerView.loadMoreComplete();
                    pageNum--;
                }
            }

            @Override
            public void onResponse(String response, int id) {
                // With status 1, data.list must be non-null, because its size is read directly.
                Response_YueLi_YuePu_HuoDong_Discuss mBean = new Gson().fromJson(response.toString(), Response_YueLi_YuePu_HuoDong_Discuss.class);
                if (mBean.status == 1) {
                    List<Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean> list = mBean.data.list;
                    // Only a non-empty page shows the list and hides the empty-state text, while
                    // an empty page leaves both as they were.
                    if (list.size() != 0) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        tv_load_null.setVisibility(View.GONE);
                    }
                    //如果是第一页并且list不为空
                    if (pageNum == 1 && mlist != null) {
                        // Page 1 replaces the earlier rows so a refresh does not duplicate them;
                        // later pages append.
                        mlist.clear();
                    }
                    mlist.addAll(list);
                    communityAdapter.notifyDataSetChanged();
                    //刷新或加载
                    if (pageNum == 1) {
                        mRecyclerView.refreshComplete();
                    } else {
                        mRecyclerView.loadMoreComplete();
                    }
                    // Load-more stays enabled while pageNum differs from totalPage; for example,
                    // page 2 of 3 keeps it on and page 3 of 3 turns it off.
                    Response_YueLi_YuePu_HuoDong_Discuss.DataBean.PageBean page = mBean.data.page;
                    //如果是最后一页了，就不让他再有上拉加载
                    mRecyclerView.setLoadingMoreEnabled(pageNum != page.totalPage);

                } else {
                    // A status other than 1 stops the indicator and disables load-more, but leaves
                    // pageNum and mlist unchanged.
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


    /**
     * 设置条目点击事件
     */
    private void setAdapter() {
        communityAdapter.setOnItemClickListener(new CommunitysAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // When isNeedLogin shows the prompt, the tap opens nothing.
                if (isNeedLogin()) return;
                Intent intent = new Intent(getActivity(), Discuss_Details_Activity.class);
                Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean databean = mlist.get(position);
                // Each field of the tapped entry goes out as an extra, and its subtitle is sent
                // under "name".
                intent.putExtra("details", databean.details);
                intent.putExtra("title", databean.title);
                intent.putExtra("time", databean.time);
                intent.putExtra("uid", databean.uid);
                intent.putExtra("name", databean.subtitle);
                intent.putExtra("id", databean.id);
                intent.putExtra("collect", databean.collect);
                intent.putExtra("roar", databean.roar);
                startActivity(intent);
            }
        });
    }

    /**
     * 判断是否需要登录
     */
    private boolean isNeedLogin() {
        // Returns true and shows the login or register dialog when no uid is stored, so callers
        // should stop at that point.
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
        return NeedLogin;
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the reply replace mlist and finish the refresh indicator.
        pageNum = 1;
        requestData();
    }

    @Override
    public void onLoadMore() {
        // pageNum is incremented before the request, and onError steps it back if the request
        // fails.
        pageNum++;
        requestData();
    }
}
