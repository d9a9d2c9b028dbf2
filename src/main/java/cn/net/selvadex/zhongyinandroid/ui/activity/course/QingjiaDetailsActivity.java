/*
 * Shows one course session and lets the user send a leave, class-change or extra-class request for
 * it, or withdraw a pending leave. onCreate reads the course id, the request kind and a display
 * string from the launching Intent, then sets the title. onResume fetches the session from the
 * server, and setInfoView turns the returned status code into the status text, the action image
 * and whether that image can be tapped. A tap on the action image is routed by request kind to one
 * of four POST calls, and each call opens MyCourseTijiaoActivity when the server answers with
 * status 1. The fetch sits in onResume, so returning to this screen reloads the status; isQ is set
 * during that reload and decides whether the next leave tap applies or cancels.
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
import cn.net.selvadex.zhongyinandroid.bean.MyCourseInfoBean;
import cn.net.selvadex.zhongyinandroid.bean.MyQingjiaBean;
import cn.net.selvadex.zhongyinandroid.bean.TiaoKeStateBean;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DateUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.utils.JsonValidator;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;

/**
 * mImmersionBar, dialog, setListener and onClick come from BaseAutolayoutActivity; this class only
 * overrides the hooks it needs.
 */
public class QingjiaDetailsActivity extends BaseAutolayoutActivity {

    @BindView(R.id.tv_title_center)
    TextView mTvTitleCenter;
    @BindView(R.id.tv_content_qingjia_details)
    TextView mTvContentQingjiaDetails;
    @BindView(R.id.tv_time1_qingjia_details)
    TextView mTvTime1QingjiaDetails;
    @BindView(R.id.tv_time2_qingjia_details)
    TextView mTvTime2QingjiaDetails;
    @BindView(R.id.tv_time3_qingjia_details)
    TextView mTvTime3QingjiaDetails;
    @BindView(R.id.tv_time4_qingjia_details)
    TextView mTvTime4QingjiaDetails;
    @BindView(R.id.tv_claname_qingjia_details)
    TextView mTvClanameQingjiaDetails;
    @BindView(R.id.tv_time5_qingjia_details)
    TextView mTvTime5QingjiaDetails;
    @BindView(R.id.iv_shenqing_qingjia_details)
    ImageView mIvShenqingQingjiaDetails;
    @BindView(R.id.iv_left_title)
    ImageView mIvLeftTitle;
    /**
     * Loading overlay; it is hidden once the course-info request ends, whether it succeeds or
     * fails.
     */
    @BindView(R.id.rl_jiazai)
    RelativeLayout rlJiazai;
    /**
     * These three values are copied from the launching Intent in getData and kept as strings.
     */
    private String mQState;
    private String mT_state;
    private String mJ_state;
    /**
     * Request kind "q", "t" or "j". It picks the title, the action sent on tap and which status
     * field setInfoView reads. Any other value leaves the title as it was and makes the action tap
     * do nothing.
     */
    private String mType;
    private String mCourse_id;
    /**
     * Shown unchanged in the fifth time field.
     */
    private String mYouxiao;
    /**
     * True only while the last loaded leave status was "3", meaning pending; a leave tap then
     * cancels instead of applying.
     */
    private boolean isQ;
    private boolean isT;
    private boolean isJ;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_qingjia_details_mycourse;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar.statusBarColor(R.color.black).fitsSystemWindows(true).init();
        // Shown once here; the first course-info response or error dismisses it.
        dialog.show();
        // getData must run before setTitle, which reads mType, and before onResume sends
        // mCourse_id. onResume always follows onCreate, so this order holds.
        getData();
        setTitle();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on every return, for example back from MyCourseTijiaoActivity, so
        // the status shown follows the server.
        requestInfoData();
    }

    private void getData() {
        Intent intent = getIntent();
        mCourse_id = intent.getStringExtra("course_id");
        mQState = intent.getStringExtra("q_state");
        mT_state = intent.getStringExtra("t_state");
        mJ_state = intent.getStringExtra("j_state");
        mType = intent.getStringExtra("type");
        mYouxiao = intent.getStringExtra("youxiao");
    }

    private void setTitle() {
        // mType comes straight from the Intent, so a launch without a "type" extra throws
        // NullPointerException here.
        if (mType.equals("q")) {
            mTvTitleCenter.setText("请假申请");
        } else if (mType.equals("t")) {
            mTvTitleCenter.setText("调课申请");
        } else if (mType.equals("j")) {
            mTvTitleCenter.setText("加课申请");
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        mIvLeftTitle.setOnClickListener(this);
        mIvShenqingQingjiaDetails.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first so the base class can handle its own views before this switch.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_shenqing_qingjia_details:
                if (mType.equals("q")) {
                    // isQ is false until a course-info response sets it, so a tap before the first
                    // load sends a new leave request.
                    if (isQ) {
                        requestLeaveEnd();
                    } else {
                        requestLeave();
                    }
                } else {
                    if (mType.equals("t")) {
                        requestTiaoKe(mCourse_id);
                    } else if (mType.equals("j")) {
                        requestJiaKe();
                    }
                }
                break;
            case R.id.iv_left_title:
                finish();
                break;
        }
    }


    /**
     * Maps the server's status code for the current request kind to the text, image and
     * clickability of the action view, then fills the class name, date, weekday, start and end
     * times and the validity text. A code outside the listed values leaves the status views as
     * they were.
     */
    private void setInfoView(MyCourseInfoBean.DataBean.ListBean infoBean) {
        if (mType.equals("q")) {
            // Reset before the checks, so a pending flag from an earlier load cannot turn an apply
            // tap into a cancel after the status has changed.
            isQ = false;
            if (infoBean.getStudent_leave().equals("0")) {
                mTvContentQingjiaDetails.setText("您将申请请假");
                mIvShenqingQingjiaDetails.setImageResource(R.drawable.bg_shenqing_queren);
                mIvShenqingQingjiaDetails.setClickable(true);
            } else if (infoBean.getStudent_leave().equals("1")) {
                mTvContentQingjiaDetails.setText("请假成功");
                mIvShenqingQingjiaDetails.setImageResource(R.drawable.bg_qingjia_true);
                mIvShenqingQingjiaDetails.setClickable(false);
            } else if (infoBean.getStudent_leave().equals("2")) {
                mTvContentQingjiaDetails.setText("请假失败");
                mIvShenqingQingjiaDetails.setImageResource(R.drawable.bg_qingjia_shibai);
                mIvShenqingQingjiaDetails.setClickable(false);
            } else if (infoBean.getStudent_leave().equals("3")) {
                mTvContentQingjiaDetails.setText("请假申请中");
                mIvShenqingQingjiaDetails.setImageResource(R.drawable.bg_shenqing_quxiao);
                mIvShenqingQingjiaDetails.setClickable(true);
                isQ = true;
            }
        }
        if (mType.equals("t")) {
            // Codes "0" and "1" both show the apply state with a tappable button.
            if (infoBean.getEdit_status().equals("0")) {
                mTvContentQingjiaDetails.setText("您将申请调课");
                mIvShenqingQingjiaDetails.setImageResource(R.drawable.bg_shenqing_queren);
                mIvShenqingQingjiaDetails.setClickable(true);
            } else if (infoBean.getEdit_status().equals("1")) {
                mTvContentQingjiaDetails.setText("您将申请调课");
                mIvShenqingQingjiaDetails.setImageResource(R.drawable.bg_shenqing_queren);
                mIvShenqingQingjiaDetails.setClickable(true);
            } else if (infoBean.getEdit_status().equals("2")) {
                mTvContentQingjiaDetails.setText("调课申请中");
                mIvShenqingQingjiaDetails.setImageResource(R.drawable.bg_tiaoke_shenqing_true);
                mIvShenqingQingjiaDetails.setClickable(false);
            } else if (infoBean.getEdit_status().equals("3")) {
                mTvContentQingjiaDetails.setText("调课成功");
                mIvShenqingQingjiaDetails.setImageResource(R.drawable.bg_tiaoke_success);
                mIvShenqingQingjiaDetails.setClickable(false);
            } else if (infoBean.getEdit_status().equals("4")) {
                // Failure: the text changes but the image is the same as the apply state, and the
                // button is disabled.
                mTvContentQingjiaDetails.setText("调课失败");
                mIvShenqingQingjiaDetails.setImageResource(R.drawable.bg_shenqing_queren);
                mIvShenqingQingjiaDetails.setClickable(false);
            }
        }
        if (mType.equals("j")) {
            // Same code table as edit_status above, read from insert_status for extra-class
            // requests.
            if (infoBean.getInsert_status().equals("0")) {
                mTvContentQingjiaDetails.setText("您将申请加课");
                mIvShenqingQingjiaDetails.setImageResource(R.drawable.bg_shenqing_queren);
                mIvShenqingQingjiaDetails.setClickable(true);
            } else if (infoBean.getInsert_status().equals("1")) {
                mTvContentQingjiaDetails.setText("您将申请加课");
                mIvShenqingQingjiaDetails.setImageResource(R.drawable.bg_shenqing_queren);
                mIvShenqingQingjiaDetails.setClickable(true);
            } else if (infoBean.getInsert_status().equals("2")) {
                mTvContentQingjiaDetails.setText("加课申请中");
                mIvShenqingQingjiaDetails.setImageResource(R.drawable.bg_jiake_shenqing_true);
                mIvShenqingQingjiaDetails.setClickable(false);
            } else if (infoBean.getInsert_status().equals("3")) {
                mTvContentQingjiaDetails.setText("加课成功");
                mIvShenqingQingjiaDetails.setImageResource(R.drawable.bg_jiake_success);
                mIvShenqingQingjiaDetails.setClickable(false);
            } else if (infoBean.getInsert_status().equals("4")) {
                mTvContentQingjiaDetails.setText("加课失败");
                mIvShenqingQingjiaDetails.setImageResource(R.drawable.bg_shenqing_queren);
                mIvShenqingQingjiaDetails.setClickable(false);
            }
        }

        String cla_time_day = infoBean.getCla_time();
        // Throws NumberFormatException if cla_time is not a decimal integer that fits in an int.
        // By then the status views above have already been updated, but none of the time fields
        // below have been.
        int day = Integer.parseInt(cla_time_day);

        mTvClanameQingjiaDetails.setText(infoBean.getCla_name());
        // cla_time holds seconds. The multiply runs in long, so "1500000000" becomes 1500000000000
        // milliseconds with no overflow.
        mTvTime1QingjiaDetails.setText(DateUtils.formatCustomDate(new Date(Long.valueOf(infoBean.getCla_time()) * 1000)));
        mTvTime2QingjiaDetails.setText(DateUtils.getStringWeek(DateUtils.getWeek(new Date(Long.valueOf(infoBean.getCla_time()) * 1000))));

        String time1 = DateUtils.formatTimesDate(new Date(Long.valueOf(infoBean.getCla_time()) * 1000));
        // Only the first two colon-separated parts are kept: a value such as "14:30:00" shows as
        // "14:30". A value with no colon would throw ArrayIndexOutOfBoundsException at split[1].
        String[] split = time1.split(":");

        mTvTime3QingjiaDetails.setText(split[0] + ":" + split[1]);

        // addTime gives start plus 45 minutes as "HH:mm"; the end time shown below comes from
        // end_time instead.
        String s = addTime(infoBean.getCla_time());

        // End time is parsed and trimmed the same way as the start time, from end_time in seconds.
        String time2 = DateUtils.formatTimesDate(new Date(Long.valueOf(infoBean.getEnd_time()) * 1000));
        String[] split2 = time2.split(":");

        mTvTime4QingjiaDetails.setText(split2[0] + ":" + split2[1]);

        mTvTime5QingjiaDetails.setText(mYouxiao);
    }

    /**
     * Converts a seconds timestamp to a Date and adds 45 minutes. For example, a start of 14:30
     * gives "15:15", and 23:30 wraps to "00:15" because only the hour and minute are formatted.
     */
    private String addTime(String cla_time) {
        Date time = new Date(Long.valueOf(cla_time) * 1000);
        Date endTime = new Date(time.getTime());
        // 45 * 60 * 1000 = 2,700,000 ms, computed in int and well inside its range.
        endTime.setTime(endTime.getTime() + 45 * 60 * 1000);
        // Uses the device's default time zone and a 24-hour clock.
        SimpleDateFormat df = new SimpleDateFormat("HH:mm");
        return df.format(endTime);
    }


    //请求课程详情
    private void requestInfoData() {
        // GET with token, user type and course id. The callback fills the views and always clears
        // the dialog and the overlay, whatever the outcome.
        OkHttpUtils.get().url("http://203.0.113.10/gywl/api.php?m=oa&a=course_info")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("type", SPUserInfoUtils.getType())
                .addParams("course_id", mCourse_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Clears the loading UI before the toast so the screen does not stay
                        // blocked after a network failure.
                        dialog.dismiss();
                        rlJiazai.setVisibility(View.GONE);
                        MyToast.show(MyApplication.appContext, "网络异常,稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response.toString());

                        JsonValidator validator = new JsonValidator();
                        // Checked before Gson parses the body, so a non-JSON body shows a toast
                        // instead of throwing from fromJson.
                        boolean validate = validator.validate(response.toString());
                        if (validate) {
                            Gson gson = new Gson();
                            MyCourseInfoBean courseInfoBean = gson.fromJson(response.toString(), MyCourseInfoBean.class);
                            // A status other than 1 leaves the views unchanged and shows no
                            // message, but the loading UI is still cleared below.
                            if (courseInfoBean.getStatus() == 1) {
                                MyCourseInfoBean.DataBean.ListBean infoBean = courseInfoBean.getData().getList();
                                setInfoView(infoBean);
                            }
                            dialog.dismiss();
                            rlJiazai.setVisibility(View.GONE);
                        } else {
                            dialog.dismiss();
                            rlJiazai.setVisibility(View.GONE);
                            MyToast.show(MyApplication.appContext, "网络异常,稍后重试");
                        }
                    }
                });
    }

    //Post请求请假
    private void requestLeave() {
        // POSTs a new leave for mCourse_id. On status 1 it opens the confirmation screen; this
        // activity stays underneath and reloads in onResume when the user comes back.
        OkHttpUtils.post().url("http://203.0.113.10/gywl/api.php?m=oa&a=leave")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("type", SPUserInfoUtils.getType())
                .addParams("course_id", mCourse_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToast.show(MyApplication.appContext, "网络异常,稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response.toString());

                        JsonValidator validator = new JsonValidator();
                        boolean validate = validator.validate(response.toString());
                        if (validate) {
                            Gson gson = new Gson();
                            MyQingjiaBean qingjiaBean = gson.fromJson(response.toString(), MyQingjiaBean.class);
                            // A valid JSON reply with a status other than 1 gives no feedback.
                            if (qingjiaBean.getStatus() == 1) {
                                Intent intent = new Intent(QingjiaDetailsActivity.this, MyCourseTijiaoActivity.class);
                                QingjiaDetailsActivity.this.startActivity(intent);
                            }
                        } else {
                            MyToast.show(MyApplication.appContext, "网络异常,稍后重试");
                        }
                    }
                });
    }

    //Post请求取消请假
    private void requestLeaveEnd() {
        // Same flow as requestLeave, but it withdraws a pending leave; onClick reaches it only
        // while isQ is true.
        OkHttpUtils.post().url("http://203.0.113.10/gywl/api.php?m=oa&a=leave_end")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("type", SPUserInfoUtils.getType())
                .addParams("course_id", mCourse_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToast.show(MyApplication.appContext, "网络异常,稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response.toString());

                        JsonValidator validator = new JsonValidator();
                        boolean validate = validator.validate(response.toString());
                        if (validate) {
                            Gson gson = new Gson();
                            MyQingjiaBean qingjiaBean = gson.fromJson(response.toString(), MyQingjiaBean.class);
                            if (qingjiaBean.getStatus() == 1) {
                                Intent intent = new Intent(QingjiaDetailsActivity.this, MyCourseTijiaoActivity.class);
                                QingjiaDetailsActivity.this.startActivity(intent);
                            }
                        } else {
                            MyToast.show(MyApplication.appContext, "网络异常,稍后重试");
                        }
                    }
                });
    }

    //Post请求调课
    private void requestTiaoKe(String course_id) {
        // Uses its course_id parameter instead of the field. Here the toasts differ from the
        // sibling calls: a non-1 status shows a toast, and a body that is not JSON shows nothing.
        OkHttpUtils.post().url("http://203.0.113.10/gywl/api.php?m=oa&a=edit_class_teacher")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("type", SPUserInfoUtils.getType())
                .addParams("course_id", course_id)
                .addParams("cla_time", "0")
                .addParams("cla_id", "0")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToast.show(MyApplication.appContext, "网络异常,稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        //验证下返回的是不是json格式
                        JsonValidator validator = new JsonValidator();
                        boolean validate = validator.validate(response.toString());
                        if (validate) {
                            Gson gson = new Gson();
                            TiaoKeStateBean tiaoKeStateBean = gson.fromJson(response.toString(), TiaoKeStateBean.class);
                            if (tiaoKeStateBean.getStatus() == 1) {
                                Intent intent = new Intent(QingjiaDetailsActivity.this, MyCourseTijiaoActivity.class);
                                QingjiaDetailsActivity.this.startActivity(intent);
                            } else {
                                MyToast.show(MyApplication.appContext, "网络异常,稍后重试");
                            }
                        }
                    }
                });
    }

    //Post请求加课
    private void requestJiaKe() {
        // Same parameters as requestTiaoKe, sent to the extra-class endpoint with mCourse_id. Its
        // reply is parsed with the same TiaoKeStateBean type.
        OkHttpUtils.post().url("http://203.0.113.10/gywl/api.php?m=oa&a=edit_insert_class")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("type", SPUserInfoUtils.getType())
                .addParams("course_id", mCourse_id)
                .addParams("cla_time", "0")
                .addParams("cla_id", "0")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToast.show(MyApplication.appContext, "网络异常,稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        Logger.json(response.toString());

                        JsonValidator validator = new JsonValidator();
                        boolean validate = validator.validate(response.toString());
                        if (validate) {
                            Gson gson = new Gson();
                            TiaoKeStateBean jiaKeStateBean = gson.fromJson(response.toString(), TiaoKeStateBean.class);
                            // A status other than 1 is silent here; only a non-JSON body or a
                            // network error shows a toast.
                            if (jiaKeStateBean.getStatus() == 1) {
                                Intent intent = new Intent(QingjiaDetailsActivity.this, MyCourseTijiaoActivity.class);
                                QingjiaDetailsActivity.this.startActivity(intent);
                            }
                        } else {
                            MyToast.show(MyApplication.appContext, "网络异常,稍后重试");
                        }
                    }
                });
    }
}
