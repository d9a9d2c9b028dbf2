/*
 * Searches articles: the query typed in the search box is posted, with the stored access token and
 * the current page number, and the parsed KnowSearchBean list fills a list that supports
 * pull-to-refresh and load-more. The editor action and onRefresh restart at page 1, and onLoadMore
 * advances PAGE. requestData captures the page and query it was called with, so each callback can
 * tell whether they still match PAGE and keytag. Responses that no longer match are dropped after
 * the load-more footer is closed, so results from an older query or page are not mixed into mlist.
 * Tapping a row opens the article detail only when a user id is stored; otherwise a dialog offers
 * login or registration.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.KnowledgesAdapter;
import cn.net.selvadex.zhongyinandroid.adapter.RecycleViewDivider;
import cn.net.selvadex.zhongyinandroid.bean.KnowSearchBean;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DateUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * Acts as its own click listener for the back image and as the XRecyclerView loading listener,
 * which sends gestures to onRefresh and onLoadMore.
 */
public class SearchKnowActivity extends Activity implements View.OnClickListener, XRecyclerView.LoadingListener {
    private RelativeLayout rl_search, rl_title;
    private ImageView iv_back_title, iv_share;
    private EditText et_zhaosheng;
    private TextView tv_search_null;


    private XRecyclerView mRecyclerView;
    private KnowledgesAdapter simpleDetailAdapter;
    /**
     * Shared by reference with KnowledgesAdapter and modified in place, so the adapter always
     * draws from this same object.
     */
    private List<KnowSearchBean.DataBean.ListBean> mlist = new ArrayList<>();
    /**
     * One-based page number of the newest request; the callbacks compare it with their own
     * captured page.
     */
    private int PAGE=1;

    /**
     * Current query, also compared in the callbacks so that a response to an older query is
     * ignored.
     */
    private String keytag;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_know);
        // The view lookups must come first, because every later setup step dereferences those
        // fields.
        initlayoutId();
        setView();
        setListener();
        initXrecycleView();
    }


    private void initlayoutId() {
        rl_search = (RelativeLayout) findViewById(R.id.rl_search);
        rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        iv_share = (ImageView) findViewById(R.id.iv_share);
        et_zhaosheng = (EditText) findViewById(R.id.et_zhaosheng);
        mRecyclerView = (XRecyclerView) findViewById(R.id.xrlv_search_zhaosheng);
        iv_back_title = (ImageView) findViewById(R.id.iv_back_title);
        tv_search_null = (TextView) findViewById(R.id.tv_search_null);
    }

    private void setView() {
        tv_search_null.setVisibility(View.GONE);
        rl_search.setVisibility(View.VISIBLE);
        rl_title.setVisibility(View.GONE);
        iv_share.setVisibility(View.GONE);
        et_zhaosheng.setHint("请输入你要搜索的内容");
        et_zhaosheng.setHintTextColor(getResources().getColor(R.color.tv_color_gray));
    }

    private void getData() {
    }

    private void setListener() {
        iEditListener();
        iv_back_title.setOnClickListener(this);
    }

    private void iEditListener() {
        et_zhaosheng.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean b = false;
                // Handles both the IME search action and IME_NULL, which is reported when the
                // Enter key is pressed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                    // Stored before the emptiness check, so an empty submit leaves keytag empty
                    // and onRefresh does nothing.
                    keytag = et_zhaosheng.getText().toString().trim();
                    if (TextUtils.isEmpty(keytag)) {
                        Toast.makeText(SearchKnowActivity.this, "请输入搜索院校", Toast.LENGTH_SHORT).show();
                    } else {
                        //新的搜索从第一页开始
                        PAGE = 1;
                        // Turns load-more back on, because a previous search that reached its last
                        // page or returned no results switched it off; nothing else in this class
                        // re-enables it after setup.
                        mRecyclerView.setLoadingMoreEnabled(true);
                        //请求网络数据
                        requestData(keytag);
                        b = true;
                    }
                }
                // Consumes the action only when a search was actually started.
                return b;
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back_title:
                finish();
                break;
        }
    }


    private void initXrecycleView() {
        //设置布局管理器
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);

        // A one-column vertical grid lays items out like a plain vertical list.
        gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        //设置分隔线
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL));
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setRefreshProgressStyle(26);
        mRecyclerView.setLoadingListener(this);
        //设置适配器，让适配器和recyclerview绑定
        simpleDetailAdapter = new KnowledgesAdapter(this, mlist);
        mRecyclerView.setAdapter(simpleDetailAdapter);
        // Must run after the adapter exists, since it attaches the item click listener to it.
        setAdapter();
    }

    private void setAdapter() {

        //条目点击监听
        simpleDetailAdapter.setOnItemClickListener(new KnowledgesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // An empty stored uid means no login, so the dialog replaces navigation to the
                // detail screen.
                if (TextUtils.isEmpty(SPUserInfoUtils.getUid())) {
                    new AlertDialog.Builder(SearchKnowActivity.this, R.style.ConfirmDialogStyle)
                            .setTitle("提示").setMessage("你还没有登录!")
                            .setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(
                                        DialogInterface dialog, int which) {
                                    Intent intent = new Intent(SearchKnowActivity.this, LoginActivity.class);
                                    intent.setAction("Login");
                                    startActivity(intent);
                                }
                            })
                            .setNeutralButton("去注册", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(
                                        DialogInterface dialog, int which) {
                                    Intent intent = new Intent(SearchKnowActivity.this, RegisterActitity.class);
                                    intent.setAction("Regist");
                                    startActivity(intent);
                                }
                            })
                            .setNegativeButton("取消", null).show();
                } else {
                    Intent intent = new Intent(SearchKnowActivity.this, News_Details_Activity.class);
                    KnowSearchBean.DataBean.ListBean databean = mlist.get(position);
                    intent.putExtra("title", databean.getTitle());
                    // The stored time is read as seconds and multiplied by 1000L to give the
                    // milliseconds Date expects; for example, 90 becomes 90000 ms before
                    // formatting.
                    intent.putExtra("time", DateUtils.formatTimesTampDate(new Date(Long.valueOf(databean.getTime()) * 1000L)));
                    intent.putExtra("uid",databean.getUid());
                    intent.putExtra("name", databean.getSubtitle());
                    intent.putExtra("id", databean.getId());
                    intent.putExtra("modules", databean.getModule());
                    startActivity(intent);
                }
            }
        });
    }


    private void requestData(final String title) {
        // Snapshot of the page this request is for, because PAGE may change before the callback
        // runs.
        final int reqPage = PAGE;
        OkHttpUtils.post()
                .url("http://203.0.113.10/gywl/api.php?m=article&a=sel")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("title", title)
                .addParams("page", String.valueOf(PAGE))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Uses the captured page, so the indicator that is closed is the one this
                        // request opened.
                        if (reqPage == 1) {
                            mRecyclerView.refreshComplete();
                        } else {
                            mRecyclerView.loadMoreComplete();
                            // Rolls back the increment only if PAGE and keytag are unchanged. For
                            // example, a failed page 3 with PAGE still 3 leaves PAGE at 2, but if
                            // a new search has already reset PAGE to 1, PAGE is left alone.
                            if (reqPage == PAGE && TextUtils.equals(title, keytag)) {
                                PAGE--;
                            }
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Stale response: a refresh, a new query or another load-more has changed
                        // PAGE or keytag since this request was sent.
                        if (reqPage != PAGE || !TextUtils.equals(title, keytag)) {
                            // Only a load-more request opened the footer indicator, so only that
                            // case closes it; a page 1 request leaves the refresh indicator to the
                            // newer request.
                            if (reqPage != 1) {
                                mRecyclerView.loadMoreComplete();
                            }
                            return;
                        }
                        // Status 1 is handled as success; any other status is shown as no results.
                        KnowSearchBean knowSearchBean = new Gson().fromJson(response.toString(), KnowSearchBean.class);

                        if (knowSearchBean.getStatus() == 1) {
                            List<KnowSearchBean.DataBean.ListBean> list = knowSearchBean.getData().getList();
                            // Page 1 clears the earlier results; later pages append to them.
                            if (PAGE == 1) {
                                if (mlist != null) {
                                    mlist.clear();
                                }
                            }
                            mlist.addAll(list);
                            simpleDetailAdapter.notifyDataSetChanged();
                            tv_search_null.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            if (PAGE == 1) {
                                mRecyclerView.refreshComplete();
                            } else {
                                mRecyclerView.loadMoreComplete();
                            }
                            KnowSearchBean.DataBean.PageBean page = knowSearchBean.getData().getPage();
                            // On the last page, for example page 4 of 4, load-more is switched
                            // off; earlier pages leave the current setting unchanged.
                            if (PAGE == page.getTotalPage()) {
                                //禁止加载更多
                                mRecyclerView.setLoadingMoreEnabled(false);
                            }
                        } else {
                            // A non-success status hides the list, shows the empty-result text and
                            // disables load-more, even if earlier pages are already shown.
                            if (PAGE == 1) {
                                mRecyclerView.refreshComplete();
                            } else {
                                mRecyclerView.loadMoreComplete();
                            }
                            //禁止加载更多
                            mRecyclerView.setLoadingMoreEnabled(false);
                            mRecyclerView.setVisibility(View.GONE);
                            tv_search_null.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Before any search there is nothing to reload, so it just stops the spinner.
        if (TextUtils.isEmpty(keytag)) {
            mRecyclerView.refreshComplete();
            return;
        }
        PAGE = 1;
        requestData(keytag);
    }

    @Override
    public void onLoadMore() {
        // Advances PAGE before the call because requestData sends the current PAGE; onError rolls
        // it back only when no newer request has moved it.
        PAGE++;
        requestData(keytag);
    }
}
