/*
 * Shows one teacher's rating and evaluations for a class or course, driven by the extras in the
 * launching Intent. onCreate reads the extras into fields (getData). It then picks one of two
 * header layouts from the "type" extra (setTitle), attaches the list adapter (setListView) and
 * sends one asynchronous POST request (requestData). getData has to run first because setTitle and
 * requestData read the fields it fills. The adapter has to exist before the response arrives,
 * because the callback appends to mList and notifies it. A successful response fills the header
 * through setInfoView and setXing and adds the evaluation entries to the list.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.MyPingfenTeacherAdapter;
import cn.net.selvadex.zhongyinandroid.bean.MyPingfenTeacherBean;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DateUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.widget.CustomRoundView;
import cn.net.selvadex.zhongyinandroid.ui.widget.MyListView;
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

//评分教师
public class MyPingFenTeacherAcyivity extends BaseAutolayoutActivity {
    @BindView(R.id.iv_left_title)
    ImageView mIvLeftTitle;
    @BindView(R.id.tv_title_center)
    TextView mTvTitleCenter;
    @BindView(R.id.iv_right_title)
    ImageView mIvRightTitle;
    @BindView(R.id.rl_bg_pingfen_teacher)
    RelativeLayout mRlBgPingfenTeacher;
    @BindView(R.id.iv_head_pingfen_teacher)
    CustomRoundView mIvHeadPingfenTeacher;
    @BindView(R.id.tv_name_pingfen_teacher)
    TextView mTvNamePingfenTeacher;
    @BindView(R.id.iv_xing1_pingfen_teacher)
    ImageView mIvXing1PingfenTeacher;
    @BindView(R.id.iv_xing2_pingfen_teacher)
    ImageView mIvXing2PingfenTeacher;
    @BindView(R.id.iv_xing3_pingfen_teacher)
    ImageView mIvXing3PingfenTeacher;
    @BindView(R.id.iv_xing4_pingfen_teacher)
    ImageView mIvXing4PingfenTeacher;
    @BindView(R.id.iv_xing5_pingfen_teacher)
    ImageView mIvXing5PingfenTeacher;
    @BindView(R.id.tv_fenshu_pingfen_teacher)
    TextView mTvFenshuPingfenTeacher;
    @BindView(R.id.tv_cla_name1_pingfen_teacher)
    TextView mTvClaName1PingfenTeacher;
    @BindView(R.id.tv_cla_name2_pingfen_teacher)
    TextView mTvClaName2PingfenTeacher;
    @BindView(R.id.tv_cla_name3_pingfen_teacher)
    TextView mTvClaName3PingfenTeacher;
    @BindView(R.id.tv_fenshu_pingjia_teacher)
    TextView mTvFenshuPingjiaTeacher;
    @BindView(R.id.tv_riqi_pingfen_teacher)
    TextView mTvRiqiPingfenTeacher;
    @BindView(R.id.tv_yipingjia_pingjia)
    TextView mTvYipingjiaPingjia;
    @BindView(R.id.ly_yipingjia_pingfen_teacher)
    LinearLayout mLyYipingjiaPingfenTeacher;
    @BindView(R.id.lv_pingfen_teacher)
    MyListView mLvPingfenTeacher;


    /**
     * Created in setListView over the same mList instance, so entries added to mList appear once
     * notifyDataSetChanged is called.
     */
    private MyPingfenTeacherAdapter myPingfenTeacherAdapter;
    /**
     * Backing list for the evaluation adapter; each successful response appends its entries to it.
     */
    private List<MyPingfenTeacherBean.DataBean.EvaluateBean> mList = new ArrayList<>();
    /**
     * "1" selects the teacher-evaluation layout and any other value the student-evaluation layout;
     * the same value is also sent as the "state" request parameter.
     */
    private String mType;
    /**
     * Sent as "teacher_id". The request is skipped only when this and mCourse_id are both null.
     */
    private String mCla_teacher_id;
    private String mCourse_id;
    private String mCollect;
    /**
     * Displayed as the first class name in the header; it comes from the Intent, not from the
     * server response.
     */
    private String mT_name;
    private String mScore;
    /**
     * Timestamp in seconds as a decimal string; setInfoView multiplies it by 1000 to get
     * milliseconds.
     */
    private String mTime;
    private String mCla_id;
    private String mCla_time;

    /**
     * Evaluation-list container, visible only when mType is "1"; the single-evaluation block
     * mLyYipingjiaPingfenTeacher is shown in the other case.
     */
    @BindView(R.id.ly_yipingjia_pingfen_list_teacher)
    LinearLayout mLyYipingjiaPingfenListTeacher;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_pingfen_teacher;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar.statusBarColor(R.color.black)
                .fitsSystemWindows(true)
                .init();
        // Extras must be loaded before setTitle and requestData read them.
        getData();
        setTitle();
        // The adapter is attached before the request starts, so the response callback always finds
        // a non-null adapter.
        setListView();

        //请求网络数据
        requestData();
    }

    /**
     * Copies every launch extra into a field; any extra the caller did not supply is left as null.
     */
    private void getData() {
        //接收类型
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
     * Chooses the title text, the header background drawable and which of the two evaluation
     * containers is visible. Exactly one container is visible, depending on whether mType equals
     * "1".
     */
    private void setTitle() {
        if (mType.equals("1")) {
            //教师评价
            mTvTitleCenter.setText("教师评价");
            mRlBgPingfenTeacher.setBackground(getResources().getDrawable(R.drawable.bg_teacher_pingfen));
            mLyYipingjiaPingfenTeacher.setVisibility(View.GONE);
            mLyYipingjiaPingfenListTeacher.setVisibility(View.VISIBLE);
        } else {
            //学生评价
            mTvTitleCenter.setText("学生评价");
            mRlBgPingfenTeacher.setBackground(getResources().getDrawable(R.drawable.bg_student_teacher_pingfen));
            mLyYipingjiaPingfenTeacher.setVisibility(View.VISIBLE);
            mLyYipingjiaPingfenListTeacher.setVisibility(View.GONE);

        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Routes back-arrow taps to onClick in this class.
        mIvLeftTitle.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the back arrow is handled, and it closes the screen; any other view id falls
        // through to default and does nothing.
        switch (v.getId()) {
            case R.id.iv_left_title:
                finish();
                break;

            default:
                break;
        }
    }


    /**
     * Fills the header from the response's teacher object. The photo path is appended to a fixed
     * media base URL, and the default head image is shown while it loads. getScore drives both the
     * star row and one score label, while getScore1 goes to the evaluation-score label.
     */
    private void setInfoView(MyPingfenTeacherBean.DataBean.TeacherBean mTeacherBean) {
        //头像
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.my_head_default);
        Glide.with(this).load("http://media.example/" + mTeacherBean.getTeacher_photo()).apply(options).into(mIvHeadPingfenTeacher);

        //姓名
        mTvNamePingfenTeacher.setText(mTeacherBean.getTeacher_name());

        //评分
        setXing(mTeacherBean.getScore());
        //评价分数
        mTvFenshuPingjiaTeacher.setText(mTeacherBean.getScore1());
        //评分
        mTvFenshuPingfenTeacher.setText(mTeacherBean.getScore());
        //班级名称
        mTvClaName1PingfenTeacher.setText(mT_name);
        //日期
        if (mTime != null) {
            // Converts seconds to milliseconds before formatting, e.g. "1500000000" becomes
            // 1500000000000 ms. The date is left blank when the extra is absent.
            mTvRiqiPingfenTeacher.setText(DateUtils.formatDefaultDate(new Date(Long.valueOf(mTime) * 1000L)));

        }
    }

    private void setListView() {
        myPingfenTeacherAdapter = new MyPingfenTeacherAdapter(this, mList);
        mLvPingfenTeacher.setAdapter(myPingfenTeacherAdapter);
    }

    /**
     * Rounds the score to the nearest whole number and shows that many stars from the first,
     * hiding the rest. For example, "3.5" rounds to 4 and shows stars 1 to 4. "0.4" rounds to 0
     * and hides all five, and anything rounding to 5 or more shows all five. A null score leaves
     * the stars as the layout set them.
     */
    private void setXing(String score) {
        //评分
        if (score != null) {
            double v = Double.parseDouble(score);
            long round = Math.round(v);
            if (round >= 5) {
                mIvXing1PingfenTeacher.setVisibility(View.VISIBLE);
                mIvXing2PingfenTeacher.setVisibility(View.VISIBLE);
                mIvXing3PingfenTeacher.setVisibility(View.VISIBLE);
                mIvXing4PingfenTeacher.setVisibility(View.VISIBLE);
                mIvXing5PingfenTeacher.setVisibility(View.VISIBLE);

            } else if (round >= 4) {
                mIvXing1PingfenTeacher.setVisibility(View.VISIBLE);
                mIvXing2PingfenTeacher.setVisibility(View.VISIBLE);
                mIvXing3PingfenTeacher.setVisibility(View.VISIBLE);
                mIvXing4PingfenTeacher.setVisibility(View.VISIBLE);
                mIvXing5PingfenTeacher.setVisibility(View.GONE);

            } else if (round >= 3) {
                mIvXing1PingfenTeacher.setVisibility(View.VISIBLE);
                mIvXing2PingfenTeacher.setVisibility(View.VISIBLE);
                mIvXing3PingfenTeacher.setVisibility(View.VISIBLE);
                mIvXing4PingfenTeacher.setVisibility(View.GONE);
                mIvXing5PingfenTeacher.setVisibility(View.GONE);

            } else if (round >= 2) {
                mIvXing1PingfenTeacher.setVisibility(View.VISIBLE);
                mIvXing2PingfenTeacher.setVisibility(View.VISIBLE);
                mIvXing3PingfenTeacher.setVisibility(View.GONE);
                mIvXing4PingfenTeacher.setVisibility(View.GONE);
                mIvXing5PingfenTeacher.setVisibility(View.GONE);

            } else if (round >= 1) {
                mIvXing1PingfenTeacher.setVisibility(View.VISIBLE);
                mIvXing2PingfenTeacher.setVisibility(View.GONE);
                mIvXing3PingfenTeacher.setVisibility(View.GONE);
                mIvXing4PingfenTeacher.setVisibility(View.GONE);
                mIvXing5PingfenTeacher.setVisibility(View.GONE);
            } else {
                mIvXing1PingfenTeacher.setVisibility(View.GONE);
                mIvXing2PingfenTeacher.setVisibility(View.GONE);
                mIvXing3PingfenTeacher.setVisibility(View.GONE);
                mIvXing4PingfenTeacher.setVisibility(View.GONE);
                mIvXing5PingfenTeacher.setVisibility(View.GONE);
            }
        }
    }

    /**
     *请求评价教师
     */
    private void requestData() {
        // With both ids null there is nothing to query, so no request is sent and the screen keeps
        // its layout defaults.
        if (mCla_teacher_id == null && mCourse_id == null) {
            return;
        }
        // The access token and user type come from stored user info. "state" carries mType, so the
        // server knows which evaluation view is wanted.
        OkHttpUtils.post().url("http://203.0.113.10/app/api.php?m=oa&a=teacher_evaluate")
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
                        // On a transport failure the user only sees a toast; the header and list
                        // stay empty.
                        MyToast.show(MyApplication.appContext, "网络异常,稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response.toString());

                        // The body is checked as JSON before Gson parses it; a body that fails the
                        // check goes to the else branch and shows the same toast as a network
                        // error.
                        JsonValidator validator = new JsonValidator();
                        boolean validate = validator.validate(response.toString());
                        if (validate) {

                            MyPingfenTeacherBean mTeacherBean = new Gson().fromJson(response.toString(), MyPingfenTeacherBean.class);
                            // Any status other than 1 leaves the screen unchanged, without a
                            // message.
                            if (mTeacherBean.getStatus() == 1) {
                                //设置头像，姓名，评分，班级名称，日期
                                MyPingfenTeacherBean.DataBean.TeacherBean teacher = mTeacherBean.getData().getTeacher();
                                setInfoView(teacher);

                                //评价列表
                                List<MyPingfenTeacherBean.DataBean.EvaluateBean> evaluate = mTeacherBean.getData().getEvaluate();
                                // A null evaluation list adds nothing, but the adapter is still
                                // notified.
                                if (evaluate != null) {
                                    mList.addAll(evaluate);
                                }
                                myPingfenTeacherAdapter.notifyDataSetChanged();


                                // The first entry's task text fills the single-evaluation label,
                                // and an empty or null task shows the placeholder text instead. An
                                // empty list leaves the label untouched.
                                if (evaluate != null && evaluate.size() != 0) {
                                    if (!TextUtils.isEmpty(evaluate.get(0).getTask())) {
                                        mTvYipingjiaPingjia.setText(evaluate.get(0).getTask());
                                    } else {
                                        mTvYipingjiaPingjia.setText("暂无评价");
                                    }
                                }
                            }
                        } else {
                            MyToast.show(MyApplication.appContext, "网络异常,稍后重试");

                        }
                    }
                });
    }

}
