/*
 * Shows a teacher's schedule screen. onCreate shows the loading dialog, starts one asynchronous
 * request and attaches the list adapter; the response callback then fills the header, the calendar
 * marks and the class list. The response's three calendar arrays become coloured marks, and their
 * day strings are kept in mDataList and mDataLists. onDateSelected matches a clicked day against
 * those lists to decide whether to open the comment screen and with which isData flag. The arrow
 * buttons page the calendar and keep a running month offset for the title.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.ClassListTeacherAdapter;
import cn.net.selvadex.zhongyinandroid.bean.MyTeacherInfoBean;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DateUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.widget.CustomRoundView;
import cn.net.selvadex.zhongyinandroid.ui.widget.MyListView;
import cn.net.selvadex.zhongyinandroid.ui.widget.ratingbar.ThreeLevelRatingBarXingTeacherView;
import cn.net.selvadex.zhongyinandroid.utils.JsonValidator;
import cn.net.selvadex.zhongyinandroid.utils.TimeUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 *功
 *能: 老师的课表主页
 */

public class MyTeacherCourseActivity extends BaseAutolayoutActivity implements CalendarView.OnDateSelectedListener, CalendarView.OnYearChangeListener {


    @BindView(R.id.iv_left_title)
    ImageView mIvLeftTitle;
    @BindView(R.id.tv_title_center)
    TextView mTvTitleCenter;
    @BindView(R.id.iv_right_title)
    ImageView mIvRightTitle;
    @BindView(R.id.tv_tname_teacher)
    TextView mTvTnameTeacher;
    @BindView(R.id.tv_fenshu_pingfen_teacher)
    TextView mTvFenshuPingfenTeacher;
    @BindView(R.id.iv_left_rili)
    ImageView mIvLeftRili;
    @BindView(R.id.tv_title_rili)
    TextView mTvTitleRili;
    @BindView(R.id.iv_right_rili)
    ImageView mIvRightRili;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.lv_classlist_teacher)
    MyListView mLvClasslistTeacher;
    @BindView(R.id.calendarLayout)
    CalendarLayout mCalendarLayout;
    @BindView(R.id.iv_head_teacher)
    CustomRoundView mIvHeadTeacher;
    @BindView(R.id.rl_jiazai)
    RelativeLayout rlJiazai;
    @BindView(R.id.rl_rili)
    RelativeLayout rlRili;
    @BindView(R.id.ratingTotal_xing)
    ThreeLevelRatingBarXingTeacherView mRatingTotalXing;
    private ClassListTeacherAdapter mClassListTeacherAdapter;
    /**
     * This same list instance is handed to the adapter, so it must be changed in place and
     * followed by notifyDataSetChanged for rows to appear.
     */
    private List<MyTeacherInfoBean.DataBean.ClassInfoBean>  mList  =  new ArrayList<>();
    /**
     * Stays null until a successful response sets it; it is passed on as the "phone" extra when a
     * marked day is clicked.
     */
    private String mTeacher_tel;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_teacher_course;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionBar.statusBarColor(R.color.black).keyboardEnable(true).fitsSystemWindows(true).init();
        //初始化数据
        dialog.show();
        // The request is asynchronous, so setAdapter below runs before the callback and
        // mClassListTeacherAdapter already exists when onResponse calls notifyDataSetChanged.
        reuqestInfoData();
        setAdapter();


    }
    /**
     * Day strings from arr1; clicking one of these days opens the comment screen with isData "1".
     */
    private List<String> mDataList = new ArrayList<>();
    /**
     * Day strings from arr2 and arr3 together; a match sets isShang and opens the screen with
     * isData "0".
     */
    private List<String> mDataLists = new ArrayList<>();
    @Override
    protected void setListener() {
        super.setListener();
        mCalendarView.setOnDateSelectedListener(this);
        mCalendarView.setOnYearChangeListener(this);
        // The activity itself is the click listener, so the two arrows and the back icon are all
        // routed to onClick.
        mIvLeftRili.setOnClickListener(this);
        mIvRightRili.setOnClickListener(this);
        mIvLeftTitle.setOnClickListener(this);
    }
    /**
     * Net number of pages moved from the starting month: a left press subtracts one, a right press
     * adds one, and it is never reset.
     */
    private int rili_month =0;
    private int rili_month_left =0;
    private int rili_month_right =0;
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

            case R.id.iv_left_rili:
                // The view is paged first, then the title month is computed from getCurMonth plus
                // the running offset.
                mCalendarView.scrollToPre();
                int curMonth_left = mCalendarView.getCurMonth();
                rili_month--;
                // Example: getCurMonth 1 and one left press give i = 0, and ((0-1)%12+12)%12+1 =
                // 12; the +12 keeps Java's negative remainder inside 1 to 12.
                int i = curMonth_left+rili_month;
                // 将月份折算到 1~12
                rili_month_left = ((i - 1) % 12 + 12) % 12 + 1;
                mTvTitleRili.setText(rili_month_left+"月份日历表");
                break;
            case R.id.iv_right_rili:
                mCalendarView.scrollToNext();
                int curMonth_right = mCalendarView.getCurMonth();
                rili_month++;
                // Example: getCurMonth 12 and one right press give j = 13, which wraps to 1.
                int j = curMonth_right+rili_month;
                // 将月份折算到 1~12
                rili_month_right = ((j - 1) % 12 + 12) % 12 + 1;
                mTvTitleRili.setText(rili_month_right+"月份日历表");
                break;
            case R.id.iv_left_title:
                finish();
                break;
        }

    }
    /***
     * 设置老师信息和当前月份
      */
    private void setInfoView(MyTeacherInfoBean.DataBean.TeacherInfoBean TeacherInfo) {
        int curMonth = mCalendarView.getCurMonth();
        // The title uses getCurMonth alone, because rili_month is not consulted here.
        mTvTitleRili.setText(curMonth+"月份日历表");
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.my_head_default);
        // The photo name is appended to a fixed base address, and the default head image is shown
        // while it loads.
        Glide.with(MyApplication.appContext).load("http://images.example/" + TeacherInfo.getTeacher_photo()).apply(options).into(mIvHeadTeacher);
        mTvTnameTeacher.setText(TeacherInfo.getTeacher_name());
        // charge_stand is shown both as text and, through setXing, as the star rating.
        mTvFenshuPingfenTeacher.setText(TeacherInfo.getCharge_stand());
        setXing(TeacherInfo.getCharge_stand());
    }
    /***
     * 设置老师的平均评星
     * @param charge_stand
     */
    private void setXing(String charge_stand) {
        // A null value leaves the rating bar untouched; a non-null value must be numeric text, or
        // Float.parseFloat throws NumberFormatException.
        if (charge_stand != null){
            mRatingTotalXing.setRating(Float.parseFloat(charge_stand));
        }
    }

    /***
     * 设置 ListView 的适配器
     */
    private void setAdapter() {
        mClassListTeacherAdapter = new ClassListTeacherAdapter(this, mList);
        mLvClasslistTeacher.setAdapter(mClassListTeacherAdapter);
        mLvClasslistTeacher.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                //1.说明是班课，
                if (mList.get(position).getIs_leave() == 1){
                    Intent intent_b = new Intent(MyTeacherCourseActivity.this, MyTeacherBankeListActivity.class);
                    intent_b.putExtra("stu_id",mList.get(position).getStu_id());
                    intent_b.putExtra("cla_id",mList.get(position).getCla_id());
                    startActivity(intent_b);
                }else {
                    Intent intent_1v1 = new Intent(MyTeacherCourseActivity.this, MyTeacher1v1ListActivity.class);
                    intent_1v1.putExtra("stu_id",mList.get(position).getStu_id());
                    intent_1v1.putExtra("cla_id",mList.get(position).getCla_id());
                    startActivity(intent_1v1);
                }
            }
        });
    }
    /*以下是日历使用*/
    /**
     * 日历数据 初始化
     * <p>
     * 起始
     */
    protected void initRiLiData(MyTeacherInfoBean.DataBean.CalendarArrBean calendar_arr) {
        // Each array holds second-based timestamps as strings. Every entry becomes a mark labelled
        // "假" in that array's colour, and its day string is appended to a lookup list that is
        // never cleared first.
        List<Calendar> schemes = new ArrayList<>();
        int year = mCalendarView.getCurYear();
        int month = mCalendarView.getCurMonth();
        List<String> arr1 = calendar_arr.getArr1();
        if (arr1 != null && arr1.size() != 0) {
            for (int i = 0; i < arr1.size(); i++) {
                // Seconds times 1000 gives milliseconds for Date; the formatCustomDate output must
                // split on '.' into at least year, month and day for the parsing below.
                String[] split = DateUtils.formatCustomDate(new Date(Long.valueOf(arr1.get(i)) * 1000L)).split("\\.");
                int y = Integer.parseInt(split[0]);
                int m = Integer.parseInt(split[1]);
                int d = Integer.parseInt(split[2]);
                schemes.add(getSchemeCalendar(y, m, d, 0xFFDFDFDF, "假"));

                // The same formatted string is stored so that onDateSelected can compare days by
                // string equality.
                String s_time = DateUtils.formatCustomDate(new Date(Long.valueOf(arr1.get(i)) * 1000L));
                mDataList.add(s_time);
            }
        }
        List<String> arr2 = calendar_arr.getArr2();
        if (arr2 != null && arr2.size() != 0) {
            for (int i = 0; i < arr2.size(); i++) {
                String[] split = DateUtils.formatCustomDate(new Date(Long.valueOf(arr2.get(i)) * 1000L)).split("\\.");
                int y = Integer.parseInt(split[0]);
                int m = Integer.parseInt(split[1]);
                int d = Integer.parseInt(split[2]);
                // arr2 gets a different colour but feeds the same list as arr3.
                schemes.add(getSchemeCalendar(y, m, d, 0xFFFAA908, "假"));

                String s_time = DateUtils.formatCustomDate(new Date(Long.valueOf(arr2.get(i)) * 1000L));
                mDataLists.add(s_time);
            }
        }

        List<String> arr3 = calendar_arr.getArr3();
        if (arr3 != null && arr3.size() != 0) {
            for (int i = 0; i < arr3.size(); i++) {
                String[] split = DateUtils.formatCustomDate(new Date(Long.valueOf(arr3.get(i)) * 1000L)).split("\\.");
                int y = Integer.parseInt(split[0]);
                int m = Integer.parseInt(split[1]);
                int d = Integer.parseInt(split[2]);
                schemes.add(getSchemeCalendar(y, m, d, 0xFFDF2F74, "假"));
                // arr3 also goes into mDataLists, so clicks on arr2 and arr3 days act the same
                // way.
                String s_time = DateUtils.formatCustomDate(new Date(Long.valueOf(arr3.get(i)) * 1000L));
                mDataLists.add(s_time);
            }
        }
        // All marks from the three arrays are handed to the view in one call.
        mCalendarView.setSchemeDate(schemes);
    }

    /**
     * Builds a mark-only Calendar: year, month and day place it, color overrides the default mark
     * colour, and text is its label.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }
    /*以下是日历使用*/
    @Override
    public void onYearChange(int year) {

    }
    /**
     * The selected day as Unix seconds in string form, passed as the "data" extra.
     */
    private String mData;
    /**
     * The selected day in formatCustomDate form, used only to look it up in the two lists.
     */
    private String mDatatime;

    /**
     * Set when the clicked day is in mDataLists, and cleared at the end of every onDateSelected
     * call so it never carries over.
     */
    private boolean isShang;
    @Override
    public void onDateSelected(Calendar calendar, boolean isClick) {
        boolean isData = false;
        // Only user clicks act; other selections only reset isShang.
        if (isClick) {
            // Midnight of the clicked day is rebuilt as text, turned into milliseconds by
            // TimeUtils and divided by 1000 to get seconds, the unit of the response arrays.
            String time = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay() + " 00:00:00";
            mData = String.valueOf(TimeUtils.string2Millis(time) / 1000L);

            // The round trip through the same formatter as initRiLiData makes equal days produce
            // equal strings.
            mDatatime = DateUtils.formatCustomDate(new Date(Long.valueOf(mData) * 1000L));
            for (int i = 0; i <mDataList.size(); i++) {
                if(mDatatime.equals(mDataList.get(i)))
                {
                    isData = true;
                    break;
                }            }

            for (int i = 0; i < mDataLists.size(); i++) {
                if(mDatatime.equals(mDataLists.get(i)))
                {
                    isShang = true;
                    break;
                }
            }
           // An arr1 day wins: isShang is cleared before launching, so a day present in both lists
           // starts the screen only once.
           if (isData){
               Intent intent = new Intent(MyTeacherCourseActivity.this, MyTeacherFentiaoPingLunActivity.class);
               intent.putExtra("data",mData);
             intent.putExtra("phone",mTeacher_tel);
               intent.putExtra("isData","1");
               isShang = false;
               startActivity(intent);
           }
            if (isShang){
               Intent intent = new Intent(MyTeacherCourseActivity.this, MyTeacherFentiaoPingLunActivity.class);
               intent.putExtra("data",mData);
                intent.putExtra("phone",mTeacher_tel);
               intent.putExtra("isData","0");
               startActivity(intent);
           }

        }
        // Reset after every selection, click or not.
        isShang  =false;

    }
    /***
     * 老师进入课表时请求数据，包括课表，日历表，头像，等等
     */
    private void reuqestInfoData() {

        String oa_id = SPUserInfoUtils.getOa_id();
        String type = SPUserInfoUtils.getType();
        // A GET carrying the token, oa_id and type read from stored user info; the outcome is
        // handled only in the callback below.
        OkHttpUtils
                .get()
                .url("http://203.0.113.10/app/api.php?m=oa&a=getinfo")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("oa_id", SPUserInfoUtils.getOa_id())
                .addParams("type", SPUserInfoUtils.getType())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure only the dialog closes; the rlJiazai overlay stays visible
                        // and the list stays empty.
                        Logger.json("");
                        dialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response.toString());
                        JsonValidator jsonValidator = new JsonValidator();
                        // Only text that passes JsonValidator is parsed with Gson; any other text
                        // shows a toast.
                        boolean validate = jsonValidator.validate(response.toString());
                        if (validate) {
                            MyTeacherInfoBean myTeacherInfoBean = new Gson().fromJson(response.toString(), MyTeacherInfoBean.class);
                            // A status other than 1 skips all view updates but still closes the
                            // dialog and hides the overlay.
                            if (myTeacherInfoBean.getStatus() == 1) {
                                MyTeacherInfoBean.DataBean.TeacherInfoBean teacher_info = myTeacherInfoBean.getData().getTeacher_info();
                                mTeacher_tel = teacher_info.getTeacher_tel();
                                setInfoView(teacher_info);

                                //课表的日历表数据
                                MyTeacherInfoBean.DataBean.CalendarArrBean calendar_arr = myTeacherInfoBean.getData().getCalendar_arr();
                                initRiLiData(calendar_arr);

                                List<MyTeacherInfoBean.DataBean.ClassInfoBean> class_info = myTeacherInfoBean.getData().getClass_info();
                                List<MyTeacherInfoBean.DataBean.ClassInfoBean> one_info = myTeacherInfoBean.getData().getOne_info();
                                // Null arrays are skipped; class_info rows come before one_info
                                // rows, which is the order the adapter shows them.
                                if (class_info !=null){
                                    mList.addAll(class_info);
                                }

                                if(one_info != null){
                                    mList.addAll(one_info);
                                }


                                mClassListTeacherAdapter.notifyDataSetChanged();
                            }

                            dialog.dismiss();
                            // The loading overlay is hidden only for a response that passed
                            // validation.
                            rlJiazai.setVisibility(View.GONE);
                        } else {
                            MyToast.show(MyApplication.appContext, "网络异常,稍后重试");
                            dialog.dismiss();
                        }
                    }
                });
    }
}
