/*
 * Shows one class course: the header holds the course name, teacher, head teacher, lesson counts
 * and expiry date, with a horizontal calendar strip and a lesson list below. onCreate reads the
 * launch extras and sets the title. It shows the base class's dialog, then binds adapters to empty
 * lists owned by this activity. Each onResume calls requestNewData, which parses the response into
 * My1V1_NewBean and fills the header through setNewView. It then refills the shared lists in place
 * and notifies their adapters. The click handlers send ids that setNewView stores, so they carry
 * nulls until one response has succeeded.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.MyBankeNewAdapter;
import cn.net.selvadex.zhongyinandroid.adapter.MyExpandableListViewAdapter;
import cn.net.selvadex.zhongyinandroid.adapter.RiLiAdapter;
import cn.net.selvadex.zhongyinandroid.bean.CeShiBean;
import cn.net.selvadex.zhongyinandroid.bean.My1V1_NewBean;
import cn.net.selvadex.zhongyinandroid.bean.MyBankeBean;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DateUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.GetHeadImgUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.widget.CustomRoundView;
import cn.net.selvadex.zhongyinandroid.ui.widget.MyExpandableListView;
import cn.net.selvadex.zhongyinandroid.ui.widget.MyListView;
import cn.net.selvadex.zhongyinandroid.ui.widget.horizontallist.HorizontalListView;
import cn.net.selvadex.zhongyinandroid.utils.JsonValidator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * Relies on BaseActivity for the dialog, mImmersionBar, the setLayoutId and setListener hooks and
 * the click dispatch through onClick.
 */
public class MyBankeActivity extends BaseActivity {

    /**
     * requestData appends ten identical CeShiBean entries each time it runs.
     */
    private List<CeShiBean> mLists = new ArrayList<>();
    @BindView(R.id.iv_head_banke)
    CustomRoundView mIvHeadBanke;
    @BindView(R.id.tv_name1_banke)
    TextView mTvName1Banke;
    @BindView(R.id.tv_name2_banke)
    TextView mTvName2Banke;
    @BindView(R.id.tv_banzhuren_name_banke)
    TextView mTvBanzhurenNameBanke;
    @BindView(R.id.tv_lianxi_banke)
    TextView mTvLianxiBanke;
    @BindView(R.id.hlv_mybanke)
    HorizontalListView mHlvMybanke;
    /**
     * Given to MyExpandableListViewAdapter in setAdapter and read back by the child-click toast in
     * ininData.
     */
    private List<MyBankeBean.DataBean.ListBean> mListBean = new ArrayList<>();
    /**
     * Filled only by setView's caller; the calendar adapter uses mCalendarLists instead.
     */
    private List<MyBankeBean.DataBean.CalendarBean> mCalendarList = new ArrayList<>();
    /**
     * Backs MyBankeNewAdapter; requestNewData clears and refills this same instance before
     * notifying that adapter.
     */
    private List<My1V1_NewBean.DataBean.ListBean> mList = new ArrayList<>();
    /**
     * Backs RiLiAdapter and is indexed by the calendar item click, so adapter positions and this
     * list stay aligned as long as it is only refilled in place.
     */
    private List<My1V1_NewBean.DataBean.CalendarBean> mCalendarLists = new ArrayList<>();
    @BindView(R.id.iv_back_title)
    ImageView ivBackTitle;
    @BindView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.et_zhaosheng)
    EditText etZhaosheng;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.acceptjob_tag)
    RelativeLayout acceptjobTag;
    @BindView(R.id.acceptjob_text)
    TextView acceptjobText;
    @BindView(R.id.sendjob_tag)
    RelativeLayout sendjobTag;
    @BindView(R.id.sendjob_text)
    TextView sendjobText;
    @BindView(R.id.iv_xufei)
    ImageView ivXufei;
    @BindView(R.id.rl_jiazai)//加载
            RelativeLayout rlJiazai;
    @BindView(R.id.iv_dagang)
    ImageView mIvDagang;
    @BindView(R.id.elv_mybanke)
    MyExpandableListView mElvMybanke;
    @BindView(R.id.ly_name1_banke)//第一个直播课程
            LinearLayout mLyName1Banke;
    @BindView(R.id.ly_name2_banke)//第二个授课信息
            LinearLayout mLyName2Banke;
    @BindView(R.id.ly_classxinxi_banke)//班主任信息
            LinearLayout mLyClassxinxiBanke;
    @BindView(R.id.ly_head_banke)//头像
            LinearLayout mLyHeadBanke;
    /**
     * Created in setAdapter; requestNewData notifies it after refilling mCalendarLists, so
     * setAdapter must run before any response arrives.
     */
    private RiLiAdapter mRiLiAdapter;
    /**
     * The fields from here to mType hold launch extras read in getData; each is null when its
     * extra is absent and is sent unchanged as a query parameter.
     */
    private String mIs_curriculum;
    private String mCus_id;
    private String mSingle_id;
    private String mSingle_hours_count;
    private String mSingle_curriculum;
    private String mType;
    @BindView(R.id.tv_time_1v1_banke)//时间
            TextView mTvTime1v1Banke;
    @BindView(R.id.tv_yishang_1v1_banke)//已上课程的节数
            TextView mTvYishang1v1Banke;
    @BindView(R.id.tv_weishang_1v1_banke)//未上课程的节数
            TextView mTvWeishang1v1Banke;
    @BindView(R.id.tv_year_1v1_banke)//效期
            TextView mTvYear1v1Banke;
    @BindView(R.id.lv_mybanke)
    MyListView mLvMybanke;
    @BindView(R.id.ly_rili_null)//日历为空是显示
            LinearLayout mLyRiLiNull;
    /**
     * The views from here to rl_jiazai are looked up again with findViewById in onCreate; setTitle
     * and showLoadFailed use these copies rather than the bound fields.
     */
    private MyExpandableListViewAdapter myExpandableListViewAdapter;
    private RelativeLayout rl_title;
    private TextView tv_center_title;
    private ImageView iv_back_title;
    private ImageView iv_share_title;
    private RelativeLayout rl_jiazai;
    private MyBankeNewAdapter myBankeNewAdapter;
    /**
     * The formatted expiry date sent as the "youxiao" extra on calendar clicks; it stays null
     * until a response carries a non-null effective time.
     */
    private String youxiaoData;
    /**
     * Teacher id taken from the response, sent when the avatar is tapped.
     */
    private String mId;
    private String mTeacher_tel;
    /**
     * Course id from the response, distinct from mSingle_id, which comes from the launch intent.
     */
    private String single_id;
    private String cla_id;
    private String mPhoto;
    private String mSingle_curriculum1;
    /**
     * group and child are built together by ininData and addInfo, so index i of group labels the
     * list at index i of child.
     */
    private List<String> group;
    private List<List<String>> child;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mybanke;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These lookups must come after super.onCreate, because setTitle reads them just below and
        // showLoadFailed reads them later.
        iv_back_title = (ImageView) findViewById(R.id.iv_back_title);
        rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        iv_share_title = (ImageView) findViewById(R.id.iv_share);
        tv_center_title = (TextView) findViewById(R.id.tv_center_title);
        rl_jiazai = (RelativeLayout) findViewById(R.id.rl_jiazai);
        mImmersionBar.statusBarColor(R.color.black)
                .fitsSystemWindows(true)
                .init();
        // getData must run first: both requests and MyBankeNewAdapter in setAdapter read the
        // extras it stores.
        getData();
        setTitle();
        // The dialog is dismissed only in requestNewData's callback, on success or through
        // showLoadFailed.
        dialog.show();
        requestData();
        setAdapter();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first launch right after onCreate and again whenever the screen returns to the
        // foreground, so header and lists are refetched and replaced each time.
        requestNewData();
    }

    private void getData() {
        Intent intent = getIntent();
        mSingle_id = intent.getStringExtra("single_id");
        mIs_curriculum = intent.getStringExtra("is_curriculum");
        mCus_id = intent.getStringExtra("cus_id");
        mSingle_hours_count = intent.getStringExtra("single_hours_count");
        mType = intent.getStringExtra("type");
        mSingle_curriculum = intent.getStringExtra("single_curriculum");
        mPhoto = intent.getStringExtra("photo");
    }

    @Override
    protected void setListener() {
        super.setListener();
        mIvHeadBanke.setOnClickListener(this);
        mIvDagang.setOnClickListener(this);
        ivXufei.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_head_banke:
                // mId is null until requestNewData has succeeded once.
                Intent intent = new Intent(MyBankeActivity.this, TeacherInfosActivity.class);
                intent.putExtra("teacher_id", mId);
                startActivity(intent);
                break;
            case R.id.iv_dagang:
                Intent intent_dagang = new Intent(MyBankeActivity.this, CourseWebActivity.class);
                // Sends the response's single_id under the key "name", with type fixed to "1".
                intent_dagang.putExtra("name", single_id);
                intent_dagang.putExtra("type", "1");
                startActivity(intent_dagang);
                break;
            case R.id.iv_xufei:
                Intent intent_xufei = new Intent(this, MyLianQinShiPinActivity.class);
                intent_xufei.putExtra("cid", cla_id);
                intent_xufei.putExtra("single_id", single_id);
                startActivity(intent_xufei);
                break;
            case R.id.tv_lianxi_banke:
                // Dials only a non-empty number; ACTION_CALL places the call without a
                // confirmation screen and needs the CALL_PHONE permission on Android.
                if (mTeacher_tel != null && !mTeacher_tel.equals("")) {
                    Intent dialIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mTeacher_tel));//直接拨打电话
                    //url:统一资源定位符
                    //uri:统一资源标示符（更广）
                    startActivity(dialIntent);
                } else {
                    MyToast.show(MyApplication.appContext, "暂无手机号");
                }

                break;
            case R.id.iv_back_title:
                finish();
                break;
            default:
                break;
        }
    }

    private void setTitle() {
        // Hides the share icon and rl_title but forces the center title visible.
        iv_share_title.setVisibility(View.GONE);
        rl_title.setVisibility(View.GONE);
        tv_center_title.setVisibility(View.VISIBLE);
        tv_center_title.setText("班课");
    }

    /**
     * 设置控件显示数据
     *
     * @param info
     */
    private void setView(MyBankeBean.DataBean.InfoBean info) {
        mTvName1Banke.setText(info.getSingle_curriculum());
        mTvName2Banke.setText(info.getSingle_teacher() + "授课");
        if (info.getSingle_headmaster() != null && !TextUtils.isEmpty(info.getSingle_headmaster())) {
            mTvBanzhurenNameBanke.setText("班主任" + info.getSingle_headmaster());
        } else {
            mTvBanzhurenNameBanke.setText("班主任");
        }
        mTvYishang1v1Banke.setText(info.getSingle_hours());
        // Appending an empty string turns the count into text, so setText does not take it as a
        // resource id.
        mTvWeishang1v1Banke.setText(info.getSingle_hours_count() + "");//剩余课程数
        //效期
        mTvYear1v1Banke.setText(DateUtils.formatCustomDate(new Date(Long.valueOf(info.getSingle_effective_time()).longValue() * 1000)));
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.my_head_default);
        // The avatar URL is built from the "photo" extra, not from info; the placeholder drawable
        // shows while it loads.
        Glide.with(MyApplication.appContext)
                .load("http://img.example/" + mPhoto)
                .apply(options)
                .into(mIvHeadBanke);

        // The path built here is only logged.
        String s = "http://203.0.113.10/app/data/avatar/" + GetHeadImgUtils.getimagPath(SPUserInfoUtils.getUid());
        Logger.d(s);
        youxiaoData = DateUtils.formatCustomDate(new Date(Long.valueOf(info.getSingle_effective_time()).longValue() * 1000));
    }

    private void setNewView(My1V1_NewBean.DataBean.InfoBean info) {
        // Stores the ids and phone number that onClick later sends, then fills the same views as
        // setView.
        mSingle_curriculum1 = info.getSingle_curriculum();
        mId = info.getSingle_teacher_id();
        single_id = info.getSingle_id();
        cla_id = info.getCla_id();
        mTeacher_tel = info.getTeacher_tel();
        mTvName1Banke.setText(info.getSingle_curriculum());
        mTvName2Banke.setText(info.getSingle_teacher() + "授课");
        if (info.getSingle_headmaster() != null && !TextUtils.isEmpty(info.getSingle_headmaster())) {
            mTvBanzhurenNameBanke.setText("班主任" + info.getSingle_headmaster());
        } else {
            mTvBanzhurenNameBanke.setText("班主任");
        }
        // next_one holds Unix seconds as a string; a null or empty value shows a placeholder text
        // instead of a date.
        if (info.getNext_one() != null && !info.getNext_one().equals("")) {
            mTvTime1v1Banke.setText(DateUtils.formatCustomDate(new Date(Long.valueOf(info.getNext_one()).longValue() * 1000)));
        } else {
            mTvTime1v1Banke.setText("    " + "暂无");
        }
        // A null lesson count shows "0" rather than empty text.
        if (info.getSingle_hours() == null) {
            mTvYishang1v1Banke.setText("0");
        } else {
            mTvYishang1v1Banke.setText(info.getSingle_hours());
        }
        //未上课程的节数  ，没有小数点显示整数，有则显示小数部分

        if (info.getSingle_hours_count() == 0) {
            mTvWeishang1v1Banke.setText("0");
        } else {
            DecimalFormat decimalFormat = new DecimalFormat("###################.###########");
            mTvWeishang1v1Banke.setText(decimalFormat.format(info.getSingle_hours_count()) + "");//剩余课程数
        }

        //效期
        if (info.getSingle_effective_time() != null) {
            mTvYear1v1Banke.setText(DateUtils.formatCustomDate(new Date(Long.valueOf(info.getSingle_effective_time()).longValue() * 1000)));
        } else {
            mTvYear1v1Banke.setText("暂无");
        }
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.my_head_default);
        Glide.with(MyApplication.appContext)
                .load("http://img.example/" + mPhoto)
                .apply(options)
                .into(mIvHeadBanke);

        String s = "http://203.0.113.10/app/data/avatar/" + GetHeadImgUtils.getimagPath(SPUserInfoUtils.getUid());
        Logger.d(s);
        if (info.getSingle_effective_time() != null) {
            youxiaoData = DateUtils.formatCustomDate(new Date(Long.valueOf(info.getSingle_effective_time()).longValue() * 1000));
        }
    }

    private void setAdapter() {
        // Each adapter gets the list instance that requestNewData refills; reassigning these
        // fields later would leave the adapters on the old lists.
        mRiLiAdapter = new RiLiAdapter(MyBankeActivity.this, mCalendarLists);
        mHlvMybanke.setAdapter(mRiLiAdapter);
        iv_back_title.setOnClickListener(this);
        mTvLianxiBanke.setOnClickListener(this);
        myExpandableListViewAdapter = new MyExpandableListViewAdapter(this, mListBean);
        mElvMybanke.setAdapter(myExpandableListViewAdapter);
        myBankeNewAdapter = new MyBankeNewAdapter(MyBankeActivity.this, mList, mSingle_id);
        mLvMybanke.setAdapter(myBankeNewAdapter);
        mHlvMybanke.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MyBankeActivity.this, MyCourseDetailsActivity.class);
                // position indexes mCalendarLists directly, which holds because RiLiAdapter was
                // built on that same list.
                intent.putExtra("course_id", mCalendarLists.get(position).getCourse_id());
                intent.putExtra("is_curriculum", mIs_curriculum);
                intent.putExtra("youxiao", youxiaoData);
                startActivity(intent);
            }
        });
    }

    private void requestData() {
        // Adds ten placeholder entries to mLists on every call.
        for (int i = 0; i < 10; i++) {
            CeShiBean ceShiBean = new CeShiBean();
            ceShiBean.setYue("3月");
            ceShiBean.setRi("12");
            ceShiBean.setXingqi("周一");
            mLists.add(ceShiBean);
        }
        // Sends the same parameters as requestNewData to a different action; the response is only
        // logged and checked with JsonValidator, and errors are ignored.
        OkHttpUtils
                .get()
                .url("http://203.0.113.10/app/api.php?m=oa&a=course_details")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("oa_id", SPUserInfoUtils.getOa_id())
                .addParams("type", SPUserInfoUtils.getType())
                .addParams("single_id", mSingle_id)
                .addParams("is_curriculum", mIs_curriculum)
                .addParams("cus_id", mCus_id)
                .addParams("single_hours_count", mSingle_hours_count)
                .addParams("type", mType)
                .addParams("single_curriculum", mSingle_curriculum)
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
                        }
                    }
                });
    }

    private void requestNewData() {
        // Any of three failures ends in showLoadFailed: a network error, text that JsonValidator
        // rejects, or a status other than 1.
        OkHttpUtils
                .get()
                .url("http://203.0.113.10/app/api.php?m=oa&a=course_details_Mini")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("oa_id", SPUserInfoUtils.getOa_id())
                .addParams("type", SPUserInfoUtils.getType())
                .addParams("single_id", mSingle_id)
                .addParams("is_curriculum", mIs_curriculum)
                .addParams("cus_id", mCus_id)
                .addParams("single_hours_count", mSingle_hours_count)
                .addParams("type", mType)
                .addParams("single_curriculum", mSingle_curriculum)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showLoadFailed();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response.toString());
                        // Checking the text before Gson parses it keeps malformed bodies out of
                        // fromJson.
                        if (!new JsonValidator().validate(response.toString())) {
                            showLoadFailed();
                            return;
                        }
                        My1V1_NewBean my1V1_newBean = new Gson().fromJson(response.toString(), My1V1_NewBean.class);
                        if (my1V1_newBean.getStatus() == 1) {
                            My1V1_NewBean.DataBean.InfoBean infoBeen = my1V1_newBean.getData().getInfo();
                            List<My1V1_NewBean.DataBean.CalendarBean> calendar = my1V1_newBean.getData().getCalendar();
                            List<My1V1_NewBean.DataBean.ListBean> list = my1V1_newBean.getData().getList();

                            setNewView(infoBeen);
                            // The lists are cleared, not replaced, so every resume replaces the
                            // old rows instead of appending duplicates.
                            if (mCalendarLists != null) {
                                mCalendarLists.clear();
                            }
                            if (mList != null) {
                                mList.clear();
                            }
                            mCalendarLists.addAll(calendar);
                            mList.addAll(list);
                            // Notifying after addAll lets the calendar strip and lesson list
                            // redraw with the new rows.
                            mRiLiAdapter.notifyDataSetChanged();
                            myBankeNewAdapter.notifyDataSetChanged();

                            // An empty calendar hides the strip and shows the empty-calendar
                            // layout; a non-empty one does the reverse.
                            if (calendar.size() != 0) {
                                mLyRiLiNull.setVisibility(View.GONE);
                                mHlvMybanke.setVisibility(View.VISIBLE);
                            } else {
                                mLyRiLiNull.setVisibility(View.VISIBLE);
                                mHlvMybanke.setVisibility(View.GONE);
                            }
                            // The loading layout and dialog are closed only once the views are
                            // filled.
                            rl_jiazai.setVisibility(View.GONE);
                            dialog.dismiss();
                        } else {
                            showLoadFailed();
                        }
                    }
                });
    }

    /**
     * Closes the loading layout and dialog, as the success path does, and shows a short failure
     * toast.
     */
    private void showLoadFailed() {
        rl_jiazai.setVisibility(View.GONE);
        dialog.dismiss();
        MyToast.show(MyApplication.appContext, "加载失败");
    }


    /**
     * Builds three group labels with their child name arrays into group and child. It also
     * installs a child-click listener whose toast reads from myExpandableListViewAdapter, which
     * was built from mListBean, not from these lists.
     */
    public void ininData() {
        group = new ArrayList<String>();
        child = new ArrayList<List<String>>();

        addInfo("魏", new String[]{"夏侯惇", "甄姬", "许褚", "郭嘉", "司马懿", "杨修", "马超", "张飞", "刘备", "诸葛亮", "黄月英", "赵云"});
        addInfo("蜀", new String[]{"马超", "张飞", "刘备", "诸葛亮", "黄月英", "赵云"});
        addInfo("吴", new String[]{"吕蒙", "陆逊", "张飞", "刘备", "诸葛亮", "黄月英"});

        mElvMybanke.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                Toast.makeText(
                        MyBankeActivity.this,
                        "你点击了"
                                + myExpandableListViewAdapter.getChild(groupPosition,
                                childPosition), Toast.LENGTH_SHORT).show();
                // Returning false leaves the click unconsumed, so the list's default child-click
                // handling still runs.
                return false;
            }
        });
    }

    /**
     * group and child must already exist, which ininData ensures; appending to both in one call
     * keeps each label at the same index as its child list.
     */
    private void addInfo(String g, String[] c) {
        group.add(g);
        List<String> childitem = new ArrayList<String>();
        for (int i = 0; i < c.length; i++) {
            childitem.add(c[i]);
        }
        child.add(childitem);
    }
}
