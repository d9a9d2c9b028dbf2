/*
 * Shows questions and answers as swipeable category pages. onCreate binds the widgets, then
 * requests the category list. Each returned category becomes a QAFragment_Tab set with its id,
 * image path and title, and the pages are attached to the ViewPager and tab strip once. Header
 * clicks close the screen, open a search screen, or pass the typed query to a results screen.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.QA_PageAdapder;
import cn.net.selvadex.zhongyinandroid.bean.QA;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.fragment.QAFragment_Tab;
import cn.net.selvadex.zhongyinandroid.ui.widget.PagerSlidingTab;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 问答模块
 * Describe:提问
 */
public class QA_Activity_New extends FragmentActivity implements View.OnClickListener {
    public RadioButton yesterday;
    public RadioButton today;
    private ImageView header_back;
    public RadioGroup rg;
    private ImageView search;

    private EditText et_search;
    private LinearLayout title;
    private ImageView message;
    private QA_PageAdapder adapter;
    /**
     * Filled in response order, so fragment i matches result entry i, and the adapter receives
     * both.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private PagerSlidingTab indicator;
    private ViewPager qa_tab_viewpage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qa_new);
        initView();
        initdata();
    }

    private void initdata() {
        OkHttpUtils.post()
                .url("http://203.0.113.10/gywl/api.php?m=problem&a=listarr")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("pid", "1")
                .build().execute(new MyResponseCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyToast.show(MyApplication.appContext, "加载失败，请检查网络");
            }

            @Override
            public void onResponse(QA response, int id) {
                // Pages are built only when status is 1; for any other status nothing is shown and
                // no message appears.
                if (response.status == 1) {
                    List<QA.DataBean.ResultBean> result = response.data.result;
                    /**
                     * 将数据逐个创建TabPage以及ViewPage
                     */
                    for (int i = 0; i < result.size(); i++) {
                        QA.DataBean.ResultBean resultBean = result.get(i);
                        QAFragment_Tab QAFragment_tab = new QAFragment_Tab();
                        QAFragment_tab.setId(resultBean.id);
                        QAFragment_tab.setPath(resultBean.img);
                        QAFragment_tab.setTab(resultBean.title);
                        fragmentList.add(QAFragment_tab);
                    }

                    /**
                     *创建adapter并绑定ViewPage
                     */
                    if (adapter == null) {
                        // The adapter is created only while null, so pages attach once;
                        // fragmentList is filled before this check.
                        adapter = new QA_PageAdapder(QA_Activity_New.this.getSupportFragmentManager(), fragmentList, result);
                        qa_tab_viewpage.setAdapter(adapter);
                        // Setting the limit to the category count keeps every page alive; with 5
                        // categories, 5 pages on each side are retained, which covers all of them.
                        qa_tab_viewpage.setOffscreenPageLimit(result.size());
                        indicator.setViewPager(qa_tab_viewpage);
                    }

                }
            }
        });
    }

    /**
     * 初始化view
     */
    private void initView() {
        header_back = ((ImageView) findViewById(R.id.header_back));
        et_search = ((EditText) findViewById(R.id.et_search));
        search = ((ImageView) findViewById(R.id.search));
        message = ((ImageView) findViewById(R.id.message));
        title = ((LinearLayout) findViewById(R.id.title));
        indicator = ((PagerSlidingTab) findViewById(R.id.indicator));
        qa_tab_viewpage = ((ViewPager) findViewById(R.id.qa_tab_viewpage));
        tv_search = ((TextView) findViewById(R.id.et_zhaosheng));
        iv_wenda_qa = ((ImageView) findViewById(R.id.iv_wenda_qa));


        header_back.setOnClickListener(this);
        message.setOnClickListener(this);
        search.setOnClickListener(this);
        tv_search.setOnClickListener(this);
        iv_wenda_qa.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_back:
                finish();
                break;
            case R.id.et_zhaosheng:
                Intent intent = new Intent(this, SearchAnswersActivity.class);
                startActivity(intent);
                break;
            case R.id.search:
                Intent searchIntent = new Intent(this, QA_Searched_Activity.class);

                // The trimmed query must be non-empty, and it is passed to the results screen
                // under the extra key content.
                String search = et_search.getText().toString().trim();
                if (TextUtils.isEmpty(search)) {
                    MyToast.show(MyApplication.appContext, "问题不能为空");
                    return;
                } else {
                    searchIntent.putExtra("content", search);
                    startActivity(searchIntent);
                }
                break;
        }
    }


    /**
     * Shows a prompt when the box is empty and otherwise does nothing.
     */
    private void submit() {
        // validate
        String search = et_search.getText().toString().trim();
        if (TextUtils.isEmpty(search)) {
            Toast.makeText(this, "请输入你的问题", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Bound in initView to the et_zhaosheng text view and the question icon, and both get this
     * activity as their click listener.
     */
    private ImageView iv_wenda_qa;
    private TextView tv_search;


    /**
     * Reads the whole body as a string and parses it into QA with Gson; subclasses supply onError
     * and onResponse.
     */
    public abstract class MyResponseCallback extends Callback<QA> {
        @Override
        public QA parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            return new Gson().fromJson(string, QA.class);
        }
    }


}
