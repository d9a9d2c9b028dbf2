/*
 * Shows a read-only evaluation screen for one class session in one of two modes, chosen by the
 * "type" extra: "2" shows the teacher's remark panel, and any other value shows the teacher's
 * scoring panel with a list of student comments. onCreate reads the launch extras into fields,
 * sets the title and panel visibility from them, attaches the list adapter and then posts one form
 * request. The response is checked as JSON and parsed with Gson. On status 1 it is passed to
 * methods that fill the teacher header, the star bar, five sub-score bars, the task and remark
 * text, and the comment list.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.MyPingfenTeacherNewAdapter;
import cn.net.selvadex.zhongyinandroid.bean.MyPingfenTeacherNewBean;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DateUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.widget.CustomRoundView;
import cn.net.selvadex.zhongyinandroid.ui.widget.MyListView;
import cn.net.selvadex.zhongyinandroid.ui.widget.ratingbar.ThreeLevelRatingBarView;
import cn.net.selvadex.zhongyinandroid.ui.widget.ratingbar.ThreeLevelRatingBarXingView;
import cn.net.selvadex.zhongyinandroid.utils.JsonValidator;
import cn.net.selvadex.zhongyinandroid.utils.StringUtils;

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
 * The mImmersionBar and dialog used below are not declared here, so they come from the base
 * activity, which also calls setLayoutId for the content view.
 */
public class MyTeacherPingfenNewAcyivity extends BaseAutolayoutActivity {
    @BindView(R.id.iv_right_title)
    ImageView mIvRightTitle;
    @BindView(R.id.iv_head_pingyu_teacher)
    CustomRoundView mIvHeadPingyuTeacher;
    @BindView(R.id.iv_head_pingfen_teacher)
    CustomRoundView mIvHeadPingfenTeacher;
    @BindView(R.id.ratingTotal_1)
    ThreeLevelRatingBarView mRatingTotal1;
    @BindView(R.id.ratingTotal_2)
    ThreeLevelRatingBarView mRatingTotal2;
    @BindView(R.id.ratingTotal_3)
    ThreeLevelRatingBarView mRatingTotal3;
    @BindView(R.id.ratingTotal_4)
    ThreeLevelRatingBarView mRatingTotal4;
    @BindView(R.id.ratingTotal_5)
    ThreeLevelRatingBarView mRatingTotal5;
    @BindView(R.id.ratingTotal_xing)
    ThreeLevelRatingBarXingView mRatingTotalXing;
    @BindView(R.id.iv_left_title)
    ImageView mIvLeftTitle;
    @BindView(R.id.tv_title_center)
    TextView mTvTitleCenter;
    @BindView(R.id.tv_right_title)
    TextView mTvRightTitle;
    @BindView(R.id.tv_content_pingyu)
    TextView mTvContentPingyu;
    @BindView(R.id.tv_pingfen1_pingjia)
    TextView mTvPingfen1Pingjia;
    @BindView(R.id.tv_pingfen2_pingjia)
    TextView mTvPingfen2Pingjia;
    @BindView(R.id.tv_pingfen3_pingjia)
    TextView mTvPingfen3Pingjia;
    @BindView(R.id.tv_pingfen4_pingjia)
    TextView mTvPingfen4Pingjia;
    @BindView(R.id.tv_pingfen5_pingjia)
    TextView mTvPingfen5Pingjia;
    @BindView(R.id.tv_fenshu_pingjia_teacher)
    TextView mTvFenshuPingjiaTeacher;
    @BindView(R.id.tv_name_pingyu_teacher)
    TextView mTvNamePingyuTeacher;
    @BindView(R.id.tv_task)
    TextView mTvTask;
    @BindView(R.id.textView8)
    TextView mTextView8;
    @BindView(R.id.lv_pinglun_stu)
    MyListView mLvPinglunStu;
    @BindView(R.id.tv_null_pinglun)
    TextView mTvNullPinglun;
    @BindView(R.id.rl_bg_pingyu_teacher)
    RelativeLayout mRlBgPingyuTeacher;
    @BindView(R.id.rl_jiazai)
    RelativeLayout mRlJiazai;
    @BindView(R.id.tv_fenshu_pingfen_teacher)
    TextView mTvFenshuPingfenTeacher;
    @BindView(R.id.tv_name_pingfen_teacher)
    TextView mTvNamePingfenTeacher;
    @BindView(R.id.tv_cla_name1_pingfen_teacher)
    TextView mTvClaName1PingfenTeacher;
    @BindView(R.id.tv_cla_name2_pingfen_teacher)
    TextView mTvClaName2PingfenTeacher;
    @BindView(R.id.tv_cla_name3_pingfen_teacher)
    TextView mTvClaName3PingfenTeacher;
    @BindView(R.id.rl_bg_pingfen_teacher)
    RelativeLayout mRlBgPingfenTeacher;
    @BindView(R.id.tv_pinglun)
    TextView mTvPinglun;
    @BindView(R.id.tv_riqi_pingfen_teacher)
    TextView mTvRiqiPingfenTeacher;
    @BindView(R.id.ll_yipingjia)
    LinearLayout mLlYipingjia;


    private MyPingfenTeacherNewAdapter myPingfenTeacherAdapter;
    private String mType;
    private String mCla_teacher_id;
    /**
     * Evaluation rows that the adapter shows; the adapter gets this same list object, so rows
     * added to it appear after notifyDataSetChanged.
     */
    private List<MyPingfenTeacherNewBean.DataBean.EvaluateBean> mList = new ArrayList<>();
    private String mT_name;
    private String mScore;
    private String mTime;
    private String mCourse_id;
    private String mCollect;
    /**
     * True only after setView runs in type "2" mode; onResponse reads it to keep the empty-comment
     * label hidden on the remark panel.
     */
    private boolean isVisible;
    /**
     * mCla_id and mCla_time are only passed through as request parameters.
     */
    private String mCla_id;
    private String mCla_time;


    @Override
    protected int setLayoutId() {
        // Layout resource handed to the base activity.
        return R.layout.activity_pingfen_new_teacher;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Black status bar; fitsSystemWindows keeps content from drawing under it.
        mImmersionBar.statusBarColor(R.color.black)     //状态栏颜色
                .fitsSystemWindows(true).init();
        // The dialog stays up until either callback in requestData dismisses it.
        dialog.show();
        // getData must run first because setTitle and setView read mType. setListView must create
        // the adapter before requestData, whose response calls notifyDataSetChanged on it.
        getData();
        setTitle();
        setView();
        setListView();
        requestData();
    }

    /**
     * Copies every launch extra into fields. Each is a String, and an absent extra leaves its
     * field null.
     */
    private void getData() {
        // 2个教师评语 其他学生评价
        Intent intent = getIntent();
        mType = intent.getStringExtra("type");
        mCla_teacher_id = intent.getStringExtra("cla_teacher_id");
        mCourse_id = intent.getStringExtra("course_id");
        mCollect = intent.getStringExtra("collect");
        mT_name = intent.getStringExtra("t_name");
        mScore = intent.getStringExtra("score");
        mTime = intent.getStringExtra("time");
        mCla_id = intent.getStringExtra("cla_id");
        mCla_time = intent.getStringExtra("cla_time");
    }

    /**
     * Both modes make all six rating bars non-clickable, so scores are display-only; only the
     * title text differs.
     */
    private void setTitle() {
        if (mType.equals("2")) {
            mTvTitleCenter.setText("教师评语");
            mRatingTotalXing.setClickable(false);
            mRatingTotal1.setClickable(false);
            mRatingTotal2.setClickable(false);
            mRatingTotal3.setClickable(false);
            mRatingTotal4.setClickable(false);
            mRatingTotal5.setClickable(false);
        } else {
            mTvTitleCenter.setText("学生评价");
            mRatingTotalXing.setClickable(false);
            mRatingTotal1.setClickable(false);
            mRatingTotal2.setClickable(false);
            mRatingTotal3.setClickable(false);
            mRatingTotal4.setClickable(false);
            mRatingTotal5.setClickable(false);
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        // The activity is the listener, so taps on the back arrow reach onClick.
        mIvLeftTitle.setOnClickListener(this);
    }

    /**
     * Type "2" shows the remark panel and the ll_yipingjia block and hides the comment list and
     * empty label. Any other type does the reverse.
     */
    private void setView() {
        if (mType.equals("2")) {
            mRlBgPingyuTeacher.setVisibility(View.VISIBLE);
            mRlBgPingfenTeacher.setVisibility(View.GONE);
            mTvPinglun.setText("评语");
            mLlYipingjia.setVisibility(View.VISIBLE);
            mLvPinglunStu.setVisibility(View.GONE);
            mTvNullPinglun.setVisibility(View.GONE);
            // isVisible is never set back to false here; it starts false for the other mode.
            isVisible = true;
        } else {
            mRlBgPingyuTeacher.setVisibility(View.GONE);
            mRlBgPingfenTeacher.setVisibility(View.VISIBLE);
            mTvPinglun.setText("评论");
            mLlYipingjia.setVisibility(View.GONE);
            mLvPinglunStu.setVisibility(View.VISIBLE);
            mTvNullPinglun.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_left_title:
                // The back arrow just closes the screen; no other view id is handled.
                finish();
                break;
        }
    }

    /**
     * Fills both headers from the same teacher record. The scoring panel gets the photo, name,
     * star rating and two scores, and the remark panel gets the photo and name.
     */
    private void setInfoView(MyPingfenTeacherNewBean.DataBean.TeacherBean teacher) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.my_head_default);
        // The photo field is appended to a fixed media prefix; the default head image shows while
        // loading and stays if loading fails.
        Glide.with(this).load("http://media.example/" + teacher.getTeacher_photo()).apply(options).into(mIvHeadPingfenTeacher);
        mTvNamePingfenTeacher.setText(teacher.getTeacher_name());
        setXing(String.valueOf(teacher.getScore()));
        // The remark-side score shows score1, while the scoring-side score and the star bar use
        // score.
        mTvFenshuPingjiaTeacher.setText("" + teacher.getScore1());
        mTvFenshuPingfenTeacher.setText("" + teacher.getScore());
        // The class name line comes from the t_name extra, not from the response.
        mTvClaName1PingfenTeacher.setText(mT_name);

        // 时间戳转为时间
        if (mTime != null){
            // The time extra is in seconds and Date wants milliseconds, so "1500000000" becomes
            // 1500000000000 ms before formatting.
            mTvRiqiPingfenTeacher.setText(DateUtils.formatDefaultDate(new Date(Long.valueOf(mTime) * 1000)));
        }

        RequestOptions pingyuOptions = new RequestOptions();
        pingyuOptions.placeholder(R.drawable.my_head_default);
        Glide.with(this).load("http://media.example/" + teacher.getTeacher_photo()).apply(pingyuOptions).into(mIvHeadPingyuTeacher);
        mTvNamePingyuTeacher.setText(teacher.getTeacher_name());
    }

    private void setListView() {
        // Binds the adapter to mList while it is still empty; rows arrive later in onResponse.
        myPingfenTeacherAdapter = new MyPingfenTeacherNewAdapter(MyTeacherPingfenNewAcyivity.this, mList);
        mLvPinglunStu.setAdapter(myPingfenTeacherAdapter);
    }

    /**
     * Parses the text as a float for the star bar, so "4.5" gives 4.5 stars. A null argument
     * leaves the bar unchanged.
     */
    private void setXing(String score) {
        if (score != null) {
            mRatingTotalXing.setRating(Float.parseFloat(score));
        }
    }

    /**
     * Each of the five sub-scores is handled on its own. A null or empty value leaves that bar and
     * its label as they were, so a partial score set still shows the scores it has.
     */
    private void setXiaoLian(MyPingfenTeacherNewBean.DataBean.StuScoreBean stuScoreBean) {
        if (stuScoreBean != null) {
            if (!StringUtils.isEmpty(stuScoreBean.getScore1())) {
                mRatingTotal1.setRating(Float.parseFloat(stuScoreBean.getScore1()));
                // Label is the raw text plus the unit character, so "3" shows as "3分" while the
                // bar gets 3.0.
                mTvPingfen1Pingjia.setText(stuScoreBean.getScore1() + "分");
            }
            if (!StringUtils.isEmpty(stuScoreBean.getScore2())) {
                mRatingTotal2.setRating(Float.parseFloat(stuScoreBean.getScore2()));
                mTvPingfen2Pingjia.setText(stuScoreBean.getScore2() + "分");
            }
            if (!StringUtils.isEmpty(stuScoreBean.getScore3())) {
                mRatingTotal3.setRating(Float.parseFloat(stuScoreBean.getScore3()) + 0.0f);
                mTvPingfen3Pingjia.setText(stuScoreBean.getScore3() + "分");
            }
            if (!StringUtils.isEmpty(stuScoreBean.getScore4())) {
                mRatingTotal4.setRating(Float.parseFloat(stuScoreBean.getScore4()) + 0.0f);
                mTvPingfen4Pingjia.setText(stuScoreBean.getScore4() + "分");
            }
            if (!StringUtils.isEmpty(stuScoreBean.getScore5())) {
                mRatingTotal5.setRating(Float.parseFloat(stuScoreBean.getScore5()) + 0.0f);
                mTvPingfen5Pingjia.setText(stuScoreBean.getScore5() + "分");
            }
        }
    }


    /**
     * Only the first element of each list is used: the first task's text fills the task line and
     * the first evaluation's task field fills the remark text.
     */
    private void setTask(MyPingfenTeacherNewBean.DataBean data) {
        //作业
        if (data.getTask().size() != 0 ) {
            // Checks for null before the empty check; an empty list or a blank first entry both
            // fall back to the same placeholder text.
            if(data.getTask().get(0).getText()!=null&&!StringUtils.isEmpty(data.getTask().get(0).getText())){
                mTvTask.setText(data.getTask().get(0).getText());
            }else {
                mTvTask.setText("暂无作业");
            }
        }else {
            mTvTask.setText("暂无作业");
        }

        // Same rule for the remark: an empty evaluation list or a blank first entry shows the
        // placeholder.
        if ( data.getEvaluate().size() != 0){
            if(data.getEvaluate().get(0).getTask()!=null&&!StringUtils.isEmpty(data.getEvaluate().get(0).getTask())){
                mTvContentPingyu.setText(data.getEvaluate().get(0).getTask());
            }else {
                mTvContentPingyu.setText("暂无评价");
            }
        }else  {
            mTvContentPingyu.setText("暂无评价");
        }
    }


    private void requestData() {
        // The request is sent when at least one of the two ids is present.
        if (mCla_teacher_id != null || mCourse_id != null) {
            OkHttpUtils
                    .post()
                    .url("http://203.0.113.10/api/api.php?m=oa&a=teacher_evaluate")
                    .addParams("accesstoken", SPUserInfoUtils.getToken())
                    .addParams("teacher_id", mCla_teacher_id)
                    .addParams("type", SPUserInfoUtils.getType())
                    .addParams("course_id", mCourse_id)
                    .addParams("cla_id", mCla_id)
                    .addParams("cla_time", mCla_time)
                    .addParams("state", mType)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // On a transport failure, hides the loading layout, dismisses the
                            // dialog and shows a retry toast, leaving the panels empty.
                            mRlJiazai.setVisibility(View.GONE);
                            dialog.dismiss();
                            MyToast.show(MyApplication.appContext, "网络异常,稍后重试");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Logger.json(response.toString());
                            JsonValidator jsonValidator = new JsonValidator();
                            // Validating before Gson means a malformed body goes to the same retry
                            // toast as a network error instead of reaching fromJson.
                            boolean validate = jsonValidator.validate(response.toString());
                            if (validate) {
                                Gson gson = new Gson();
                                MyPingfenTeacherNewBean myPingfenTeacherBean = gson.fromJson(response.toString(), MyPingfenTeacherNewBean.class);
                                // Only status 1 fills the screen; any other status just hides the
                                // loading views and shows no message.
                                if (myPingfenTeacherBean.getStatus() == 1) {
                                    MyPingfenTeacherNewBean.DataBean.TeacherBean teacher = myPingfenTeacherBean.getData().getTeacher();
                                    setInfoView(teacher);
                                    setXiaoLian(myPingfenTeacherBean.getData().getStu_score());
                                    List<MyPingfenTeacherNewBean.DataBean.EvaluateBean> evaluate = myPingfenTeacherBean.getData().getEvaluate();

                                   // setTask runs before the rows are added, and it reads the
                                   // first evaluation straight from the parsed data.
                                   setTask(myPingfenTeacherBean.getData());


                                    // Appends to the shared list without clearing it; the adapter
                                    // sees the rows after notifyDataSetChanged below.
                                    mList.addAll(evaluate);
                                    // The empty-comment label shows only when there are no
                                    // evaluations and the screen is not in type "2" mode, where
                                    // isVisible is true.
                                    if (evaluate.size() == 0) {
                                        if (isVisible) {
                                            mTvNullPinglun.setVisibility(View.GONE);
                                        } else {
                                            mTvNullPinglun.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        mTvNullPinglun.setVisibility(View.GONE);
                                    }
                                    myPingfenTeacherAdapter.notifyDataSetChanged();
                                }
                                // The loading views are dismissed on both the success and non-1
                                // status paths.
                                mRlJiazai.setVisibility(View.GONE);
                                dialog.dismiss();
                            } else {
                                mRlJiazai.setVisibility(View.GONE);
                                dialog.dismiss();
                                MyToast.show(MyApplication.appContext, "网络异常,稍后重试");
                            }
                        }

                    });
        }
    }
}
