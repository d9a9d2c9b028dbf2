/*
 * Builds a course booking page from a YuyueNewBean response and handles all taps on it. The setter
 * methods copy the bean's sections into bound views: the description and tags, four environment
 * photos, six related-course images, a teacher list, a pager of price items and a pager of video
 * fragments. The sex spinner echoes the chosen value into a label. Environment photos open
 * full-screen through an ImageWatcher that pairs mListImageView with urlList by index.
 * Related-course taps use state and recommendList to either scroll back to the top or open a new
 * copy of this page for another course id.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import byc.imagewatcher.ImageWatcher;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.PingjiaYuyueAdapter;
import cn.net.selvadex.zhongyinandroid.adapter.ShiPinFragmentPagerAdapter;
import cn.net.selvadex.zhongyinandroid.adapter.ViewPagerIndicator;
import cn.net.selvadex.zhongyinandroid.adapter.YuyueTeacherAdapter;
import cn.net.selvadex.zhongyinandroid.bean.YuyueNewBean;
import cn.net.selvadex.zhongyinandroid.ui.widget.horizontallist.HorizontalListView;
import cn.net.selvadex.zhongyinandroid.utils.Utils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

/**
 * Also acts as the ImageWatcher long-press listener; initImageView registers this instance with
 * the watcher through setOnPictureLongPressListener.
 */
public class MyCourseYuyueNewActivity extends BaseAutolayoutActivity implements ImageWatcher.OnPictureLongPressListener{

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
    @BindView(R.id.iv_tese_yuyue)
    ImageView mIvTeseYuyue;
    @BindView(R.id.iv_wutai_yuyue)
    ImageView ivWutaiYuyue;
    @BindView(R.id.hlv_mybanke)
    HorizontalListView mHlvMybanke;
    @BindView(R.id.vp_pingjia_yuyue)
    ViewPager mVpPingjiaYuyue;
    @BindView(R.id.vp_shipin_yuyue)
    ViewPager mVpShipinYuyue;
    @BindView(R.id.ll_radius)
    LinearLayout mLlRadius;
    @BindView(R.id.sp_sex_yuyue)
    Spinner mSpSexYuyue;
    @BindView(R.id.tv_sex_yuyue)
    TextView mTvSexYuyue;
    @BindView(R.id.sp_address_yuyue)
    Spinner mSpAddressYuyue;
    @BindView(R.id.sv_yuyue)
    ScrollView mRootScrollView;
    @BindView(R.id.iv_haunjing1)
    ImageView ivHaunjing1;
    @BindView(R.id.iv_haunjing2)
    ImageView ivHaunjing2;
    @BindView(R.id.iv_haunjing3)
    ImageView ivHaunjing3;
    @BindView(R.id.iv_haunjing4)
    ImageView ivHaunjing4;
    @BindView(R.id.iv_xiangguan1)
    ImageView ivXiangguan1;
    @BindView(R.id.iv_xiangguan2)
    ImageView ivXiangguan2;
    @BindView(R.id.iv_xiangguan3)
    ImageView ivXiangguan3;
    @BindView(R.id.iv_xiangguan4)
    ImageView ivXiangguan4;
    @BindView(R.id.iv_xiangguan5)
    ImageView ivXiangguan5;
    @BindView(R.id.iv_xiangguan6)
    ImageView ivXiangguan6;

    /**
     * Page fragments of the video pager; onPageSelected null-checks each one before calling it.
     */
    private ShipinYuyueFragment shipinYuyueFragment;
    private ShipinYuyueFragment2 shipinYuyueFragment2;
    /**
     * Backs the sex spinner's adapter; the selection listener indexes this array directly with the
     * spinner position.
     */
    String[] sex = new String[]{"男", "女"};
    String[] address = new String[]{"央院校区", "太阳宫校区", "长椿校区"};
    private YuyueTeacherAdapter yuyueTeacherAdapter;
    /**
     * Handed to YuyueTeacherAdapter in setHlvTeacher, so the horizontal list shows whatever this
     * list holds when the adapter reads it.
     */
    private List<YuyueNewBean.DataBean.TeacherBean> mListTeacher = new ArrayList<>();
    private List<YuyueNewBean.DataBean.PriceBean> mListPrice = new ArrayList<>();
    private PingjiaYuyueAdapter pingjiaYuyueAdapter;
    private ShiPinFragmentPagerAdapter shiPinFragmentPagerAdapter;
    /**
     * Thumbnails handed to ImageWatcher.show; entry i is expected to line up with urlList entry i,
     * so both must be filled in the same order.
     */
    private List<ImageView> mListImageView = new ArrayList<>();
    private ImageWatcher vImageWatcher;
    /**
     * Always false here, so initImageView passes the measured status bar height rather than 0 to
     * the watcher.
     */
    boolean isTranslucentStatus = false;
    private List<String> urlList = new ArrayList<>();
    /**
     * Holds "1" to "6" when the page belongs to the related course of that slot, which makes a tap
     * on that slot scroll to the top instead of reopening the page. The initial "0" matches no
     * slot, so every related tap starts a new activity.
     */
    private String state = "0";
    /**
     * Indexed 0 to 5 by the six related-course click cases, so it must hold at least as many
     * entries as the slot tapped, or get throws IndexOutOfBoundsException.
     */
    private List<YuyueNewBean.DataBean.RecommendBean> recommendList = new ArrayList<>();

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
}
