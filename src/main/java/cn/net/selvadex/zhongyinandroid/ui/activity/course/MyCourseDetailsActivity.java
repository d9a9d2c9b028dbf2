/*
 * Shows one course entry, chosen by the course_id extra. Each time the screen resumes, it fetches
 * that course's info, fills the name and time views, and then sets the images, clickability and
 * status badges of four action icons from string state codes in the response. The codes and ids
 * from a successful response are kept in fields so the click handler can pass them on to the
 * follow-up screens. Rendering runs in a fixed order: text first, then setViewState for the
 * overall enabled or greyed look, then setZtView, which can override single icons with per-action
 * badges. Tapping the status icon posts a determine request and, on success, redraws the greyed
 * state locally.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.MyCourseInfoBean;
import cn.net.selvadex.zhongyinandroid.bean.MyQingjiaBean;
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
 * 我的课程 -- 页面
 */

public class MyCourseDetailsActivity extends BaseAutolayoutActivity {

    @BindView(R.id.ly_details_mycourse)
    LinearLayout lyDetailsMycourse;
    @BindView(R.id.iv_jiake_details)
    ImageView mIvJiakeDetails;
    @BindView(R.id.iv_left_title)
    ImageView mIvLeftTitle;
    @BindView(R.id.iv_qingjia_details)
    ImageView mIvQingjiaDetails;
    @BindView(R.id.iv_tiaoke_details)
    ImageView mIvTiaokeDetails;
    @BindView(R.id.iv_zhuangtai_details)
    ImageView mIvZhuangtaiDetails;
    @BindView(R.id.iv_zt_jiake)
    ImageView mIvZtJiake;
    @BindView(R.id.iv_zt_qingjia)
    ImageView mIvZtQingjia;
    @BindView(R.id.iv_zt_tiaoke)
    ImageView mIvZtTiaoke;
    @BindView(R.id.tv_claname1_details)
    TextView mTvClaname1Details;
    @BindView(R.id.tv_claname2_details)
    TextView mTvClaname2Details;
    @BindView(R.id.tv_time1_details)
    TextView mTvTime1Details;
    @BindView(R.id.tv_time2_details)
    TextView mTvTime2Details;
    @BindView(R.id.tv_time3_details)
    TextView mTvTime3Details;
    @BindView(R.id.tv_time4_details)
    TextView mTvTime4Details;
    @BindView(R.id.tv_title_center)
    TextView mTvTitleCenter;
    @BindView(R.id.tv_zt_jiake)
    TextView mTvZtJiake;
    @BindView(R.id.tv_zt_qingjia)
    TextView mTvZtQingjia;
    @BindView(R.id.tv_zt_tiaoke)
    TextView mTvZtTiaoke;
    /**
     * Hidden when the info request fails or returns valid JSON; an invalid-JSON response leaves it
     * visible.
     */
    @BindView(R.id.rl_jiazai)
    RelativeLayout rlJiazai;

    /**
     * Read from the launching intent. It is sent as course_id in both requests this screen makes,
     * and it is passed on by the q and j branches of onClick.
     */
    private String mCourse_id;
    /**
     * "1" sends the tiaoke and jiake icons to their own screens; any other value sends them to
     * QingjiaDetailsActivity with a type letter. It must be non-null before either icon is tapped,
     * because equals is called on it directly.
     */
    private String mIs_curriculum;
    private int mQrState = 0;
    /**
     * Together with mTState and mJState, this holds "0" until the first successful info response
     * replaces it with the server code. It is forwarded as q_state, t_state and j_state.
     */
    private String mQjState ="0";
    private int mIsState = 0;
    private String mTState="0";
    private String mJState="0";
    private String mStu_id;
    private String mSingle_curriculum;
    private String mCla_name;
    private String mSid;
    /**
     * The course_id taken from the server response rather than from the intent. It is sent as
     * last_course_id to the dedicated tiaoke and jiake screens, and as course_id in the
     * non-curriculum tiaoke branch.
     */
    private String mLast_course_id;
    private String mCourse_cla_id;
    private String mCla_time;
    /**
     * Taken from the intent and forwarded unchanged as youxiao; this screen never reads it.
     */
    private String mYouxiao;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_details_mycourse;
    }

    /**
     * Runs before onResume, so getData has filled mCourse_id before requestInfoData uses it. The
     * dialog shown here is dismissed only by the info request's callbacks.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mImmersionBar.statusBarColor(R.color.black).fitsSystemWindows(true).init();

        // Must stay ahead of the first onResume. Otherwise the info request would go out with a
        // null course_id.
        getData();

        dialog.show();

    }


    /**
     * Re-requests the info on every return to the foreground. Codes changed on a follow-up screen
     * are therefore shown, and re-cached, when the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();

        requestInfoData();
    }

    private void getData() {

        Intent intent = getIntent();
        mCourse_id = intent.getStringExtra("course_id");
        mIs_curriculum = intent.getStringExtra("is_curriculum");
        mYouxiao = intent.getStringExtra("youxiao");



    }

    /**
     * Registers this activity for five icons, and onClick dispatches on the view id. Icons that
     * setViewState or setZtView make non-clickable stop delivering clicks here.
     */
    @Override
    protected void setListener() {
        super.setListener();

        mIvQingjiaDetails.setOnClickListener(this);
        mIvJiakeDetails.setOnClickListener(this);
        mIvTiaokeDetails.setOnClickListener(this);
        mIvLeftTitle.setOnClickListener(this);
        mIvZhuangtaiDetails.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Greyed states set clickable to false, so this branch only runs while the course is
            // shown as not yet confirmed.
            case R.id.iv_zhuangtai_details:

                requestDetermine();

                break;
            // Opens the same screen whatever mIs_curriculum is, with type "q" and the three cached
            // state codes. These codes are still "0" if no info response has succeeded yet.
            case R.id.iv_qingjia_details:
                Intent intent = new Intent(MyCourseDetailsActivity.this, QingjiaDetailsActivity.class);
                intent.putExtra("course_id",mCourse_id);
                intent.putExtra("q_state",mQjState);
                intent.putExtra("t_state",mTState);
                intent.putExtra("j_state",mJState);
                intent.putExtra("type","q");
                intent.putExtra("youxiao",mYouxiao);
                startActivity(intent);

                break;

            case R.id.iv_tiaoke_details:

                // When the value is "1", the dedicated screen receives the server course id, the
                // class id and the start time. All three are null until an info response with
                // status 1 has arrived.
                if (mIs_curriculum.equals("1")){
                    Intent intent_tiaoke = new Intent(MyCourseDetailsActivity.this, TiaokeDatailsActivity.class);
                    intent_tiaoke.putExtra("last_course_id",mLast_course_id);
                    intent_tiaoke.putExtra("course_cla_id",mCourse_cla_id);
                    intent_tiaoke.putExtra("cla_time",mCla_time);
                    startActivity(intent_tiaoke);
                }else {
                    // Reuses the q screen with type "t". Unlike the j branch, it passes the
                    // server-returned course id instead of the intent one.
                    Intent intent_tiaoke = new Intent(MyCourseDetailsActivity.this, QingjiaDetailsActivity.class);
                    intent_tiaoke.putExtra("course_id",mLast_course_id);
                    intent_tiaoke.putExtra("q_state",mQjState);
                    intent_tiaoke.putExtra("t_state",mTState);
                    intent_tiaoke.putExtra("j_state",mJState);
                    intent_tiaoke.putExtra("type","t");
                    intent_tiaoke.putExtra("youxiao",mYouxiao);
                    startActivity(intent_tiaoke);

                }
                break;
            case R.id.iv_jiake_details:
                if (mIs_curriculum.equals("1")){
                    Intent intent_jiake = new Intent(MyCourseDetailsActivity.this, JiakeDatailsActivity.class);
                    intent_jiake.putExtra("last_course_id",mLast_course_id);
                    intent_jiake.putExtra("course_cla_id",mCourse_cla_id);
                    intent_jiake.putExtra("cla_time",mCla_time);
                    startActivity(intent_jiake);
                }else {
                    // Reuses the q screen with type "j", passing the intent's course id and the
                    // cached codes.
                    Intent intent_jiake = new Intent(MyCourseDetailsActivity.this, QingjiaDetailsActivity.class);
                    intent_jiake.putExtra("course_id",mCourse_id);
                    intent_jiake.putExtra("q_state",mQjState);
                    intent_jiake.putExtra("t_state",mTState);
                    intent_jiake.putExtra("j_state",mJState);
                    intent_jiake.putExtra("type","j");
                    intent_jiake.putExtra("youxiao",mYouxiao);
                    startActivity(intent_jiake);
                }
                break;
            // Closes the screen. No request is cancelled, so a late callback can still try to
            // update these views.
            case R.id.iv_left_title:
                finish();
                break;
        }

    }


    /**
     * cla_time and end_time are Unix seconds held as strings, and each is turned into milliseconds
     * before formatting. For example, "1500000000" becomes 1500000000000L; Long.valueOf makes the
     * product a long, so it does not overflow int. A non-numeric string throws
     * NumberFormatException. The start time is shown as a custom date, a bracketed weekday and an
     * hour:minute text; the end time only as hour:minute.
     */
    private void setInfoView(MyCourseInfoBean.DataBean.ListBean list) {

        mTvClaname1Details.setText(list.getCla_name());
        mTvClaname2Details.setText(list.getStu_name());
        mTvTime1Details.setText(DateUtils.formatCustomDate(new Date(Long.valueOf(list.getCla_time())*1000)));
        mTvTime2Details.setText("(" + DateUtils.getStringWeek(DateUtils.getWeek(new Date(Long.valueOf(list.getCla_time()) * 1000))) + ")");
       // Keeps only the first two colon-separated fields of the formatted time, such as hour and
       // minute. This needs formatTimesDate to return at least one colon.
       String[]  mTime3 = DateUtils.formatTimesDate(new Date(Long.valueOf(list.getCla_time())*1000)).split(":");
        mTvTime3Details.setText(mTime3[0] + ":" +mTime3[1]);
        String[] mTime4 = DateUtils.formatTimesDate(new Date(Long.valueOf(list.getEnd_time())*1000)).split(":");
       addTime(list.getCla_time());
        mTvTime4Details.setText(mTime4[0]  + ":" + mTime4[1]);
    }


    /**
     * Converts the seconds string to a Date, goes back to seconds, adds 45*60 = 2700, and goes
     * forward to milliseconds again. For example, "1500000000" gives 1500002700 seconds. The
     * result is formatted as HH:mm in the device's default time zone.
     */
    private String addTime(String time) {

        Date date=new Date(Long.valueOf(time)*1000);
        long Time=(date.getTime()/1000+45*60)*1000;
        date.setTime(Time);
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
        return dateFormat.format(date);


    }



    /**
     * Makes two passes whose net effect is this: all four icons are greyed and locked when isClass
     * is "1" or student_examine is "1", and enabled otherwise. The student_examine null check
     * guards only the second pass. isClass must be non-null, because equals is called on it in
     * both passes.
     */
    private void setViewState(String isClass, String student_examine, String student_leave) {
        //       上课按钮状态
        if (isClass.equals("1")) {
            mIvZhuangtaiDetails.setImageResource(R.drawable.bg_shangke_true);
            mIvQingjiaDetails.setImageResource(R.drawable.iv_qjh);
            mIvTiaokeDetails.setImageResource(R.drawable.iv_tkh);
            mIvJiakeDetails.setImageResource(R.drawable.iv_jkh);

            mIvZhuangtaiDetails.setClickable(false);
            mIvQingjiaDetails.setClickable(false);
            mIvTiaokeDetails.setClickable(false);
            mIvJiakeDetails.setClickable(false);

            mIvZtQingjia.setVisibility(View.GONE);
            mIvZtTiaoke.setVisibility(View.GONE);
            mIvZtJiake.setVisibility(View.GONE);

            mTvZtQingjia.setText("请假");
            mTvZtTiaoke.setText("调课");
            mTvZtJiake.setText("加课");

            // The grey text colour is never set back in the enabled branches. Once a view has been
            // greyed, its label stays grey even after the icons are re-enabled.
            mTvZtQingjia.setTextColor(Color.parseColor("#999999"));
            mTvZtTiaoke.setTextColor(Color.parseColor("#999999"));
            mTvZtJiake.setTextColor(Color.parseColor("#999999"));

        } else {
            mIvZhuangtaiDetails.setImageResource(R.drawable.bg_shangke_queren);
            mIvQingjiaDetails.setImageResource(R.drawable.iv_qj);
            mIvTiaokeDetails.setImageResource(R.drawable.iv_tk);
            mIvJiakeDetails.setImageResource(R.drawable.iv_jk);

            mIvZhuangtaiDetails.setClickable(true);
            mIvQingjiaDetails.setClickable(true);
            mIvTiaokeDetails.setClickable(true);
            mIvJiakeDetails.setClickable(true);

            mIvZtQingjia.setVisibility(View.GONE);
            mIvZtTiaoke.setVisibility(View.GONE);
            mIvZtJiake.setVisibility(View.GONE);

            mTvZtQingjia.setText("请假");
            mTvZtTiaoke.setText("调课");
            mTvZtJiake.setText("加课");

        }

        // Applies the greyed look even when isClass is not "1", so a "1" here wins over the first
        // pass.
        if (student_examine!=null&&student_examine.equals("1")) {
            mIvZhuangtaiDetails.setImageResource(R.drawable.bg_shangke_true);
            mIvQingjiaDetails.setImageResource(R.drawable.iv_qjh);
            mIvTiaokeDetails.setImageResource(R.drawable.iv_tkh);
            mIvJiakeDetails.setImageResource(R.drawable.iv_jkh);

            mIvZhuangtaiDetails.setClickable(false);
            mIvQingjiaDetails.setClickable(false);
            mIvTiaokeDetails.setClickable(false);
            mIvJiakeDetails.setClickable(false);

            mIvZtQingjia.setVisibility(View.GONE);
            mIvZtTiaoke.setVisibility(View.GONE);
            mIvZtJiake.setVisibility(View.GONE);

            mTvZtQingjia.setText("请假");
            mTvZtTiaoke.setText("调课");
            mTvZtJiake.setText("加课");

            mTvZtQingjia.setTextColor(Color.parseColor("#999999"));
            mTvZtTiaoke.setTextColor(Color.parseColor("#999999"));
            mTvZtJiake.setTextColor(Color.parseColor("#999999"));


        } else if (!isClass.equals("1")) {
            mIvZhuangtaiDetails.setImageResource(R.drawable.bg_shangke_queren);
            mIvQingjiaDetails.setImageResource(R.drawable.iv_qj);
            mIvTiaokeDetails.setImageResource(R.drawable.iv_tk);
            mIvJiakeDetails.setImageResource(R.drawable.iv_jk);

            mIvZhuangtaiDetails.setClickable(true);
            mIvQingjiaDetails.setClickable(true);
            mIvTiaokeDetails.setClickable(true);
            mIvJiakeDetails.setClickable(true);

            mIvZtQingjia.setVisibility(View.GONE);
            mIvZtTiaoke.setVisibility(View.GONE);
            mIvZtJiake.setVisibility(View.GONE);

            mTvZtQingjia.setText("请假");
            mTvZtTiaoke.setText("调课");
            mTvZtJiake.setText("加课");

        }

    }

    /**
     * Does nothing when student_examine is "1", so examined courses keep the locked look from
     * setViewState. Otherwise it overlays badges for each action. qj, tk and jk must be non-null.
     * Any code outside the listed values leaves that icon as setViewState drew it.
     */
    private void setZtView(String student_examine, String qj, String tk, String jk) {



        // The leave codes are read here: "0" shows no badge, "1" the success badge, "2" the
        // failure badge and "3" the waiting badge. Note that tk and jk use a different numbering
        // below.
        if (student_examine == null || !student_examine.equals("1")) {
//            请假状态
            if (qj.equals("0")) {
            mIvQingjiaDetails.setImageResource(R.drawable.iv_qj);
                mIvZtQingjia.setVisibility(View.GONE);
                mTvZtQingjia.setText("请假");
            } else if (qj.equals("1")) {
                mIvQingjiaDetails.setImageResource(R.drawable.iv_qj);
                mIvZtQingjia.setVisibility(View.VISIBLE);
                mIvZtQingjia.setImageResource(R.drawable.ic_chenggong);
                mTvZtQingjia.setText("请假成功");
                mIvZhuangtaiDetails.setImageResource(R.drawable.bg_qingjia_true);
                mIvZhuangtaiDetails.setClickable(false);
                mIvTiaokeDetails.setClickable(false);
                mIvTiaokeDetails.setImageResource(R.drawable.iv_tkh);
                mTvZtTiaoke.setTextColor(Color.parseColor("#999999"));
            } else if (qj.equals("2")) {
            mIvQingjiaDetails.setImageResource(R.drawable.iv_qj);
                mIvZtQingjia.setVisibility(View.VISIBLE);
                mIvZtQingjia.setImageResource(R.drawable.ic_shibai);
                mTvZtQingjia.setText("请假失败");
            } else if (qj.equals("3")) {
            mIvQingjiaDetails.setImageResource(R.drawable.iv_qj);
                mIvZtQingjia.setVisibility(View.VISIBLE);
                mIvZtQingjia.setImageResource(R.drawable.ic_dengdai);
                mTvZtQingjia.setText("等待审核");
        }

//            调课状态
            if (qj.equals("1")) {
                mIvTiaokeDetails.setImageResource(R.drawable.iv_tkh);
            }else {
                // The tiaoke codes are read here: "1" shows no badge, "2" the waiting badge, "3"
                // the success badge and "4" the failure badge.
                if (tk.equals("1")) {
                    mIvTiaokeDetails.setImageResource(R.drawable.iv_tk);
                    mIvZtTiaoke.setVisibility(View.GONE);
                    mTvZtTiaoke.setText("调课");
                } else if (tk.equals("2")) {
                    mIvTiaokeDetails.setImageResource(R.drawable.iv_tk);
                    mIvZtTiaoke.setVisibility(View.VISIBLE);
                    mIvZtTiaoke.setImageResource(R.drawable.ic_dengdai);
                    mTvZtTiaoke.setText("等待审核");
                } else if (tk.equals("3")) {
                    mIvTiaokeDetails.setImageResource(R.drawable.iv_tk);
                    mIvZtTiaoke.setVisibility(View.VISIBLE);
                    mIvZtTiaoke.setImageResource(R.drawable.ic_chenggong);
                    mTvZtTiaoke.setText("调课成功");
                    mIvZhuangtaiDetails.setImageResource(R.drawable.bg_tiaoke_success);
                    mIvZhuangtaiDetails.setClickable(false);
                    mIvQingjiaDetails.setClickable(false);
                    mIvQingjiaDetails.setImageResource(R.drawable.iv_qjh);
                    mTvZtQingjia.setTextColor(Color.parseColor("#999999"));
                } else if (tk.equals("4")) {
                    mIvTiaokeDetails.setImageResource(R.drawable.iv_tk);
                    mIvZtTiaoke.setVisibility(View.VISIBLE);
                    mIvZtTiaoke.setImageResource(R.drawable.ic_shibai);
                    mTvZtTiaoke.setText("调课失败");
                }
            }
//          加课状态
            if (jk.equals("1")) {
            mIvJiakeDetails.setImageResource(R.drawable.iv_jk);
                mIvZtJiake.setVisibility(View.GONE);
                mTvZtJiake.setText("加课");
            } else if (jk.equals("2")) {
            mIvJiakeDetails.setImageResource(R.drawable.iv_jk);
                mIvZtJiake.setVisibility(View.VISIBLE);
                mIvZtJiake.setImageResource(R.drawable.ic_dengdai);
                mTvZtJiake.setText("等待审核");
            } else if (jk.equals("3")) {
            mIvJiakeDetails.setImageResource(R.drawable.iv_jk);
                mIvZtJiake.setVisibility(View.VISIBLE);
                mIvZtJiake.setImageResource(R.drawable.ic_chenggong);
                mTvZtJiake.setText("加课成功");
            } else if (jk.equals("4")) {
            mIvJiakeDetails.setImageResource(R.drawable.iv_jk);
                mIvZtJiake.setVisibility(View.VISIBLE);
                mIvZtJiake.setImageResource(R.drawable.ic_shibai);
                mTvZtJiake.setText("加课失败");
            }
        }

    }


    /**
     * Sends a GET with the stored token, the user type and mCourse_id. A network error dismisses
     * the dialog, hides the cover and shows the error toast. A response is checked with
     * JsonValidator before Gson parses it. Any valid JSON dismisses the dialog whatever its status
     * is, while invalid JSON only shows the toast.
     */
    private void requestInfoData() {

        OkHttpUtils.get().url("http://203.0.113.1/gywl/api.php?m=oa&a=course_info")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams ("type", SPUserInfoUtils.getType ())
                .addParams ("course_id", mCourse_id)
                .build()
                .execute (new StringCallback () {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dialog.dismiss();
                        rlJiazai.setVisibility(View.GONE);
                        MyToast.show (MyApplication.appContext, "网络异常,稍后重试");
                    }


                    @Override
                    public void onResponse (String response, int id){

                        Logger.json (response.toString ());
                        JsonValidator validator = new JsonValidator ();
                        if (validator.validate (response.toString ())) {
                            MyCourseInfoBean myCourseInfoBean = new Gson ().fromJson (response.toString (), MyCourseInfoBean.class);
                            // With any status other than 1, nothing is drawn and no field is
                            // updated. The previous codes and ids stay in use for clicks.
                            if (myCourseInfoBean.getStatus () == 1) {

                                MyCourseInfoBean.DataBean.ListBean list = myCourseInfoBean.getData().getList();

                                // The order matters: setZtView must run after setViewState, so its
                                // per-action badges and locks land on top of the overall state.
                                setInfoView(list);
                                setViewState(list.getIs_class(), list.getStudent_examine(), list.getStudent_leave());
                                setZtView(list.getStudent_examine(), list.getStudent_leave(), list.getEdit_status(), list.getInsert_status());

                                    // Cached after rendering. If rendering throws, for example on
                                    // a bad time string, the fields keep their earlier values.
                                    mQjState = list.getStudent_leave();
                                    mJState = list.getInsert_status();
                                    mTState = list.getEdit_status();
                                    mStu_id = list.getStu_id();
                                    mSingle_curriculum =list.getSingle_curriculum();
                                    mCla_name = list.getCla_name();
                                    mSid = list.getStu_id();
                                    mLast_course_id = list.getCourse_id();
                                    mCourse_cla_id = list.getCourse_cla_id();
                                    mCla_time = list.getCla_time();
                            }

                            dialog.dismiss();
                            rlJiazai.setVisibility(View.GONE);
                        } else
                            MyToast.show (MyApplication.appContext, "网络异常,稍后重试");
                    }
                ;
                })
        ;
    }


    private void requestLeave() {

        OkHttpUtils.post().url("http://203.0.113.1/gywl/api.php?m=oa&a=leave")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams ("type", SPUserInfoUtils.getType ())
                .addParams ("course_id", mCourse_id)
                .build()
                .execute (new StringCallback () {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse (String response, int id){
                        Logger.json (response.toString ());
                        JsonValidator validator = new JsonValidator ();
                        if (validator.validate (response.toString ())) {
                            MyQingjiaBean myQingjiaBean = new Gson ().fromJson (response.toString (), MyQingjiaBean.class);
                            if (myQingjiaBean.getStatus () == 1) {

                                setViewState("0", "0", "1");

                            }
                        } else
                            MyToast.show (MyApplication.appContext, "网络异常,稍后重试");
                    }

                ;
                });

    }

    /**
     * Posts the same three parameters as the info request. A response with status 1 redraws the
     * greyed state locally through setViewState, without refetching and without changing the
     * cached codes. A network error or invalid JSON shows the error toast, and the dialog is not
     * touched.
     */
    private void requestDetermine() {

        OkHttpUtils.post().url("http://203.0.113.1/gywl/api.php?m=oa&a=determine")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams ("type", SPUserInfoUtils.getType ())
                .addParams ("course_id", mCourse_id)
                .build()
                .execute (new StringCallback () {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToast.show (MyApplication.appContext, "网络异常,稍后重试");
                    }

                    @Override
                    public void onResponse (String response, int id){
                        Logger.json (response.toString ());
                        JsonValidator validator = new JsonValidator ();
                        if (validator.validate (response.toString ())) {
                            MyQingjiaBean myQingjiaBean = new Gson ().fromJson (response.toString (), MyQingjiaBean.class);
                            if (myQingjiaBean.getStatus () == 1) {

                                // Because isClass and student_examine are both "1", all four icons
                                // become locked. The later onResume refetch then redraws from
                                // server data.
                                setViewState("1", "1","0");

                            }
                        } else
                            MyToast.show (MyApplication.appContext, "网络异常,稍后重试");
                    }

                ;
                });
    }
}
