/*
 * Shows one course's class entries in a list, loaded with the course id, class id and class time
 * taken from the intent. getData fills those fields, setListView hands the shared list to a
 * TiaokeListAdapter, and every onResume posts them with the stored token and type. A valid JSON
 * reply with status 1 replaces the list contents and refreshes the adapter. Any other status hides
 * mRlJiake, and a network error or unparsable reply shows a toast. Every completed request hides
 * the rlJiazai overlay and dismisses the dialog that onCreate shows.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.TiaokeListAdapter;
import cn.net.selvadex.zhongyinandroid.bean.JiakeBean;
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
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

public class JiakeDatailsActivity extends BaseAutolayoutActivity {

    @BindView(R.id.iv_left_title)
    ImageView mIvLeftTitle;
    @BindView(R.id.tv_title_center)
    TextView mTvTitleCenter;
    @BindView(R.id.iv_right_title)
    ImageView mIvRightTitle;
    @BindView(R.id.tv_claname_jiake)
    TextView mTvClanameJiake;
    @BindView(R.id.tv_time1_jiake)
    TextView mTvTime1Jiake;
    @BindView(R.id.tv_time2_jiake)
    TextView mTvTime2Jiake;
    @BindView(R.id.tv_time3_jiake)
    TextView mTvTime3Jiake;
    @BindView(R.id.tv_time4_jiake)
    TextView mTvTime4Jiake;
    @BindView(R.id.ly_xinxi_item_jiake)
    LinearLayout mLyXinxiItemJiake;
    @BindView(R.id.iv_zhuangtai_jiake)
    ImageView mIvZhuangtaiJiake;
    @BindView(R.id.rl_jiake)
    RelativeLayout mRlJiake;
    @BindView(R.id.rl_jiazai)
    RelativeLayout rlJiazai;
    @BindView(R.id.lv_jiake_details)
    ListView mLvJiakeDetails;

    private String mStu_id;
    private String mSid;
    private String mSingle_curriculumd;
    private JiakeBean.DataBean.InsertClassInfoBean mInsert_class_info;
    /**
     * The request refills this same instance with clear and addAll and then calls
     * notifyDataSetChanged, rather than assigning a new list, because this is the list handed to
     * the adapter in setListView.
     */
    private List<JiakeBean.DataBean.InsertClassInfoBean> mEdit_class_info = new ArrayList<JiakeBean.DataBean.InsertClassInfoBean>();
    private TiaokeListAdapter mJiakeListAdapter;
    /**
     * Read from the "last_course_id" extra, then passed to the adapter and sent as course_id in
     * the list request.
     */
    private String mLast_course_id;
    private String mType;
    private String mCourse_cla_id;
    private String mCla_time;
    private String mCourse_id;
    private String mCla_name;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_jiake_details;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // getData must run before setListView so the adapter receives the course id from the
        // intent. The dialog shown here is dismissed by the callbacks of the request started in
        // onResume.
        super.onCreate(savedInstanceState);
        mImmersionBar.statusBarColor(R.color.black).fitsSystemWindows(true).init();
        setTitle();
        getData();
        dialog.show();
        setListView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting here rather than in onCreate reloads the list each time the screen comes back
        // to the foreground.
        requestJiakeList();
    }


    private void setTitle() {
        mTvTitleCenter.setText("加课申请");
    }

    /**
     * A missing extra leaves its field null, and requestJiakeList then sends nothing.
     */
    private void getData() {
        Intent intent = getIntent();
        mLast_course_id = intent.getStringExtra("last_course_id");
        mCourse_cla_id = intent.getStringExtra("course_cla_id");
        mCla_time = intent.getStringExtra("cla_time");
    }

    @Override
    protected void setListener() {
        super.setListener();
        mIvLeftTitle.setOnClickListener(this);
        // Both images route to onClick, which acts only on the back image id.
        mIvZhuangtaiJiake.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the back image finishes the activity; every other id, the status image included,
        // falls to default and does nothing.
        switch (v.getId()) {

            case R.id.iv_left_title:
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * cla_time and end_time arrive as strings of seconds, so each is parsed with Long.valueOf and
     * multiplied by 1000 to get the milliseconds Date expects. A non-numeric value throws
     * NumberFormatException.
     */
    private void setInfoView(JiakeBean.DataBean.InsertClassInfoBean insert_class_info) {
        mTvClanameJiake.setText(insert_class_info.getCla_name());
        mTvTime1Jiake.setText(DateUtils.formatCustomDate(new Date(Long.valueOf(insert_class_info.getCla_time()) * 1000)));

        mTvTime2Jiake.setText(DateUtils.getStringWeek(DateUtils.getWeek(new Date(Long.valueOf(insert_class_info.getCla_time()) * 1000))));

        // Keeps only the first two colon-separated parts, so a formatted 14:30:00 is shown as
        // 14:30. A formatted string with no colon would make split[1] throw.
        String[] split = DateUtils.formatTimesDate(new Date(Long.valueOf(insert_class_info.getCla_time()) * 1000)).split(":");
        mTvTime3Jiake.setText(split[0] + ":" + split[1]);
        addTime(insert_class_info.getCla_time());

        String[] split1 = DateUtils.formatTimesDate(new Date(Long.valueOf(insert_class_info.getEnd_time()) * 1000)).split(":");
        mTvTime4Jiake.setText(split1[0] + ":" + split1[1]);
        // Status "1" gets the apply image and stays clickable, while "2" and "3" get their own
        // images and are made unclickable. Any other value, such as "0", falls to the last image.
        // A null status throws on equals.
        if (insert_class_info.getInsert_status().equals("1")) {

            mIvZhuangtaiJiake.setImageResource(R.drawable.bg_shenqingkecheng);
            mIvZhuangtaiJiake.setClickable(true);
        } else if (insert_class_info.getInsert_status().equals("2")) {

            mIvZhuangtaiJiake.setImageResource(R.drawable.bg_dengdaitongguo);
            mIvZhuangtaiJiake.setClickable(false);
        } else if (insert_class_info.getInsert_status().equals("3")) {
            mIvZhuangtaiJiake.setImageResource(R.drawable.bg_shenqingchenggong);
            mIvZhuangtaiJiake.setClickable(false);
        } else {
            mIvZhuangtaiJiake.setImageResource(R.drawable.bg_shenqing_shibai);
            mIvZhuangtaiJiake.setClickable(false);
        }
    }

    /**
     * Parses seconds as in setInfoView, adds 45 minutes in milliseconds and formats only hour and
     * minute in the default time zone. A class at 09:00 gives 09:45, and 23:30 wraps to 00:15
     * because the date is dropped.
     */
    private String addTime(String time) {
        Date date = new Date(Long.valueOf(time) * 1000);
        date.setTime(date.getTime() + 45 * 60 * 1000);

        return new SimpleDateFormat("HH:mm").format(date);
    }

    private void setListView() {
        // Built once, with the list that each request later refills.
        mJiakeListAdapter = new TiaokeListAdapter(this, mEdit_class_info, mLast_course_id);
        mLvJiakeDetails.setAdapter(mJiakeListAdapter);
    }

    //获取加课列表数据
    private void requestJiakeList() {
        // All three intent values must be present. Otherwise no request is made and the list stays
        // empty.
        if (mLast_course_id != null && mCla_time != null && mCourse_cla_id != null) {
            OkHttpUtils
                    .post()
                    .url("http://203.0.113.10/gywl/api.php?m=oa&a=insert_class_info")
                    .addParams("accesstoken", SPUserInfoUtils.getToken())
                    .addParams("type", SPUserInfoUtils.getType())
                    .addParams("course_id", mLast_course_id)
                    .addParams("cla_time", mCla_time)
                    .addParams("class_id", mCourse_cla_id)
                    .build()
                    .execute(new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // On failure the overlay and dialog are cleared before the toast, so
                            // the screen is not left behind a loading view.
                            rlJiazai.setVisibility(View.GONE);
                            dialog.dismiss();
                            MyToast.show(MyApplication.appContext, "网络异常,稍后重试");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Logger.json(response.toString());
                            JsonValidator jsonValidator = new JsonValidator();
                            // The reply is checked with JsonValidator before Gson parses it, so
                            // malformed text reaches the toast branch instead of throwing in
                            // fromJson.
                            if (jsonValidator.validate(response.toString())) {
                                JiakeBean jiakeBean = new Gson().fromJson(response.toString(), JiakeBean.class);
                                if (jiakeBean.getStatus() == 1) {
                                    List<JiakeBean.DataBean.InsertClassInfoBean> insert_class_info = jiakeBean.getData().getInsert_class_info();
                                    if (mEdit_class_info != null) {
                                        mEdit_class_info.clear();
                                    }
                                    // addAll needs a non-null list, so the reply must contain
                                    // insert_class_info whenever status is 1.
                                    mEdit_class_info.addAll(insert_class_info);
                                    mJiakeListAdapter.notifyDataSetChanged();

                                } else {
                                    // For a status other than 1 the list keeps whatever an earlier
                                    // request loaded.
                                    mRlJiake.setVisibility(View.GONE);
                                }
                                // Runs for both status branches, so any parsed reply ends the
                                // loading state.
                                rlJiazai.setVisibility(View.GONE);
                                dialog.dismiss();
                            } else {
                                rlJiazai.setVisibility(View.GONE);
                                dialog.dismiss();
                                MyToast.show(MyApplication.appContext, "网络异常,稍后重试");
                            }
                        }
                    });
        }
    }

    /**
     * Posts the course id with the token and type. Only a valid reply with status 1 opens
     * MyCourseTijiaoActivity. Network errors, invalid JSON and other statuses give no feedback.
     */
    private void requestJiaKe() {
        OkHttpUtils
                .post()
                .url("http://203.0.113.10/gywl/api.php?m=oa&a=edit_insert_class")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("type", SPUserInfoUtils.getType())
                .addParams("course_id", mCourse_id)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response.toString());
                        JsonValidator jsonValidator = new JsonValidator();
                        if (jsonValidator.validate(response.toString())) {
                            TiaoKeStateBean tiaoKeStateBean = new Gson().fromJson(response.toString(), TiaoKeStateBean.class);
                            if (tiaoKeStateBean.getStatus() == 1) {
                                Intent intent = new Intent(JiakeDatailsActivity.this, MyCourseTijiaoActivity.class);
                                startActivity(intent);
                            }

                        }
                    }
                });

    }
}
