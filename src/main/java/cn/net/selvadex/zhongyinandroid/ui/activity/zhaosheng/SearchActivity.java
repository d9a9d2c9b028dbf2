/*
 * Searches brochures by title. The user types a keyword and presses the keyboard's search action,
 * which posts the keyword with the stored access token and empty province and direction filters. A
 * successful reply replaces the contents of the shared listBeen in place, so the adapter built in
 * initXrecycleView keeps the same list object and only needs notifyDataSetChanged. A failed status
 * swaps the list for an empty-result message, while a network error or a reply that fails JSON
 * validation only shows a toast. Tapping a result opens DetailActivity with its id, title and
 * image path.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.zhaosheng;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
import cn.net.selvadex.zhongyinandroid.adapter.RecycleViewDivider;
import cn.net.selvadex.zhongyinandroid.adapter.SimpleDetailAdapter;
import cn.net.selvadex.zhongyinandroid.bean.ZhaoShengBean;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.utils.JsonValidator;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SearchActivity extends Activity implements View.OnClickListener, XRecyclerView.LoadingListener {

    private EditText et_zhaosheng;
    private RelativeLayout rl_search;
    private RelativeLayout rl_title;
    private ImageView iv_share;
    private XRecyclerView mRecyclerView;
    private SimpleDetailAdapter simpleDetailAdapter;
    /**
     * Shared by reference with SimpleDetailAdapter, so it must be changed in place and never
     * reassigned, or the adapter stops seeing updates.
     */
    private List<ZhaoShengBean.DataBean.ListBean> listBeen = new ArrayList<>();
    private int PAGE = 1;
    private TextView tv_search_null;
    private ImageView iv_back_title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_zhaosheng);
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
        tv_search_null = (TextView)findViewById(R.id.tv_search_null);
    }

    private void setView() {
        // The screen starts with the empty-result text hidden and the search bar shown in place of
        // the title bar.
        tv_search_null.setVisibility(View.GONE);
        rl_search.setVisibility(View.VISIBLE);
        rl_title.setVisibility(View.GONE);
        iv_share.setVisibility(View.GONE);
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
                // IME_ACTION_UNSPECIFIED also starts the search; it covers keyboards that send no
                // explicit action, such as the enter key on a hardware keyboard.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    String keytag = et_zhaosheng.getText().toString().trim();
                    // A blank or whitespace-only keyword shows a toast and falls through to return
                    // false, leaving the event to default handling; only a search that starts
                    // consumes it.
                    if (TextUtils.isEmpty(keytag)) {
                        Toast.makeText(SearchActivity.this, "请输入搜索院校", Toast.LENGTH_SHORT).show();
                    } else {
                        requestData(keytag);
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back_title) {
            finish();
        }
    }

    private void initXrecycleView() {
        // A grid with one column behaves as a vertical list.
        GridLayoutManager manager = new GridLayoutManager(this, 1);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL));
        // Pull-to-refresh and load-more start enabled and report to this activity; the first
        // successful search turns both off.
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadingMoreEnabled(true);
        mRecyclerView.setRefreshProgressStyle(26);
        mRecyclerView.setLoadingListener(this);

        simpleDetailAdapter = new SimpleDetailAdapter(this, listBeen);
        mRecyclerView.setAdapter(simpleDetailAdapter);
        setAdapter();
    }

    private void setAdapter() {
        // Entries are read from listBeen at tap time, so positions follow the latest search
        // results.
        simpleDetailAdapter.setOnItemClickListener(new SimpleDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(SearchActivity.this, DetailActivity.class);
                intent.putExtra("id", listBeen.get(position).getId());
                intent.putExtra("title", listBeen.get(position).getTitle());
                intent.putExtra("logo_url", listBeen.get(position).getImg());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onRefresh() {
        // A pull only stops the refresh spinner; it sends no new request.
        mRecyclerView.refreshComplete();
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Sends the keyword as the title filter; each call replaces all shown results rather than
     * appending a page.
     */
    private void requestData(String title) {
        OkHttpUtils.post()
                .url("http://203.0.113.10/app/api.php?m=information&a=sel")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("province","")
                .addParams("direction","")
                .addParams("title", title)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(SearchActivity.this, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The body is checked for valid JSON before Gson parses it, so a malformed
                        // reply shows the same toast as a network error.
                        if (!new JsonValidator().validate(response.toString())) {
                            Toast.makeText(SearchActivity.this, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        ZhaoShengBean zhaoShengBean = new Gson().fromJson(response.toString(), ZhaoShengBean.class);
                        // Status 1 counts as success. Any other status hides the list and shows
                        // the empty-result text, and the previous entries stay in listBeen.
                        if (zhaoShengBean.getStatus() == 1) {
                            List<ZhaoShengBean.DataBean.ListBean> list = zhaoShengBean.getData().getList();
                            // Clears and then refills the same list object so the adapter's
                            // reference stays valid; for example, 3 old rows and 5 new ones leave
                            // exactly 5.
                            if (listBeen != null){
                                listBeen.clear();
                            }
                            listBeen.addAll(list);
                            simpleDetailAdapter.notifyDataSetChanged();
                            tv_search_null.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            // Once results are shown, pull-to-refresh and load-more are turned
                            // off, and a later search here does not turn them back on.
                            mRecyclerView.setPullRefreshEnabled(false);
                            mRecyclerView.setLoadingMoreEnabled(false);
                        } else {
                            mRecyclerView.setVisibility(View.GONE);
                            tv_search_null.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }
}
