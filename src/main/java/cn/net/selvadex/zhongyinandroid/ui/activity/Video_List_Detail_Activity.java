/*
 * Shows one course's video page and sells access to it. A LoadingPage builds the views through
 * getSuccessView, and its reload hook calls doRequest. doRequest parses the lesson groups on a
 * worker thread, then chains to doRequest2 when status is "1" or to requestData otherwise; either
 * call fills listFragment and attaches it to the ViewPager, which stays in sync with the
 * RadioGroup through RB. Buying runs an optional coupon prompt, a confirm dialog, an order request
 * and a WeChat pay request; an "order_success" local broadcast then marks the course as bought.
 * onCreate registers the EventBus subscriber and the broadcast receiver, and onDestroy unregisters
 * both.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.Video_List_Detail_PageAdapder;
import cn.net.selvadex.zhongyinandroid.bean.BigCourseBean;
import cn.net.selvadex.zhongyinandroid.bean.CourseHomeBean;
import cn.net.selvadex.zhongyinandroid.bean.Discounts;
import cn.net.selvadex.zhongyinandroid.bean.Order;
import cn.net.selvadex.zhongyinandroid.bean.Response_Course_Detail;
import cn.net.selvadex.zhongyinandroid.bean.Small_Course;
import cn.net.selvadex.zhongyinandroid.data.VideoOrderData;
import cn.net.selvadex.zhongyinandroid.event.ShareEvent;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.global.ShareVideoState;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.JsonUtil;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.Util;
import cn.net.selvadex.zhongyinandroid.ui.activity.course.RequestJifenData;
import cn.net.selvadex.zhongyinandroid.ui.activity.coursehome.VideoIntroNewFragment;
import cn.net.selvadex.zhongyinandroid.ui.activity.coursehome.VideoNewFragment;
import cn.net.selvadex.zhongyinandroid.ui.fragment.CommentFragment;
import cn.net.selvadex.zhongyinandroid.ui.fragment.HomeWork_Fragment;
import cn.net.selvadex.zhongyinandroid.ui.fragment.VideoFragment_Content;
import cn.net.selvadex.zhongyinandroid.ui.fragment.VideoFragment_Intro;
import cn.net.selvadex.zhongyinandroid.ui.view.LoadingPage;
import cn.net.selvadex.zhongyinandroid.ui.widget.RewritePopwindow;
import cn.net.selvadex.zhongyinandroid.utils.SPUtils;
import cn.net.selvadex.zhongyinandroid.utils.StringUtils;
import cn.net.selvadex.zhongyinandroid.utils.VideoUrlUtils;
import cn.net.selvadex.zhongyinandroid.videolist.VideoPlayView;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.android.tedcoder.wkvideoplayer.util.DensityUtil;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import mabeijianxi.camera.VCamera;
import mabeijianxi.camera.util.DeviceUtils;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Most fields are filled in stages: intent extras in onCreate, views in initView, and course data
 * in the network callbacks. Code that reads a view or a course field depends on the step that set
 * it having already run.
 */
public class Video_List_Detail_Activity extends FragmentActivity implements View.OnClickListener {


    /**
     * Created once in onCreate and set as the content view. Its success view is built by
     * getSuccessView, and its reload hook runs doRequest.
     */
    public LoadingPage loadingPage;
    private ImageView header_back;
    /**
     * Sent as the "page" parameter by doRequest and doRequest2. Nothing in this class changes it,
     * so every request asks for page 1.
     */
    private int pageNum = 1;
    private ImageView header_right;
    private View view;
    private Response_Course_Detail.DataBean.TeacherBean teacher;
    private VideoPlayView mSuperVideoPlayer;
    RadioButton gb_content, gb_detail, gb_homework, gb_q_and_a;
    RadioGroup live_btn_group;

    private View mPlayBtnView;
    private TextView header_title;

    FrameLayout container;
    private RewritePopwindow mPopwindow;
    public ViewPager viewpager;
    /**
     * Pages for the ViewPager, in tab order. Index i is shown as selected by the radio button
     * RB[i], so the order of the add calls decides which tab each page belongs to.
     */
    ArrayList<Fragment> listFragment = new ArrayList<Fragment>();
    /**
     * One AllInfo per key of the liveVideo object, rebuilt on every doRequest and passed by
     * reference to VideoFragment_Content.
     */
    ArrayList<AllInfo> listall = new ArrayList<AllInfo>();
    /**
     * Holds "" until onMoonEvent sets it. While empty, the share popup uses the two-argument
     * shareWebWx; after any ShareEvent it uses the four-argument overload.
     */
    private String mShareurl = "";
    /**
     * Set true when the configuration turns landscape and cleared by resetPageToPortrait.
     * onKeyDown uses it to decide whether a back press leaves the page or only rotates it.
     */
    boolean screenOrientation = false;

    private ProgressDialog progressDialog;
    /**
     * Radio button ids in page order. onPageSelected indexes it with the page position, so it
     * needs at least as many entries as there are pages.
     */
    int[] RB = new int[]{R.id.content, R.id.detail, R.id.homework, R.id.q_and_a};
    /**
     * Default WeChat scene for plain shares; a moments share overrides it per request.
     */
    private int mTargetScene = SendMessageToWX.Req.WXSceneSession;
    private TextView unit;
    private FragmentManager supportFragmentManager;
    private LinearLayout bottom_pay;
    private TextView price;
    private TextView buy;
    /**
     * Course id from the "CID" extra. It is sent to every course, order and comment request and
     * appended to the share URL when status is "1".
     */
    private String cid;


    /**
     * Playback source for the play button. It comes from the first lesson of the first group in
     * doRequest, or from the first liveVideo entry in requestData, whichever ran last.
     */
    private String firstPath;
    private Response_Course_Detail.DataBean.CourseBean course;
    private String huanid;
    private String url;
    private VideoFragment_Content videoFragment_content;
    private String order_status;

    private ImageView video_play_bag;
    private String status;
    private String ShowUrl;
    private String type;
    private String mSharetitle;
    private String mShareDescription;
    //微信
    private WX_BroadcastReceiver wx_broadcastReceiver;
    private LocalBroadcastManager instance;
    /**
     * Static copy of the latest order number from advanceOrder, so other classes can read it
     * without a reference to this activity.
     */
    public static String order;
    private String tea_attachment;
    private String mTitle;
    private String mPrice;
    /**
     * Set only by a successful coupon response that has at least one coupon. Until then, buy goes
     * straight to the payment confirmation.
     */
    private boolean IsDiscounts;
    /**
     * Discount from the first coupon, in tenths of the price, used as a multiplier in the buy
     * dialog.
     */
    private String money;

    @Override
    public void onClick(View v) {
        // Dispatches taps from the buy button, the header buttons and the play button. The price
        // and unit views are also registered here, but no case handles their ids, so taps on them
        // do nothing.
        switch (v.getId()) {
            case R.id.buy:
                // Coupon path: "use" applies the discount before confirming, and "cancel" confirms
                // at the full displayed price.
                if (IsDiscounts) {
                    // 提示是否需要使用优惠券
                    new AlertDialog.Builder(this, R.style.ConfirmDialogStyle)
                            .setTitle("提示")
                            .setMessage("您有优惠券可享" + money + "折优惠")
                            .setPositiveButton("使用", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The discount scales the displayed price by money/10. For
                                    // example, a price of "599.00" with money "8" gives 599 × 8 /
                                    // 10 = 479.2, and "479.2" is passed on to alter.
                                    float v = Float.parseFloat(price.getText().toString()) * Float.parseFloat(money) / 10;
                                    String cPrice = String.valueOf(v);
                                    alter(cPrice);
                                    dialog.dismiss();
                                }
                            })
                            .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    alter(price.getText().toString());
                                    dialog.dismiss();
                                }
                            }).show();
                } else {
                    alter(price.getText().toString());
                }
                break;
            case R.id.header_back:
                finish();
                break;
            case R.id.header_right:
                // A new popup is created on each tap and anchored to the inflated page view, so
                // this needs getSuccessView to have run.
                mPopwindow = new RewritePopwindow(this, itemsOnClick);
                //设置layout在PopupWindow中显示的位置
                mPopwindow.showAtLocation(view,
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.play_btn:
                mSuperVideoPlayer.setVisibility(View.VISIBLE);
                // The raw firstPath is first converted by VideoUrlUtils. Whether or not the result
                // is empty, the cover image is hidden and the player is started with it; only the
                // order of those two steps differs.
                String path = VideoUrlUtils.analysisVideoUrl(firstPath);
                if (!StringUtils.isEmpty(path)) {
                    video_play_bag.setVisibility(View.INVISIBLE);
                    mSuperVideoPlayer.start(path);
                } else {
                    mSuperVideoPlayer.start(path);
                    video_play_bag.setVisibility(View.INVISIBLE);
                }
                // Sent on every tap of play, including repeat taps on the same lesson.
                RequestJifenData.requestData("2", "0");
                break;
        }
    }

    /**
     * Second confirmation step for any price, whether discounted or not. Only the positive button
     * places the order, using the exact string shown in the message.
     */
    private void alter(final String cPrice) {
        // 弹窗 提示是否下单
        new AlertDialog.Builder(this, R.style.ConfirmDialogStyle)
                .setTitle("提示")
                .setMessage("即将使用微信支付" + cPrice + "元")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        advanceOrder(cPrice);
                        dialog.dismiss();
                    }
                })
                .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * 下单并调用微信支付
     */
    private void advanceOrder(String price) {
        // Disabled so repeated taps cannot send duplicate orders while the request is in flight.
        // Both onError and onResponse re-enable it, whatever the status.
        buy.setEnabled(false);
        OkHttpUtils.post()
                .url("http://203.0.113.10/app/api.php?m=order&a=add")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("buyId", cid)
                .addParams("price", price)
                .addParams("type", "1")
                .build()
                .execute(new MyResponseCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MyToast.show(MyApplication.appContext, "下单失败，请重试");
                        buy.setEnabled(true);
                    }

                    @Override
                    public void onResponse(Order response, int id) {
                        // Any status other than 1 only re-enables the button, with no message to
                        // the user.
                        if (response.status == 1) {
                            Order.DataBean.WxpayBean.MessageBean message = response.data.wxpay.message;
                            String order_number = response.data.order_number;
                            // The order number is written to the "ORDER" preferences file, to
                            // SPUtils and to the static order field. This lets code outside this
                            // activity find it after the pay flow returns.
                            getSharedPreferences("ORDER", MODE_PRIVATE).edit()
                                    .putString("order_number", order_number).commit();
                            SPUtils.put(Video_List_Detail_Activity.this, "order_number", order_number);

                            order = order_number;

                            // Every signing field comes from the server's wxpay message, and
                            // packageValue is the fixed "Sign=WXPay" value the WeChat pay request
                            // uses. The client only forwards the values and signs nothing itself.
                            PayReq req = new PayReq();

                            req.appId = "YOUR_WX_APP_ID";
                            req.partnerId = message.partnerid;
                            req.prepayId = message.prepayid;
                            req.nonceStr = message.noncestr;
                            req.timeStamp = message.timestamp;
                            req.packageValue = "Sign=WXPay";
                            req.sign = message.sign;
                            // Only hands the request to WeChat. Success shows up here later, when
                            // an "order_success" broadcast reaches WX_BroadcastReceiver.
                            MyApplication.iWxApi.sendReq(req);
                        }
                        buy.setEnabled(true);
                    }
                });

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The player is created in initView just before title is looked up, so a non-null player
        // means the header view exists too. The header is hidden first and shown again only in the
        // portrait branch.
        if (mSuperVideoPlayer != null) {
            title.setVisibility(View.GONE);
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                screenOrientation = true;
                // Landscape: go fullscreen and stretch the player to the full screen size in
                // pixels.
                this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                this.getWindow().getDecorView().invalidate();
                float width = DensityUtil.getWidthInPx(this);
                float height = DensityUtil.getHeightInPx(this);
                mSuperVideoPlayer.getLayoutParams().height = (int) (height);
                mSuperVideoPlayer.getLayoutParams().width = (int) (width);
            } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                // Portrait: remove the fullscreen flags and size the player again with setPlayer.
                title.setVisibility(View.VISIBLE);
                WindowManager.LayoutParams attrs = this.getWindow().getAttributes();
                attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                this.getWindow().setAttributes(attrs);
                this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                setPlayer();

            }
        }
    }

    RelativeLayout title;

    /**
     * Always clears the landscape flag. Orientation is forced back to portrait only if landscape
     * was explicitly requested; a sensor rotation is left alone.
     */
    private void resetPageToPortrait() {
        screenOrientation = false;
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // 微信支付
        instance = LocalBroadcastManager.getInstance(this);
        wx_broadcastReceiver = new WX_BroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("order_success");
        instance.registerReceiver(wx_broadcastReceiver, intentFilter);
        // 获取数据
        Intent intent = getIntent();
        cid = intent.getStringExtra("CID");
        ShareVideoState shareVideoState = new ShareVideoState();
        shareVideoState.setCid(cid);
        // All of these extras may be missing and are then null. Later code handles a null title
        // and a null price, but compares status with equals directly.
        url = intent.getStringExtra("url");
        order_status = intent.getStringExtra("order_status");
        status = intent.getStringExtra("status");
        type = intent.getStringExtra("type");
        mTitle = intent.getStringExtra("title");
        mPrice = intent.getStringExtra("price");
        // 请求优惠卷
        doDiscountsRequest();

        // The null check keeps an existing LoadingPage if onCreate runs again on the same
        // instance.
        if (loadingPage == null) {
            loadingPage = new LoadingPage(this) {
                @Override
                public View createSuccessView() {
                    return getSuccessView();
                }

                @Override
                public void reLoadData() {
                    doRequest();
                }
            };
        }
        setContentView(loadingPage);
        supportFragmentManager = getSupportFragmentManager();
    }

    /**
     * Called after initView. Status "1" shares a course-specific page with cid appended. Any other
     * value shares the general course page, hides the question-and-answer tab and shows the intent
     * title, which falls back to a fixed title when the extra was missing.
     */
    private void setView() {
        if (mTitle == null) {
            mTitle = "招生简章解读";
        }
        if (status.equals("0")) {
            gb_q_and_a.setVisibility(View.GONE);
            header_title.setText(mTitle);
            ShowUrl = "http://web.videoshare.example/app/videoshare/course.html";
        } else if (status.equals("1")) {
            ShowUrl = "http://web.videoshare.example/app/videoshare/index.html?id=".concat(cid);
        } else {
            gb_q_and_a.setVisibility(View.GONE);
            header_title.setText(mTitle);
            ShowUrl = "http://web.videoshare.example/app/videoshare/course.html";
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        initSmallVideo(MyApplication.appContext);
    }

    /**
     * The cache folder is DCIM/videocache/. On ZTE devices whose DCIM folder does not exist,
     * "/sdcard/" in the path is replaced with "/sdcard-ext/", so "/sdcard/DCIM" becomes
     * "/sdcard-ext/DCIM/videocache/". The cache path and debug mode are set before initialize.
     */
    public static void initSmallVideo(Context context) {
        // 设置拍摄视频缓存路径
        File dcim = Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        if (DeviceUtils.isZte()) {
            if (dcim.exists()) {
                VCamera.setVideoCachePath(dcim + "/videocache/");
            } else {
                VCamera.setVideoCachePath(dcim.getPath().replace("/sdcard/",
                        "/sdcard-ext/")
                        + "/videocache/");
            }
        } else {
            VCamera.setVideoCachePath(dcim + "/videocache/");
        }
        // 关闭log输出
        VCamera.setDebugMode(false);
        // 初始化拍摄SDK，必须
        VCamera.initialize(context);
    }

    /**
     * Second stage for status "1", started from doRequest's worker thread after
     * videoFragment_content is built. Without that earlier step, the first page added here would
     * be null.
     */
    private void doRequest2() {
        OkHttpUtils.post()
                .url("http://203.0.113.10/app/api.php?m=course&a=getinfo")
                .addParams("id", cid)
                .addParams("type", "1")
                .addParams("page", String.valueOf(pageNum))
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new Response_Live_DetailCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingPage.loadError();
                    }

                    @Override
                    public void onResponse(Response_Course_Detail response, int id) {

                        // Any status other than 1, or a missing data block, ends in loadError, so
                        // the user sees the retry state and not a half-built page.
                        if (response.status == 1) {
                            if (null != response.data) {
                                course = response.data.course;
                                huanid = response.data.course.huanid;
                                teacher = response.data.teacher;

                                // The price and title shown in the bar come from the server here,
                                // overriding any intent extras.
                                price.setText(response.data.course.price);
                                header_title.setText(response.data.course.title);
                                VideoFragment_Intro videoFragment_intro = new VideoFragment_Intro();
                                videoFragment_intro.setmResponse(response);

                                HomeWork_Fragment homeWork_fragment = new HomeWork_Fragment();
                                homeWork_fragment.setmResponse(response);

                                //聊天页面
                                Intent intent = new Intent()
                                        .putExtra("chatType", 3)
                                        .putExtra("userId", huanid);
                                CommentFragment commentsFragment = new CommentFragment();
                                CommentFragment commentsFragment1 = CommentFragment.newMyFragment(cid);
                                // Four pages in this order: lesson list, intro, comments,
                                // homework. They fill RB's four slots.
                                listFragment.add(videoFragment_content);
                                listFragment.add(videoFragment_intro);
                                listFragment.add(commentsFragment1);
                                listFragment.add(homeWork_fragment);
                                viewpager.setAdapter(new Video_List_Detail_PageAdapder(supportFragmentManager, listFragment));
                                loadingPage.loadSuccess();
                            } else {
                                MyToast.show(MyApplication.appContext,
                                        "(。・＿・。)ﾉ没有数据");
                                loadingPage.loadError();
                            }

                        } else {
                            MyToast.show(MyApplication.appContext, "提示:" + response.msg);
                            loadingPage.loadError();
                        }
                    }
                });
    }

    /**
     * First stage of page loading, run by the LoadingPage reload hook. parseNetworkResponse reads
     * the body and starts a worker thread, then returns null. onResponse therefore receives null
     * and does nothing, and all further work happens on that thread.
     */
    private void doRequest() {
        OkHttpUtils.post()
                .url("http://203.0.113.10/app/api.php?m=course&a=getinfo")
                .addParams("id", cid)
                .addParams("type", "1")
                .addParams("order", "1")
                .addParams("page", String.valueOf(pageNum))
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("key", "1")
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(final Response response, int id) throws Exception {
                        // The body can be read only once, so it is read here and captured by the
                        // thread.
                        String string = response.body().string();
                        Logger.json(string);
                        new Thread(new Runnable() {
                            public void run() {
                                //先解析外层json，取data里的liveVideo
                                String data = JsonUtil.getFieldValue(string, "data");
                                String liveVideo = JsonUtil.getFieldValue(data, "liveVideo");
                                Logger.d(liveVideo);
                                //再解析liveVideo，拿年级科目
                                Map<String, String> fieldKeyValue = JsonUtil.getFieldKeyValue(liveVideo);
                                Set<Map.Entry<String, String>> entries = fieldKeyValue.entrySet();
                                // Cleared before rebuilding so that a reload does not repeat
                                // groups.
                                listall.clear();
                                for (final Map.Entry<String, String> entry : entries) {
                                    JSONArray array = null;
                                    try {
                                        array = new JSONArray(entry.getValue());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    AllInfo allInfo = new AllInfo();
                                    allInfo.bigCoursename = entry.getKey();
                                    ArrayList<BigCourseBean> listbigCourse = new ArrayList<BigCourseBean>();
                                    for (int i = 0; i < array.length(); i++) {
                                        JSONArray arr = null;
                                        try {
                                            arr = array.getJSONArray(i);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        BigCourseBean bigCourseBean = new BigCourseBean();
                                        // Labels assume ten lessons per chunk. The label runs from
                                        // i×10+1 to i×10 plus the chunk's real size, so chunk i =
                                        // 1 with 7 lessons becomes "11-17节课程".
                                        bigCourseBean.name = String.valueOf(i * 10 + 1) + "-" + String.valueOf(i * 10 + arr.length()) + "节课程";
                                        ArrayList<Small_Course> listSmallCourse = new ArrayList<Small_Course>();
                                        for (int j = 0; j < arr.length(); j++) {
                                            Small_Course small_course = null;
                                            try {

                                                small_course = JsonUtil.parseJsonToBean(arr.getJSONObject(j).toString(), Small_Course.class);
                                                // listall is still empty only while the first group
                                                // is processed, so together with i == 0 and j == 0
                                                // this picks exactly the first lesson of the first
                                                // chunk of the first group.
                                                if (listall.isEmpty() && i == 0 && j == 0) {
                                                    firstPath = small_course.playback;
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();

                                            }
                                            // A lesson that fails to parse is added as null, which
                                            // keeps later lesson positions unchanged.
                                            listSmallCourse.add(small_course);
                                        }
                                        // Glide must be called on the UI thread. Each chunk posts
                                        // a load of its first lesson's attachment into the same
                                        // cover view, so the chunk posted last decides the cover.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                Glide.with(Video_List_Detail_Activity.this).load("http://203.0.113.10/app/" + listSmallCourse.get(0).attachment).into(video_play_bag);
                                            }
                                        });
                                        bigCourseBean.list = listSmallCourse;
                                        listbigCourse.add(bigCourseBean);
                                    }
                                    allInfo.list = listbigCourse;
                                    listall.add(allInfo);
                                }
                                // Cleared before the next stage adds pages, so a reload does not
                                // stack duplicate fragments.
                                listFragment.clear();
                                videoFragment_content = new VideoFragment_Content();
                                videoFragment_content.setListall(order_status, cid, listall);
                                videoFragment_content.setmSuperVideoPlayer(mSuperVideoPlayer);
                                // status picks the second request: "1" uses the detailed course
                                // endpoint with four tabs, and anything else uses the "plus"
                                // endpoint with three tabs.
                                if (status.equals("1")) {
                                    doRequest2();
                                } else {
                                    requestData();
                                }
                            }
                        }).start();
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingPage.loadError();
                    }

                    @Override
                    public void onResponse(Object response, int id) {

                    }
                });

    }

    /**
     * Second stage when status is not "1". It builds three pages: lesson list, intro and comments.
     */
    private void requestData() {
        OkHttpUtils.post()
                .url("http://203.0.113.10/app/api.php?m=course&a=getinfo_plus")
                .addParams("id", cid)
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingPage.loadError();
                    }

                    public void onResponse(final String response, int id) {
                        Logger.json(response.toString());
                        final CourseHomeBean courseHomeBean = new Gson().fromJson(response.toString(), CourseHomeBean.class);
                        if (courseHomeBean.getStatus() == 1) {
                            // When the intent carried no price, a fixed default price is shown and
                            // used for buying.
                            if (null == mPrice) {
                                mPrice = "599.00";
                            }
                            price.setText(mPrice);
                            // Takes the playback of liveVideo entry 0 and replaces any firstPath
                            // set by doRequest, so play starts from this response's first video.
                            firstPath = courseHomeBean.getData().getLiveVideo().get(0).getPlayback();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    Glide.with(Video_List_Detail_Activity.this).load("http://203.0.113.10/app/" + courseHomeBean.getData().getLiveVideo().get(0).getAttachment()).into(video_play_bag);
                                }
                            });
                            VideoIntroNewFragment videoFragment_intro = new VideoIntroNewFragment();
                            videoFragment_intro.setmResponse(courseHomeBean); //介绍fragment
                            VideoNewFragment videoNewFragment = new VideoNewFragment();//目录fragment
                            videoNewFragment.setmSuperVideoPlayer(mSuperVideoPlayer);
                            videoNewFragment.setmResponse(courseHomeBean, cid);
                            CommentFragment commentsFragment = new CommentFragment();
                            CommentFragment commentsFragment1 = CommentFragment.newMyFragment(cid);
                            // Three pages in this order: catalog, intro, comments. They match the
                            // first three entries of RB.
                            listFragment.add(videoNewFragment);
                            listFragment.add(videoFragment_intro);
                            listFragment.add(commentsFragment1);
                            viewpager.setAdapter(new Video_List_Detail_PageAdapder(supportFragmentManager, listFragment));
                            loadingPage.loadSuccess();
                        } else {
                            loadingPage.loadError();
                        }
                    }
                });
    }

    /**
     * 获取优惠卷
     */
    public void doDiscountsRequest() {
        OkHttpUtils.post()
                .url("http://203.0.113.10/app/api.php?m=coupon&a=showList")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .build()
                .execute(new DiscountsCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(Discounts response, int id) {
                        if (response.status == 1) {
                            if (response.data != null && response.data.list != null && response.data.list.size() != 0) {
                                IsDiscounts = true;
                                money = response.data.list.get(0).money;
                            }
                        }
                    }
                });
    }


    /**
     * The inflated root is kept in view because the share popups use it as their anchor.
     */
    private View getSuccessView() {
        view = View.inflate(this, R.layout.activity_video_list_item_details, null);
        initView(view);
        setView();
        return view;
    }

    private void initView(View view) {
        container = (FrameLayout) view.findViewById(R.id.video_container);
        // The player is created once per activity and survives a rebuilt success view. It starts
        // at 260dp high, setPlayer resizes it at the end of initView, and it stays invisible until
        // play is tapped.
        if (mSuperVideoPlayer == null) {
            // 创建播放器
            mSuperVideoPlayer = new VideoPlayView(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DensityUtil.dip2px(this, 260.0F));
            mSuperVideoPlayer.setLayoutParams(lp);
            container.addView(mSuperVideoPlayer);
            mSuperVideoPlayer.setVisibility(View.INVISIBLE);
        }
        mPlayBtnView = view.findViewById(R.id.play_btn);
        mPlayBtnView.setOnClickListener(this);
        viewpager = (ViewPager) view.findViewById(R.id.viewpager);
        // A limit of 4 keeps all four possible pages alive, so switching tabs does not rebuild the
        // fragments.
        viewpager.setOffscreenPageLimit(4);
        live_btn_group = (RadioGroup) view.findViewById(R.id.order_btn_group);
        gb_content = (RadioButton) view.findViewById(R.id.content);
        gb_detail = (RadioButton) view.findViewById(R.id.detail);
        gb_homework = (RadioButton) view.findViewById(R.id.homework);
        gb_q_and_a = (RadioButton) view.findViewById(R.id.q_and_a);
        header_back = (ImageView) view.findViewById(R.id.header_back);
        header_title = (TextView) view.findViewById(R.id.header_title);
        header_right = (ImageView) view.findViewById(R.id.header_right);
        header_right.setImageResource(R.drawable.ic_share);
        video_play_bag = (ImageView) view.findViewById(R.id.play_bag);
        bottom_pay = (LinearLayout) view.findViewById(R.id.bottom_pay);
        price = (TextView) view.findViewById(R.id.price);
        price.setOnClickListener(this);
        unit = (TextView) view.findViewById(R.id.unit);
        unit.setOnClickListener(this);
        buy = (TextView) view.findViewById(R.id.buy);
        buy.setOnClickListener(this);
        // "1" means the course is already bought. The buy button is then labelled as bought and
        // made unclickable; otherwise the payment bar is shown.
        if (!"1".equals(order_status)) {
            bottom_pay.setVisibility(View.VISIBLE);
        } else {
            buy.setText("已购买");
            buy.setClickable(false);
        }
        header_back.setOnClickListener(this);
        header_right.setOnClickListener(this);
        title = (RelativeLayout) view.findViewById(R.id.title);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The two listeners drive each other: a swipe checks a radio button, and a checked
                // button selects a page. RadioGroup.check returns early when the id is already
                // checked, so the loop stops after one round.
                live_btn_group.check(RB[position]);
                if (!"1".equals(order_status)) {
                    bottom_pay.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        live_btn_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.content:
                        viewpager.setCurrentItem(0);
                        break;
                    case R.id.detail:
                        viewpager.setCurrentItem(1);
                        break;
                    case R.id.homework:
                        viewpager.setCurrentItem(2);
                        break;
                    case R.id.q_and_a:
                        viewpager.setCurrentItem(3);
                        break;

                }
            }
        });
        setPlayer();

    }

    // 竖屏时按屏幕宽高比例设置播放器尺寸
    private void setPlayer() {
        float height = DensityUtil.getHeightInPx(this);
        float width = DensityUtil.getWidthInPx(this);
        mSuperVideoPlayer.getLayoutParams().height = (int) (width * width / height);
        mSuperVideoPlayer.getLayoutParams().width = (int) (width);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        if (keyCode == KeyEvent.KEYCODE_BACK && screenOrientation) {
            resetPageToPortrait();
            result = false;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * Sends a fixed text message to the default scene, tagged with a "text" transaction id.
     */
    private void shareTextWx() {
        // 初始化一个WXTextObject对象
        WXTextObject textObj = new WXTextObject();
        textObj.text = "这是一条测试信息";

        // 用WXTextObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = "这是一条测试信息";

        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("text"); // transaction字段用于唯一标识一个请求
        req.message = msg;
        req.scene = mTargetScene;

        // 调用api接口发送数据到微信
        MyApplication.iWxApi.sendReq(req);
    }

    /**
     * Default share, used while mShareurl is empty. The thumbnail is always the launcher icon, and
     * isPengyou sends to moments instead of the chat scene.
     */
    private void shareWebWx(boolean isPengyou) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = ShowUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = header_title.getText().toString();
        // Status "1" describes the course using course.intro, which doRequest2 sets. Other
        // statuses use a fixed promotional text.
        if (status.equals("1")) {
            msg.description = (course.intro + "\n" + ShowUrl);
        } else {
            msg.description = ("艺考生必看，2019年11大音乐院校招生简章解读，揭开你不知道的小秘密");
        }
        Bitmap thumbBmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        if (isPengyou) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            req.scene = mTargetScene;
        }

        MyApplication.iWxApi.sendReq(req);
    }

    /**
     * 分享网页到微信
     *
     * @param isPengyou 是否为朋友圈
     */
    private void shareWebWx(boolean isPengyou, String url, String title, String description) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = ShowUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = header_title.getText().toString();
        if (status.equals("1")) {
            msg.description = (teacher.intro);
        } else {
            msg.description = ("艺考生必看，2019年11大音乐院校招生简章解读，揭开你不知道的小秘密");
        }
        Bitmap thumbBmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "shareVideo";
        req.message = msg;
        if (isPengyou) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            req.scene = mTargetScene;
        }
        MyApplication.iWxApi.sendReq(req);
    }

    /**
     * The ternary covers the whole expression: a null type gives only the current millisecond
     * count, and any other type is followed by it, for example "webpage" plus the millis.
     */
    private String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type
                + System.currentTimeMillis();
    }

    /**
     * Share dialog through OnekeyShare, using the same title and URL as the WeChat shares. Its
     * text reads course.intro, which doRequest2 sets.
     */
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
//关闭sso授权
        oks.disableSSOWhenAuthorize();

// 分享时Notification的图标和文字
        oks.setNotification(R.drawable.ic_launcher, getString(R.string.app_name));
        // title标题
        oks.setTitle(header_title.getText().toString());
        // titleUrl是标题的网络链接
        oks.setTitleUrl(ShowUrl);
        // text是分享文本
        oks.setText(course.intro + "\n" + ShowUrl);
        oks.setUrl(ShowUrl);
// comment是我对这条分享的评论
        oks.setComment("");
// site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
// siteUrl是分享此内容的网站地址
        oks.setSiteUrl(ShowUrl);
// 启动分享GUI
        oks.show(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(ShareEvent event) {
        mShareurl = "www.baidu.com";
        mSharetitle = event.getmShareTitle();
        mShareDescription = event.getmDescription();
        if (event.getmShareTitle().equals("1")) {
            mPopwindow = new RewritePopwindow(this, itemsOnClick);
            //设置layout在PopupWindow中显示的位置
            mPopwindow.showAtLocation(view,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    //为弹出窗口实现监听类
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {
            mPopwindow.dismiss();
            mPopwindow.backgroundAlpha(Video_List_Detail_Activity.this, 1f);
            switch (v.getId()) {
                case R.id.weixinghaoyou:
                    if (!mShareurl.equals("")) {
                        shareWebWx(false, mShareurl, mSharetitle, mShareDescription);
                    } else
                        shareWebWx(false);
                    break;
                case R.id.pengyouquan:
                    if (!mShareurl.equals("")) {
                        shareWebWx(true, mShareurl, mSharetitle, mShareDescription);
                    } else
                        shareWebWx(true);
                    break;
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Analytics page tracking, paired with the onPause call.
        MobclickAgent.onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // 页面暂停时停止视频
        if (mSuperVideoPlayer != null) {
            mSuperVideoPlayer.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stop, release, then the player's own teardown, and finally the reference is cleared so
        // later null checks skip it.
        if (mSuperVideoPlayer != null) {
            mSuperVideoPlayer.stop();
            mSuperVideoPlayer.release();
            mSuperVideoPlayer.onDestroy();
            mSuperVideoPlayer = null;
        }
        //注销微信广播
        instance.unregisterReceiver(wx_broadcastReceiver);
        // Resets the shared pay flag set by the receiver, so the next course page does not see a
        // stale purchase.
        VideoOrderData.payOrder = "";
        EventBus.getDefault().unregister(this);
    }

    //接收器
    class WX_BroadcastReceiver extends BroadcastReceiver {
        public void onReceive(Context context, Intent intent) {
            if ("order_success".equals(intent.getAction())) {
                order_status = "1";
                buy.setText("已购买");
                buy.setClickable(false);
                VideoOrderData.payOrder = "1";
            }
        }
    }


    /**
     * Reads the body once, logs it, and parses it into Response_Course_Detail with Gson.
     * Subclasses supply only onError and onResponse.
     */
    public abstract class Response_Live_DetailCallback extends Callback<Response_Course_Detail> {
        @Override
        public Response_Course_Detail parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            Log.d("视频", string);
            Gson gson = new Gson();
            return gson.fromJson(string, Response_Course_Detail.class);
        }
    }

    /**
     * Parses the order response body into Order for advanceOrder.
     */
    public abstract class MyResponseCallback extends Callback<Order> {
        @Override
        public Order parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            Gson gson = new Gson();
            return gson.fromJson(string, Order.class);
        }
    }

    /**
     * Parses the coupon list response body into Discounts for doDiscountsRequest.
     */
    public abstract class DiscountsCallback extends Callback<Discounts> {
        @Override
        public Discounts parseNetworkResponse(Response response, int id) throws Exception {
            String string = response.body().string();
            Gson gson = new Gson();
            return gson.fromJson(string, Discounts.class);
        }
    }
}
