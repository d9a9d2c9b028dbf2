/*
 * Searches colleges by name for the evaluation screen. A search starts from the keyboard action or
 * the search button and posts the trimmed text with the stored token and empty province and
 * direction filters. The returned titles replace the contents of mNames, the list the ArrayAdapter
 * was built on, so clearing and refilling it in place and then notifying the adapter updates the
 * rows. Tapping a row sends that title back and closes the screen.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.ceping;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.ZhaoShengBean;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.utils.JsonValidator;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 测评中选择目标院校:按名称搜索院校,点击后把院校名("name")返回给测评页面(resultCode 1)
 */
public class SearchActivity extends Activity implements View.OnClickListener {

    private EditText et_search;
    private TextView tv_null;
    /**
     * The adapter reads this list directly. It must be changed in place, not reassigned, or the
     * rows stop following it.
     */
    private List<String> mNames = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_ceping);
        et_search = (EditText) findViewById(R.id.et_ceping_search);
        tv_null = (TextView) findViewById(R.id.tv_null_ceping_search);
        ListView listView = (ListView) findViewById(R.id.lv_ceping_search);
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, mNames);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent();
                // position matches an index in mNames because the adapter shows that same list.
                data.putExtra("name", mNames.get(position));
                // The result code is a fixed 1, not RESULT_OK (-1), so the caller has to check for
                // 1.
                setResult(1, data);
                finish();
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Every editor action starts a search, and returning true marks the action as
                // handled.
                search();
                return true;
            }
        });
        findViewById(R.id.tv_ceping_search).setOnClickListener(this);
        findViewById(R.id.tv_back_ceping_search).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_ceping_search) {
            search();
        } else {
            finish();
        }
    }

    private void search() {
        String title = et_search.getText().toString().trim();
        // Blank or whitespace-only input is stopped here with a prompt, so no request is sent for
        // it.
        if (TextUtils.isEmpty(title)) {
            MyToast.show(this, "请输入院校名称");
            return;
        }
        OkHttpUtils.post()
                .url("http://203.0.113.10/app/api.php?m=information&a=sel")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("province", "")
                .addParams("direction", "")
                .addParams("title", title)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToast.show(SearchActivity.this, "网络异常,请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A reply that is not JSON, such as an HTML error page, is treated like a
                        // network failure.
                        if (!new JsonValidator().validate(response)) {
                            MyToast.show(SearchActivity.this, "网络异常,请稍后重试");
                            return;
                        }
                        ZhaoShengBean zhaoShengBean = new Gson().fromJson(response, ZhaoShengBean.class);
                        // Old results are cleared even when the status is not 1, so a failed
                        // search shows the empty hint instead of stale names.
                        mNames.clear();
                        if (zhaoShengBean.getStatus() == 1 && zhaoShengBean.getData().getList() != null) {
                            for (ZhaoShengBean.DataBean.ListBean listBean : zhaoShengBean.getData().getList()) {
                                mNames.add(listBean.getTitle());
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                        // The empty hint shows only when no names came back.
                        tv_null.setVisibility(mNames.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }
}
