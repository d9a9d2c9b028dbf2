/*
 * Shows a course rating screen in one of two modes, picked by the "type" intent extra. In one mode
 * there are five editable rating bars and a comment box; in the other, a teacher's scores and
 * remark are shown read-only. onCreate copies the intent extras into fields, sets which views are
 * visible for the mode, wires listeners that keep rounded scores in mScore1 to mScore5, and posts
 * a load request whose JSON reply fills the header, praise grid, scores, remark and homework.
 * Submitting posts the five scores and the typed text to a second endpoint and closes the screen
 * when the reply status is 1.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.BiaoYangStudentAdapter;
import cn.net.selvadex.zhongyinandroid.bean.CalenderInfoBean;
import cn.net.selvadex.zhongyinandroid.bean.MyPingfenBean;
import cn.net.selvadex.zhongyinandroid.bean.PingjiaBean;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DateUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.view.MyGridView;
import cn.net.selvadex.zhongyinandroid.ui.widget.CustomRoundView;
import cn.net.selvadex.zhongyinandroid.ui.widget.ratingbar.ThreeLevelRatingBarView;
import cn.net.selvadex.zhongyinandroid.ui.widget.ratingbar.ThreeLevelRatingBarXingView;
import cn.net.selvadex.zhongyinandroid.utils.JsonValidator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * 课程评分  type:2 学员评价，其他为教师评语
 */
public class MyPingfenActivity extends BaseActivity {


    @BindView(R.id.iv_head_pinglun)
    CustomRoundView mIvHeadPinglun;
    @BindView(R.id.tv_name_pinglun)
    TextView mTvNamePinglun;
    private TextView tv_center_title;
    @BindView(R.id.ratingTotal_xing)
    ThreeLevelRatingBarXingView mRatingTotalXing;
    @BindView(R.id.tv_fenshu_pingjia)
    TextView mTvFenshuPingjia;
    @BindView(R.id.tv_fenshu_pingjia_teacher)
    TextView mTvFenshuPingjiaTeacher;
    @BindView(R.id.tv_pinglun)
    TextView mTvPinglun;
    @BindView(R.id.tv_pinglv_pingjia)
    TextView mTvPinglvPingjia;
    @BindView(R.id.tv_cpingjia_pingjia)
    TextView mTvCpingjiaPingjia;
    @BindView(R.id.tv_cla_name1_pingjia)
    TextView mTvClaName1Pingjia;
    @BindView(R.id.tv_cla_name2_pingjia)
    TextView mTvClaName2Pingjia;
    @BindView(R.id.tv_cla_name3_pingjia)
    TextView mTvClaName3Pingjia;
    @BindView(R.id.tv_yipingjia_pingjia)
    TextView mTvYipingjiaPingjia;
    @BindView(R.id.ly_yipingjia_pingjia)
    LinearLayout mLyYipingjiaPingjia;
    @BindView(R.id.tv_riqi_pinglun)
    TextView mTvRiqiPingjia;
    @BindView(R.id.tv_neirong_pingyu)
    TextView mTvNeirongPingyu;
    @BindView(R.id.ratingTotal_1)
    ThreeLevelRatingBarView ratingTotal1;
    @BindView(R.id.tv_pingfen1_pingjia)
    TextView mTvPingfen1Pingjia;
    @BindView(R.id.ratingTotal_2)
    ThreeLevelRatingBarView mRatingTotal2;
    @BindView(R.id.tv_pingfen2_pingjia)
    TextView mTvPingfen2Pingjia;
    @BindView(R.id.ratingTotal_3)
    ThreeLevelRatingBarView mRatingTotal3;
    @BindView(R.id.tv_pingfen3_pingjia)
    TextView mTvPingfen3Pingjia;
    @BindView(R.id.ratingTotal_4)
    ThreeLevelRatingBarView mRatingTotal4;
    @BindView(R.id.tv_pingfen4_pingjia)
    TextView mTvPingfen4Pingjia;
    @BindView(R.id.ratingTotal_5)
    ThreeLevelRatingBarView mRatingTotal5;
    @BindView(R.id.tv_pingfen5_pingjia)
    TextView mTvPingfen5Pingjia;
    @BindView(R.id.ly_pingfen_pingjia)
    LinearLayout mLyPingfenPingjia;
    @BindView(R.id.tv_content_pingyu)
    TextView mTvContentPingyu;
    @BindView(R.id.ly_ypinglun)
    LinearLayout mLyYpinglun;
    @BindView(R.id.tv_pingjia_student)
    EditText mTvPingjiaStudent;
    @BindView(R.id.ly_pingjia_student)
    LinearLayout mLyPingjiaStudent;
    @BindView(R.id.tv_tijiao_pingjia)
    TextView mTvTijiaoPingjia;
    @BindView(R.id.rl_jiazai)
    RelativeLayout mRlJiazai;
    @BindView(R.id.textView8)
    TextView mTextView8;
    @BindView(R.id.textView12)
    TextView mTextView12;
    @BindView(R.id.ly_teacher_pingjia)
    LinearLayout mLyTeacherPingjia;
    @BindView(R.id.ratingTotal_1_teacher)
    ThreeLevelRatingBarView mRatingTotal1Teacher;
    @BindView(R.id.tv_pingfen1)
    TextView mTvPingfen1;
    @BindView(R.id.ratingTotal_2_teacher)
    ThreeLevelRatingBarView mRatingTotal2Teacher;
    @BindView(R.id.tv_pingfen2)
    TextView mTvPingfen2;
    @BindView(R.id.ratingTotal_3_teacher)
    ThreeLevelRatingBarView mRatingTotal3Teacher;
    @BindView(R.id.tv_pingfen3)
    TextView mTvPingfen3;
    @BindView(R.id.ratingTotal_4_teacher)
    ThreeLevelRatingBarView mRatingTotal4Teacher;
    @BindView(R.id.tv_pingfen4)
    TextView mTvPingfen4;
    @BindView(R.id.ratingTotal_5_teacher)
    ThreeLevelRatingBarView mRatingTotal5Teacher;
    @BindView(R.id.tv_pingfen5)
    TextView mTvPingfen5;
    @BindView(R.id.tv_task)
    TextView mTvTask;
    @BindView(R.id.tv_biaoyang)
    TextView tvBiaoyang;
    @BindView(R.id.gv_biaoyang)
    MyGridView gvBiaoyang;
    private ImageView iv_back_title;
    private RelativeLayout rl_title;
    private ImageView iv_share_title;
    /**
     * Must be present in the launching intent, because setTitle calls equals on it with no null
     * check.
     */
    private String mType;
    /**
     * Teacher and course ids from the intent; requestData skips the network call only when both
     * are null.
     */
    private String mCla_teacher_id;
    private String mCourse_id;
    /**
     * Compared with "1" in setTitle to decide whether the student mode is read-only or editable.
     */
    private String mCollect;
    private String mCla_id;
    private String mCla_time;
    /**
     * Rounded rating for bar 1, stored as a whole-number string by its change listener; stays null
     * until the bar is touched, and onClick then replaces null with "5" before submitting. The
     * same holds for mScore2 to mScore5.
     */
    private String mScore1;
    private String mScore2;
    private String mScore3;
    private String mScore4;
    private String mScore5;
    private String mTask;
    /**
     * Text shown in mTvContentPingyu; a successful load replaces it with stu_p.getTask(), which
     * may be null.
     */
    private String mYTask = "暂无评价";
    private String mName;
    private BiaoYangStudentAdapter biaoYangStudentAdapter;
    /**
     * Backing list shared with biaoYangStudentAdapter; it is cleared and refilled in place so the
     * adapter keeps the same reference and only needs notifyDataSetChanged.
     */
    private List<CalenderInfoBean.DataBean.DayInfoBean.PraiseArrayBean> mList = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_pingjia_teacher;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar
                .statusBarColor(R.color.black)
                .keyboardEnable(true)
                .fitsSystemWindows(true)
                .init();
        // Pan mode shifts the window instead of resizing it, so the focused comment box stays
        // visible above the soft keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        iv_back_title = (ImageView) findViewById(R.id.iv_back_title);
        rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        iv_share_title = (ImageView) findViewById(R.id.iv_share);
        tv_center_title = (TextView) findViewById(R.id.tv_center_title);
        iv_back_title.setOnClickListener(this);
        // The loading dialog opened here is dismissed in both callbacks of requestData.
        dialog.show();
        // Order matters: getData fills mType, mCollect and the ids that setTitle and requestData
        // read, and setTitle creates the adapter that the load reply later notifies.
        getData();
        setTitle();
        getXingFenshu();
        requestData();


    }

    /**
     * Copies the launch extras into fields; any extra that is absent leaves its field null, and
     * those nulls are sent as-is in both requests.
     */
    private void getData() {
        //type:2 学员评价，其他为教师评语
        Intent intent = getIntent();
        mType = intent.getStringExtra("type");
        //老师id
        mCla_teacher_id = intent.getStringExtra("cla_teacher_id");
        //课程id
        mCourse_id = intent.getStringExtra("course_id");
        //"1" 表示已评分
        mCollect = intent.getStringExtra("collect");
        //班级id
        mCla_id = intent.getStringExtra("cla_id");
        // Class time and name are passed through unchanged: cla_time goes to both requests and
        // name is shown as the class label.
        mCla_time = intent.getStringExtra("cla_time");
        mName = intent.getStringExtra("name");


    }


    @Override
    protected void setListener() {
        super.setListener();
        // The back icon's listener is set in onCreate instead, because that view is looked up
        // there with findViewById.
        mTvTijiaoPingjia.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Submit path. Any score the user never changed defaults to "5". For example, if only
            // bar 2 was moved to 3.6, the request carries 5, 4, 5, 5, 5.
            case R.id.tv_tijiao_pingjia:
                // The typed comment is sent exactly as entered, including an empty string when
                // nothing was typed.
                mTask = mTvPingjiaStudent.getText().toString();
                if (mScore1 == null) {
                    mScore1 = "5";
                }
                if (mScore2 == null) {
                    mScore2 = "5";
                }
                if (mScore3 == null) {
                    mScore3 = "5";
                }
                if (mScore4 == null) {
                    mScore4 = "5";
                }
                if (mScore5 == null) {
                    mScore5 = "5";
                }
                UpData(mScore1, mScore2, mScore3, mScore4, mScore5, mTask);


                break;
            case R.id.iv_back_title:
                finish();
                break;
        }
    }

    /**
     * Builds the praise grid adapter on the still-empty mList and switches view visibility by
     * mode. With type "2" and collect "1", the student bars become unclickable and the input and
     * submit button are hidden. With type "2" and any other collect value, the bars stay editable
     * and submit is shown. Any other type shows only the read-only teacher block.
     */
    private void setTitle() {
        biaoYangStudentAdapter = new BiaoYangStudentAdapter(this, mList);
        gvBiaoyang.setAdapter(biaoYangStudentAdapter);

        iv_share_title.setVisibility(View.GONE);
        rl_title.setVisibility(View.GONE);
        tv_center_title.setVisibility(View.VISIBLE);
        //设置总星星不可点
        mRatingTotalXing.setClickable(false);
        if (mType.equals("2")) {
            tv_center_title.setText("学员评价");
            mLyPingfenPingjia.setVisibility(View.VISIBLE);
            mLyTeacherPingjia.setVisibility(View.GONE);
            if (mCollect != null && mCollect.equals("1")) {
                mLyYipingjiaPingjia.setVisibility(View.GONE);
                mTvFenshuPingjiaTeacher.setVisibility(View.VISIBLE);
                mLyPingfenPingjia.setVisibility(View.VISIBLE);
                mTextView8.setText("已对本节课教师的授课情况进行打分");
                mTextView12.setVisibility(View.GONE);
                mLyPingjiaStudent.setVisibility(View.GONE);
                mLyYpinglun.setVisibility(View.VISIBLE);
                mTvTijiaoPingjia.setVisibility(View.GONE);
                ratingTotal1.setClickable(false);
                mRatingTotal2.setClickable(false);
                mRatingTotal3.setClickable(false);
                mRatingTotal4.setClickable(false);
                mRatingTotal5.setClickable(false);
            } else {
                mLyYipingjiaPingjia.setVisibility(View.GONE);
                mTvFenshuPingjiaTeacher.setVisibility(View.VISIBLE);
                mLyPingfenPingjia.setVisibility(View.VISIBLE);
                mTextView12.setVisibility(View.VISIBLE);
                mLyPingjiaStudent.setVisibility(View.VISIBLE);
                mLyYpinglun.setVisibility(View.GONE);
                mTvTijiaoPingjia.setVisibility(View.VISIBLE);
            }

        } else {
            tv_center_title.setText("教师评语");
            mLyPingfenPingjia.setVisibility(View.GONE);
            mLyTeacherPingjia.setVisibility(View.VISIBLE);
            mTvFenshuPingjiaTeacher.setVisibility(View.GONE);
            mRatingTotal1Teacher.setClickable(false);
            mRatingTotal2Teacher.setClickable(false);
            mRatingTotal3Teacher.setClickable(false);
            mRatingTotal4Teacher.setClickable(false);
            mRatingTotal5Teacher.setClickable(false);
        }
    }

    /**
     * Fills every view from a successful load reply. list and task must be non-null, because their
     * methods are called without checks. Every non-null score string must parse as a float, or
     * Float.parseFloat throws NumberFormatException.
     */
    private void setXinxiView(MyPingfenBean.DataBean.ListBean list, MyPingfenBean.DataBean.StuPBean stu_p, List<MyPingfenBean.DataBean.TaskBean> task) {
        //设置头像
        RequestOptions options = new RequestOptions();
        // The placeholder shows only while an image loads; when no photo path is sent, nothing is
        // loaded and the view keeps its layout image.
        options.placeholder(R.drawable.my_head_default);
        if (list.getTeacher_photo() != null) {
            Glide.with(MyPingfenActivity.this).load("http://img.example/" + list.getTeacher_photo()).apply(options).into(mIvHeadPinglun);
        }
        //设置文字
        mTvNamePinglun.setText(list.getTeacher_name());
        setXing(list.getT_score());//显示总评分
        mTvFenshuPingjia.setText(list.getT_score());
        // The teacher-side score label is shown only for a non-empty total; null or "" hides it.
        if (!TextUtils.isEmpty(list.getT_score())) {
            mTvFenshuPingjiaTeacher.setVisibility(View.VISIBLE);
            mTvFenshuPingjiaTeacher.setText(list.getT_score());
        } else {
            mTvFenshuPingjiaTeacher.setVisibility(View.GONE);
        }
        mTvPinglvPingjia.setText(list.getPraise());
        mTvCpingjiaPingjia.setText("(" + list.getCount() + ")");

        mTvClaName1Pingjia.setText(mName);

        if (list.getTime() != null) {
            // The time field is read as seconds and multiplied by 1000 to get the milliseconds
            // Date expects; for example "90" becomes 90000 ms. A non-numeric value makes
            // Long.valueOf throw.
            mTvRiqiPingjia.setText(DateUtils.formatCustomDate(new Date(Long.valueOf(list.getTime()) * 1000)));
        }
        if (list.getTask() != null) {
            mTvNeirongPingyu.setText(list.getTask());
        } else {
            mTvNeirongPingyu.setText("暂无评价");
        }

        // Only the first homework entry is shown. An empty list, or a first entry with null text,
        // falls back to the no-homework text.
        if (task.size() != 0) {
            if (task.get(0).getText() != null) {
                mTvTask.setText(task.get(0).getText());
            } else {
                mTvTask.setText("暂无作业");
            }
        } else {
            mTvTask.setText("暂无作业");
        }


        //设置星背景
        if (list.getScore1() != null) {
            // Teacher scores are shown with the "分" suffix, while the student scores set below
            // show the bare number until a listener rewrites them with the suffix.
            mRatingTotal1Teacher.setRating(Float.parseFloat(list.getScore1()));
            mTvPingfen1.setText(list.getScore1() + "分");
        }
        if (list.getScore2() != null) {
            mRatingTotal2Teacher.setRating(Float.parseFloat(list.getScore2()));
            mTvPingfen2.setText(list.getScore2() + "分");

        }
        if (list.getScore3() != null) {
            mRatingTotal3Teacher.setRating(Float.parseFloat(list.getScore3()));
            mTvPingfen3.setText(list.getScore3() + "分");

        }
        if (list.getScore4() != null) {
            mRatingTotal4Teacher.setRating(Float.parseFloat(list.getScore4()));
            mTvPingfen4.setText(list.getScore4() + "分");
        }
        if (list.getScore5() != null) {
            mRatingTotal5Teacher.setRating(Float.parseFloat(list.getScore5()));
            mTvPingfen5.setText(list.getScore5() + "分");
        }
        // mYTask is already replaced by the reply's stu_p task before this call, so the server
        // remark is shown when one was sent.
        mTvContentPingyu.setText(mYTask);

        // When stu_p is absent, the five student bars and labels keep their layout defaults.
        if (stu_p != null) {
            if (stu_p.getScore1() != null) {
                ratingTotal1.setRating(Float.parseFloat(stu_p.getScore1()));
                mTvPingfen1Pingjia.setText(stu_p.getScore1());
            }
            if (stu_p.getScore2() != null) {
                mRatingTotal2.setRating(Float.parseFloat(stu_p.getScore2()));
                mTvPingfen2Pingjia.setText(stu_p.getScore2());
            }
            if (stu_p.getScore3() != null) {
                mRatingTotal3.setRating(Float.parseFloat(stu_p.getScore3()));
                mTvPingfen3Pingjia.setText(stu_p.getScore3());
            }
            if (stu_p.getScore4() != null) {
                mRatingTotal4.setRating(Float.parseFloat(stu_p.getScore4()));
                mTvPingfen4Pingjia.setText(stu_p.getScore4());
            }
            if (stu_p.getScore5() != null) {
                mRatingTotal5.setRating(Float.parseFloat(stu_p.getScore5()));
                mTvPingfen5Pingjia.setText(stu_p.getScore5());
            }
        }
    }

    /**
     * A null total leaves the display-only bar at its current rating; a non-numeric string throws.
     */
    private void setXing(String t_score) {
        if (t_score != null) {
            mRatingTotalXing.setRating(Float.parseFloat(t_score));
        }
    }

    /**
     * Registers one listener on each student bar. Each listener turns the float rating into a
     * whole-number string, stores it in the matching mScore field for onClick, and echoes it with
     * the "分" suffix. For example, 3.5f becomes "3.5", then 3.5, which Math.round takes to 4,
     * stored as "4"; 2.4f gives "2".
     */
    private void getXingFenshu() {
        ratingTotal1.setOnRatingBarChangeListener(new ThreeLevelRatingBarView.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(float RatingScore) {
                String s = String.valueOf(RatingScore);
                double v = Double.parseDouble(s);
                long round = Math.round(v);
                mScore1 = String.valueOf(round);
                mTvPingfen1Pingjia.setText(mScore1 + "分");
            }
        });
        mRatingTotal2.setOnRatingBarChangeListener(new ThreeLevelRatingBarView.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(float RatingScore) {
                String s = String.valueOf(RatingScore);
                double v = Double.parseDouble(s);
                long round = Math.round(v);
                mScore2 = String.valueOf(round);
                mTvPingfen2Pingjia.setText(mScore2 + "分");
            }
        });
        mRatingTotal3.setOnRatingBarChangeListener(new ThreeLevelRatingBarView.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(float RatingScore) {
                String s = String.valueOf(RatingScore);
                double v = Double.parseDouble(s);
                long round = Math.round(v);
                mScore3 = String.valueOf(round);
                mTvPingfen3Pingjia.setText(mScore3 + "分");

            }
        });
        mRatingTotal4.setOnRatingBarChangeListener(new ThreeLevelRatingBarView.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(float RatingScore) {
                String s = String.valueOf(RatingScore);
                //四舍五入
                double v = Double.parseDouble(s);
                long round = Math.round(v);
                mScore4 = String.valueOf(round);
                mTvPingfen4Pingjia.setText(mScore4 + "分");

            }
        });
        mRatingTotal5.setOnRatingBarChangeListener(new ThreeLevelRatingBarView.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(float RatingScore) {
                String s = String.valueOf(RatingScore);
                double v = Double.parseDouble(s);
                long round = Math.round(v);
                mScore5 = String.valueOf(round);
                mTvPingfen5Pingjia.setText(mScore5 + "分");
            }
        });
    }


    /**
     * Loads the evaluation data shown on this screen. The token, user type and customer id come
     * from SPUserInfoUtils; the other parameters are the intent values.
     */
    private void requestData() {
        // Returns only when both ids are null; one null id is still sent along with the other.
        if (mCla_teacher_id == null && mCourse_id == null) {
            return;
        }
        OkHttpUtils
                .post()
                .url("http://203.0.113.10/app/api.php?m=oa&a=evaluate")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("course_id", mCourse_id)
                .addParams("cla_teacher_id", mCla_teacher_id)
                .addParams("type", SPUserInfoUtils.getType())
                .addParams("cla_id", mCla_id)
                .addParams("cla_time", mCla_time)
                .addParams("cus_id", SPUserInfoUtils.getOa_id())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dialog.dismiss();
                        mRlJiazai.setVisibility(View.GONE);
                        MyToast.show(MyApplication.appContext, "加载失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.d(response.toString());
                        JsonValidator jsonValidator = new JsonValidator();
                        // A reply that is not valid JSON skips parsing, but still reaches the
                        // dismissal at the end.
                        boolean validate = jsonValidator.validate(response.toString());
                        if (validate) {
                            Gson gson = new Gson();
                            MyPingfenBean myPingfenBean = gson.fromJson(response.toString(), MyPingfenBean.class);

                            // Any status other than 1 leaves the views untouched, apart from
                            // hiding the loaders.
                            if (myPingfenBean.getStatus() == 1) {
                                //老师信息
                                MyPingfenBean.DataBean.ListBean list = myPingfenBean.getData().getList();
                                List<CalenderInfoBean.DataBean.DayInfoBean.PraiseArrayBean> praise_array = list.getPraise_array();
                                // Clearing before refilling keeps repeated loads from stacking
                                // duplicate praise entries in the grid.
                                if (mList != null) {
                                    mList.clear();
                                }
                                // The praise title and grid are shown only when the first element
                                // is non-null; otherwise both are hidden and mList stays empty.
                                if (praise_array != null && praise_array.size() > 0 && praise_array.get(0) != null) {
                                    tvBiaoyang.setVisibility(View.VISIBLE);
                                    gvBiaoyang.setVisibility(View.VISIBLE);
                                    mList.addAll(praise_array);
                                    biaoYangStudentAdapter.notifyDataSetChanged();
                                } else {
                                    tvBiaoyang.setVisibility(View.GONE);
                                    gvBiaoyang.setVisibility(View.GONE);
                                }

                                //学员评价或评语
                                MyPingfenBean.DataBean.StuPBean stu_p = myPingfenBean.getData().getStu_p();
                                //作业
                                List<MyPingfenBean.DataBean.TaskBean> task = myPingfenBean.getData().getTask();

                                // mYTask must be updated before setXinxiView, which copies it into
                                // the remark view.
                                if (stu_p != null) {
                                    mYTask = stu_p.getTask();
                                }

                                setXinxiView(list, stu_p, task);
                            }
                        }
                        // Runs on every successful HTTP reply, whether or not it parsed, so the
                        // loaders never stay up after a response arrives.
                        dialog.dismiss();
                        mRlJiazai.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Submits the student's five scores and comment with a fixed state of "1" plus the class and
     * course ids from the intent. No loader is shown; on any failure the screen stays open so the
     * user can try again.
     */
    private void UpData(String score1, String score2, String score3, String score4, String score5, String task) {
        OkHttpUtils
                .post()
                .url("http://203.0.113.10/app/api.php?m=oa&a=up_teacher")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("cla_teacher_id", mCla_teacher_id)
                .addParams("type", SPUserInfoUtils.getType())
                .addParams("course_id", mCourse_id)
                .addParams("cus_id", SPUserInfoUtils.getOa_id())
                .addParams("score1", score1)
                .addParams("score2", score2)
                .addParams("score3", score3)
                .addParams("score4", score4)
                .addParams("score5", score5)
                .addParams("task", task)
                .addParams("state", "1")
                .addParams("cla_id", mCla_id)
                .addParams("cla_time", mCla_time)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network error only shows a toast; the scores in the fields are kept
                        // for the next tap.
                        MyToast.show(MyApplication.appContext, "评价失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response.toString());
                        if (response.toString() != null) {
                            JsonValidator jsonValidator = new JsonValidator();
                            boolean validate = jsonValidator.validate(response.toString());
                            if (validate) {
                                Gson gson = new Gson();
                                PingjiaBean pingjiaBean = gson.fromJson(response.toString(), PingjiaBean.class);
                                // Only status 1 counts as success; that path shows a toast and
                                // closes the screen, and every other status or invalid JSON reply
                                // shows the failure toast.
                                if (pingjiaBean.getStatus() != 1) {
                                    MyToast.show(MyApplication.appContext, "评价失败");
                                } else {
                                    MyToast.show(MyApplication.appContext, "评价成功");
                                    finish();

                                }
                            } else {
                                MyToast.show(MyApplication.appContext, "评价失败");
                            }

                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }
}
