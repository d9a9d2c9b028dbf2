/*
 * Shows the details of one class reminder. onCreate sets the title and reads course_id and type
 * from the launching Intent, then sends a GET request with the saved access token. On a valid JSON
 * reply with status 1 and a non-null list object, setInforView fills the course name, date,
 * weekday, start time, end time and reminder time, all from one Unix timestamp. The loading dialog
 * shown in onCreate and the rlJiazai overlay are hidden in both the error and the response
 * callback.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;
import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.JpushBean;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DateUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.BaseAutolayoutActivity;
import cn.net.selvadex.zhongyinandroid.utils.JsonValidator;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;

public class InformActivity extends BaseAutolayoutActivity {
    @BindView(R.id.iv_left_title)
    ImageView mIvLeftTitle;
    @BindView(R.id.tv_title_center)
    TextView mTvTitleCenter;
    @BindView(R.id.iv_right_title)
    ImageView mIvRightTitle;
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
    @BindView(R.id.rl_jiazai)
    RelativeLayout rlJiazai;
    /**
     * Both come from Intent extras in getData and are sent as query parameters; they stay null
     * when the extras are absent.
     */
    private String mCourse_id;
    private String mType;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_inform;
    }



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar.statusBarColor(R.color.black).fitsSystemWindows(true).init();
        // Shown before the request starts; both network callbacks dismiss it, whatever the
        // outcome.
        dialog.show();
        setTitle();
        // Must run before requestInfoData, which reads mCourse_id and mType when it builds the
        // query.
        getData();
        requestInfoData();
    }

    /**
     * 获取极光后台推送 信息
     */
    private void getData() {
        Intent intent = getIntent();
        if(intent!=null){
            Bundle bundle = getIntent().getExtras();
            if (bundle !=null){
                String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);//标题
                String content = bundle.getString(JPushInterface.EXTRA_ALERT);//内容
            }
            // Read even when the extras bundle is null; getStringExtra then gives null.
            mCourse_id = intent.getStringExtra("course_id");
            mType = intent.getStringExtra("type");
        }

    }

    /**
     * 设置 标题 名字
     */
    private void setTitle() {
        mTvTitleCenter.setText("课程提示");
    }

    /**
     * 解析 信息 设置信息
     */
    private void setInforView(JpushBean.DataBean.ListBean list) {
        // cla_time must be a decimal string that fits in an int, or parseInt throws
        // NumberFormatException before any view is filled.
        int  strTime = Integer.parseInt(list.getCla_time()); //时间戳
        //课程名
        mTvClanameQingjiaDetails.setText(list.getSingle_curriculum());
        //日期
        Date date1 = new Date(Long.valueOf(list.getCla_time()) * 1000L);
        // cla_time is in seconds and is multiplied by 1000 to give the milliseconds Date expects,
        // e.g. 1500000000 becomes 1500000000000.
        String format = DateUtils.formatCustomDate(date1);
        mTvTime1QingjiaDetails.setText(format);
        //周几
        Date date2 = new Date(Long.valueOf(list.getCla_time()) * 1000L);
        // getWeek gives a day number that getStringWeek turns into the label shown.
        int week = DateUtils.getWeek(date2);
        String stringWeek = DateUtils.getStringWeek(week);
        mTvTime2QingjiaDetails.setText(stringWeek);
        //开始时间
        Date date3 = new Date(Long.valueOf(list.getCla_time()).longValue()*1000L);
        String times5 = DateUtils.formatTimesDate(date3);
        // Keeps only the first two colon-separated fields, so a value such as 14:30:00 is shown as
        // 14:30; the string must contain a colon or mtime[1] throws.
        String[] mtime = times5.split(":");
        String commentime = mtime[0] + ":" + mtime[1];

        mTvTime3QingjiaDetails.setText(commentime);
        //结束时间
        String s = addTime(list.getCla_time());// 加45分钟
        mTvTime4QingjiaDetails.setText(s);
        //提醒时间
        Date date4 = new Date(Long.valueOf(list.getCla_time()) * 1000L);
        String time = DateUtils.formatCustomDate(date4);
        // The reminder field shows the same formatted date as the first date field.
        mTvTime5QingjiaDetails.setText(time);


    }

    /**
     * 加45分钟
     */
    private String addTime(String cla_time) {
        // Adds 2,700,000 ms (45 × 60 × 1000) to the start and formats it as 24-hour HH:mm in the
        // default time zone; e.g. a 14:30 start gives 15:15, and 23:30 wraps to 00:15 with no day
        // shown.
        Date date = new Date(Long.valueOf(cla_time) * 1000L);
        date.setTime(date.getTime()+2700000L);//45分钟

        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
        return dateFormat.format(date);
    }

    /**
     * 请求 推送信息
     */
    private void requestInfoData() {
        Logger.d(mCourse_id);
        Logger.d(mType);
        // The access token comes from saved user info; type and course_id come from the Intent.
        OkHttpUtils.get().url("http://203.0.113.10/gywl/api.php?m=oa&a=push")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("type",mType)
                .addParams("course_id",mCourse_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        rlJiazai.setVisibility(View.GONE);
                        dialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response.toString());
                        JsonValidator jsonValidator = new JsonValidator();
                        // The body is checked as JSON before Gson parses it; a non-JSON reply or a
                        // status other than 1 leaves the fields empty but still hides the loading
                        // views below.
                        if (jsonValidator.validate(response.toString())) {
                            JpushBean jpushBean = new Gson().fromJson(response.toString(), JpushBean.class);
                            if (jpushBean.getStatus() == 1) {
                                JpushBean.DataBean.ListBean list = jpushBean.getData().getList();
                                if (list !=null){
                                    setInforView(list);
                                }
                            }
                        }
                        rlJiazai.setVisibility(View.GONE);
                        dialog.dismiss();
                    }
        });
    }
}
