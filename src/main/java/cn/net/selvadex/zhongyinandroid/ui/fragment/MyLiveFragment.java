/*
 * Shows a two-column, paged grid of live posts, opens a post's detail screen for a logged-in user,
 * and deletes a post when a MyLiveEvent arrives over EventBus. The fragment registers with the
 * default EventBus while creating its view and unregisters in onDestroy, so delete events reach it
 * only in between. onViewCreated sets up the views, the grid and the adapter over mlist before the
 * first requestData. Refresh and load-more drive pageNum, and each reply replaces or extends
 * mlist. A delete takes the event's position to pick the post id from mlist and, on success, calls
 * requestData again with the current pageNum.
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
import cn.net.selvadex.zhongyinandroid.adapter.LivesAdapter;
import cn.net.selvadex.zhongyinandroid.bean.MyResponse;
import cn.net.selvadex.zhongyinandroid.bean.Response_YueLi_YuePu_HuoDong_Discuss;
import cn.net.selvadex.zhongyinandroid.event.MyLiveEvent;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.activity.Discuss_Details_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.LoginActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.RegisterActitity;
import cn.net.selvadex.zhongyinandroid.ui.widget.recycleview.SpaceItemDecoration;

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

public class MyLiveFragment extends Fragment implements View.OnClickListener,XRecyclerView.LoadingListener{
    private XRecyclerView mRecyclerView;
    private TextView tv_loadnull;
    private LivesAdapter liveAdapter;
    private View mRootView;
    private String mCateid;
    /**
     * Position from the latest MyLiveEvent, kept as a string. requestDelete parses it, so it must
     * be a decimal index inside mlist, or parseInt or get throws.
     */
    private String mPosition;
    /**
     * Current page. It is public, so code outside this class can read or change it. onRefresh
     * resets it to 1, onLoadMore increments it, and a failed load-more steps it back.
     */
    public int pageNum = 1;
    /**
     * The same list object given to LivesAdapter; it is indexed both by item clicks and by the
     * delete event's position.
     */
    private List<Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean> mlist = new ArrayList<>();


    public void setmCateid(String cateid) {
        mCateid = cateid;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_mylivecommunity, container, false);
        // Guarded because onCreateView can run again for the same instance when its view is
        // recreated, and EventBus throws if a subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be found before the list is configured, and the adapter must exist before
        // requestData's reply notifies it.
        initLayoutId();
        setListview();
        requestData();
    }

    private void initLayoutId() {
        mRecyclerView = (XRecyclerView) mRootView.findViewById(R.id.xrlv_community);
        tv_loadnull = (TextView) mRootView.findViewById(R.id.tv_loadnull);

    }

    private void setListview() {
        // Two items per row, filled vertically.
        GridLayoutManager manager = new GridLayoutManager(getActivity(),2);
        manager.setOrientation(LinearLayoutManager.VERTICAL);//设置为垂直布局，这也是默认的
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(10));
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setRefreshProgressStyle(26);
        mRecyclerView.setLoadingListener(this);
        liveAdapter = new LivesAdapter(getActivity(), mlist);
        mRecyclerView.setAdapter(liveAdapter);
        setAdapter();
    }

    private void requestData() {
        // Posts a fixed cateid with the current page and the stored access token.
        OkHttpUtils.post()
                .url("http://203.0.113.10/gywl/api.php?m=article&a=release")
                .addParams("cateid", 610+"")
                .addParams("page", String.valueOf(pageNum))
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed first page only stops the refresh spinner. A failed later page
                        // also steps pageNum back, e.g. a failure on page 2 leaves it at 1, so the
                        // next scroll retries page 2.
                        if (pageNum == 1) {
                            mRecyclerView.refreshComplete();
                        } else {
                            pageNum--;
                            mRecyclerView.loadMoreComplete();
                        }
                        // The fragment may be detached by the time the reply arrives, and then
                        // getActivity returns null, so the toast is skipped.
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "网络请求失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        Response_YueLi_YuePu_HuoDong_Discuss mBean = gson.fromJson(response.toString(), Response_YueLi_YuePu_HuoDong_Discuss.class);
                        if (mBean.status == 1){
                            // Here the list is shown and the placeholder hidden on every
                            // successful reply, even when the page is empty.
                            mRecyclerView.setVisibility(View.VISIBLE);
                            tv_loadnull.setVisibility(View.GONE);
                            List<Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean> list = mBean.data.list;
                            // Page 1 replaces the old contents; every later page is appended.
                            if(pageNum == 1 && mlist!=null){
                                mlist.clear();
                            }
                            mlist.addAll(list);
                            liveAdapter.notifyDataSetChanged();
                            if (pageNum == 1) {
                                //刷新结束后调用这个方法
                                mRecyclerView.refreshComplete();
                            } else {
                                //加载更多结束后调用这个方法
                                mRecyclerView.loadMoreComplete();
                            }
                            Response_YueLi_YuePu_HuoDong_Discuss.DataBean.PageBean page = mBean.data.page;
                            // Load-more stops once the page just loaded equals totalPage, e.g.
                            // totalPage 2 after loading page 2.
                            if(pageNum == page.totalPage){
                                mRecyclerView.setLoadingMoreEnabled(false);
                            }

                        }else {
                            // Any status other than 1 disables load-more and leaves pageNum as it
                            // is.
                            mRecyclerView.setLoadingMoreEnabled(false);
                        }
                    }
                });
    }

    private void setAdapter(){
        liveAdapter.setOnItemClickListener(new LivesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // isNeedLogin shows its own dialog and returns true when no uid is stored, so only
                // the logged-in case needs handling here.
                if (!isNeedLogin()){
                    Intent intent = new Intent(getActivity(), Discuss_Details_Activity.class);
                    Response_YueLi_YuePu_HuoDong_Discuss.DataBean.ListBean databean = mlist.get(position);
                    intent.putExtra("details",databean.details);
                    intent.putExtra("title",databean.title);
                    // The raw time value from the reply is passed on unformatted.
                    intent.putExtra("time",databean.time);
                    intent.putExtra("uid",databean.uid);
                    intent.putExtra("name",databean.subtitle);
                    intent.putExtra("id",databean.id);
                    intent.putExtra("collect",databean.collect);
                    intent.putExtra("roar",databean.roar);
                    intent.putExtra("base64","no");
                    startActivity(intent);
                }

            }
        });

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
        // null or empty. Returns false when a uid is present.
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

    /**
     * EventBus delivers this on the main thread, so mlist and the views can be used directly. The
     * stored position is consumed straight away by requestDelete.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public  void onMoonEvent(MyLiveEvent event){
        mPosition = event.getPosition();
        requestDelete();
    }

    private void requestDelete() {
        // The post id is read from mlist at the event position, so mlist must still hold the items
        // that position was taken from. On status 1 the list is requested again; a failed request
        // changes nothing on screen.
        OkHttpUtils.post()
                .url("http://203.0.113.10/gywl/api.php?m=article&a=r_delete")
                .addParams("cateid", 610+"")
                .addParams("id", mlist.get(Integer.parseInt(mPosition)).id)
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        MyResponse myResponse = gson.fromJson(response.toString(), MyResponse.class);
                        // requestData reuses the current pageNum; when that is 1 the reply
                        // replaces mlist with the server's fresh first page.
                        if (myResponse.status == 1){
                            requestData();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the guarded register in onCreateView, so EventBus stops delivering MyLiveEvent
        // to this fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
