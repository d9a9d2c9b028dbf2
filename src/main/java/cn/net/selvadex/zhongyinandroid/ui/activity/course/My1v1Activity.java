/*
 * Shows the details of one 1V1 course. onCreate reads the course identifiers from the launching
 * Intent, binds three adapters to lists the activity owns and shows a loading dialog. onResume
 * then sends a GET request, and its JSON reply fills the header views and refills those lists in
 * place. Values taken from the reply (teacher id, course id, teacher phone, formatted expiry date)
 * are kept in fields that the click handlers read later. Until a successful reply arrives, the
 * header image, outline and renewal buttons therefore send null extras. Because the request runs
 * on every onResume, the screen reloads each time it comes back to the foreground.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.My1v1NewAdapter;
import cn.net.selvadex.zhongyinandroid.adapter.MyExpandableListView1v1Adapter;
import cn.net.selvadex.zhongyinandroid.adapter.RiLi1v1Adapter;
import cn.net.selvadex.zhongyinandroid.bean.My1V1_NewBean;
import cn.net.selvadex.zhongyinandroid.bean.MyBankeBean;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DateUtils;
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

public class My1v1Activity extends BaseActivity {

    @BindView(R.id.elv_mybanke)
    MyExpandableListView mElvMybanke;
    private String cla_id;
    @BindView(R.id.tv_center_title)
    TextView tvCenterTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.iv_back_title)
    ImageView ivBackTitle;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.ly_head_banke)
    LinearLayout mLyHeadBanke;
    @BindView(R.id.ly_classxinxi_banke)
    LinearLayout mLyClassxinxiBanke;
    @BindView(R.id.hlv_mybanke)
    HorizontalListView mHlvMybanke;
    @BindView(R.id.tv_name1_banke)
    TextView mTvName1Banke;
    @BindView(R.id.tv_name2_banke)
    TextView mTvName2Banke;
    @BindView(R.id.tv_banzhuren_name_banke)
    TextView mTvBanzhurenNameBanke;
    @BindView(R.id.tv_yishang_1v1_banke)
    TextView mTvYishang1v1Banke;
    @BindView(R.id.tv_weishang_1v1_banke)
    TextView mTvWeishang1v1Banke;
    @BindView(R.id.tv_year_1v1_banke)
    TextView mTvYear1v1Banke;
    @BindView(R.id.lv_mybanke)
    MyListView mLvMybanke;
    @BindView(R.id.tv_lianxi_banke)
    TextView mTvLianxiBanke;
    @BindView(R.id.iv_dagang)
    ImageView mIvDagang;
    private MyExpandableListView1v1Adapter myExpandableListViewAdapter;
    private RiLi1v1Adapter mRiLiAdapter;
    private My1v1NewAdapter my1v1NewAdapter;
    /**
     * Backing lists owned by the activity; the adapters hold these same references, so clearing
     * and refilling them is enough for a notifyDataSetChanged call to show the new rows.
     */
    private List<MyBankeBean.DataBean.ListBean> mListBean = new ArrayList<>();
    private List<MyBankeBean.DataBean.CalendarBean> mCalendarList = new ArrayList<>();
    private List<My1V1_NewBean.DataBean.ListBean> mList = new ArrayList<>();
    private List<My1V1_NewBean.DataBean.CalendarBean> mCalendarLists = new ArrayList<>();
    /**
     * Launch parameters copied from the Intent in getData; they are sent unchanged as query
     * parameters on each request.
     */
    private String mSingle_id;
    private String mIs_curriculum;
    private String mCus_id;
    private String mSingle_hours_count;
    private String mSingle_curriculum;
    private String mType;
    private String mId;
    @BindView(R.id.iv_head_banke)
    CustomRoundView mIvHeadBanke;
    private String mPhoto;
    @BindView(R.id.ly_name1_banke)
    LinearLayout mLyName1Banke;
    @BindView(R.id.ly_name2_banke)
    LinearLayout mLyName2Banke;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_time_1v1_banke)
    TextView mTvTime1v1Banke;
    @BindView(R.id.iv_xufei)
    ImageView ivXufei;
    @BindView(R.id.ly_rili_null)
    LinearLayout mLyRiLiNull;
    /**
     * Course id as returned by the server in setNewView, distinct from mSingle_id taken from the
     * Intent; it stays null until the first successful reply.
     */
    private String single_id;
    private String mSingle_curriculum1;
    /**
     * Teacher phone from the latest reply; the contact button checks it for null or empty before
     * dialing.
     */
    private String mTeacher_tel;
    private ImageView iv_back_title;
    private RelativeLayout rl_title;
    private ImageView iv_share_title;
    private TextView tv_center_title;
    @BindView(R.id.rl_jiazai)
    RelativeLayout rlJiazai;
    private RelativeLayout rl_jiazai;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.acceptjob_text)
    TextView acceptjobText;
    @BindView(R.id.sendjob_text)
    TextView sendjobText;
    @BindView(R.id.et_zhaosheng)
    EditText etZhaosheng;
    @BindView(R.id.sendjob_tag)
    RelativeLayout sendjobTag;
    @BindView(R.id.acceptjob_tag)
    RelativeLayout acceptjobTag;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Course expiry date already formatted for display, forwarded to the course details screen
     * when a calendar item is clicked.
     */
    private String youxiaoData;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my1v1;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        iv_back_title = (ImageView)findViewById(R.id.iv_back_title);
        rl_title = (RelativeLayout)findViewById(R.id.rl_title);
        iv_share_title = (ImageView)findViewById(R.id.iv_share);
        tv_center_title = (TextView)findViewById(R.id.tv_center_title);
        rl_jiazai = (RelativeLayout)findViewById(R.id.rl_jiazai);
        iv_back_title.setOnClickListener(this);
        mTvLianxiBanke.setOnClickListener(this);
        mIvDagang.setOnClickListener(this);
        mIvHeadBanke.setOnClickListener(this);
        ivXufei.setOnClickListener(this);
        mImmersionBar.statusBarColor(R.color.black).fitsSystemWindows(true).init();
        getData();
        setTitle();
        dialog.show();
        setAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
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
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_head_banke:
                Intent intent = new Intent(My1v1Activity.this, TeacherInfosActivity.class);
                intent.putExtra("teacher_id", mId);
                startActivity(intent);
                break;
            case R.id.iv_dagang:
                Intent intent_dagang = new Intent(My1v1Activity.this, CourseWebActivity.class);
                intent_dagang.putExtra("name", single_id);
                intent_dagang.putExtra("type", "1");
                startActivity(intent_dagang);
                break;
            case R.id.iv_xufei:


                Intent intent_xufei = new Intent(My1v1Activity.this, MyLianQinShiPinActivity.class);
                        intent_xufei.putExtra("cid", "0");
                        intent_xufei.putExtra("single_id", single_id);
                        startActivity(intent_xufei);
                        break;
            case R.id.tv_lianxi_banke:
                if (mTeacher_tel != null&&!mTeacher_tel.equals("")) {
                    Intent dialIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mTeacher_tel));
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

        iv_share_title.setVisibility(View.GONE);
        rl_title.setVisibility(View.GONE);
        tv_center_title.setVisibility(View.VISIBLE);
        tv_center_title.setText("1V1");
    }

    private void setAdapter() {
        // At this point mCalendarLists is empty and single_id is still null; the lists are filled
        // later by requestNewData.
        mRiLiAdapter = new RiLi1v1Adapter(this, mCalendarLists);
        mHlvMybanke.setAdapter(mRiLiAdapter);

        myExpandableListViewAdapter = new MyExpandableListView1v1Adapter(this, mListBean);
        mElvMybanke.setAdapter(myExpandableListViewAdapter);

        // single_id is null here, so this adapter is replaced after each reply with one built from
        // the server's id.
        my1v1NewAdapter = new My1v1NewAdapter(this, mList,single_id);
        mLvMybanke.setAdapter(my1v1NewAdapter);
        mHlvMybanke.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(My1v1Activity.this, MyCourseDetailsActivity.class);
                intent.putExtra("course_id", mCalendarLists.get(position).getCourse_id());
                intent.putExtra("is_curriculum", mIs_curriculum);
                intent.putExtra("youxiao", youxiaoData);
                startActivity(intent);
            }
        });
    }

    /**
     * Fills the same header views as setNewView, but from a MyBankeBean info object, and also
     * stores the formatted expiry date in youxiaoData.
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
        mTvWeishang1v1Banke.setText(info.getSingle_hours_count() + "");
        // The effective time is a count of seconds and is multiplied by 1000 to get the
        // milliseconds Date expects, e.g. 1500000000 becomes 1500000000000. A non-numeric string
        // makes Long.valueOf throw NumberFormatException.
        mTvYear1v1Banke.setText(DateUtils.formatCustomDate(new Date(Long.valueOf(info.getSingle_effective_time()) * 1000)));


        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.my_head_default);     // 正在加载过程中显示的图片
        // Loads the avatar named by the photo extra from the Intent, not from the reply, showing
        // the default head image while loading.
        Glide.with(MyApplication.appContext).load("http://images.example/" + mPhoto)
                .apply(options).into(mIvHeadBanke);

        youxiaoData = DateUtils.formatCustomDate(new Date(Long.valueOf(info.getSingle_effective_time()) * 1000));

    }

    private void setNewView(My1V1_NewBean.DataBean.InfoBean info) {
        // Caches the ids and phone number that onClick and the list adapter read; these must be
        // set before the new My1v1NewAdapter is built in requestNewData.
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
        // next_one is a seconds timestamp of the next lesson; null or an empty string shows the
        // placeholder text instead.
        if (info.getNext_one()!=null&&!info.getNext_one().equals("")){

            mTvTime1v1Banke.setText(DateUtils.formatCustomDate(new Date(Long.valueOf(info.getNext_one()) * 1000)));
        }else {
            mTvTime1v1Banke.setText("    暂无");
        }
        // A null count of taken lessons is shown as 0 rather than the string "null".
        if (info.getSingle_hours() == null) {
            mTvYishang1v1Banke.setText("0");
        } else {
            mTvYishang1v1Banke.setText(info.getSingle_hours());
        }
        // The remaining-hours value is numeric. The pattern has no grouping separator and only
        // optional digits, so trailing zeros are dropped: 3.0 shows as "3" and 12.50 as "12.5",
        // with at most eleven fraction digits.
        if (info.getSingle_hours_count() == 0) {
            mTvWeishang1v1Banke.setText("0");
        } else {
            DecimalFormat decimalFormat = new DecimalFormat("###################.###########");
            mTvWeishang1v1Banke.setText(decimalFormat.format(info.getSingle_hours_count()) + "");
        }
        // Unlike setView, a missing effective time is handled here: the display falls back to
        // placeholder text and youxiaoData keeps its previous value.
        if (info.getSingle_effective_time() != null) {
            mTvYear1v1Banke.setText(DateUtils.formatCustomDate(new Date(Long.valueOf(info.getSingle_effective_time()) * 1000)));
        } else {
            mTvYear1v1Banke.setText("暂无");
        }


        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.my_head_default);     // 正在加载过程中显示的图片
        Glide.with(MyApplication.appContext).load("http://images.example/" + mPhoto)
                .apply(options).into(mIvHeadBanke);
        if (info.getSingle_effective_time()!=null){
            youxiaoData = DateUtils.formatCustomDate(new Date(Long.valueOf(info.getSingle_effective_time()) * 1000));
        }


    }

    private void requestData() {
        // Builds a GET request with the stored session token and ids plus the Intent extras; the
        // reply is not read.
        OkHttpUtils.get().url("http://203.0.113.10/gywl/api.php?m=oa&a=course_details")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("oa_id", SPUserInfoUtils.getOa_id())
                .addParams("type", SPUserInfoUtils.getType())
                .addParams("single_id", mSingle_id)
                .addParams("is_curriculum", mIs_curriculum)
                .addParams("cus_id", mCus_id)
                .addParams("single_hours_count", mSingle_hours_count)
                .addParams("type", mType)
                .addParams("single_curriculum", mSingle_curriculum)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
            }
        });
    }

    private void requestNewData() {
        // Requests the same parameters as requestData but from the course_details_Mini action. Its
        // reply drives everything on screen.
        OkHttpUtils.get().url("http://203.0.113.10/gywl/api.php?m=oa&a=course_details_Mini")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("oa_id", SPUserInfoUtils.getOa_id())
                .addParams("type", SPUserInfoUtils.getType())
                .addParams("single_id", mSingle_id)
                .addParams("is_curriculum", mIs_curriculum)
                .addParams("cus_id", mCus_id)
                .addParams("single_hours_count", mSingle_hours_count)
                .addParams("type", mType)
                .addParams("single_curriculum", mSingle_curriculum)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dialog.dismiss();
                rl_jiazai.setVisibility(View.GONE);
                MyToast.show(MyApplication.appContext, "网络异常,稍后重试");
            }

            @Override
            public void onResponse(String response, int id) {
                Logger.json(response.toString());
                JsonValidator jsonValidator = new JsonValidator();
                // Malformed JSON is skipped instead of passed to Gson, which would throw; the
                // dialog is still dismissed below.
                boolean validate = jsonValidator.validate(response.toString());
                if (validate) {
                    My1V1_NewBean my1V1NewBean = new Gson().fromJson(response.toString(), My1V1_NewBean.class);
                    // Only status 1 updates the screen; any other status leaves the old data and
                    // falls through to the cleanup.
                    if (my1V1NewBean.getStatus() == 1) {
                        My1V1_NewBean.DataBean.InfoBean info = my1V1NewBean.getData().getInfo();
                        List<My1V1_NewBean.DataBean.CalendarBean> calendar = my1V1NewBean.getData().getCalendar();
                        List<My1V1_NewBean.DataBean.ListBean> list = my1V1NewBean.getData().getList();

                        // Runs first so single_id is current before the list adapter below is
                        // recreated with it.
                        setNewView(info);
                        if (mCalendarLists != null) {

                            // Clearing before addAll keeps repeated onResume reloads from
                            // appending duplicate rows.
                            mCalendarLists.clear();
                        }
                        if (mList != null) {

                            mList.clear();
                        }

                        mCalendarLists.addAll(calendar);
                        mList.addAll(list);
                        mRiLiAdapter.notifyDataSetChanged();
                        // Recreated instead of notified because the adapter takes single_id in its
                        // constructor, and that value only now comes from the reply.
                        my1v1NewAdapter = new My1v1NewAdapter(My1v1Activity.this, mList, single_id);
                        mLvMybanke.setAdapter(my1v1NewAdapter);
                        // An empty calendar swaps the horizontal list for the empty-state layout;
                        // any non-empty reply shows the list again, so both views are set in each
                        // branch.
                        if (calendar.size() != 0) {
                            mLyRiLiNull.setVisibility(View.GONE);
                            mHlvMybanke.setVisibility(View.VISIBLE);
                        } else {
                            mLyRiLiNull.setVisibility(View.VISIBLE);
                            mHlvMybanke.setVisibility(View.GONE);
                        }
                    }
                }
                // Reached after any successful HTTP reply, valid or not, so the loading dialog and
                // overlay are always hidden.
                dialog.dismiss();
                rl_jiazai.setVisibility(View.GONE);

            }
        });
    }
}
