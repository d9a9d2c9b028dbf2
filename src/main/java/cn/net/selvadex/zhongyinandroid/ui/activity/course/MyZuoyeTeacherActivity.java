/*
 * Shows a course task screen in one of two modes, chosen by the task_type intent extra, and talks
 * to two server actions. onCreate must call getData first, because it stores the extras that
 * setView and both requests read. It then picks the mode and fetches the stored task text straight
 * away. When task_type is "1", only the fetched text is shown. Otherwise the edit box, submit
 * image and right title text are shown, and tapping either of those two sends the edit box
 * contents. Network errors and responses that fail JSON validation only show a toast.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.MyTeacherZuoyeBean;
import cn.net.selvadex.zhongyinandroid.bean.ZuoyeBean;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.utils.JsonValidator;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class MyZuoyeTeacherActivity extends BaseAutolayoutActivity {
    @BindView(R.id.iv_left_title)
    ImageView mIvLeftTitle;
    @BindView(R.id.tv_title_center)
    TextView mTvTitleCenter;
    @BindView(R.id.iv_right_title)
    ImageView mIvRightTitle;
    @BindView(R.id.tv_job_zuoye)
    TextView mTvJobZuoye;
    @BindView(R.id.ly_zuoye_y)
    LinearLayout mLyZuoyeY;
    @BindView(R.id.et_job_zuoye)
    EditText mEtJobZuoye;
    @BindView(R.id.iv_tijiao_zuoye_teacher)
    ImageView mIvTijiaoZuoyeTeacher;
    @BindView(R.id.rl_zuoye_w)
    RelativeLayout mRlZuoyeY;
    @BindView(R.id.tv_right_title)
    TextView mTvRightTitle;
    /**
     * These are filled by getData from the launching intent. The course, class and time values go
     * into every request as query parameters, while mTask_type only decides the layout in setView.
     */
    private String mCourse_id;
    private String mTask_type;
    private String mCla_id;
    private String mCla_time;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_zuoye_teacher;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sets the status bar colour, turns on keyboard handling because this screen holds an edit
        // box, and keeps content inside the system window insets.
        mImmersionBar.statusBarColor(R.color.black).keyboardEnable(true)
                .fitsSystemWindows(true)
                .init();


        setTitle();

        // getData must run before setView and requestData, because both of them read the fields it
        // sets.
        getData();

        setView();

        requestData();

    }

    private void setTitle() {
        mTvTitleCenter.setText("课程作业");

        // The right title text starts out visible here, and setView hides it again in view mode,
        // so its final state depends on task_type.
        mTvRightTitle.setVisibility(View.VISIBLE);

    }

    private void getData() {
        Intent intent = getIntent();
        mCourse_id = intent.getStringExtra("course_id");
        mTask_type = intent.getStringExtra("task_type");
        mCla_id = intent.getStringExtra("cla_id");
        mCla_time = intent.getStringExtra("cla_time");
    }

    /**
     * mLyZuoyeY and mRlZuoyeY always end up in opposite states. The right title text follows the
     * input layout, so the submit actions are reachable only when the edit box is shown.
     */
    private void setView() {
        //task_type 为 1 时只展示已布置的作业,否则显示输入框和提交按钮
        if (mTask_type.equals("1")) {
            mLyZuoyeY.setVisibility(View.VISIBLE);
            mRlZuoyeY.setVisibility(View.GONE);

            mTvRightTitle.setVisibility(View.GONE);

        } else {
            mLyZuoyeY.setVisibility(View.GONE);
            mRlZuoyeY.setVisibility(View.VISIBLE);

            mTvRightTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        // The activity is the listener for all three views, and their clicks are dispatched by id
        // in onClick.
        mIvLeftTitle.setOnClickListener(this);
        mIvTijiaoZuoyeTeacher.setOnClickListener(this);
        mTvRightTitle.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Both the submit image and the right title text read the edit box at click time and
            // pass the text to upTijiao unchanged, so an empty box is sent as an empty value.
            case R.id.iv_tijiao_zuoye_teacher:
                String text = mEtJobZuoye.getText().toString();
                upTijiao(text);
                break;
            case R.id.tv_right_title:
                String text1 = mEtJobZuoye.getText().toString();
                upTijiao(text1);
                break;
            case R.id.iv_left_title:
                finish();
                break;
        }
    }

    /**
     * Fetches the task already stored for this course, class and time, using the token and user
     * type from SPUserInfoUtils. The text view is filled only when status is 1 and the list has at
     * least one entry, and then only the first entry's text is used. Any other status leaves the
     * view as it was and shows no message.
     */
    private void requestData() {
        OkHttpUtils
                .get()
                .url("http://203.0.113.10/gywl/api.php?m=oa&a=l_task")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("course_id", mCourse_id)
                .addParams("cla_id", mCla_id)
                .addParams("cla_time", mCla_time)
                .addParams("type", SPUserInfoUtils.getType())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToast.show(MyApplication.appContext, "网络异常,稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response.toString());

                        JsonValidator jsonValidator = new JsonValidator();
                        // A response that is not valid JSON gets the same toast as a network
                        // error.
                        if (jsonValidator.validate(response.toString())) {

                            Gson gson = new Gson();
                            MyTeacherZuoyeBean myTeacherZuoyeBean = gson.fromJson(response.toString(), MyTeacherZuoyeBean.class);
                            if (myTeacherZuoyeBean.getStatus() == 1) {
                                if (myTeacherZuoyeBean.getData().getList() != null && myTeacherZuoyeBean.getData().getList().size() != 0) {
                                    mTvJobZuoye.setText(myTeacherZuoyeBean.getData().getList().get(0).getText());
                                }
                            }

                        } else {
                            MyToast.show(MyApplication.appContext, "网络异常,稍后重试");
                        }

                    }
                });

    }

    /**
     * Sends the typed text together with the same identifying parameters as requestData, as a GET
     * query. On status 1 it shows a success toast and finishes the activity. Any other status
     * shows a failure toast and keeps the screen open, so the text can be sent again.
     */
    private void upTijiao(String text) {
        OkHttpUtils
                .get()
                .url("http://203.0.113.10/gywl/api.php?m=oa&a=task_add")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("course_id", mCourse_id)
                .addParams("cla_id", mCla_id)
                .addParams("cla_time", mCla_time)
                .addParams("type", SPUserInfoUtils.getType())
                .addParams("text", text)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToast.show(MyApplication.appContext, "网络异常,稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response.toString());

                        JsonValidator jsonValidator = new JsonValidator();
                        if (jsonValidator.validate(response.toString())) {

                            Gson gson = new Gson();
                            ZuoyeBean zuoyeBean = gson.fromJson(response.toString(), ZuoyeBean.class);
                            if (zuoyeBean.getStatus() == 1) {
                                MyToast.show(MyApplication.appContext, "提交成功");

                                finish();
                            } else {
                                MyToast.show(MyApplication.appContext, "提交失败");
                            }

                        } else {
                            MyToast.show(MyApplication.appContext, "网络异常,稍后重试");
                        }

                    }
                });

    }

}
