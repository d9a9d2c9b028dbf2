/*
 * Runs a booking screen that collects a visitor's name, phone, age, sex and address, and shows
 * teachers, reviews and videos in horizontal lists and view pagers. onCreate sets up the window
 * and system bars, shows a dialog, and then calls the setup methods in a fixed order. The bound
 * views, the data lists and the fragment and image lists are fields, so those methods and the
 * data-loading calls all work on the same state. onResume calls requestData every time the
 * activity comes to the foreground, including right after onCreate.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import byc.imagewatcher.ImageWatcher;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.PingjiaYuyueAdapter;
import cn.net.selvadex.zhongyinandroid.adapter.ShiPinFragmentPagerAdapter;
import cn.net.selvadex.zhongyinandroid.adapter.ShipinYuyueAdapter;
import cn.net.selvadex.zhongyinandroid.adapter.YuyueTeacherAdapter;
import cn.net.selvadex.zhongyinandroid.bean.YuyueNewBean;
import cn.net.selvadex.zhongyinandroid.ui.widget.horizontallist.HorizontalListView;
import cn.net.selvadex.zhongyinandroid.videolist.VideoPlayView;

import java.util.ArrayList;
import java.util.List;
import android.content.Intent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import cn.net.selvadex.zhongyinandroid.adapter.ViewPagerIndicator;
import cn.net.selvadex.zhongyinandroid.utils.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import android.text.TextUtils;
import android.widget.Toast;
import cn.net.selvadex.zhongyinandroid.bean.YuYueBaoMingBean;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.utils.JsonValidator;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.widget.WheelView;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import java.util.Locale;
import okhttp3.Call;

/**
 * Extends BaseAutolayoutActivity, which supplies the layout hook, the dialog and mImmersionBar
 * used below, and receives picture long-press callbacks through ImageWatcher's listener interface.
 */
public class MyCourseYuyueNewActivity extends BaseAutolayoutActivity implements ImageWatcher.OnPictureLongPressListener {


    @BindView(R.id.et_name_yuyue)
    EditText mEtNameYuyue;
    /**
     * Option labels for the sex choice, in display order, so a selected position maps directly to
     * an index here.
     */
    String[] sex = {"男", "女",};
    /**
     * Option labels for the address choice, in display order; an index into this array matches a
     * spinner position only if the spinner is filled from it.
     */
    String[] address = {"央院校区", "太阳宫校区", "长楹校区",};
    @BindView(R.id.tv_sex_yuyue)
    TextView mTvSexYuyue;
    @BindView(R.id.sp_sex_yuyue)
    Spinner mSpSexYuyue;
    @BindView(R.id.tv_address_yuyue)
    TextView mTvAddressYuyue;
    @BindView(R.id.sp_address_yuyue)
    Spinner mSpAddressYuyue;
    @BindView(R.id.iv_tese_yuyue)
    ImageView mIvTeseYuyue;
    @BindView(R.id.hlv_mybanke)
    HorizontalListView mHlvMybanke;
    @BindView(R.id.iv_beijing)
    ImageView mIvBeijing;
    @BindView(R.id.tv_miaoshu_yuyue)
    TextView mTvMiaoshuYuyue;
    @BindView(R.id.tv_xingmiaoshu1_yuyue)
    TextView mTvXingmiaoshu1Yuyue;
    @BindView(R.id.tv_xingmiaoshu2_yuyue)
    TextView mTvXingmiaoshu2Yuyue;
    @BindView(R.id.tv_xingmiaoshu3_yuyue)
    TextView mTvXingmiaoshu3Yuyue;
    @BindView(R.id.tv_xingmiaoshu4_yuyue)
    TextView mTvXingmiaoshu4Yuyue;
    @BindView(R.id.vp_pingjia_yuyue)
    ViewPager mVpPingjiaYuyue;
    @BindView(R.id.vp_shipin_yuyue)
    ViewPager mVpShipinYuyue;
    @BindView(R.id.sv_yuyue)
    ScrollView mRootScrollView;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.iv_right_title)
    ImageView mIvRightTitle;
    @BindView(R.id.et_phone_yuyue)
    EditText mEtPhoneYuyue;
    @BindView(R.id.ll_tijiao_yuyue)
    LinearLayout mLlTijiaoYuyue;
    @BindView(R.id.ll_sex)
    LinearLayout mLlSex;
    @BindView(R.id.et_age_yuyue)
    EditText mEtAgeYuyue;
    @BindView(R.id.ll_address)
    LinearLayout mLlAddress;
    @BindView(R.id.ll_address_yuyue)
    LinearLayout mLlAddressYuyue;
    @BindView(R.id.tv_tijiao_yuyue)
    TextView mTvTijiaoYuyue;
    @BindView(R.id.ll_name)
    LinearLayout mLlName;
    @BindView(R.id.ll_phone)
    LinearLayout mLlPhone;
    @BindView(R.id.ll_radius)
    LinearLayout mLlRadius;
    @BindView(R.id.rl_jiazai)
    RelativeLayout mRlJiazai;
    /**
     * Adapter and fragment fields are not bound; they start null and are assigned only by the
     * setup code that builds them.
     */
    private ShiPinFragmentPagerAdapter shiPinFragmentPagerAdapter;
    private ShipinYuyueAdapter shipinYuyueAdapter;
    private ShipinYuyueFragment shipinYuyueFragment;
    private ShipinYuyueFragment2 shipinYuyueFragment2;
    private ShipinYuyueFragment3 shipinYuyueFragment3;
    private ShipinYuyueFragment4 shipinYuyueFragment4;
    @BindView(R.id.tv_name1_gongsi)
    TextView tvName1Gongsi;
    @BindView(R.id.tv_name2_gongsi)
    TextView tvName2Gongsi;
    @BindView(R.id.iv_haunjing1)
    ImageView ivHaunjing1;
    @BindView(R.id.iv_xiangguan1)
    ImageView ivXiangguan1;
    @BindView(R.id.rl_tubiao1)
    RelativeLayout rlTubiao1;
    @BindView(R.id.iv_tubiao1)
    ImageView ivTubiao1;
    @BindView(R.id.tv_tubiao1)
    TextView tvTubiao1;
    @BindView(R.id.iv_haunjing2)
    ImageView ivHaunjing2;
    @BindView(R.id.iv_xiangguan2)
    ImageView ivXiangguan2;
    @BindView(R.id.rl_tubiao2)
    RelativeLayout rlTubiao2;
    @BindView(R.id.tv_tubiao2)
    TextView tvTubiao2;
    @BindView(R.id.iv_tubiao2)
    ImageView ivTubiao2;
    @BindView(R.id.iv_haunjing3)
    ImageView ivHaunjing3;
    @BindView(R.id.iv_xiangguan3)
    ImageView ivXiangguan3;
    @BindView(R.id.rl_tubiao3)
    RelativeLayout rlTubiao3;
    @BindView(R.id.tv_tubiao3)
    TextView tvTubiao3;
    @BindView(R.id.iv_tubiao3)
    ImageView ivTubiao3;
    @BindView(R.id.iv_haunjing4)
    ImageView ivHaunjing4;
    @BindView(R.id.iv_xiangguan4)
    ImageView ivXiangguan4;
    @BindView(R.id.rl_tubiao4)
    RelativeLayout rlTubiao4;
    @BindView(R.id.tv_tubiao4)
    TextView tvTubiao4;
    @BindView(R.id.iv_tubiao4)
    ImageView ivTubiao4;
    @BindView(R.id.iv_xiangguan5)
    ImageView ivXiangguan5;
    @BindView(R.id.rl_tubiao5)
    RelativeLayout rlTubiao5;
    @BindView(R.id.tv_tubiao5)
    TextView tvTubiao5;
    @BindView(R.id.iv_tubiao5)
    ImageView ivTubiao5;
    @BindView(R.id.iv_xiangguan6)
    ImageView ivXiangguan6;
    @BindView(R.id.rl_tubiao6)
    RelativeLayout rlTubiao6;
    @BindView(R.id.tv_tubiao6)
    TextView tvTubiao6;
    @BindView(R.id.iv_tubiao6)
    ImageView ivTubiao6;
    @BindView(R.id.iv_wutai_yuyue)
    ImageView ivWutaiYuyue;
    @BindView(R.id.rl_tubiao7)
    RelativeLayout rlTubiao7;
    @BindView(R.id.tv_tubiao7)
    TextView tvTubiao7;
    @BindView(R.id.iv_tubiao7)
    ImageView ivTubiao7;
    @BindView(R.id.rl_tubiao8)
    RelativeLayout rlTubiao8;
    @BindView(R.id.tv_tubiao8)
    TextView tvTubiao8;
    @BindView(R.id.iv_tubiao8)
    ImageView ivTubiao8;
    @BindView(R.id.tv_title_center)
    TextView mTvTitleCenter;
    @BindView(R.id.ll_line1)
    LinearLayout mLlLine1;
    @BindView(R.id.ll_line2)
    LinearLayout mLlLine2;
    @BindView(R.id.ll_gongsi)
    LinearLayout mLlGongsi;
    @BindView(R.id.iv_left_title)
    ImageView mIvLeftTitle;
    private String mCname;
    private ImageView iv_bofang;
    private ImageView iv_fengmian;
    private ImageView iv_fengmian2;
    private VideoPlayView mSuperVideoPlayer;
    private RelativeLayout rl_video;
    private ImageWatcher vImageWatcher;

    private YuyueTeacherAdapter yuyueTeacherAdapter;
    /**
     * Course id with a default of "1", so any code reading it before it is reassigned gets that
     * value rather than null.
     */
    private String mCid = "1";
    /**
     * The data lists start empty rather than null, so code that iterates them or hands them to
     * adapters before a response arrives sees zero items.
     */
    private List<YuyueNewBean.DataBean.TeacherBean> mListTeacher = new ArrayList<>();
    private List<YuyueNewBean.DataBean.PriceBean> mListPrice = new ArrayList<>();
    private List<YuyueNewBean.DataBean.LiveBean> mListlive = new ArrayList<>();
    private PingjiaYuyueAdapter pingjiaYuyueAdapter;
    private List<Fragment> listfragment = new ArrayList<>();
    private List<ImageView> mListImageView = new ArrayList<>();
    /**
     * Stays false on devices below API 21, where the transparent-bar setup in onCreate is skipped.
     */
    boolean isTranslucentStatus = false;
    private List<String> urlList = new ArrayList<>();
    /**
     * String-valued defaults ("0" and the default title) that hold until other code replaces them.
     */
    private String state = "0";
    private String title = "音乐启蒙亲子课";
    private List<YuyueNewBean.DataBean.RecommendBean> recommendList = new ArrayList<>();
    private String bespoke_type = "0";

    /**
     * Supplies the layout resource for the base class; the bound views below are looked up in this
     * layout.
     */
    @Override
    protected int setLayoutId() {
        return R.layout.activity_yuyue_new;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With adjust-pan, the window shifts so the focused input field stays visible when the
        // keyboard opens, and the layout is not resized.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Draw behind transparent status and navigation bars
            Window window = getWindow();
            // The translucent flags are cleared because setStatusBarColor and
            // setNavigationBarColor only take effect when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set
            // and the translucent flags are off.
            window.clearFlags((WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION));
            // The layout flags let content extend under the status and navigation bars, and
            // LAYOUT_STABLE keeps the reported insets constant when the bars' visibility changes.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
            isTranslucentStatus = true;
        }
        // Runs after the manual window setup, so the black status bar and system-window fitting it
        // requests are applied last.
        mImmersionBar.statusBarColor(R.color.black).fitsSystemWindows(true).init();
        // The dialog is shown before any setup or data call in this method runs.
        dialog.show();
        // The setup order is fixed: getData, then the title, listeners, spinners, the teacher
        // list, the review pager, the video pager and the images. setTitle reads mCname at the
        // moment it is called.
        getData();
        setTitle();
        setListener();
        initSpinner();
        setHlvTeacher();
        setViewPagerPingjia();
        setViewPagerShipin();
        initImageView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because this runs on every resume, the data is requested again each time the user
        // returns to this screen, not only on first creation.
        requestData();
    }

    private void setTitle() {

        // Shows whatever mCname holds at call time; TextView.setText with null displays empty
        // text.
        mTvTitleCenter.setText(mCname);
    }



/*
 * Activity that recolours two divider lines and a container, sets two texts and swaps eight icons
 * according to a string stage code, and sends clicks from many bound views to one listener.
 * ButterKnife fills the view fields from the layout ids. setListener then registers this activity
 * as the click listener on each view, and initIcon repaints the stage-specific views for the code
 * held in state. getData copies the cid and cname extras of the launching Intent into mCid and
 * mCname. The views must be bound before setListener or initIcon touch them.
 */
/**
 * Extends BaseAutolayoutActivity, whose setListener hook this class overrides and chains to, and
 * implements the ImageWatcher long-press listener interface.
 */

    /**
     * 初始化非通用控件
     */
    private void initIcon() {

        // The six checks are separate ifs, but at most one can match because state holds a single
        // value. Each branch sets the same thirteen views, so a new stage has to set all of them
        // or the layout's defaults remain. For example, state "3" takes only the third branch:
        // both lines get line_yuyue3, the container gets beijing_yuyue3, and the icons get
        // icon_three_checked_1 to _8.
        if (state.equals("1")){//一阶段相关的icon、背景图和文字显示
            mLlLine1.setBackgroundColor(getResources().getColor(R.color.line_yuyue1));
            mLlLine2.setBackgroundColor(getResources().getColor(R.color.line_yuyue1));
            mLlGongsi.setBackgroundColor(getResources().getColor(R.color.beijing_yuyue1));
            // Every branch sets these same two strings; only the colours and icons differ by
            // stage.
            tvName1Gongsi.setText(R.string.title1_yuyue);
            tvName2Gongsi.setText(R.string.miaoshu1_yuyue);
            ivTubiao1.setImageResource(R.drawable.icon_two_checked_1);
            ivTubiao2.setImageResource(R.drawable.icon_two_checked_2);
            ivTubiao3.setImageResource(R.drawable.icon_two_checked_3);
            ivTubiao4.setImageResource(R.drawable.icon_two_checked_4);
            ivTubiao5.setImageResource(R.drawable.icon_two_checked_5);
            ivTubiao6.setImageResource(R.drawable.icon_two_checked_6);
            ivTubiao7.setImageResource(R.drawable.icon_two_checked_7);
            ivTubiao8.setImageResource(R.drawable.icon_two_checked_8);
        }

        if (state.equals("2")){//二阶段相关的icon、背景图和文字显示
            mLlLine1.setBackgroundColor(getResources().getColor(R.color.line_yuyue2));
            mLlLine2.setBackgroundColor(getResources().getColor(R.color.line_yuyue2));
            mLlGongsi.setBackgroundColor(getResources().getColor(R.color.beijing_yuyue2));
            tvName1Gongsi.setText(R.string.title1_yuyue);
            tvName2Gongsi.setText(R.string.miaoshu1_yuyue);
            ivTubiao1.setImageResource(R.drawable.icon_one_checked_1);
            ivTubiao2.setImageResource(R.drawable.icon_one_checked_2);
            ivTubiao3.setImageResource(R.drawable.icon_one_checked_3);
            ivTubiao4.setImageResource(R.drawable.icon_one_checked_4);
            ivTubiao5.setImageResource(R.drawable.icon_one_checked_5);
            ivTubiao6.setImageResource(R.drawable.icon_one_checked_6);
            ivTubiao7.setImageResource(R.drawable.icon_one_checked_7);
            ivTubiao8.setImageResource(R.drawable.icon_one_checked_8);
        }

        if (state.equals("3")){//三阶段相关的icon、背景图和文字显示
            mLlLine1.setBackgroundColor(getResources().getColor(R.color.line_yuyue3));
            mLlLine2.setBackgroundColor(getResources().getColor(R.color.line_yuyue3));
            mLlGongsi.setBackgroundColor(getResources().getColor(R.color.beijing_yuyue3));
            tvName1Gongsi.setText(R.string.title1_yuyue);
            tvName2Gongsi.setText(R.string.miaoshu1_yuyue);
            ivTubiao1.setImageResource(R.drawable.icon_three_checked_1);
            ivTubiao2.setImageResource(R.drawable.icon_three_checked_2);
            ivTubiao3.setImageResource(R.drawable.icon_three_checked_3);
            ivTubiao4.setImageResource(R.drawable.icon_three_checked_4);
            ivTubiao5.setImageResource(R.drawable.icon_three_checked_5);
            ivTubiao6.setImageResource(R.drawable.icon_three_checked_6);
            ivTubiao7.setImageResource(R.drawable.icon_three_checked_7);
            ivTubiao8.setImageResource(R.drawable.icon_three_checked_8);
        }

        if (state.equals("4")){//四阶段相关的icon、背景图和文字显示
            mLlLine1.setBackgroundColor(getResources().getColor(R.color.line_yuyue4));
            mLlLine2.setBackgroundColor(getResources().getColor(R.color.line_yuyue4));
            mLlGongsi.setBackgroundColor(getResources().getColor(R.color.beijing_yuyue4));
            tvName1Gongsi.setText(R.string.title1_yuyue);
            tvName2Gongsi.setText(R.string.miaoshu1_yuyue);
            ivTubiao1.setImageResource(R.drawable.icon_four_checked_1);
            ivTubiao2.setImageResource(R.drawable.icon_four_checked_2);
            ivTubiao3.setImageResource(R.drawable.icon_four_checked_3);
            ivTubiao4.setImageResource(R.drawable.icon_four_checked_4);
            ivTubiao5.setImageResource(R.drawable.icon_four_checked_5);
            ivTubiao6.setImageResource(R.drawable.icon_four_checked_6);
            ivTubiao7.setImageResource(R.drawable.icon_four_checked_7);
            ivTubiao8.setImageResource(R.drawable.icon_four_checked_8);
        }

        if (state.equals("5")){//五阶段相关的icon、背景图和文字显示
            mLlLine1.setBackgroundColor(getResources().getColor(R.color.line_yuyue5));
            mLlLine2.setBackgroundColor(getResources().getColor(R.color.line_yuyue5));
            mLlGongsi.setBackgroundColor(getResources().getColor(R.color.beijing_yuyue5));
            tvName1Gongsi.setText(R.string.title1_yuyue);
            tvName2Gongsi.setText(R.string.miaoshu1_yuyue);
            ivTubiao1.setImageResource(R.drawable.icon_five_checked_1);
            ivTubiao2.setImageResource(R.drawable.icon_five_checked_2);
            ivTubiao3.setImageResource(R.drawable.icon_five_checked_3);
            ivTubiao4.setImageResource(R.drawable.icon_five_checked_4);
            ivTubiao5.setImageResource(R.drawable.icon_five_checked_5);
            ivTubiao6.setImageResource(R.drawable.icon_five_checked_6);
            ivTubiao7.setImageResource(R.drawable.icon_five_checked_7);
            ivTubiao8.setImageResource(R.drawable.icon_five_checked_8);
        }

        if (state.equals("6")){//六阶段相关的icon、背景图和文字显示
            mLlLine1.setBackgroundColor(getResources().getColor(R.color.line_yuyue6));
            mLlLine2.setBackgroundColor(getResources().getColor(R.color.line_yuyue6));
            mLlGongsi.setBackgroundColor(getResources().getColor(R.color.beijing_yuyue6));
            tvName1Gongsi.setText(R.string.title1_yuyue);
            tvName2Gongsi.setText(R.string.miaoshu1_yuyue);
            ivTubiao1.setImageResource(R.drawable.icon_six_checked_1);
            ivTubiao2.setImageResource(R.drawable.icon_six_checked_2);
            ivTubiao3.setImageResource(R.drawable.icon_six_checked_3);
            ivTubiao4.setImageResource(R.drawable.icon_six_checked_4);
            ivTubiao5.setImageResource(R.drawable.icon_six_checked_5);
            ivTubiao6.setImageResource(R.drawable.icon_six_checked_6);
            ivTubiao7.setImageResource(R.drawable.icon_six_checked_7);
            ivTubiao8.setImageResource(R.drawable.icon_six_checked_8);
        }

    }

    /**
     * getStringExtra returns null for a missing key, so calling this replaces mCid's default "1"
     * even when the Intent carries no cid.
     */
    private void getData() {

        Intent intent = getIntent();
        mCid = intent.getStringExtra("cid");
        mCname = intent.getStringExtra("cname");

    }

    /**
     * Registers this activity for clicks on twenty-two views: the left title image, the two tijiao
     * views, four haunjing images, the address row, eight tubiao containers and six xiangguan
     * images. One callback therefore receives every click.
     */
    @Override
    protected void setListener() {
        // The base setup runs before the registrations below. If it set a click listener on any of
        // these same views, setOnClickListener replaces it with this one.
        super.setListener();
        // Each field must already be bound. A null field here throws NullPointerException and
        // skips every registration after it.
        mIvLeftTitle.setOnClickListener(this);
        mTvTijiaoYuyue.setOnClickListener(this);
        mLlTijiaoYuyue.setOnClickListener(this);
        ivHaunjing1.setOnClickListener(this);
        ivHaunjing2.setOnClickListener(this);
        ivHaunjing3.setOnClickListener(this);
        ivHaunjing4.setOnClickListener(this);
        mLlAddressYuyue.setOnClickListener(this);
        // The rlTubiao containers are registered here, not the ivTubiao images that initIcon
        // repaints.
        rlTubiao1.setOnClickListener(this);
        rlTubiao2.setOnClickListener(this);
        rlTubiao3.setOnClickListener(this);
        rlTubiao4.setOnClickListener(this);
        rlTubiao5.setOnClickListener(this);
        rlTubiao6.setOnClickListener(this);
        rlTubiao7.setOnClickListener(this);
        rlTubiao8.setOnClickListener(this);
        // The xiangguan images get no stage-specific treatment in initIcon; they only share the
        // common click listener.
        ivXiangguan1.setOnClickListener(this);
        ivXiangguan2.setOnClickListener(this);
        ivXiangguan3.setOnClickListener(this);
        ivXiangguan4.setOnClickListener(this);
        ivXiangguan5.setOnClickListener(this);
        ivXiangguan6.setOnClickListener(this);
    }

/*
 * Builds a course booking page from a YuyueNewBean response and handles all taps on it. The setter
 * methods copy the bean's sections into bound views: the description and tags, four environment
 * photos, six related-course images, a teacher list, a pager of price items and a pager of video
 * fragments. The sex spinner echoes the chosen value into a label. Environment photos open
 * full-screen through an ImageWatcher that pairs mListImageView with urlList by index.
 * Related-course taps use state and recommendList to either scroll back to the top or open a new
 * copy of this page for another course id.
 */
/**
 * Also acts as the ImageWatcher long-press listener; initImageView registers this instance with
 * the watcher through setOnPictureLongPressListener.
 */

    @Override
    public void onClick(View view) {
        // Lets the base activity handle the click first; the switch below only adds the ids
        // specific to this page.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_left_title:
                finish();
                break;
            case R.id.ll_address_yuyue:
                showPicker();
                break;
            case R.id.ll_tijiao_yuyue:
                submitData();
                break;
            case R.id.rl_tubiao1:
                setIcon1();
                break;
            case R.id.rl_tubiao2:
                setIcon2();
                break;
            case R.id.rl_tubiao3:
                setIcon3();
                break;
            case R.id.rl_tubiao4:
                setIcon4();
                break;
            case R.id.rl_tubiao5:
                setIcon5();
                break;
            case R.id.rl_tubiao6:
                setIcon6();
                break;
            case R.id.rl_tubiao7:
                setIcon7();
                break;
            case R.id.rl_tubiao8:
                setIcon8();
                break;
            case R.id.iv_haunjing1:
                // Opens the full-screen viewer starting at the tapped thumbnail, with the full
                // thumbnail and URL lists so the user can swipe between photos. vImageWatcher is
                // null until initImageView has run, so these cases depend on it being called
                // during setup.
                vImageWatcher.show(ivHaunjing1,mListImageView,urlList);
                break;
            case R.id.iv_haunjing2:
                vImageWatcher.show(ivHaunjing2,mListImageView,urlList);
                break;
            case R.id.iv_haunjing3:
                vImageWatcher.show(ivHaunjing3,mListImageView,urlList);
                break;
            case R.id.iv_haunjing4:
                vImageWatcher.show(ivHaunjing4,mListImageView,urlList);
                break;
            case R.id.iv_xiangguan1:
                // Tapping the slot of the course already shown just scrolls to the top. Otherwise
                // a fresh instance of this activity is started with the recommended course's id
                // and a fixed course name, and this one finishes so the back stack holds only one
                // copy of the page.
                if (state.equals("1")){
                    mRootScrollView.fullScroll(ScrollView.FOCUS_UP);
                }else {
                    Intent intent=new Intent(this,MyCourseYuyueNewActivity.class);
                    intent.putExtra("cid",recommendList.get(0).getId());
                    intent.putExtra("cname","钢琴演奏小组课");
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.iv_xiangguan2:
                // Same pattern as the first slot, using recommendList index 1 and state "2"; each
                // slot N reads index N-1.
                if (state.equals("2")){
                    mRootScrollView.fullScroll(ScrollView.FOCUS_UP);
                }else {
                    Intent intent=new Intent(this,MyCourseYuyueNewActivity.class);
                    intent.putExtra("cid",recommendList.get(1).getId());
                    intent.putExtra("cname","少儿音乐全能课");
                    startActivity(intent);
                    finish();
                }

                break;
            case R.id.iv_xiangguan3:
                if (state.equals("3")){
                    mRootScrollView.fullScroll(ScrollView.FOCUS_UP);
                }else {
                    Intent intent=new Intent(this,MyCourseYuyueNewActivity.class);
                    intent.putExtra("cid",recommendList.get(2).getId());
                    intent.putExtra("cname","专业少儿芭蕾课");
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.iv_xiangguan4:
                if (state.equals("4")){
                    mRootScrollView.fullScroll(ScrollView.FOCUS_UP);
                }else {
                    Intent intent=new Intent(this,MyCourseYuyueNewActivity.class);
                    intent.putExtra("cid",recommendList.get(3).getId());
                    intent.putExtra("cname","音乐启蒙亲子课");
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.iv_xiangguan5:
                if (state.equals("5")) {
                    mRootScrollView.fullScroll(ScrollView.FOCUS_UP);
                } else {
                    Intent intent = new Intent(this, MyCourseYuyueNewActivity.class);
                    intent.putExtra("cid", recommendList.get(4).getId());
                    intent.putExtra("cname","名师一对一课程");
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.iv_xiangguan6:
                if (state.equals("6")) {
                    mRootScrollView.fullScroll(ScrollView.FOCUS_UP);
                } else {
                    Intent intent = new Intent(this, MyCourseYuyueNewActivity.class);
                    intent.putExtra("cid", recommendList.get(5).getId());
                    intent.putExtra("cname","趣味视唱练耳课");
                    startActivity(intent);
                    finish();
                }
                break;
        }

    }

    /**
     * Calls onCreate again on this same instance with a null saved state, so whatever setup
     * onCreate performs is repeated in place rather than in a new activity.
     */
    public void refresh() {
        MyCourseYuyueNewActivity.this.onCreate(null);
    }

    //性别加地址的下拉框
    private void initSpinner() {
        // Each spinner row is laid out with item_sex_spinner, while the open dropdown uses the
        // platform's simple dropdown item.
        ArrayAdapter<String> sexArrayAdapter = new ArrayAdapter<String>(this, R.layout.item_sex_spinner, sex);
        sexArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpSexYuyue.setAdapter(sexArrayAdapter);
        mSpSexYuyue.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position comes straight from the adapter built over sex, so 0 writes the first
                // entry and 1 the second into the label.
                mTvSexYuyue.setText(sex[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The address spinner is made non-clickable below; campus choice goes through showPicker,
        // which the ll_address_yuyue click triggers.
        ArrayAdapter<String> addressArrayAdapter = new ArrayAdapter<String>(this, R.layout.item_sex_spinner, address);
        sexArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //交給底邊彈出的pickerview去選取
        mSpAddressYuyue.setClickable(false);
    }


    /*
    设置前部分的描述
     */
    private void setView(YuyueNewBean.DataBean.ListBean dataBean) {
        // Glide loads each URL asynchronously into its view, so these calls return before the
        // images show and do not block the UI thread.
        Glide.with(this).load(dataBean.getHome_img()).into(mIvBeijing);
        mTvMiaoshuYuyue.setText(dataBean.getFeature());
        // Classify must contain at least three commas, giving four parts; with "a,b,c,d" the four
        // tag labels get "a" to "d" in order. Fewer parts throw ArrayIndexOutOfBoundsException at
        // the first missing index. Trailing empty parts are dropped by String.split, so they count
        // as missing too.
        String[] split = dataBean.getClassify().split(",");
        mTvXingmiaoshu1Yuyue.setText(split[0]);
        mTvXingmiaoshu2Yuyue.setText(split[1]);
        mTvXingmiaoshu3Yuyue.setText(split[2]);
        mTvXingmiaoshu4Yuyue.setText(split[3]);
        Glide.with(this).load(dataBean.getInfo_img()).into(mIvTeseYuyue);
        Glide.with(this).load(dataBean.getStage_img()).into(ivWutaiYuyue);
    }

    /*
    环境照片
     */
    private void setHuanjingView(List<YuyueNewBean.DataBean.AmbientBean> dataBeanList) {
        // Expects at least four ambient entries; entry i goes into environment view i+1 by fixed
        // index, and a shorter list throws IndexOutOfBoundsException.
        Glide.with(this).load(dataBeanList.get(0).getImg()).into(ivHaunjing1);
        Glide.with(this).load(dataBeanList.get(1).getImg()).into(ivHaunjing2);
        Glide.with(this).load(dataBeanList.get(2).getImg()).into(ivHaunjing3);
        Glide.with(this).load(dataBeanList.get(3).getImg()).into(ivHaunjing4);
    }

    private void setXiangguan(List<YuyueNewBean.DataBean.RecommendBean> recommendBeanList) {
        // Needs six recommendations, and slot order must match the click handler, which reads the
        // same indices when a related image is tapped.
        Glide.with(this).load(recommendBeanList.get(0).getImg1()).into(ivXiangguan1);
        Glide.with(this).load(recommendBeanList.get(1).getImg1()).into(ivXiangguan2);
        Glide.with(this).load(recommendBeanList.get(2).getImg1()).into(ivXiangguan3);
        Glide.with(this).load(recommendBeanList.get(3).getImg1()).into(ivXiangguan4);
        Glide.with(this).load(recommendBeanList.get(4).getImg1()).into(ivXiangguan5);
        Glide.with(this).load(recommendBeanList.get(5).getImg1()).into(ivXiangguan6);
    }

    //    水平可滑动的listview适配
    private void setHlvTeacher() {
        // The adapter is built over the mListTeacher field, so filling that list and notifying the
        // adapter changes the horizontal list without calling this method again.
        yuyueTeacherAdapter = new YuyueTeacherAdapter(MyCourseYuyueNewActivity.this, mListTeacher);
        mHlvMybanke.setAdapter(yuyueTeacherAdapter);
    }

    //评价的数据适配
    private void setViewPagerPingjia() {
        pingjiaYuyueAdapter = new PingjiaYuyueAdapter(MyCourseYuyueNewActivity.this, mListPrice);
        mVpPingjiaYuyue.setAdapter(pingjiaYuyueAdapter);
        // Page changes go to a ViewPagerIndicator that also gets the mLlRadius layout, so
        // indicator state in that layout follows the price pager. Using setOnPageChangeListener
        // replaces any listener set earlier on this pager.
        mVpPingjiaYuyue.setOnPageChangeListener(new ViewPagerIndicator(this, mVpPingjiaYuyue, mLlRadius, 3));
    }

    private void initImageView() {
            //主页展示图片的
        mListImageView.add(ivHaunjing1);
        mListImageView.add(ivHaunjing2);
        mListImageView.add(ivHaunjing3);
        mListImageView.add(ivHaunjing4);
        // The watcher is created once here and kept in vImageWatcher; each photo click reuses it.
        // Failed loads show R.mipmap.error_picture, and the page hint is drawn with the red and
        // white resource colours.
        vImageWatcher = ImageWatcher.Helper.with(this)
                .setTranslucentStatus(!isTranslucentStatus ? Utils.calcStatusBarHeight(this) : 0)
                .setErrorImageRes(R.mipmap.error_picture)
                .setHintMode(1)
                .setHintColor(getResources().getColor(R.color.red), getResources().getColor(R.color.white))
                .setOnPictureLongPressListener(this)
                .setLoader(new ImageWatcher.Loader(){
                    @Override
                    public void load(Context context, String url, final ImageWatcher.LoadCallback lc) {
                        // Bridges Glide to ImageWatcher. The URL is decoded as a Bitmap into a
                        // SimpleTarget, and Glide's start, ready and failure callbacks are passed
                        // straight to the watcher's LoadCallback. The watcher then shows the
                        // placeholder, the image or the error image at the right moment.
                        Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                lc.onResourceReady(resource);
                            }

                            @Override
                            public void onLoadStarted(Drawable placeholder) {
                                lc.onLoadStarted(placeholder);
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                lc.onLoadFailed(errorDrawable);
                            }
                        });
                    }
                }).create();


    }

    //播放视频
    private void setViewPagerShipin() {
        // The adapter gets the listfragment list, so page i shows fragment i of that list.
        shiPinFragmentPagerAdapter = new ShiPinFragmentPagerAdapter(getSupportFragmentManager(), listfragment);
        mVpShipinYuyue.setAdapter(shiPinFragmentPagerAdapter);
        // Opens on the first video page explicitly before the change listener is attached, so no
        // onPageSelected call is made for this initial page.
        mVpShipinYuyue.setCurrentItem(0);
        mVpShipinYuyue.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // For the page just selected, setVideo is called on each other page's fragment
                // that is non-null and never on the selected one. For example, selecting position
                // 2 calls shipinYuyueFragment, shipinYuyueFragment2 and shipinYuyueFragment4.
                // Positions above 3 match no branch and call nothing.
                if (position == 0) {
                    if (shipinYuyueFragment2 != null) {
                        shipinYuyueFragment2.setVideo();
                    }
                    if (shipinYuyueFragment3 != null) {
                        shipinYuyueFragment3.setVideo();
                    }
                    if (shipinYuyueFragment4 != null) {
                        shipinYuyueFragment4.setVideo();
                    }
                } else if (position == 1) {
                    if (shipinYuyueFragment != null) {
                        shipinYuyueFragment.setVideo();
                    }
                    if (shipinYuyueFragment3 != null) {
                        shipinYuyueFragment3.setVideo();
                    }
                    if (shipinYuyueFragment4 != null) {
                        shipinYuyueFragment4.setVideo();
                    }
                } else if (position == 2) {
                    if (shipinYuyueFragment != null) {
                        shipinYuyueFragment.setVideo();
                    }
                    if (shipinYuyueFragment2 != null) {
                        shipinYuyueFragment2.setVideo();
                    }
                    if (shipinYuyueFragment4 != null) {
                        shipinYuyueFragment4.setVideo();
                    }
                } else if (position == 3) {
                    if (shipinYuyueFragment != null) {
                        shipinYuyueFragment.setVideo();
                    }
                    if (shipinYuyueFragment2 != null) {
                        shipinYuyueFragment2.setVideo();
                    }
                    if (shipinYuyueFragment3 != null) {
                        shipinYuyueFragment3.setVideo();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void requestData() {
        OkHttpUtils
                .post()
                .url("http://203.0.113.10/gywl/api.php? m=bespoke&a=getinfo_new")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("id", mCid)
                .build()
                .execute(new StringCallback() {
                    private String title;

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        mRlJiazai.setVisibility(View.GONE);
                        dialog.dismiss();
                        Toast.makeText(MyCourseYuyueNewActivity.this, "服务器异常,稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.json(response.toString());
                        JsonValidator jsonValidator = new JsonValidator();
                        if (jsonValidator.validate(response.toString())) {
                            YuyueNewBean yuyueNewBean = new Gson().fromJson(response.toString(), YuyueNewBean.class);
                            if (yuyueNewBean.getStatus() == 1) {
                                YuyueNewBean.DataBean data = yuyueNewBean.getData();
                                setView(data.getList());
                                title = data.getList().getTitle();
                                bespoke_type = data.getBespoke_type();
                                if (bespoke_type.equals("1")) {
                                    mLlTijiaoYuyue.setBackgroundColor(Color.parseColor("#999999"));
                                    mTvTijiaoYuyue.setText("已预约");
                                    mTvTijiaoYuyue.setClickable(false);
                                    mLlTijiaoYuyue.setClickable(false);
                                }
                                state = data.getList().getState();
                                title = data.getList().getTitle();
                                initIcon();
                                List<YuyueNewBean.DataBean.TeacherBean> teacher = data.getTeacher();
                                if (teacher != null && teacher.size() != 0) {
                                    mListTeacher.clear();
                                    mListTeacher.addAll(teacher);
                                    yuyueTeacherAdapter.notifyDataSetChanged();
                                }
                                List<YuyueNewBean.DataBean.PriceBean> price = data.getPrice();
                                if (price != null && price.size() != 0) {
                                    mListPrice.clear();
                                    mListPrice.addAll(price);
                                    pingjiaYuyueAdapter.notifyDataSetChanged();
                                }
                                List<YuyueNewBean.DataBean.LiveBean> live = data.getLive();
                                if (live != null && live.size() != 0 && listfragment.isEmpty()) {
                                    if (live.size() == 1) {
                                        shipinYuyueFragment = new ShipinYuyueFragment();
                                        shipinYuyueFragment.setmResponse(live);
                                        listfragment.add(shipinYuyueFragment);
                                    } else if (live.size() == 2) {
                                        shipinYuyueFragment = new ShipinYuyueFragment();
                                        shipinYuyueFragment.setmResponse(live);
                                        listfragment.add(shipinYuyueFragment);
                                        shipinYuyueFragment2 = new ShipinYuyueFragment2();
                                        shipinYuyueFragment2.setmResponse(live);
                                        listfragment.add(shipinYuyueFragment2);
                                    } else if (live.size() == 3) {
                                        shipinYuyueFragment = new ShipinYuyueFragment();
                                        shipinYuyueFragment.setmResponse(live);
                                        listfragment.add(shipinYuyueFragment);
                                        shipinYuyueFragment2 = new ShipinYuyueFragment2();
                                        shipinYuyueFragment2.setmResponse(live);
                                        listfragment.add(shipinYuyueFragment2);
                                        shipinYuyueFragment3 = new ShipinYuyueFragment3();
                                        shipinYuyueFragment3.setmResponse(live);
                                        listfragment.add(shipinYuyueFragment3);
                                    } else if (live.size() == 4) {
                                        shipinYuyueFragment = new ShipinYuyueFragment();
                                        shipinYuyueFragment.setmResponse(live);
                                        listfragment.add(shipinYuyueFragment);
                                        shipinYuyueFragment2 = new ShipinYuyueFragment2();
                                        shipinYuyueFragment2.setmResponse(live);
                                        listfragment.add(shipinYuyueFragment2);
                                        shipinYuyueFragment3 = new ShipinYuyueFragment3();
                                        shipinYuyueFragment3.setmResponse(live);
                                        listfragment.add(shipinYuyueFragment3);
                                        shipinYuyueFragment4 = new ShipinYuyueFragment4();
                                        shipinYuyueFragment4.setmResponse(live);
                                        listfragment.add(shipinYuyueFragment4);
                                    }
                                    shiPinFragmentPagerAdapter.notifyDataSetChanged();
                                }
                                List<YuyueNewBean.DataBean.AmbientBean> ambient = data.getAmbient();
                                if (ambient != null && ambient.size() != 0) {
                                    setHuanjingView(ambient);
                                    urlList.clear();
                                    for (int i = 0; i < ambient.size(); i++) {
                                        urlList.add(ambient.get(i).getImg());
                                    }
                                }
                                List<YuyueNewBean.DataBean.RecommendBean> recommend = data.getRecommend();
                                if (recommend != null && recommend.size() != 0) {
                                    recommendList.clear();
                                    recommendList.addAll(recommend);
                                    setXiangguan(recommend);
                                }
                                mRlJiazai.setVisibility(View.GONE);
                                dialog.dismiss();
                                mRootScrollView.fullScroll(ScrollView.FOCUS_UP);
                            }
                        }
                    }
                });
    }

    @Override
    public void onPictureLongPress(ImageView v, String pictureUrl, int pos) {

    }

    public void showPicker() {
        final String text = Locale.getDefault().getDisplayLanguage();
        final boolean isChinese = text.contains("中文");
        String[] options1Items = new String[]{"央院校区", "太阳宫校区", "长楹校区"};

        OptionPicker picker = new OptionPicker(this, options1Items);
        picker.setCycleDisable(true);
        picker.setTopBackgroundColor(0xFFEEEEEE);
        picker.setTopHeight(30);
        picker.setTopLineColor(0xFFEEEEEE);
        picker.setTopLineHeight(1);
        picker.setTitleText(isChinese ? "请选择" : "Please pick");
        picker.setTitleTextColor(0xFF2B2B2B);
        picker.setTitleTextSize(14);
        picker.setCancelTextColor(0xFFEA6254);
        picker.setCancelTextSize(13);
        picker.setSubmitTextColor(0xFFEA6254);
        picker.setSubmitTextSize(13);
        picker.setTextColor(0xFF2B2B2B, 0xFFB3B3B3);
        WheelView.DividerConfig config = new WheelView.DividerConfig();
        config.setColor(0x00000000);//线颜色
        config.setAlpha(1);
        config.setRatio((float) (1.0 / 8.0));//线比率
        picker.setDividerConfig(config);
        picker.setBackgroundColor(0xFFFFFFFF);
        picker.setSelectedIndex(7);
        picker.setCanceledOnTouchOutside(true);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                mTvAddressYuyue.setText(item);
            }
        });
        picker.show();
    }

    private void submitData() {
        String name = mEtNameYuyue.getText().toString();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
        } else {
            String sex = mTvSexYuyue.getText().toString();
            if (TextUtils.isEmpty(sex)) {
                Toast.makeText(this, "请选择性别", Toast.LENGTH_SHORT).show();
            } else {
                String age = mEtAgeYuyue.getText().toString();
                if (TextUtils.isEmpty(age)) {
                    Toast.makeText(this, "请输入年龄", Toast.LENGTH_SHORT).show();
                } else {
                    String phone = mEtPhoneYuyue.getText().toString();
                    if (TextUtils.isEmpty(phone)) {
                        Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    } else {
                        String address = mTvAddressYuyue.getText().toString();
                        if (TextUtils.isEmpty(address) || address.equals("请选择")) {
                            Toast.makeText(this, "请选择校区", Toast.LENGTH_SHORT).show();
                        } else {
                            // map the campus name to the campus id sent to the server
                            if (address.contains("央")) {
                                address = "1";
                            }
                            if (address.contains("太阳宫")) {
                                address = "2";
                            }
                            if (address.contains("长楹")) {
                                address = "3";
                            }
                            OkHttpUtils
                                    .post()
                                    .url("http://203.0.113.10/gywl/api.php?m=experience&a=bespoke_add_one")
                                    .addParams("accesstoken", SPUserInfoUtils.getToken())
                                    .addParams("oa_id", SPUserInfoUtils.getOa_id())
                                    .addParams("cid", mCid)
                                    .addParams("username", name)
                                    .addParams("age", age)
                                    .addParams("phone", phone)
                                    .addParams("campus", address)
                                    .addParams("sex", sex)
                                    .addParams("source", "APP")
                                    .addParams("classname", mCname)
                                    .build()
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                            Toast.makeText(MyCourseYuyueNewActivity.this, "服务器异常,稍后重试", Toast.LENGTH_SHORT).show();
                                        }

                                        @Override
                                        public void onResponse(String response, int id) {
                                            Logger.json(response.toString());
                                            JsonValidator jsonValidator = new JsonValidator();
                                            if (jsonValidator.validate(response.toString())) {
                                                YuYueBaoMingBean yuYueBaoMingBean = new Gson().fromJson(response.toString(), YuYueBaoMingBean.class);
                                                if (yuYueBaoMingBean.getStatus() == 1) {
                                                    Toast.makeText(MyCourseYuyueNewActivity.this, "预约成功", Toast.LENGTH_SHORT).show();
                                                    mLlTijiaoYuyue.setBackgroundColor(Color.parseColor("#999999"));
                                                    mTvTijiaoYuyue.setText("已预约");
                                                    mTvTijiaoYuyue.setClickable(false);
                                                    mLlTijiaoYuyue.setClickable(false);
                                                } else
                                                    Toast.makeText(MyCourseYuyueNewActivity.this, yuYueBaoMingBean.getMsg(), Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(MyCourseYuyueNewActivity.this, "服务器异常,稍后重试", Toast.LENGTH_SHORT).show();
                                                Intent intent = new Intent(MyCourseYuyueNewActivity.this, MyCourseActivity.class);
                                                startActivity(intent);
                                                finish();
                                            }
                                        }
                                    });
                        }
                    }
                }
            }
        }
    }

/*
 * Styles a row of eight icon tiles from a string state code. The first tile is highlighted with a
 * background color picked by the state, plus white text. Tiles two to eight are reset to a white
 * background with black text, and their icons come from an icon family that the state selects.
 * ButterKnife fills the view fields from layout ids, and setIcon1 reads the private state field to
 * choose one of six styling branches. The two heading text views are filled whatever the state is.
 */
/**
 * Screen holding the eight tile views and two heading views, and it registers as an ImageWatcher
 * long-press listener through the implemented interface. All styling goes through setIcon1, which
 * reads the state field. So state must be set before that call for the new styling to appear.
 */

    /**
     * Sets the headings first, then runs six independent equality checks on state. Because state
     * holds a single value, at most one branch matches. Each branch writes all 24 tile properties
     * (background, text color and icon for all eight tiles), so the result does not depend on
     * earlier styling. For example, state "3" gives tile 1 the line_yuyue3 background with white
     * text, and gives tiles 2 to 8 white backgrounds, black text and the icons
     * icon_three_checked_2 to icon_three_checked_8. The bound view fields must already be filled
     * when this runs; otherwise the first setText call fails.
     */
    private void setIcon1() {
        //设置文字
        tvName1Gongsi.setText(R.string.title1_yuyue);        //标题
        // The description string is set unconditionally, next to the title. Both headings are
        // written even when no state branch matches.
        tvName2Gongsi.setText(R.string.miaoshu1_yuyue);

        // Branch for code "1". Tile 1 uses the line_yuyue1 color, and the other seven tiles use
        // the icon_two_checked_ drawables with their tile number as the suffix.
        if (state.equals("1")) {
            // setBackgroundColor expects a resolved ARGB color value, not a resource id.
            // getResources().getColor turns the R.color id into that value first. Passing the id
            // directly would be read as a raw color.
            rlTubiao1.setBackgroundColor(getResources().getColor(R.color.line_yuyue1));
            tvTubiao1.setTextColor(getResources().getColor(R.color.icon_white));
            // Tile 1 always receives icon_one_press_1 in every branch. Only its background color
            // changes between states, so the highlight comes from color alone.
            ivTubiao1.setImageResource(R.drawable.icon_one_press_1);
            // Tiles 2 to 8 are explicitly reset to white with black text, not left as they were.
            // Without this, switching state could leave stale colors on a tile from a previous
            // call.
            rlTubiao2.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao2.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao2.setImageResource(R.drawable.icon_two_checked_2);
            rlTubiao3.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao3.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao3.setImageResource(R.drawable.icon_two_checked_3);
            rlTubiao4.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao4.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao4.setImageResource(R.drawable.icon_two_checked_4);
            rlTubiao5.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao5.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao5.setImageResource(R.drawable.icon_two_checked_5);
            rlTubiao6.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao6.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao6.setImageResource(R.drawable.icon_two_checked_6);
            rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao7.setImageResource(R.drawable.icon_two_checked_7);
            rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao8.setImageResource(R.drawable.icon_two_checked_8);
        }
        // Branch for code "2". Tile 1 uses line_yuyue2, and tiles 2 to 8 use the icon_one_checked_
        // drawables numbered by tile.
        if (state.equals("2")) {
            rlTubiao1.setBackgroundColor(getResources().getColor(R.color.line_yuyue2));
            tvTubiao1.setTextColor(getResources().getColor(R.color.icon_white));
            // Same pressed icon for tile 1 as every other branch. Its state-specific look comes
            // only from the line_yuyue2 background set just above.
            ivTubiao1.setImageResource(R.drawable.icon_one_press_1);
            rlTubiao2.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao2.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao2.setImageResource(R.drawable.icon_one_checked_2);
            rlTubiao3.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao3.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao3.setImageResource(R.drawable.icon_one_checked_3);
            rlTubiao4.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao4.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao4.setImageResource(R.drawable.icon_one_checked_4);
            rlTubiao5.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao5.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao5.setImageResource(R.drawable.icon_one_checked_5);
            rlTubiao6.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao6.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao6.setImageResource(R.drawable.icon_one_checked_6);
            rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao7.setImageResource(R.drawable.icon_one_checked_7);
            rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao8.setImageResource(R.drawable.icon_one_checked_8);
        }

        // Branch for code "3". Tile 1 uses line_yuyue3, and tiles 2 to 8 use the
        // icon_three_checked_ drawables, for example tile 5 gets icon_three_checked_5.
        if (state.equals("3")) {
            rlTubiao1.setBackgroundColor(getResources().getColor(R.color.line_yuyue3));
            tvTubiao1.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao1.setImageResource(R.drawable.icon_one_press_1);
            rlTubiao2.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao2.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao2.setImageResource(R.drawable.icon_three_checked_2);
            rlTubiao3.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao3.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao3.setImageResource(R.drawable.icon_three_checked_3);
            rlTubiao4.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao4.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao4.setImageResource(R.drawable.icon_three_checked_4);
            rlTubiao5.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao5.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao5.setImageResource(R.drawable.icon_three_checked_5);
            rlTubiao6.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao6.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao6.setImageResource(R.drawable.icon_three_checked_6);
            rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao7.setImageResource(R.drawable.icon_three_checked_7);
            rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao8.setImageResource(R.drawable.icon_three_checked_8);
        }
        // Branch for code "4". Tile 1 uses line_yuyue4, and tiles 2 to 8 switch to the
        // icon_four_checked_ drawables with the matching tile suffix.
        if (state.equals("4")) {
            rlTubiao1.setBackgroundColor(getResources().getColor(R.color.line_yuyue4));
            tvTubiao1.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao1.setImageResource(R.drawable.icon_one_press_1);
            rlTubiao2.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao2.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao2.setImageResource(R.drawable.icon_four_checked_2);
            rlTubiao3.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao3.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao3.setImageResource(R.drawable.icon_four_checked_3);
            rlTubiao4.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao4.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao4.setImageResource(R.drawable.icon_four_checked_4);
            rlTubiao5.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao5.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao5.setImageResource(R.drawable.icon_four_checked_5);
            rlTubiao6.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao6.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao6.setImageResource(R.drawable.icon_four_checked_6);
            rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao7.setImageResource(R.drawable.icon_four_checked_7);
            rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao8.setImageResource(R.drawable.icon_four_checked_8);
        }
        // Branch for code "5". Tile 1 uses line_yuyue5, and tiles 2 to 8 use the
        // icon_five_checked_ drawables.
        if (state.equals("5")) {
            rlTubiao1.setBackgroundColor(getResources().getColor(R.color.line_yuyue5));
            tvTubiao1.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao1.setImageResource(R.drawable.icon_one_press_1);
            rlTubiao2.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao2.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao2.setImageResource(R.drawable.icon_five_checked_2);
            rlTubiao3.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao3.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao3.setImageResource(R.drawable.icon_five_checked_3);
            rlTubiao4.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao4.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao4.setImageResource(R.drawable.icon_five_checked_4);
            rlTubiao5.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao5.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao5.setImageResource(R.drawable.icon_five_checked_5);
            rlTubiao6.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao6.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao6.setImageResource(R.drawable.icon_five_checked_6);
            rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao7.setImageResource(R.drawable.icon_five_checked_7);
            rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao8.setImageResource(R.drawable.icon_five_checked_8);
        }
        // Branch for code "6", the last code handled. Tile 1 uses line_yuyue6, and tiles 2 to 8
        // use the icon_six_checked_ drawables. Any value past "6" falls through every check and
        // leaves the tiles unchanged.
        if (state.equals("6")) {
            rlTubiao1.setBackgroundColor(getResources().getColor(R.color.line_yuyue6));
            tvTubiao1.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao1.setImageResource(R.drawable.icon_one_press_1);
            rlTubiao2.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao2.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao2.setImageResource(R.drawable.icon_six_checked_2);
            rlTubiao3.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao3.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao3.setImageResource(R.drawable.icon_six_checked_3);
            rlTubiao4.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao4.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao4.setImageResource(R.drawable.icon_six_checked_4);
            rlTubiao5.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao5.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao5.setImageResource(R.drawable.icon_six_checked_5);
            rlTubiao6.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao6.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao6.setImageResource(R.drawable.icon_six_checked_6);
            rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao7.setImageResource(R.drawable.icon_six_checked_7);
            // The last tile is styled like tiles 2 to 7. Its icon suffix 8 matches its tile
            // number, the same pairing the other branches keep for every tile.
            rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao8.setImageResource(R.drawable.icon_six_checked_8);
        }
    }

/*
 * Paints a row of eight icon cells to match a progress state that is stored as a string. Each cell
 * has three views: a RelativeLayout background, a TextView label and an ImageView icon.
 * ButterKnife binds all of them from the layout, so setIcon2 must not run before binding has
 * happened. setIcon2 first fills two header text views with fixed strings and then reads state.
 * For the values "1" to "6" it rewrites all eight cells: cell 2 gets a state-specific background
 * and white text, and the other seven get a white background, black text and an icon set chosen by
 * the state. Any other state leaves the cells as they were.
 */
/**
 * Activity screen that takes its base setup from BaseAutolayoutActivity. Because it implements
 * ImageWatcher.OnPictureLongPressListener, it can be passed to ImageWatcher as the handler for
 * long presses on a picture.
 */

    /**
     * Redraws the header and all eight cells for the current state. The six if blocks are separate
     * checks rather than else-if, but state can equal only one string at a time, so at most one
     * block runs. Each block sets every view of every cell, so a later call after state changes
     * fully replaces the earlier look. For example, state "3" sets rlTubiao2 to line_yuyue3 and
     * sets icons 1 and 3 to 8 to icon_three_checked_n.
     */
    private void setIcon2() {

        // Set before the state checks, so the header text is refreshed even when state matches no
        // branch.
        tvName1Gongsi.setText(R.string.title2_yuyue);
        tvName2Gongsi.setText(R.string.miaoshu2_yuyue);

        // State "1": cell 2 takes line_yuyue1, and the other cells use the icon_two_checked_* set.
        // State "2" below uses icon_one_checked_*, so the icon set name does not match the state
        // number in these two branches. Keep this pairing in mind when editing either block.
        if (state.equals("1")) {
            // getResources().getColor turns the colour resource id into a packed colour int for
            // setBackgroundColor and setTextColor. A white background with icon_black text is the
            // unselected look, repeated for cells 1 and 3 to 8 in every branch.
            rlTubiao1.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao1.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao1.setImageResource(R.drawable.icon_two_checked_1);


            // Cell 2 is the highlighted cell in every state. Only its background colour changes
            // with the state (line_yuyue1 to line_yuyue6); its text is always icon_white and its
            // icon is always icon_one_press_2.
            rlTubiao2.setBackgroundColor(getResources().getColor(R.color.line_yuyue1));
            tvTubiao2.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao2.setImageResource(R.drawable.icon_one_press_2);

            rlTubiao3.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao3.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao3.setImageResource(R.drawable.icon_two_checked_3);

            rlTubiao4.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao4.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao4.setImageResource(R.drawable.icon_two_checked_4);

            rlTubiao5.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao5.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao5.setImageResource(R.drawable.icon_two_checked_5);

            rlTubiao6.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao6.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao6.setImageResource(R.drawable.icon_two_checked_6);

            rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao7.setImageResource(R.drawable.icon_two_checked_7);

            rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao8.setImageResource(R.drawable.icon_two_checked_8);

        }

        // State "2": same structure as state "1", except that cell 2 uses line_yuyue2 and the
        // other seven cells use the icon_one_checked_* drawables.
        if (state.equals("2")) {
            rlTubiao1.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao1.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao1.setImageResource(R.drawable.icon_one_checked_1);


            // The highlight colour for this state is line_yuyue2. The icon stays icon_one_press_2,
            // as in every other branch.
            rlTubiao2.setBackgroundColor(getResources().getColor(R.color.line_yuyue2));
            tvTubiao2.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao2.setImageResource(R.drawable.icon_one_press_2);

            rlTubiao3.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao3.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao3.setImageResource(R.drawable.icon_one_checked_3);

            rlTubiao4.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao4.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao4.setImageResource(R.drawable.icon_one_checked_4);

            rlTubiao5.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao5.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao5.setImageResource(R.drawable.icon_one_checked_5);

            rlTubiao6.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao6.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao6.setImageResource(R.drawable.icon_one_checked_6);

            rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao7.setImageResource(R.drawable.icon_one_checked_7);

            rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao8.setImageResource(R.drawable.icon_one_checked_8);
        }

        // State "3": cell 2 gets line_yuyue3, and cells 1 and 3 to 8 use icon_three_checked_n,
        // where n is the cell number. For example, cell 5 shows icon_three_checked_5.
        if (state.equals("3")) {
            rlTubiao1.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao1.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao1.setImageResource(R.drawable.icon_three_checked_1);

            rlTubiao2.setBackgroundColor(getResources().getColor(R.color.line_yuyue3));
            tvTubiao2.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao2.setImageResource(R.drawable.icon_one_press_2);

            rlTubiao3.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao3.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao3.setImageResource(R.drawable.icon_three_checked_3);


            rlTubiao4.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao4.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao4.setImageResource(R.drawable.icon_three_checked_4);

            rlTubiao5.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao5.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao5.setImageResource(R.drawable.icon_three_checked_5);

            rlTubiao6.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao6.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao6.setImageResource(R.drawable.icon_three_checked_6);

            rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao7.setImageResource(R.drawable.icon_three_checked_7);

            rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao8.setImageResource(R.drawable.icon_three_checked_8);
        }

        // State "4": cell 2 gets line_yuyue4, and the other cells switch to the
        // icon_four_checked_* drawables with the matching cell number.
        if (state.equals("4")) {
            rlTubiao1.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao1.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao1.setImageResource(R.drawable.icon_four_checked_1);


            rlTubiao2.setBackgroundColor(getResources().getColor(R.color.line_yuyue4));
            tvTubiao2.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao2.setImageResource(R.drawable.icon_one_press_2);

            rlTubiao3.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao3.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao3.setImageResource(R.drawable.icon_four_checked_3);


            rlTubiao4.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao4.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao4.setImageResource(R.drawable.icon_four_checked_4);

            rlTubiao5.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao5.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao5.setImageResource(R.drawable.icon_four_checked_5);

            rlTubiao6.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao6.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao6.setImageResource(R.drawable.icon_four_checked_6);

            rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao7.setImageResource(R.drawable.icon_four_checked_7);

            rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao8.setImageResource(R.drawable.icon_four_checked_8);
        }

        // State "5": cell 2 gets line_yuyue5, and the other cells use the icon_five_checked_*
        // drawables, again indexed by cell number.
        if (state.equals("5")) {
            rlTubiao1.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao1.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao1.setImageResource(R.drawable.icon_five_checked_1);


            rlTubiao2.setBackgroundColor(getResources().getColor(R.color.line_yuyue5));
            tvTubiao2.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao2.setImageResource(R.drawable.icon_one_press_2);

            rlTubiao3.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao3.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao3.setImageResource(R.drawable.icon_five_checked_3);


            rlTubiao4.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao4.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao4.setImageResource(R.drawable.icon_five_checked_4);

            rlTubiao5.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao5.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao5.setImageResource(R.drawable.icon_five_checked_5);

            rlTubiao6.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao6.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao6.setImageResource(R.drawable.icon_five_checked_6);

            rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao7.setImageResource(R.drawable.icon_five_checked_7);

            rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao8.setImageResource(R.drawable.icon_five_checked_8);
        }

        // State "6" is the highest value handled. A value such as "7", an empty string or "0"
        // matches no branch, so the header text is still reset but all eight cells keep their
        // previous colours and icons.
        if (state.equals("6")) {
            rlTubiao1.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao1.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao1.setImageResource(R.drawable.icon_six_checked_1);


            // The last highlight colour, line_yuyue6. As in the other branches, only this
            // background colour distinguishes the state in cell 2.
            rlTubiao2.setBackgroundColor(getResources().getColor(R.color.line_yuyue6));
            tvTubiao2.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao2.setImageResource(R.drawable.icon_one_press_2);

            rlTubiao3.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao3.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao3.setImageResource(R.drawable.icon_six_checked_3);


            rlTubiao4.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao4.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao4.setImageResource(R.drawable.icon_six_checked_4);

            rlTubiao5.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao5.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao5.setImageResource(R.drawable.icon_six_checked_5);

            rlTubiao6.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao6.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao6.setImageResource(R.drawable.icon_six_checked_6);

            rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao7.setImageResource(R.drawable.icon_six_checked_7);

            rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao8.setImageResource(R.drawable.icon_six_checked_8);
        }
    }

/*
 * Recolours a grid of eight icon tiles and rewrites two heading texts so that tile 3 looks
 * selected. The icon artwork on every tile comes from a drawable family picked by the string field
 * state. Each tile is three bound views that share one index: a RelativeLayout for the background,
 * an ImageView for the icon and a TextView for the label. ButterKnife injects the views from
 * layout resource ids, so setIcon3 can run only after binding has filled these fields. The method
 * acts on state values "1" to "6"; any other value leaves the tiles as they were, though the
 * headings still change.
 */
/**
 * Activity built on BaseAutolayoutActivity that also receives ImageWatcher long-press callbacks. A
 * tile update here writes all eight tiles together, so no tile keeps the colours of an earlier
 * selection.
 */

    // Highlights the third icon row and shows the other rows in white, with icons chosen by state.
    private void setIcon3() {
        // The headings are set before any state check, so they change even when state matches none
        // of the branches below.
        tvName1Gongsi.setText(R.string.title3_yuyue);
        tvName2Gongsi.setText(R.string.miaoshu3_yuyue);

        // The six blocks are separate if statements rather than else-if, but equals compares the
        // whole string, so at most one can match. Each block writes all 24 tile properties
        // (background, label colour and icon for eight tiles), so the result does not depend on
        // what was shown before.
        if (state.equals("1")) {
            //白
            rlTubiao1.setBackgroundColor(getResources().getColor(R.color.white));
            // getColor turns the colour resource id into an ARGB int on every call; the value is
            // not cached between tiles.
            tvTubiao1.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao1.setImageResource(R.drawable.icon_two_checked_1);
            rlTubiao2.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao2.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao2.setImageResource(R.drawable.icon_two_checked_2);
            // The background of tile 3 is the only colour that changes with state. State "1" uses
            // line_yuyue1 here, and the later branches follow the same pattern up to line_yuyue6.
            rlTubiao3.setBackgroundColor(getResources().getColor(R.color.line_yuyue1));
            tvTubiao3.setTextColor(getResources().getColor(R.color.icon_white));
            // Tile 3 shows icon_one_press_3 in every branch whatever the state, so for the
            // selected tile only the background colour varies.
            ivTubiao3.setImageResource(R.drawable.icon_one_press_3);
            //白
            rlTubiao4.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao4.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao4.setImageResource(R.drawable.icon_two_checked_4);
            rlTubiao5.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao5.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao5.setImageResource(R.drawable.icon_two_checked_5);
            rlTubiao6.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao6.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao6.setImageResource(R.drawable.icon_two_checked_6);
            rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao7.setImageResource(R.drawable.icon_two_checked_7);
            rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao8.setImageResource(R.drawable.icon_two_checked_8);
        }
        // Worked case for state "2": tiles 1, 2 and 4 to 8 get white backgrounds, icon_black
        // labels and icon_one_checked_N images, while tile 3 gets line_yuyue2 behind icon_white
        // text.
        if (state.equals("2")) {
            //白
            rlTubiao1.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao1.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao1.setImageResource(R.drawable.icon_one_checked_1);
            rlTubiao2.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao2.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao2.setImageResource(R.drawable.icon_one_checked_2);
            rlTubiao3.setBackgroundColor(getResources().getColor(R.color.line_yuyue2));
            tvTubiao3.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao3.setImageResource(R.drawable.icon_one_press_3);
            //白
            rlTubiao4.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao4.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao4.setImageResource(R.drawable.icon_one_checked_4);
            rlTubiao5.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao5.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao5.setImageResource(R.drawable.icon_one_checked_5);
            rlTubiao6.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao6.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao6.setImageResource(R.drawable.icon_one_checked_6);
            rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao7.setImageResource(R.drawable.icon_one_checked_7);
            rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao8.setImageResource(R.drawable.icon_one_checked_8);
        }

        // For state "3", the unselected tiles take icon_three_checked_N and tile 3 takes
        // line_yuyue3. The tile-3 lines are identical across branches apart from that colour.
        if (state.equals("3")) {
            //白
            rlTubiao1.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao1.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao1.setImageResource(R.drawable.icon_three_checked_1);
            rlTubiao2.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao2.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao2.setImageResource(R.drawable.icon_three_checked_2);
            rlTubiao3.setBackgroundColor(getResources().getColor(R.color.line_yuyue3));
            tvTubiao3.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao3.setImageResource(R.drawable.icon_one_press_3);
            //白
            rlTubiao4.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao4.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao4.setImageResource(R.drawable.icon_three_checked_4);
            rlTubiao5.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao5.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao5.setImageResource(R.drawable.icon_three_checked_5);
            rlTubiao6.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao6.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao6.setImageResource(R.drawable.icon_three_checked_6);
            rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao7.setImageResource(R.drawable.icon_three_checked_7);
            rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao8.setImageResource(R.drawable.icon_three_checked_8);
        }

        // For state "4", the unselected tiles take icon_four_checked_N and tile 3 takes
        // line_yuyue4. Because every branch repeats the full set of writes, changing the style of
        // one tile means editing every block.
        if (state.equals("4")) {
            //白
            rlTubiao1.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao1.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao1.setImageResource(R.drawable.icon_four_checked_1);
            rlTubiao2.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao2.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao2.setImageResource(R.drawable.icon_four_checked_2);
            rlTubiao3.setBackgroundColor(getResources().getColor(R.color.line_yuyue4));
            tvTubiao3.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao3.setImageResource(R.drawable.icon_one_press_3);
            //白
            rlTubiao4.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao4.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao4.setImageResource(R.drawable.icon_four_checked_4);
            rlTubiao5.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao5.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao5.setImageResource(R.drawable.icon_four_checked_5);
            rlTubiao6.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao6.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao6.setImageResource(R.drawable.icon_four_checked_6);
            rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao7.setImageResource(R.drawable.icon_four_checked_7);
            rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao8.setImageResource(R.drawable.icon_four_checked_8);
        }

        // For state "5", the unselected tiles take icon_five_checked_N and tile 3 takes
        // line_yuyue5.
        if (state.equals("5")) {
            //白
            rlTubiao1.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao1.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao1.setImageResource(R.drawable.icon_five_checked_1);
            rlTubiao2.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao2.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao2.setImageResource(R.drawable.icon_five_checked_2);
            rlTubiao3.setBackgroundColor(getResources().getColor(R.color.line_yuyue5));
            tvTubiao3.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao3.setImageResource(R.drawable.icon_one_press_3);
            //白
            rlTubiao4.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao4.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao4.setImageResource(R.drawable.icon_five_checked_4);
            rlTubiao5.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao5.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao5.setImageResource(R.drawable.icon_five_checked_5);
            rlTubiao6.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao6.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao6.setImageResource(R.drawable.icon_five_checked_6);
            rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao7.setImageResource(R.drawable.icon_five_checked_7);
            rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao8.setImageResource(R.drawable.icon_five_checked_8);
        }

        // Last recognised key. For state "6", the unselected tiles take icon_six_checked_N and
        // tile 3 takes line_yuyue6. A value such as "7" falls through every check and leaves the
        // tiles unchanged. Supporting a new key needs another block that writes all 24 properties,
        // plus matching line_yuyue colour and icon drawable resources.
        if (state.equals("6")) {
            //白
            rlTubiao1.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao1.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao1.setImageResource(R.drawable.icon_six_checked_1);
            rlTubiao2.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao2.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao2.setImageResource(R.drawable.icon_six_checked_2);
            rlTubiao3.setBackgroundColor(getResources().getColor(R.color.line_yuyue6));
            tvTubiao3.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao3.setImageResource(R.drawable.icon_one_press_3);
            //白
            rlTubiao4.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao4.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao4.setImageResource(R.drawable.icon_six_checked_4);
            rlTubiao5.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao5.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao5.setImageResource(R.drawable.icon_six_checked_5);
            rlTubiao6.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao6.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao6.setImageResource(R.drawable.icon_six_checked_6);
            rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao7.setImageResource(R.drawable.icon_six_checked_7);
            // Tile 8 is the last tile written. Adding a ninth tile would need a new bound field
            // for each of its three views and matching lines in every branch.
            rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao8.setImageResource(R.drawable.icon_six_checked_8);
        }
    }

/*
 * Drives an eight-slot icon strip on one screen, with a two-line heading above it. Each slot is a
 * container, a label and an image bound from the layout. A string state chooses which family of
 * drawables and which highlight colour the strip uses. setIcon4 writes the heading from string
 * resources, then restyles all eight slots at once. Slot four stands out with a coloured
 * background, a white label and its pressed image, while the other seven get a white background, a
 * black label and the image for that state. Every slot is written in each matching branch, so the
 * result never depends on what the strip showed before.
 */
/**
 * Registers as a long-press listener for the ImageWatcher picture viewer, so a watcher can pass
 * picture long-presses to this activity. The view fields below are injected by ButterKnife and
 * stay null until the layout is bound. Any method that touches them, setIcon4 included, must run
 * after binding.
 */

    // Highlights the fourth icon slot; the other slots show the image set for the current state.
    private void setIcon4() {
        // The heading is written before any state check, so it changes even when state matches no
        // branch. For example, while state still holds "0", only these two lines update and the
        // slots keep their previous look.
        tvName1Gongsi.setText(R.string.title4_yuyue);
        tvName2Gongsi.setText(R.string.miaoshu4_yuyue);
        // These are six separate if blocks rather than an else-if chain. Since state can equal at
        // most one literal, at most one block runs per call. For state "1" the plain slots take
        // the icon_two_checked drawables, and each drawable's suffix matches its slot number.
        if (state.equals("1")){
            rlTubiao1.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao1.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao1.setImageResource(R.drawable.icon_two_checked_1);

            rlTubiao2.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao2.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao2.setImageResource(R.drawable.icon_two_checked_2);

            rlTubiao3.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao3.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao3.setImageResource(R.drawable.icon_two_checked_3);

            // Slot four is highlighted in every branch. Only its background colour depends on the
            // state: line_yuyue1 here, and line_yuyueN for state N. The label is always icon_white
            // and the image always icon_one_press_4.
            rlTubiao4.setBackgroundColor(getResources().getColor(R.color.line_yuyue1));
            tvTubiao4.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao4.setImageResource(R.drawable.icon_one_press_4);

            rlTubiao5.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao5.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao5.setImageResource(R.drawable.icon_two_checked_5);

            rlTubiao6.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao6.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao6.setImageResource(R.drawable.icon_two_checked_6);

            rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao7.setImageResource(R.drawable.icon_two_checked_7);

            rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao8.setImageResource(R.drawable.icon_two_checked_8);
        }
        // For state "2" the plain slots switch to the icon_one_checked family, again with the
        // suffix matching the slot, e.g. slot seven gets icon_one_checked_7.
        if (state.equals("2")){
            rlTubiao1.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao1.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao1.setImageResource(R.drawable.icon_one_checked_1);

            rlTubiao2.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao2.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao2.setImageResource(R.drawable.icon_one_checked_2);

            rlTubiao3.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao3.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao3.setImageResource(R.drawable.icon_one_checked_3);

            // The highlight colour is line_yuyue2. The label colour and pressed image are the same
            // as in every other state, so this colour alone sets slot four apart from state "1".
            rlTubiao4.setBackgroundColor(getResources().getColor(R.color.line_yuyue2));
            tvTubiao4.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao4.setImageResource(R.drawable.icon_one_press_4);

            rlTubiao5.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao5.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao5.setImageResource(R.drawable.icon_one_checked_5);

            rlTubiao6.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao6.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao6.setImageResource(R.drawable.icon_one_checked_6);

            rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao7.setImageResource(R.drawable.icon_one_checked_7);

            rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao8.setImageResource(R.drawable.icon_one_checked_8);
        }
        // For state "3" the plain slots use the icon_three_checked family. From here through state
        // "6" the family word matches the state number, so state "5" maps to icon_five_checked_1
        // through _8.
        if (state.equals("3")){
            rlTubiao1.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao1.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao1.setImageResource(R.drawable.icon_three_checked_1);

            rlTubiao2.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao2.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao2.setImageResource(R.drawable.icon_three_checked_2);

            rlTubiao3.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao3.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao3.setImageResource(R.drawable.icon_three_checked_3);

            // The highlight colour is line_yuyue3; slot four's label and image are the same as in
            // the other branches.
            rlTubiao4.setBackgroundColor(getResources().getColor(R.color.line_yuyue3));
            tvTubiao4.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao4.setImageResource(R.drawable.icon_one_press_4);

            rlTubiao5.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao5.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao5.setImageResource(R.drawable.icon_three_checked_5);

            rlTubiao6.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao6.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao6.setImageResource(R.drawable.icon_three_checked_6);

            rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao7.setImageResource(R.drawable.icon_three_checked_7);

            rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao8.setImageResource(R.drawable.icon_three_checked_8);
        }
        // For state "4" the plain slots take the icon_four_checked drawables. Slots one to three
        // come before the highlighted slot and five to eight after it, with the same white
        // background and black label.
        if (state.equals("4")){
            rlTubiao1.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao1.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao1.setImageResource(R.drawable.icon_four_checked_1);

            rlTubiao2.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao2.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao2.setImageResource(R.drawable.icon_four_checked_2);

            rlTubiao3.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao3.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao3.setImageResource(R.drawable.icon_four_checked_3);

            // The highlight colour is line_yuyue4. Apart from this colour and the drawable family,
            // the block repeats state "3" line for line, so a change to slot styling must be made
            // in all six blocks.
            rlTubiao4.setBackgroundColor(getResources().getColor(R.color.line_yuyue4));
            tvTubiao4.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao4.setImageResource(R.drawable.icon_one_press_4);

            rlTubiao5.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao5.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao5.setImageResource(R.drawable.icon_four_checked_5);

            rlTubiao6.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao6.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao6.setImageResource(R.drawable.icon_four_checked_6);

            rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao7.setImageResource(R.drawable.icon_four_checked_7);

            rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao8.setImageResource(R.drawable.icon_four_checked_8);
        }
        // For state "5" the plain slots use the icon_five_checked family.
        if (state.equals("5")){
            rlTubiao1.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao1.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao1.setImageResource(R.drawable.icon_five_checked_1);

            rlTubiao2.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao2.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao2.setImageResource(R.drawable.icon_five_checked_2);

            rlTubiao3.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao3.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao3.setImageResource(R.drawable.icon_five_checked_3);

            // The highlight colour is line_yuyue5, following the same N-for-state-N rule as the
            // other branches.
            rlTubiao4.setBackgroundColor(getResources().getColor(R.color.line_yuyue5));
            tvTubiao4.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao4.setImageResource(R.drawable.icon_one_press_4);

            rlTubiao5.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao5.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao5.setImageResource(R.drawable.icon_five_checked_5);

            rlTubiao6.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao6.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao6.setImageResource(R.drawable.icon_five_checked_6);

            rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao7.setImageResource(R.drawable.icon_five_checked_7);

            rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao8.setImageResource(R.drawable.icon_five_checked_8);
        }
        // State "6" is the highest value handled. A "7" or higher, or any non-numeric string,
        // falls through every block, and the slots keep whatever they showed before.
        if (state.equals("6")){
            rlTubiao1.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao1.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao1.setImageResource(R.drawable.icon_six_checked_1);

            rlTubiao2.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao2.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao2.setImageResource(R.drawable.icon_six_checked_2);

            rlTubiao3.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao3.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao3.setImageResource(R.drawable.icon_six_checked_3);

            // The highlight colour is line_yuyue6, the last colour in the line_yuyue series used
            // here.
            rlTubiao4.setBackgroundColor(getResources().getColor(R.color.line_yuyue6));
            tvTubiao4.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao4.setImageResource(R.drawable.icon_one_press_4);

            rlTubiao5.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao5.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao5.setImageResource(R.drawable.icon_six_checked_5);

            rlTubiao6.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao6.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao6.setImageResource(R.drawable.icon_six_checked_6);

            rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao7.setImageResource(R.drawable.icon_six_checked_7);

            // Slot eight is the last write in each branch, so after it every slot reflects the
            // state. The method reads state but never changes it, so calling it twice with the
            // same state gives the same screen.
            rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao8.setImageResource(R.drawable.icon_six_checked_8);
        }
    }

/*
 * Repaints a grid of eight icon tiles so that the fifth tile stands out, and fills two text views
 * with the fifth entry's title and description. Each tile is three bound views: a RelativeLayout
 * container, an ImageView and a TextView. The string field state picks one of six colour and
 * drawable families. setIcon5 reads that field and rewrites all eight tiles in one pass, so the
 * result depends only on state at the time of the call, not on what was shown before. The views
 * must be bound before setIcon5 runs, because every branch dereferences them.
 */
/**
 * Gets its screen setup from BaseAutolayoutActivity and declares itself a long-press listener for
 * ImageWatcher picture viewers. The tile-painting logic below works only through the bound view
 * fields and the state field.
 */

    // Highlights the fifth icon in the colour of the current state, shows the other
    // icons in that state's unselected look, and sets the fifth entry's title and description.
    private void setIcon5(){
            // The six if blocks test the same field against different literals, so at most one of
            // them runs even though they are not chained with else. Each block styles all eight
            // tiles, so no earlier tile styling survives a matching call. In state "1" the seven
            // unselected tiles get a white background, icon_black text and the icon_two_checked_N
            // drawables.
            if(state.equals("1")){
                // getResources().getColor is called afresh for every view. The colour resources
                // resolve to plain ints, so each tile's three calls are independent of the others.
                rlTubiao1.setBackgroundColor(getResources().getColor(R.color.white));
                tvTubiao1.setTextColor(getResources().getColor(R.color.icon_black));
                ivTubiao1.setImageResource(R.drawable.icon_two_checked_1);
                rlTubiao2.setBackgroundColor(getResources().getColor(R.color.white));
                tvTubiao2.setTextColor(getResources().getColor(R.color.icon_black));
                ivTubiao2.setImageResource(R.drawable.icon_two_checked_2);
                rlTubiao3.setBackgroundColor(getResources().getColor(R.color.white));
                tvTubiao3.setTextColor(getResources().getColor(R.color.icon_black));
                ivTubiao3.setImageResource(R.drawable.icon_two_checked_3);
                rlTubiao4.setBackgroundColor(getResources().getColor(R.color.white));
                tvTubiao4.setTextColor(getResources().getColor(R.color.icon_black));
                ivTubiao4.setImageResource(R.drawable.icon_two_checked_4);
                // The fifth tile is the only one given a coloured background, line_yuyue1 here,
                // along with white text. Its drawable is icon_one_press_5 in every state, so only
                // its background colour tells the states apart.
                rlTubiao5.setBackgroundColor(getResources().getColor(R.color.line_yuyue1));
                tvTubiao5.setTextColor(getResources().getColor(R.color.icon_white));
                ivTubiao5.setImageResource(R.drawable.icon_one_press_5);
                rlTubiao6.setBackgroundColor(getResources().getColor(R.color.white));
                tvTubiao6.setTextColor(getResources().getColor(R.color.icon_black));
                ivTubiao6.setImageResource(R.drawable.icon_two_checked_6);
                rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
                tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
                ivTubiao7.setImageResource(R.drawable.icon_two_checked_7);
                rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
                tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
                ivTubiao8.setImageResource(R.drawable.icon_two_checked_8);
            }
        // State "2" uses the same layout as state "1" but takes the unselected drawables from the
        // icon_one_checked family. The fifth tile's background is line_yuyue2. For example, with
        // state "2" tile 3 ends up white with icon_black text and icon_one_checked_3.
        if(state.equals("2")){
                rlTubiao1.setBackgroundColor(getResources().getColor(R.color.white));
                tvTubiao1.setTextColor(getResources().getColor(R.color.icon_black));
                ivTubiao1.setImageResource(R.drawable.icon_one_checked_1);
                rlTubiao2.setBackgroundColor(getResources().getColor(R.color.white));
                tvTubiao2.setTextColor(getResources().getColor(R.color.icon_black));
                ivTubiao2.setImageResource(R.drawable.icon_one_checked_2);
                rlTubiao3.setBackgroundColor(getResources().getColor(R.color.white));
                tvTubiao3.setTextColor(getResources().getColor(R.color.icon_black));
                ivTubiao3.setImageResource(R.drawable.icon_one_checked_3);
                rlTubiao4.setBackgroundColor(getResources().getColor(R.color.white));
                tvTubiao4.setTextColor(getResources().getColor(R.color.icon_black));
                ivTubiao4.setImageResource(R.drawable.icon_one_checked_4);
                rlTubiao5.setBackgroundColor(getResources().getColor(R.color.line_yuyue2));
                tvTubiao5.setTextColor(getResources().getColor(R.color.icon_white));
                ivTubiao5.setImageResource(R.drawable.icon_one_press_5);
                rlTubiao6.setBackgroundColor(getResources().getColor(R.color.white));
                tvTubiao6.setTextColor(getResources().getColor(R.color.icon_black));
                ivTubiao6.setImageResource(R.drawable.icon_one_checked_6);
                rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
                tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
                ivTubiao7.setImageResource(R.drawable.icon_one_checked_7);
                rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
                tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
                ivTubiao8.setImageResource(R.drawable.icon_one_checked_8);
            }
        // State "3" takes the unselected drawables from the icon_three_checked family and gives
        // the fifth tile the line_yuyue3 background.
        if(state.equals("3")){
                rlTubiao1.setBackgroundColor(getResources().getColor(R.color.white));
                tvTubiao1.setTextColor(getResources().getColor(R.color.icon_black));
                ivTubiao1.setImageResource(R.drawable.icon_three_checked_1);
                rlTubiao2.setBackgroundColor(getResources().getColor(R.color.white));
                tvTubiao2.setTextColor(getResources().getColor(R.color.icon_black));
                ivTubiao2.setImageResource(R.drawable.icon_three_checked_2);
                rlTubiao3.setBackgroundColor(getResources().getColor(R.color.white));
                tvTubiao3.setTextColor(getResources().getColor(R.color.icon_black));
                ivTubiao3.setImageResource(R.drawable.icon_three_checked_3);
                rlTubiao4.setBackgroundColor(getResources().getColor(R.color.white));
                tvTubiao4.setTextColor(getResources().getColor(R.color.icon_black));
                ivTubiao4.setImageResource(R.drawable.icon_three_checked_4);
                rlTubiao5.setBackgroundColor(getResources().getColor(R.color.line_yuyue3));
                tvTubiao5.setTextColor(getResources().getColor(R.color.icon_white));
                ivTubiao5.setImageResource(R.drawable.icon_one_press_5);
                rlTubiao6.setBackgroundColor(getResources().getColor(R.color.white));
                tvTubiao6.setTextColor(getResources().getColor(R.color.icon_black));
                ivTubiao6.setImageResource(R.drawable.icon_three_checked_6);
                rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
                tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
                ivTubiao7.setImageResource(R.drawable.icon_three_checked_7);
                rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
                tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
                ivTubiao8.setImageResource(R.drawable.icon_three_checked_8);
            }
        // State "4" takes the unselected drawables from the icon_four_checked family and gives the
        // fifth tile the line_yuyue4 background.
        if(state.equals("4")){
            rlTubiao1.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao1.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao1.setImageResource(R.drawable.icon_four_checked_1);
            rlTubiao2.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao2.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao2.setImageResource(R.drawable.icon_four_checked_2);
            rlTubiao3.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao3.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao3.setImageResource(R.drawable.icon_four_checked_3);
            rlTubiao4.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao4.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao4.setImageResource(R.drawable.icon_four_checked_4);
            // The same pattern holds here: line_yuyueN paints the highlighted tile, while its
            // image stays icon_one_press_5.
            rlTubiao5.setBackgroundColor(getResources().getColor(R.color.line_yuyue4));
            tvTubiao5.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao5.setImageResource(R.drawable.icon_one_press_5);
            rlTubiao6.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao6.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao6.setImageResource(R.drawable.icon_four_checked_6);
            rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao7.setImageResource(R.drawable.icon_four_checked_7);
            rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao8.setImageResource(R.drawable.icon_four_checked_8);
        }
        // State "5" takes the unselected drawables from the icon_five_checked family and gives the
        // fifth tile the line_yuyue5 background.
        if(state.equals("5")){
            rlTubiao1.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao1.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao1.setImageResource(R.drawable.icon_five_checked_1);
            rlTubiao2.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao2.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao2.setImageResource(R.drawable.icon_five_checked_2);
            rlTubiao3.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao3.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao3.setImageResource(R.drawable.icon_five_checked_3);
            rlTubiao4.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao4.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao4.setImageResource(R.drawable.icon_five_checked_4);
            rlTubiao5.setBackgroundColor(getResources().getColor(R.color.line_yuyue5));
            tvTubiao5.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao5.setImageResource(R.drawable.icon_one_press_5);
            rlTubiao6.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao6.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao6.setImageResource(R.drawable.icon_five_checked_6);
            rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao7.setImageResource(R.drawable.icon_five_checked_7);
            rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao8.setImageResource(R.drawable.icon_five_checked_8);
        }
        // State "6" takes the unselected drawables from the icon_six_checked family and gives the
        // fifth tile the line_yuyue6 background. Any other value, such as the starting "0", skips
        // all six blocks.
        if(state.equals("6")){
            rlTubiao1.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao1.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao1.setImageResource(R.drawable.icon_six_checked_1);
            rlTubiao2.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao2.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao2.setImageResource(R.drawable.icon_six_checked_2);
            rlTubiao3.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao3.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao3.setImageResource(R.drawable.icon_six_checked_3);
            rlTubiao4.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao4.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao4.setImageResource(R.drawable.icon_six_checked_4);
            rlTubiao5.setBackgroundColor(getResources().getColor(R.color.line_yuyue6));
            tvTubiao5.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao5.setImageResource(R.drawable.icon_one_press_5);
            rlTubiao6.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao6.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao6.setImageResource(R.drawable.icon_six_checked_6);
            rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao7.setImageResource(R.drawable.icon_six_checked_7);
            rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao8.setImageResource(R.drawable.icon_six_checked_8);
        }
            // These two lines sit outside every branch, so they always run. The title and
            // description are therefore updated even when state matches no branch and the tiles
            // keep their earlier look.
            tvName1Gongsi.setText(R.string.title5_yuyue);
            // The description comes from a string resource, so its text follows the device locale
            // rather than state.
            tvName2Gongsi.setText(R.string.miaoshu5_yuyue);

    }

/*
 * Displays a row of eight icon cells plus a title and a description line, and restyles them
 * according to a string state. Each cell is a RelativeLayout background with an ImageView and a
 * TextView label, and setIcon6 writes all of them in one pass. It first sets the step 6 title and
 * description, then reads state to pick one colour and drawable set for every cell, with cell 6
 * always highlighted. ButterKnife injects the views, so they must be bound before setIcon6 runs,
 * and state must hold "1" to "6" for the icons to change. The activity also registers as
 * ImageWatcher's picture long-press listener.
 */
/**
 * Holds bound views and the state string only; all restyling goes through setIcon6, which changes
 * views in place and returns nothing.
 */

    /**
     * 预约流程第6步：设置标题和描述，并按 state 切换八个图标的样式，第6个图标高亮
     */
    private void setIcon6() {
        // Both strings are fixed resources that do not depend on state, so every call shows the
        // same step 6 text whichever branch follows.
        tvName1Gongsi.setText(R.string.title6_yuyue);
        tvName2Gongsi.setText(R.string.miaoshu6_yuyue);
        // The six branches are separate ifs, but a string can equal only one literal, so at most
        // one runs, and a value outside "1" to "6" runs none. Every branch has the same shape:
        // cells 1 to 5, 7 and 8 get a white background and icon_black text, and cell 6 gets a
        // coloured background and icon_white text. For example, state "3" gives cell 6 line_yuyue3
        // and the other cells icon_three_checked_1 to _8.
        if (state.equals("1")) {
            rlTubiao1.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao1.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao1.setImageResource(R.drawable.icon_two_checked_1);

            rlTubiao2.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao2.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao2.setImageResource(R.drawable.icon_two_checked_2);

            rlTubiao3.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao3.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao3.setImageResource(R.drawable.icon_two_checked_3);

            rlTubiao4.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao4.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao4.setImageResource(R.drawable.icon_two_checked_4);

            rlTubiao5.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao5.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao5.setImageResource(R.drawable.icon_two_checked_5);

            // Cell 6 is the highlighted cell. Its background is the only colour that changes
            // between branches, taken from line_yuyue1 to line_yuyue6 to match the state number,
            // while its image is icon_one_press_6 in every branch.
            rlTubiao6.setBackgroundColor(getResources().getColor(R.color.line_yuyue1));
            tvTubiao6.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao6.setImageResource(R.drawable.icon_one_press_6);

            // Cells 7 and 8 get the same white background and black text as cells 1 to 5, so
            // colour does not set apart the cells before and after the highlighted one; only the
            // drawable set chosen by state differs.
            rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao7.setImageResource(R.drawable.icon_two_checked_7);

            rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao8.setImageResource(R.drawable.icon_two_checked_8);
        }
        // State "2" repeats the pattern with the icon_one_checked drawables and line_yuyue2 for
        // cell 6. Adding a cell or changing a colour means editing all six branches the same way,
        // since nothing shares the code.
        if (state.equals("2")) {
            rlTubiao1.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao1.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao1.setImageResource(R.drawable.icon_one_checked_1);

            rlTubiao2.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao2.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao2.setImageResource(R.drawable.icon_one_checked_2);

            rlTubiao3.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao3.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao3.setImageResource(R.drawable.icon_one_checked_3);

            rlTubiao4.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao4.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao4.setImageResource(R.drawable.icon_one_checked_4);

            rlTubiao5.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao5.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao5.setImageResource(R.drawable.icon_one_checked_5);

            // Only the number in the cell 6 background colour follows state; the text colour and
            // the icon_one_press_6 image match every other branch.
            rlTubiao6.setBackgroundColor(getResources().getColor(R.color.line_yuyue2));
            tvTubiao6.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao6.setImageResource(R.drawable.icon_one_press_6);

            rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao7.setImageResource(R.drawable.icon_one_checked_7);

            rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao8.setImageResource(R.drawable.icon_one_checked_8);
        }
        // State "3" uses the icon_three_checked drawables for the plain cells and line_yuyue3 for
        // cell 6.
        if (state.equals("3")) {
            rlTubiao1.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao1.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao1.setImageResource(R.drawable.icon_three_checked_1);

            rlTubiao2.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao2.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao2.setImageResource(R.drawable.icon_three_checked_2);

            rlTubiao3.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao3.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao3.setImageResource(R.drawable.icon_three_checked_3);

            rlTubiao4.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao4.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao4.setImageResource(R.drawable.icon_three_checked_4);

            rlTubiao5.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao5.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao5.setImageResource(R.drawable.icon_three_checked_5);

            // Third colour in the line_yuyue series; the rest of cell 6 is unchanged from the
            // other branches.
            rlTubiao6.setBackgroundColor(getResources().getColor(R.color.line_yuyue3));
            tvTubiao6.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao6.setImageResource(R.drawable.icon_one_press_6);

            rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao7.setImageResource(R.drawable.icon_three_checked_7);

            rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao8.setImageResource(R.drawable.icon_three_checked_8);
        }
        // State "4" uses the icon_four_checked drawables and line_yuyue4, with the same white and
        // black colours on the plain cells.
        if (state.equals("4")) {
            rlTubiao1.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao1.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao1.setImageResource(R.drawable.icon_four_checked_1);

            rlTubiao2.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao2.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao2.setImageResource(R.drawable.icon_four_checked_2);

            rlTubiao3.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao3.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao3.setImageResource(R.drawable.icon_four_checked_3);

            rlTubiao4.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao4.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao4.setImageResource(R.drawable.icon_four_checked_4);

            rlTubiao5.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao5.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao5.setImageResource(R.drawable.icon_four_checked_5);

            // Cell 6 again keeps icon_one_press_6; only line_yuyue4 marks this state.
            rlTubiao6.setBackgroundColor(getResources().getColor(R.color.line_yuyue4));
            tvTubiao6.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao6.setImageResource(R.drawable.icon_one_press_6);

            rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao7.setImageResource(R.drawable.icon_four_checked_7);

            rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao8.setImageResource(R.drawable.icon_four_checked_8);
        }
        // State "5" uses the icon_five_checked drawables and line_yuyue5 for cell 6.
        if (state.equals("5")) {
            rlTubiao1.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao1.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao1.setImageResource(R.drawable.icon_five_checked_1);

            rlTubiao2.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao2.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao2.setImageResource(R.drawable.icon_five_checked_2);

            rlTubiao3.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao3.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao3.setImageResource(R.drawable.icon_five_checked_3);

            rlTubiao4.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao4.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao4.setImageResource(R.drawable.icon_five_checked_4);

            rlTubiao5.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao5.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao5.setImageResource(R.drawable.icon_five_checked_5);

            // Fifth colour of the series for the highlighted cell.
            rlTubiao6.setBackgroundColor(getResources().getColor(R.color.line_yuyue5));
            tvTubiao6.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao6.setImageResource(R.drawable.icon_one_press_6);

            rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao7.setImageResource(R.drawable.icon_five_checked_7);

            rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao8.setImageResource(R.drawable.icon_five_checked_8);
        }
        // State "6" is the last case handled; any other value, including the initial "0", leaves
        // all eight cells as they were before the call.
        if (state.equals("6")) {
            rlTubiao1.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao1.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao1.setImageResource(R.drawable.icon_six_checked_1);

            rlTubiao2.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao2.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao2.setImageResource(R.drawable.icon_six_checked_2);

            rlTubiao3.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao3.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao3.setImageResource(R.drawable.icon_six_checked_3);

            rlTubiao4.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao4.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao4.setImageResource(R.drawable.icon_six_checked_4);

            rlTubiao5.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao5.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao5.setImageResource(R.drawable.icon_six_checked_5);

            // line_yuyue6 closes the series of cell 6 backgrounds, one per state from "1" to "6".
            rlTubiao6.setBackgroundColor(getResources().getColor(R.color.line_yuyue6));
            tvTubiao6.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao6.setImageResource(R.drawable.icon_one_press_6);

            rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao7.setImageResource(R.drawable.icon_six_checked_7);

            // Cell 8 is the last view styled, so once any branch has run, all eight cells reflect
            // the current state.
            rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao8.setImageResource(R.drawable.icon_six_checked_8);
        }
    }

/*
 * Repaints a row of eight icon tiles so that tile 7 looks selected, then shows tile 7's title and
 * description in two text views. Each tile is a RelativeLayout holding an ImageView and a
 * TextView, all bound through ButterKnife annotations. The string field state picks both the
 * background colour of the selected tile and the image family used for the seven unselected tiles.
 * setIcon7 reads state and writes only to view properties, so the tile views must be bound before
 * it runs.
 */
/**
 * Adds ImageWatcher's long-press callback to the activity's type; the tile fields below take their
 * values from ButterKnife binding and are null before it.
 */

    // Highlights the seventh icon in the colour of the current state and shows its title and description.
    private void setIcon7() {
        // The six checks are separate ifs rather than else-ifs, but state holds one value, so at
        // most one block runs; if state were null, this first equals call would throw a
        // NullPointerException before any view is touched.
        if (state.equals("1")) {
            // Every branch writes all eight tiles, so no tile keeps styling left over from an
            // earlier state value.
            rlTubiao1.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao1.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao1.setImageResource(R.drawable.icon_two_checked_1);
            rlTubiao2.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao2.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao2.setImageResource(R.drawable.icon_two_checked_2);
            rlTubiao3.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao3.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao3.setImageResource(R.drawable.icon_two_checked_3);
            rlTubiao4.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao4.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao4.setImageResource(R.drawable.icon_two_checked_4);
            rlTubiao5.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao5.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao5.setImageResource(R.drawable.icon_two_checked_5);
            rlTubiao6.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao6.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao6.setImageResource(R.drawable.icon_two_checked_6);
            // The selected tile's background comes from a colour resource whose suffix matches
            // state, here line_yuyue1 for "1".
            rlTubiao7.setBackgroundColor(getResources().getColor(R.color.line_yuyue1));
            tvTubiao7.setTextColor(getResources().getColor(R.color.icon_white));
            // Tile 7's drawable is icon_one_press_7 in every branch; only its background colour
            // changes with state.
            ivTubiao7.setImageResource(R.drawable.icon_one_press_7);
            // Tile 8 is set after tile 7, but its style matches tiles 1 to 6, so the order of the
            // calls does not affect the result.
            rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao8.setImageResource(R.drawable.icon_two_checked_8);
        }
        // For "2" the unselected tiles switch to the icon_one_checked family, not icon_two_checked
        // as in state "1".
        if (state.equals("2")) {
            rlTubiao1.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao1.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao1.setImageResource(R.drawable.icon_one_checked_1);
            rlTubiao2.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao2.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao2.setImageResource(R.drawable.icon_one_checked_2);
            rlTubiao3.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao3.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao3.setImageResource(R.drawable.icon_one_checked_3);
            rlTubiao4.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao4.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao4.setImageResource(R.drawable.icon_one_checked_4);
            rlTubiao5.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao5.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao5.setImageResource(R.drawable.icon_one_checked_5);
            rlTubiao6.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao6.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao6.setImageResource(R.drawable.icon_one_checked_6);
            // Background for the selected tile when state is "2", taken from line_yuyue2.
            rlTubiao7.setBackgroundColor(getResources().getColor(R.color.line_yuyue2));
            tvTubiao7.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao7.setImageResource(R.drawable.icon_one_press_7);
            rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao8.setImageResource(R.drawable.icon_one_checked_8);
        }
        // Worked example: with state "3", tiles 1 to 6 and 8 get icon_three_checked_1 to _6 and _8
        // on white with black text, and tile 7 gets line_yuyue3 behind icon_one_press_7.
        if (state.equals("3")) {
            rlTubiao1.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao1.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao1.setImageResource(R.drawable.icon_three_checked_1);
            rlTubiao2.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao2.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao2.setImageResource(R.drawable.icon_three_checked_2);
            rlTubiao3.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao3.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao3.setImageResource(R.drawable.icon_three_checked_3);
            rlTubiao4.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao4.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao4.setImageResource(R.drawable.icon_three_checked_4);
            rlTubiao5.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao5.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao5.setImageResource(R.drawable.icon_three_checked_5);
            rlTubiao6.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao6.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao6.setImageResource(R.drawable.icon_three_checked_6);
            // Only the colour resource and the drawable family differ from the branches above; the
            // layout, text and image calls are the same.
            rlTubiao7.setBackgroundColor(getResources().getColor(R.color.line_yuyue3));
            tvTubiao7.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao7.setImageResource(R.drawable.icon_one_press_7);
            rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao8.setImageResource(R.drawable.icon_three_checked_8);
        }
        // State "4" uses the icon_four_checked drawables for the unselected tiles and line_yuyue4
        // for tile 7.
        if (state.equals("4")) {
            rlTubiao1.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao1.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao1.setImageResource(R.drawable.icon_four_checked_1);
            rlTubiao2.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao2.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao2.setImageResource(R.drawable.icon_four_checked_2);
            rlTubiao3.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao3.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao3.setImageResource(R.drawable.icon_four_checked_3);
            rlTubiao4.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao4.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao4.setImageResource(R.drawable.icon_four_checked_4);
            rlTubiao5.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao5.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao5.setImageResource(R.drawable.icon_four_checked_5);
            rlTubiao6.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao6.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao6.setImageResource(R.drawable.icon_four_checked_6);
            rlTubiao7.setBackgroundColor(getResources().getColor(R.color.line_yuyue4));
            tvTubiao7.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao7.setImageResource(R.drawable.icon_one_press_7);
            rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao8.setImageResource(R.drawable.icon_four_checked_8);
        }
        // State "5" uses the icon_five_checked family and line_yuyue5.
        if (state.equals("5")) {
            rlTubiao1.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao1.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao1.setImageResource(R.drawable.icon_five_checked_1);
            rlTubiao2.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao2.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao2.setImageResource(R.drawable.icon_five_checked_2);
            rlTubiao3.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao3.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao3.setImageResource(R.drawable.icon_five_checked_3);
            rlTubiao4.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao4.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao4.setImageResource(R.drawable.icon_five_checked_4);
            rlTubiao5.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao5.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao5.setImageResource(R.drawable.icon_five_checked_5);
            rlTubiao6.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao6.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao6.setImageResource(R.drawable.icon_five_checked_6);
            // The colour for the selected tile is looked up again through getResources in each
            // branch; none is cached between calls.
            rlTubiao7.setBackgroundColor(getResources().getColor(R.color.line_yuyue5));
            tvTubiao7.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao7.setImageResource(R.drawable.icon_one_press_7);
            rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao8.setImageResource(R.drawable.icon_five_checked_8);
        }
        // State "6" is the last value checked; any other string, including "0" or "7", falls
        // through every block with the tiles unchanged.
        if (state.equals("6")) {
            rlTubiao1.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao1.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao1.setImageResource(R.drawable.icon_six_checked_1);
            rlTubiao2.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao2.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao2.setImageResource(R.drawable.icon_six_checked_2);
            rlTubiao3.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao3.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao3.setImageResource(R.drawable.icon_six_checked_3);
            rlTubiao4.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao4.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao4.setImageResource(R.drawable.icon_six_checked_4);
            rlTubiao5.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao5.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao5.setImageResource(R.drawable.icon_six_checked_5);
            rlTubiao6.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao6.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao6.setImageResource(R.drawable.icon_six_checked_6);
            // Background for the selected tile when state is "6", taken from line_yuyue6.
            rlTubiao7.setBackgroundColor(getResources().getColor(R.color.line_yuyue6));
            tvTubiao7.setTextColor(getResources().getColor(R.color.icon_white));
            ivTubiao7.setImageResource(R.drawable.icon_one_press_7);
            rlTubiao8.setBackgroundColor(getResources().getColor(R.color.white));
            tvTubiao8.setTextColor(getResources().getColor(R.color.icon_black));
            ivTubiao8.setImageResource(R.drawable.icon_six_checked_8);
        }
        // Runs after the state blocks and does not depend on state, so title and description are
        // set even when no tile branch matched.
        tvName1Gongsi.setText(R.string.title7_yuyue);
        // Uses setText with a string resource id, so the text comes from the app's resources.
        tvName2Gongsi.setText(R.string.miaoshu7_yuyue);
    }

/*
 * Activity screen that shows a row of eight icon tiles and two text fields, and restyles them by a
 * colour state. Each tile is a RelativeLayout background, an ImageView icon and a TextView label,
 * all bound by ButterKnife. The string field state picks one of six colour families, "1" to "6".
 * setIcon8 reads state, paints tile eight as the highlighted tile, resets tiles one to seven to a
 * plain look with icons from the matching family, and then fills the two text fields. The views
 * must be bound before setIcon8 runs, because it uses every bound field directly.
 */
/**
 * Tile N is the trio ivTubiaoN, tvTubiaoN and rlTubiaoN, and the digit in each field name matches
 * the digit in its view id. Keep that pairing when adding or renaming tiles, since setIcon8 styles
 * each trio as one unit.
 */

	// Highlights the eighth icon in the colour of the current state and resets the other seven.
	private void setIcon8(){
		// The blocks are separate ifs rather than else-ifs, but state can equal only one literal,
		// so at most one block runs per call. State "1" takes the icon_two_checked family for
		// tiles one to seven and line_yuyue1 for tile eight, so the state number and the icon
		// family name do not line up one to one.
		if (state.equals("1")){
			rlTubiao1.setBackgroundColor(getResources().getColor(R.color.white));
			tvTubiao1.setTextColor(getResources().getColor(R.color.icon_black));
			ivTubiao1.setImageResource(R.drawable.icon_two_checked_1);

			rlTubiao2.setBackgroundColor(getResources().getColor(R.color.white));
			tvTubiao2.setTextColor(getResources().getColor(R.color.icon_black));
			ivTubiao2.setImageResource(R.drawable.icon_two_checked_2);

			rlTubiao3.setBackgroundColor(getResources().getColor(R.color.white));
			tvTubiao3.setTextColor(getResources().getColor(R.color.icon_black));
			ivTubiao3.setImageResource(R.drawable.icon_two_checked_3);

			rlTubiao4.setBackgroundColor(getResources().getColor(R.color.white));
			tvTubiao4.setTextColor(getResources().getColor(R.color.icon_black));
			ivTubiao4.setImageResource(R.drawable.icon_two_checked_4);

			rlTubiao5.setBackgroundColor(getResources().getColor(R.color.white));
			tvTubiao5.setTextColor(getResources().getColor(R.color.icon_black));
			ivTubiao5.setImageResource(R.drawable.icon_two_checked_5);

			rlTubiao6.setBackgroundColor(getResources().getColor(R.color.white));
			tvTubiao6.setTextColor(getResources().getColor(R.color.icon_black));
			ivTubiao6.setImageResource(R.drawable.icon_two_checked_6);

			rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
			tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
			ivTubiao7.setImageResource(R.drawable.icon_two_checked_7);

			// The highlighted tile uses icon_one_press_8 in every block; only its background
			// colour, line_yuyueN, tells the states apart.
			rlTubiao8.setBackgroundColor(getResources().getColor(R.color.line_yuyue1));
			tvTubiao8.setTextColor(getResources().getColor(R.color.icon_white));
			ivTubiao8.setImageResource(R.drawable.icon_one_press_8);
		}

		// State "2" takes the icon_one_checked family and the line_yuyue2 highlight, the reverse
		// of state "1".
		if (state.equals("2")){
			rlTubiao1.setBackgroundColor(getResources().getColor(R.color.white));
			tvTubiao1.setTextColor(getResources().getColor(R.color.icon_black));
			ivTubiao1.setImageResource(R.drawable.icon_one_checked_1);

			rlTubiao2.setBackgroundColor(getResources().getColor(R.color.white));
			tvTubiao2.setTextColor(getResources().getColor(R.color.icon_black));
			ivTubiao2.setImageResource(R.drawable.icon_one_checked_2);

			rlTubiao3.setBackgroundColor(getResources().getColor(R.color.white));
			tvTubiao3.setTextColor(getResources().getColor(R.color.icon_black));
			ivTubiao3.setImageResource(R.drawable.icon_one_checked_3);

			rlTubiao4.setBackgroundColor(getResources().getColor(R.color.white));
			tvTubiao4.setTextColor(getResources().getColor(R.color.icon_black));
			ivTubiao4.setImageResource(R.drawable.icon_one_checked_4);

			rlTubiao5.setBackgroundColor(getResources().getColor(R.color.white));
			tvTubiao5.setTextColor(getResources().getColor(R.color.icon_black));
			ivTubiao5.setImageResource(R.drawable.icon_one_checked_5);

			rlTubiao6.setBackgroundColor(getResources().getColor(R.color.white));
			tvTubiao6.setTextColor(getResources().getColor(R.color.icon_black));
			ivTubiao6.setImageResource(R.drawable.icon_one_checked_6);

			rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
			tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
			ivTubiao7.setImageResource(R.drawable.icon_one_checked_7);

			rlTubiao8.setBackgroundColor(getResources().getColor(R.color.line_yuyue2));
			tvTubiao8.setTextColor(getResources().getColor(R.color.icon_white));
			ivTubiao8.setImageResource(R.drawable.icon_one_press_8);
		}
		// State "3" matches its own family, icon_three_checked, with the line_yuyue3 highlight.
		// For example, with state "3" tile 4 ends up with a white background, icon_black text and
		// icon_three_checked_4, while tile 8 gets line_yuyue3, icon_white text and
		// icon_one_press_8.
		if (state.equals("3")){
			rlTubiao1.setBackgroundColor(getResources().getColor(R.color.white));
			tvTubiao1.setTextColor(getResources().getColor(R.color.icon_black));
			ivTubiao1.setImageResource(R.drawable.icon_three_checked_1);

			rlTubiao2.setBackgroundColor(getResources().getColor(R.color.white));
			tvTubiao2.setTextColor(getResources().getColor(R.color.icon_black));
			ivTubiao2.setImageResource(R.drawable.icon_three_checked_2);

			rlTubiao3.setBackgroundColor(getResources().getColor(R.color.white));
			tvTubiao3.setTextColor(getResources().getColor(R.color.icon_black));
			ivTubiao3.setImageResource(R.drawable.icon_three_checked_3);

			rlTubiao4.setBackgroundColor(getResources().getColor(R.color.white));
			tvTubiao4.setTextColor(getResources().getColor(R.color.icon_black));
			ivTubiao4.setImageResource(R.drawable.icon_three_checked_4);

			rlTubiao5.setBackgroundColor(getResources().getColor(R.color.white));
			tvTubiao5.setTextColor(getResources().getColor(R.color.icon_black));
			ivTubiao5.setImageResource(R.drawable.icon_three_checked_5);

			rlTubiao6.setBackgroundColor(getResources().getColor(R.color.white));
			tvTubiao6.setTextColor(getResources().getColor(R.color.icon_black));
			ivTubiao6.setImageResource(R.drawable.icon_three_checked_6);

			rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
			tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
			ivTubiao7.setImageResource(R.drawable.icon_three_checked_7);

			rlTubiao8.setBackgroundColor(getResources().getColor(R.color.line_yuyue3));
			tvTubiao8.setTextColor(getResources().getColor(R.color.icon_white));
			ivTubiao8.setImageResource(R.drawable.icon_one_press_8);
		}
		// State "4" uses icon_four_checked for the seven plain tiles and line_yuyue4 behind tile
		// eight.
		if (state.equals("4")){
			rlTubiao1.setBackgroundColor(getResources().getColor(R.color.white));
			tvTubiao1.setTextColor(getResources().getColor(R.color.icon_black));
			ivTubiao1.setImageResource(R.drawable.icon_four_checked_1);

			rlTubiao2.setBackgroundColor(getResources().getColor(R.color.white));
			tvTubiao2.setTextColor(getResources().getColor(R.color.icon_black));
			ivTubiao2.setImageResource(R.drawable.icon_four_checked_2);

			rlTubiao3.setBackgroundColor(getResources().getColor(R.color.white));
			tvTubiao3.setTextColor(getResources().getColor(R.color.icon_black));
			ivTubiao3.setImageResource(R.drawable.icon_four_checked_3);

			rlTubiao4.setBackgroundColor(getResources().getColor(R.color.white));
			tvTubiao4.setTextColor(getResources().getColor(R.color.icon_black));
			ivTubiao4.setImageResource(R.drawable.icon_four_checked_4);

			rlTubiao5.setBackgroundColor(getResources().getColor(R.color.white));
			tvTubiao5.setTextColor(getResources().getColor(R.color.icon_black));
			ivTubiao5.setImageResource(R.drawable.icon_four_checked_5);

			rlTubiao6.setBackgroundColor(getResources().getColor(R.color.white));
			tvTubiao6.setTextColor(getResources().getColor(R.color.icon_black));
			ivTubiao6.setImageResource(R.drawable.icon_four_checked_6);

			rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
			tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
			ivTubiao7.setImageResource(R.drawable.icon_four_checked_7);

			rlTubiao8.setBackgroundColor(getResources().getColor(R.color.line_yuyue4));
			tvTubiao8.setTextColor(getResources().getColor(R.color.icon_white));
			ivTubiao8.setImageResource(R.drawable.icon_one_press_8);
		}
		// State "5" uses icon_five_checked and line_yuyue5. The plain tiles get the same white
		// background and black text as in every other state, so a plain tile's look differs
		// between states only by its icon.
		if (state.equals("5")){
			rlTubiao1.setBackgroundColor(getResources().getColor(R.color.white));
			tvTubiao1.setTextColor(getResources().getColor(R.color.icon_black));
			ivTubiao1.setImageResource(R.drawable.icon_five_checked_1);

			rlTubiao2.setBackgroundColor(getResources().getColor(R.color.white));
			tvTubiao2.setTextColor(getResources().getColor(R.color.icon_black));
			ivTubiao2.setImageResource(R.drawable.icon_five_checked_2);

			rlTubiao3.setBackgroundColor(getResources().getColor(R.color.white));
			tvTubiao3.setTextColor(getResources().getColor(R.color.icon_black));
			ivTubiao3.setImageResource(R.drawable.icon_five_checked_3);

			rlTubiao4.setBackgroundColor(getResources().getColor(R.color.white));
			tvTubiao4.setTextColor(getResources().getColor(R.color.icon_black));
			ivTubiao4.setImageResource(R.drawable.icon_five_checked_4);

			rlTubiao5.setBackgroundColor(getResources().getColor(R.color.white));
			tvTubiao5.setTextColor(getResources().getColor(R.color.icon_black));
			ivTubiao5.setImageResource(R.drawable.icon_five_checked_5);

			rlTubiao6.setBackgroundColor(getResources().getColor(R.color.white));
			tvTubiao6.setTextColor(getResources().getColor(R.color.icon_black));
			ivTubiao6.setImageResource(R.drawable.icon_five_checked_6);

			rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
			tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
			ivTubiao7.setImageResource(R.drawable.icon_five_checked_7);

			rlTubiao8.setBackgroundColor(getResources().getColor(R.color.line_yuyue5));
			tvTubiao8.setTextColor(getResources().getColor(R.color.icon_white));
			ivTubiao8.setImageResource(R.drawable.icon_one_press_8);
		}
		// State "6" is the last family handled, with icon_six_checked and line_yuyue6. Any state
		// above "6" falls through all blocks, leaving the tiles as they were.
		if (state.equals("6")){
			rlTubiao1.setBackgroundColor(getResources().getColor(R.color.white));
			tvTubiao1.setTextColor(getResources().getColor(R.color.icon_black));
			ivTubiao1.setImageResource(R.drawable.icon_six_checked_1);

			rlTubiao2.setBackgroundColor(getResources().getColor(R.color.white));
			tvTubiao2.setTextColor(getResources().getColor(R.color.icon_black));
			ivTubiao2.setImageResource(R.drawable.icon_six_checked_2);

			rlTubiao3.setBackgroundColor(getResources().getColor(R.color.white));
			tvTubiao3.setTextColor(getResources().getColor(R.color.icon_black));
			ivTubiao3.setImageResource(R.drawable.icon_six_checked_3);

			rlTubiao4.setBackgroundColor(getResources().getColor(R.color.white));
			tvTubiao4.setTextColor(getResources().getColor(R.color.icon_black));
			ivTubiao4.setImageResource(R.drawable.icon_six_checked_4);

			rlTubiao5.setBackgroundColor(getResources().getColor(R.color.white));
			tvTubiao5.setTextColor(getResources().getColor(R.color.icon_black));
			ivTubiao5.setImageResource(R.drawable.icon_six_checked_5);

			rlTubiao6.setBackgroundColor(getResources().getColor(R.color.white));
			tvTubiao6.setTextColor(getResources().getColor(R.color.icon_black));
			ivTubiao6.setImageResource(R.drawable.icon_six_checked_6);

			rlTubiao7.setBackgroundColor(getResources().getColor(R.color.white));
			tvTubiao7.setTextColor(getResources().getColor(R.color.icon_black));
			ivTubiao7.setImageResource(R.drawable.icon_six_checked_7);

			rlTubiao8.setBackgroundColor(getResources().getColor(R.color.line_yuyue6));
			tvTubiao8.setTextColor(getResources().getColor(R.color.icon_white));
			ivTubiao8.setImageResource(R.drawable.icon_one_press_8);
		}

		// Runs after the branches and outside them, so both texts are set even when state matched
		// no block. setText with a resource id resolves the string from the app's resources at
		// call time.
		tvName1Gongsi.setText(R.string.title8_yuyue);
		tvName2Gongsi.setText(R.string.miaoshu8_yuyue);
	}

}
