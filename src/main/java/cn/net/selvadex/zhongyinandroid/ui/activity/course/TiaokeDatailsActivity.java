/*
 * Lists the class options for a rescheduling request. onCreate reads three intent extras
 * (last_course_id, course_cla_id, cla_time), sets the title, attaches a JiakeListAdapter to the
 * shared mEdit_class_info list and shows the loading dialog inherited from BaseAutolayoutActivity.
 * Every onResume posts to the edit_class_info endpoint, so the list is reloaded on first display
 * and again each time the user comes back. A valid reply with status 1 replaces the list contents
 * in place and refreshes the adapter, and every reply or failure hides the loading views. A failed
 * request or a reply that is not valid JSON also shows a toast.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.JiakeListAdapter;
import cn.net.selvadex.zhongyinandroid.bean.JiakeBean;
import cn.net.selvadex.zhongyinandroid.bean.TiaoKeBean;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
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
 * 调课详情
 */
public class TiaokeDatailsActivity extends BaseAutolayoutActivity {
    @BindView(R.id.iv_left_title)
    ImageView mIvLeftTitle;
    @BindView(R.id.tv_title_center)
    TextView mTvTitleCenter;
    @BindView(R.id.iv_right_title)
    ImageView mIvRightTitle;
    @BindView(R.id.lv_jiake_details)
    ListView mLvJiakeDetails;
    private JiakeListAdapter mJiakeListAdapter;
    private String mStu_id;
    private String mType;
    private String mCla_time;
    private String mCourse_cla_id;
    private String mLast_course_id;
    private String mSingle_curriculumd;
    /**
     * Starts empty so the adapter has a list before the first reply; the adapter and the response
     * handler share this one instance.
     */
    private List<TiaoKeBean.DataBean.EditClassInfoBean> mEdit_class_info = new ArrayList<>();
    private String mCourse_id;
    private String mCla_name;
    private String mSid;
    @BindView(R.id.rl_jiazai)
    RelativeLayout rlJiazai;
    private JiakeBean.DataBean.InsertClassInfoBean mInsert_class_info;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_tiaoke_details;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mImmersionBar and dialog are not declared here and come from the base class.
        mImmersionBar.statusBarColor(R.color.black)
                .fitsSystemWindows(true)
                .init();
        getData();
        setTitle();
        // The adapter is attached before onResume sends the first request, so the reply can
        // refresh it.
        setListView();
        dialog.show();
    }

    /**
     * The request is made here rather than in onCreate so the list is fetched again whenever the
     * screen returns to the front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //获取调课列表
        requestTioakeList();
    }

    private void getData() {
        Intent intent = getIntent();

        mLast_course_id = intent.getStringExtra("last_course_id");
        mCourse_cla_id = intent.getStringExtra("course_cla_id");
        mCla_time = intent.getStringExtra("cla_time");
    }

    private void setTitle() {
        mTvTitleCenter.setText("调课申请");
        // The activity itself is the listener; onClick below handles this id after the base
        // class's onClick runs.
        mIvLeftTitle.setOnClickListener(this);
    }

    private void setListView() {
        //设置list
        mJiakeListAdapter = new JiakeListAdapter(this, mEdit_class_info,mLast_course_id);
        mLvJiakeDetails.setAdapter(mJiakeListAdapter);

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

    /**
     * 调课申请list
     */
    private void requestTioakeList() {
        // If any of the three extras is missing, no request is sent.
        if (mLast_course_id != null && mCla_time != null && mCourse_cla_id != null) {
            // The extras map to the request as course_id from last_course_id, class_id from
            // course_cla_id, and cla_time unchanged; the token and user type come from stored user
            // info.
            OkHttpUtils.post()
                    .url("http://203.0.113.10/gywl/api.php?m=oa&a=edit_class_info")
                    .addParams("accesstoken", SPUserInfoUtils.getToken())
                    .addParams("type", SPUserInfoUtils.getType())
                    .addParams("course_id", mLast_course_id)
                    .addParams("cla_time", mCla_time)
                    .addParams("class_id", mCourse_cla_id)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            rlJiazai.setVisibility(View.GONE);
                            dialog.dismiss();
                            MyToast.show(MyApplication.appContext, "网络异常,稍后重试");

                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Logger.json(response.toString());
                            JsonValidator jsonValidator=new JsonValidator();
                            // The response text is validated as JSON before Gson parses it;
                            // invalid text is treated like a network error.
                            if (jsonValidator.validate(response.toString())){
                                TiaoKeBean tiaoKeBean=new Gson().fromJson(response.toString(),TiaoKeBean.class);
                                // When the status is not 1 the loading views are still hidden, but
                                // the list is left as it was and no toast is shown.
                                if(tiaoKeBean.getStatus()==1){
                                    List<TiaoKeBean.DataBean.EditClassInfoBean> edit_class_info = tiaoKeBean.getData().getEdit_class_info();
                                    if (mEdit_class_info!=null){
                                        // The list is cleared and refilled in place instead of
                                        // replaced, because the adapter holds this same list
                                        // object; for example, 2 old rows and 5 new ones leave
                                        // exactly 5 rows.
                                        mEdit_class_info.clear();
                                    }
                                    mEdit_class_info.addAll(edit_class_info);
                                    mJiakeListAdapter.notifyDataSetChanged();
                                }
                                rlJiazai.setVisibility(View.GONE);
                                dialog.dismiss();
                            }else {
                                rlJiazai.setVisibility(View.GONE);
                                dialog.dismiss();
                                MyToast.show(MyApplication.appContext, "网络异常,稍后重试");
                            }
                        }
                    });

        }
    }
}
