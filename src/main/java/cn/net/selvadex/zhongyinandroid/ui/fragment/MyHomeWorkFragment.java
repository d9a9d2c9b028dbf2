/*
 * Shows the user's released articles as a two-column grid with pull-to-refresh and load-more. Both
 * gestures call requestData, which posts the page held in pageNum. A reply for page 1 replaces
 * mlist; a reply for any later page is appended. Deletion comes through EventBus: a
 * MyHomeWorkEvent carries a list position as a string, requestDelete posts the id stored at that
 * index, and a successful reply reloads from page 1. The fragment registers with EventBus in
 * onCreateView and unregisters in onDestroy.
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
import android.widget.TextView;
import android.widget.Toast;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.MyHomeWorkAdapter;
import cn.net.selvadex.zhongyinandroid.bean.MyHomeWorkBean;
import cn.net.selvadex.zhongyinandroid.bean.MyResponse;
import cn.net.selvadex.zhongyinandroid.event.MyHomeWorkEvent;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyHomeWorkFragment extends Fragment implements View.OnClickListener, XRecyclerView.LoadingListener {

    private View mRootView;
    private XRecyclerView mRecyclerView;
    private String mCateid;
    private MyHomeWorkAdapter myHomeWorkAdapter;
    private TextView tv_load_null;

    public void setmCateid(String mCateid) {
        this.mCateid = mCateid;
    }

    /**
     * Holds the position string from the last delete event; requestDelete parses it as an int and
     * uses it to index mlist, so it must be numeric and within the list's bounds.
     */
    private String mPosition;

    /**
     * The 1-based page to request next. onLoadMore increments it before the call, and a failed
     * load-more decrements it again: if loading page 3 fails, pageNum returns to 2 and the next
     * load-more asks for page 3 again.
     */
    public int pageNum = 1;
    /**
     * The same list instance goes to MyHomeWorkAdapter and is then cleared and filled in place,
     * with notifyDataSetChanged after each change.
     */
    private List<MyHomeWorkBean.DataBean.ListBean> mlist = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_qupu, container, false);
        // onCreateView can run again while the fragment instance lives on, so registering only
        // when not yet registered keeps events from arriving twice; this pairs with the single
        // unregister in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: requestData's callbacks use mRecyclerView, tv_load_null and the
        // adapter, so they must be found and set up first.
        initLayoutId();
        setListview();
        requestData();

    }


    //加载布局ID
    private void initLayoutId() {
        mRecyclerView = (XRecyclerView) mRootView.findViewById(R.id.xrlv_community);
        tv_load_null = (TextView) mRootView.findViewById(R.id.tv_loadnull);
    }

    //初始化RecyclerView
    private void setListview() {
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        manager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        //刷新监听
        mRecyclerView.setPullRefreshEnabled(true);//开启或关闭刷新
        mRecyclerView.setLoadingMoreEnabled(true);//开启或关闭加载监听
        mRecyclerView.setRefreshProgressStyle(26);
        mRecyclerView.setLoadingListener(this);
        myHomeWorkAdapter = new MyHomeWorkAdapter(getActivity(), mlist);
        mRecyclerView.setAdapter(myHomeWorkAdapter);
        setAdapter();
    }

    //请求数据
    private void requestData() {
        // Posts an empty cateid, the current page and the stored access token; the reply is parsed
        // as MyHomeWorkBean.
        OkHttpUtils.post().url("http://203.0.113.10/gywl/api.php?m=article&a=release")
                .addParams("cateid", "")
                .addParams("page", String.valueOf(pageNum))
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed first page only ends the refresh spinner. A failed later page first
                // rolls pageNum back. The toast is skipped when the fragment is no longer
                // attached.
                if (pageNum == 1) {
                    mRecyclerView.refreshComplete();
                } else {
                    pageNum--;
                    mRecyclerView.loadMoreComplete();
                }
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "网络请求失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                MyHomeWorkBean mBean = new Gson().fromJson(response.toString(), MyHomeWorkBean.class);
                if (mBean.getStatus() == 1) {
                    List<MyHomeWorkBean.DataBean.ListBean> list = mBean.getData().getList();
                    // An empty page leaves the list and the "nothing loaded" text as they were;
                    // they only switch when items arrive.
                    if (list.size() != 0) {
                        //有数据时显示列表
                        mRecyclerView.setVisibility(View.VISIBLE);
                        tv_load_null.setVisibility(View.GONE);
                    }

                    // On page 1 the list is cleared so that a refresh replaces its contents. Later
                    // pages accumulate: ten items on page 1 plus ten on page 2 give twenty rows.
                    if (pageNum == 1&&mlist!=null) {
                        mlist.clear();
                    }
                    mlist.addAll(list);
                    myHomeWorkAdapter.notifyDataSetChanged();
                    /**判断页数是否是第一页*/
                    if (pageNum == 1) {
                        mRecyclerView.refreshComplete();
                    } else {
                        mRecyclerView.loadMoreComplete();
                    }
                    //已到最后一页时关闭加载更多
                    MyHomeWorkBean.DataBean.PageBean page = mBean.getData().getPage();
                    // Reaching the last page turns load-more off, for example after page 3 loads
                    // when totalPage is 3; onRefresh turns it back on.
                    int totalPage = page.getTotalPage();
                    if (pageNum == totalPage) {
                        mRecyclerView.setLoadingMoreEnabled(false);
                    }
                } else {
                    // When the status is not 1, load-more is turned off and whichever spinner is
                    // running is stopped; the list stays unchanged.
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

    //RecyclerView点击事件
    private void setAdapter() {
        myHomeWorkAdapter.setOnItemClickListener(new MyHomeWorkAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
    }

    @Override
    public void onClick(View v) {

    }


    @Override
    public void onRefresh() {
        // Resets to the first page and re-enables load-more before the request, so a list that had
        // reached its last page can page again.
        pageNum = 1;
        mRecyclerView.setLoadingMoreEnabled(true);
        requestData();
    }

    @Override
    public void onLoadMore() {
        pageNum++;
        requestData();
    }

    //检查登录
    private boolean isNeedLogin() {
        boolean needLogin;
        if (TextUtils.isEmpty(SPUserInfoUtils.getUid())) {
            new AlertDialog.Builder(getActivity(), R.style.ConfirmDialogStyle)
                    .setTitle("提示")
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

            needLogin = true;

        } else {
            needLogin = false;
        }

        return needLogin;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(MyHomeWorkEvent event){
        mPosition = event.getPosition();
        requestDelete();

    }

    //删除所选条目
    private void requestDelete() {
        // The id is taken from mlist at the event's position at the moment the request is built.
        // Only a reply with status 1 resets pageNum to 1 and reloads, which clears the list and
        // fills it again from the first page.
        OkHttpUtils.post().url("http://203.0.113.10/gywl/api.php?m=article&a=r_delete")
                .addParams("cateid","")
                .addParams("id", mlist.get(Integer.parseInt(mPosition)).getId())
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "删除失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onResponse(String response, int id) {

                MyResponse myResponse = new Gson().fromJson(response.toString(), MyResponse.class);
                if (myResponse.status == 1) {
                    pageNum = 1;
                    requestData();
                }

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration done in onCreateView, so the bus drops its reference to this
        // fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }


}
