/*
 * Shows a growth-plan screen: it sets the title, attaches an adapter to an empty list, then posts
 * one request built from stored user info. On a valid response with status 1 it picks a header
 * image from the returned type, appends the returned items to the shared list and refreshes the
 * adapter. The back icon closes the screen. The adapter must exist before the request is sent,
 * because the response handler calls it.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.ChengZhangAdapter;
import cn.net.selvadex.zhongyinandroid.bean.ChengZhangBean;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.utils.JsonValidator;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 功能:我的成长
 */

public class MyChengZhangActivity extends BaseAutolayoutActivity {

    @BindView(R.id.iv_left_title)
    ImageView mIvLeftTitle;
    @BindView(R.id.tv_title_center)
    TextView mTvTitleCenter;
    @BindView(R.id.iv_right_title)
    ImageView mIvRightTitle;
    @BindView(R.id.iv_chengzhang)
    ImageView mIvChengzhang;
    @BindView(R.id.lv_chengzhang)
    ListView mLvChengzhang;//计划学习阶段的下面的列表
    private ChengZhangAdapter mChengZhangAdapter;
    /**
     * The same list object is handed to the adapter, so appending here and calling
     * notifyDataSetChanged is how new rows reach the ListView.
     */
    private List<ChengZhangBean.DataBean.ListBean> mList = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_course_chengzhang;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar
                .statusBarColor(R.color.black)
                .fitsSystemWindows(true)
                .init();
        setTitle();
        getData();
        // Must precede requestData(), since the response callback calls notifyDataSetChanged on
        // mChengZhangAdapter.
        setListView();
        requestData();
    }

    //设置标题
    private void setTitle() {
        mTvTitleCenter.setText("成长计划");
    }

    private void getData() {
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Only the left title icon gets this listener; onClick below acts on that id alone after
        // the base class handles the click.
        mIvLeftTitle.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_left_title:
                finish();
                break;
        }
    }

    //给列表设置适配器
    private void setListView() {
        mChengZhangAdapter = new ChengZhangAdapter(this, mList);
        mLvChengzhang.setAdapter(mChengZhangAdapter);
    }

    //根据请求数据给界面设置数据
    private void setView(int type) {
        // Maps type 1, 2 and 3 to three header images; any other value leaves the image as the
        // layout set it.
        if (type == 1) {
            mIvChengzhang.setImageResource(R.drawable.bg_chu_chengzhang);
        } else if (type == 2) {
            mIvChengzhang.setImageResource(R.drawable.bg_zhong_chengzhang);
        } else if (type == 3) {
            mIvChengzhang.setImageResource(R.drawable.bg_gao_chengzhang);
        }
    }

    /**
     * 成长计划
     */
    private void requestData() {
        // Posts the token, oa_id and type read from stored user info; the result arrives in the
        // StringCallback below.
        OkHttpUtils
                .post()
                .url("http://203.0.113.1/gywl/api.php?m=oa&a=growth_plan")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("oa_id", SPUserInfoUtils.getOa_id())
                .addParams("type", SPUserInfoUtils.getType())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure it only logs and shows a toast, so the list stays as it was
                        // and the header image is not changed.
                        Logger.e(e, "growth_plan request failed");
                        Toast.makeText(MyChengZhangActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response.toString());

                        JsonValidator jsonValidator = new JsonValidator();
                        // Parses with Gson only when the validator accepts the text; a rejected
                        // response is ignored with no message to the user.
                        if (jsonValidator.validate(response.toString())) {
                            ChengZhangBean chengZhangBean = new Gson().fromJson(response.toString(), ChengZhangBean.class);
                            // Any status other than 1 is dropped silently, with no toast and no
                            // list change.
                            if (chengZhangBean.getStatus() == 1) {
                                int type = chengZhangBean.getData().getType();
                                setView(type);
                                List<ChengZhangBean.DataBean.ListBean> list = chengZhangBean.getData().getList();
                                // Appends without clearing, so a second successful request would
                                // add the same items again after the first set.
                                mList.addAll(list);
                                mChengZhangAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }
}
