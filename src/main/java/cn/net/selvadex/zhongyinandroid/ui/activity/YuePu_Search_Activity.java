/*
 * Loads a list of categories from the server and shows them as swipeable pages under a sliding tab
 * strip. onCreate finds the views and then requests the default module value. Each change of the
 * radio group repeats the request with the other module value, and a successful reply replaces the
 * pager's adapter and rebinds the tab strip. A progress dialog covers every request; it is
 * dismissed on a status-1 reply and becomes cancelable with a failure message on a network error
 * or any other status.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.YuePu_Search_PageAdapder;
import cn.net.selvadex.zhongyinandroid.bean.Response_Category;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.widget.YuePu_Search_PagerSlidingTab;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class YuePu_Search_Activity extends FragmentActivity implements View.OnClickListener {

    private ImageView header_back;
    private TextView header_title;
    private YuePu_Search_PagerSlidingTab indicator;
    private ViewPager viewpager;
    private RadioButton search_yueqi;
    private RadioButton search_category;
    private RadioGroup yuepu_btn_group;
    private ProgressDialog dialog;
    private View view;
    /**
     * Module value sent with each request; it starts at 71 and the radio group switches it between
     * 71 and 72.
     */
    private int searchParam=71;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yuepu_search);
        // The views must be looked up first, because the request callback writes into viewpager,
        // indicator and dialog.
        initView();
        initdata(searchParam);

    }

    private void initdata(int num) {
        // Each call shows a new dialog and stores it in the field, so the callbacks below act on
        // the most recently shown one.
        dialog = ProgressDialog.show(this, "", "加载中...");
        // The module value and the saved access token are posted as form parameters, and
        // Response_CategoryCallback parses the body before onResponse sees it.
        OkHttpUtils.post()
                .url("http://203.0.113.10/gywl/api.php?m=category&a=showList")
                .addParams("module", String.valueOf(num))
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new Response_CategoryCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a request failure the dialog stays up with a failure message but
                        // becomes cancelable, so the user can close it with Back.
                        dialog.setMessage("加载失败!");
                        dialog.setCancelable(true);
                    }
                    @Override
                    public void onResponse(Response_Category response, int id) {
                        //分类接口数据请求
                        if (response.status == 1) {
                            viewpager.setAdapter(new YuePu_Search_PageAdapder(getSupportFragmentManager(),response.data));
                            // The strip has to be bound again after setAdapter so its tabs follow
                            // the newly built pages.
                            indicator.setViewPager(viewpager);
                            dialog.dismiss();
                        } else {
                            dialog.setMessage("加载失败!");
                            dialog.setCancelable(true);
                        }
                    }

                });
    }

    private void initView() {
        header_back = (ImageView) findViewById(R.id.header_back);
        header_title = (TextView) findViewById(R.id.header_title);
        header_title.setText("乐谱搜索");
        indicator = (YuePu_Search_PagerSlidingTab) findViewById(R.id.indicator);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        search_yueqi = (RadioButton) findViewById(R.id.search_yueqi);
        search_category = (RadioButton) findViewById(R.id.search_category);
        yuepu_btn_group= (RadioGroup) findViewById(R.id.yuepu_btn_group);
        yuepu_btn_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.search_yueqi:
                        searchParam=71;
                        initdata(searchParam);
                        break;
                    case R.id.search_category:
                        searchParam=72;
                        initdata(searchParam);
                        break;
                }
            }
        });
        header_back.setOnClickListener(this);
        indicator.setOnClickListener(this);
        viewpager.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        // Only the back arrow is handled; clicks on the tab strip and the pager also reach this
        // method and fall through.
        switch (v.getId()) {
            case R.id.header_back:
                finish();
                break;
        }
    }

    /**
     * Reads the whole body as a string and maps it with Gson into Response_Category. It is left
     * abstract so each request supplies its own onError and onResponse.
     */
    public abstract class Response_CategoryCallback extends Callback<Response_Category> {
        @Override
        public Response_Category parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            return new Gson().fromJson(string, Response_Category.class);
        }
    }
}
