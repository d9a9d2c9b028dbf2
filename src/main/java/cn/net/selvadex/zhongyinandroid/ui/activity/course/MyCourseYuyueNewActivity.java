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


}
