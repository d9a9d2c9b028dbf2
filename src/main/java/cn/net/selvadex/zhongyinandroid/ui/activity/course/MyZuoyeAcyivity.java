/*
 * Shows the homework text for one class session. onCreate reads course_id, course_cla_id and
 * cla_time from the launching Intent, then sends a GET request with those values plus the token
 * and type. The callback writes the first list item's text into mTvJobZuoye, a placeholder when
 * the list is empty, or a failure message when the request fails.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.MyZuoyeBean;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.utils.JsonValidator;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

//我的作业
public class MyZuoyeAcyivity extends BaseActivity {

    private ImageView iv_back_title;
    private ImageView iv_share_title;
    private RelativeLayout rl_title;
    private TextView tv_center_title;
    /**
     * Filled by MyZuoyeAcyivity_ViewBinding through the tv_job_zuoye id.
     */
    @BindView(R.id.tv_job_zuoye)
    TextView mTvJobZuoye;

    private String mCourseid;

    /**
     * Holds the course_cla_id extra, which is sent to the server as cla_id.
     */
    private String mCourseid_cla_id;
    private String mCla_time;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_myzuoye;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar.statusBarColor(R.color.black)
                .fitsSystemWindows(true)
                .init();
        iv_back_title = (ImageView) findViewById(R.id.iv_back_title);
        rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        iv_share_title = (ImageView) findViewById(R.id.iv_share);
        tv_center_title = (TextView) findViewById(R.id.tv_center_title);
        iv_back_title.setOnClickListener(this);
        setTitle();
        // getData must run before requestData, because the request reads the three fields that
        // getData sets.
        getData();
        requestData();
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back_title:
                finish();
                break;
            default:
                break;
        }
    }

    private void setTitle() {
        iv_share_title.setVisibility(View.GONE);
        rl_title.setVisibility(View.GONE);
        tv_center_title.setVisibility(View.VISIBLE);
        tv_center_title.setText("课堂作业");
    }

    /**
     * getStringExtra returns null for any extra the caller did not supply, and that null is then
     * passed on to addParams.
     */
    private void getData() {
        Intent intent = getIntent();
        mCourseid = intent.getStringExtra("course_id");
        mCourseid_cla_id = intent.getStringExtra("course_cla_id");
        mCla_time = intent.getStringExtra("cla_time");
    }

    private void requestData() {
        OkHttpUtils
                .get()
                .url("http://203.0.113.10/gywl/api.php?m=oa&a=task")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("course_id", mCourseid)
                .addParams("type", SPUserInfoUtils.getType())
                .addParams("cla_time", mCla_time)
                .addParams("cla_id", mCourseid_cla_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure the text view shows a failure message in place of
                        // the homework.
                        mTvJobZuoye.setText("加载失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response.toString());
                        //用于判断返回的json是否合法
                        JsonValidator jsonValidator = new JsonValidator();
                        // If the JSON is invalid, the text view keeps whatever it showed before.
                        boolean ret = jsonValidator.validate(response.toString());
                        if (ret) {
                            MyZuoyeBean myZuoyeBean = new Gson().fromJson(response.toString(), MyZuoyeBean.class);
                            // Requires both status 1 and a non-null data object; otherwise the
                            // text is left unchanged.
                            if (myZuoyeBean.getStatus() == 1 && myZuoyeBean.getData() != null) {
                                List<MyZuoyeBean.DataBean.ListBean> list = myZuoyeBean.getData().getList();
                                if (list != null && list.size() != 0) {
                                    // Only the first item is shown; with three items, for example,
                                    // items 1 and 2 are ignored.
                                    mTvJobZuoye.setText(list.get(0).getText());
                                } else {
                                    mTvJobZuoye.setText("暂无作业");
                                }
                            }
                        }
                    }
                });
    }
}
