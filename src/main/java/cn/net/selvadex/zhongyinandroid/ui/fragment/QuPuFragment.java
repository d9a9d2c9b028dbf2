/*
 * A scrolling list of score items, fetched from a paged server endpoint, with pull-to-refresh,
 * load-more and a tap-through to a detail screen. onViewCreated wires up the views, attaches the
 * adapter and fires the first request. onRefresh and onLoadMore change pageNum before each call to
 * requestData, and the response callback reads pageNum to decide whether the new rows replace the
 * list or extend it. mlist is the one list shared by the adapter, the response handler and the
 * item-click handler, so each of them always sees the same rows.
 */
package cn.net.selvadex.zhongyinandroid.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.QuPuAdapter;
import cn.net.selvadex.zhongyinandroid.bean.QuPuBean;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.activity.LoginActivity;
import cn.net.selvadex.zhongyinandroid.ui.activity.RegisterActitity;
import cn.net.selvadex.zhongyinandroid.ui.activity.YuePu_List_Detail_Activity;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class QuPuFragment extends Fragment implements View.OnClickListener, XRecyclerView.LoadingListener {
    private XRecyclerView mRecyclerView;
    private QuPuAdapter quPuAdapter;
    /**
     * Page the next request asks for, starting at 1. onRefresh resets it, onLoadMore raises it,
     * and a failed load-more lowers it again.
     */
    public int pageNum = 1;
    private String mCateid;
    private View mRootView;
    private TextView tv_load_null;
    /**
     * The adapter is built on this instance and is never given a new one, so the response handler
     * has to clear and fill it in place rather than reassign it.
     */
    private List<QuPuBean.DataBean.ListBean> mlist = new ArrayList<>();

    public void setmCateid(String Cateid) {
        mCateid = Cateid;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in a field because initLayoutId looks up child views through it after onCreateView
        // returns.
        mRootView = inflater.inflate(R.layout.fragment_qupu, container, false);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the views must be found before setListview configures them, and the
        // adapter must exist before requestData's callback calls notifyDataSetChanged on it.
        initLayoutId();
        setListview();
        requestData();
    }

    private void initLayoutId() {
        mRecyclerView = (XRecyclerView) mRootView.findViewById(R.id.xrlv_community);
        tv_load_null = (TextView) mRootView.findViewById(R.id.tv_loadnull);
    }

    private void setListview() {
        // A span count of 1 makes the grid a single-column vertical list.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setRefreshProgressStyle(26);
        // This fragment receives the pull-to-refresh and load-more callbacks, which drive pageNum
        // and requestData.
        mRecyclerView.setLoadingListener(this);
        quPuAdapter = new QuPuAdapter(getActivity(), mlist);
        mRecyclerView.setAdapter(quPuAdapter);
        // Hooks up item clicks only after quPuAdapter has been created on the line above.
        setAdapter();

    }

    /**
     * Asynchronous POST for the page in pageNum, sending the stored access token. The callback
     * updates mlist and ends whichever refresh or load-more indicator started the request.
     */
    private void requestData() {
        OkHttpUtils.post()
                .url("http://203.0.113.10/gywl/api.php?m=mark&a=showList")
                .addParams("module", "4")
                .addParams("page", String.valueOf(pageNum))
                .addParams("type", "1")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (pageNum == 1) {
                            mRecyclerView.refreshComplete();
                        } else {
                            // Undoes the increment from onLoadMore, so the next load-more asks for
                            // the same page again instead of skipping it.
                            pageNum--;
                            mRecyclerView.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        QuPuBean mBean = new Gson().fromJson(response.toString(), QuPuBean.class);

                        if (mBean.getStatus().equals("1")) {
                            List<QuPuBean.DataBean.ListBean> list = mBean.getData().getList();

                            // An empty page leaves the visibility of the list and the empty-state
                            // text as they were.
                            if (list.size() != 0) {
                                mRecyclerView.setVisibility(View.VISIBLE);
                                tv_load_null.setVisibility(View.GONE);
                            }

                            // Page 1 comes from either the first load or a refresh, so the old
                            // rows are dropped before the new ones are added. Later pages are
                            // appended.
                            if (pageNum == 1) {
                                if (mlist != null) {
                                    mlist.clear();
                                }
                            }

                            mlist.addAll(list);
                            quPuAdapter.notifyDataSetChanged();
                            if (pageNum == 1) {
                                mRecyclerView.refreshComplete();
                            } else {
                                mRecyclerView.loadMoreComplete();
                            }
                            QuPuBean.DataBean.PageBean page = mBean.getData().getPage();
                            // Stops load-more once the last page has arrived. With a total of 3,
                            // two load-mores take pageNum from 1 to 3, this test matches and
                            // load-more turns off. onRefresh turns it back on.
                            if (pageNum == page.getTotalPage()) {
                                mRecyclerView.setLoadingMoreEnabled(false);
                            }

                        } else {
                            //没有更多内容了
                            MyToast.show(MyApplication.appContext, "对不起,没有更多内容了!");
                            // Any status other than "1" ends the active indicator and turns off
                            // load-more until the next refresh.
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

    private void setAdapter() {
        quPuAdapter.setOnItemClickListener(new QuPuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), YuePu_List_Detail_Activity.class);
                // position indexes straight into mlist, so it has to match the order in which rows
                // were added.
                intent.putExtra("id", mlist.get(position).getId());
                intent.putExtra("video", mlist.get(position).getVideo());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes the next response replace mlist, and load-more is re-enabled
        // because an earlier last page may have turned it off.
        pageNum = 1;
        mRecyclerView.setLoadingMoreEnabled(true);
        requestData();
    }


    @Override
    public void onLoadMore() {
        // The increment happens before the request, which is why onError decrements on failure.
        pageNum++;
        requestData();
    }

    private boolean isNeedLogin() {
        // Login is judged only by whether a stored uid is present. When it is absent, a dialog
        // offers login, register or cancel, and true is returned so the caller can stop.
        boolean isNoLogin = TextUtils.isEmpty(SPUserInfoUtils.getUid());
        if (isNoLogin) {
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
            return true;
        } else {
            return false;
        }
    }

}
