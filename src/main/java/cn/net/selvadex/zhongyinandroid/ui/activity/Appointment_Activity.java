/*
 * Shows one class for a trial-lesson booking, plays its video, marks three campuses on a Baidu map
 * and posts the visitor's booking form. Class details come either from a parcelable passed in the
 * intent, applied during initView, or from a server lookup by the intent's cid string, applied by
 * initdata2 when the reply arrives. Both sources write the same mp4Path, shape and id fields that
 * playing and submitting read later. The campus picker and the map markers use the same three
 * names and coordinates, and the picker sets the campus code sent with the form. Orientation
 * changes resize the player and toggle full screen, and screenOrientation tells the back key
 * whether to leave full screen first.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.Advertising;
import cn.net.selvadex.zhongyinandroid.bean.Home_New;
import cn.net.selvadex.zhongyinandroid.bean.MyResponse;
import cn.net.selvadex.zhongyinandroid.global.ImageLoaderOptions;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.Validator;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.widget.WheelView;

import com.android.tedcoder.wkvideoplayer.util.DensityUtil;
import com.android.tedcoder.wkvideoplayer.view.MediaController;
import com.android.tedcoder.wkvideoplayer.view.SuperVideoPlayer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 预约试听
 */
public class Appointment_Activity extends BaseActivity implements View.OnClickListener, BaiduMap.OnMapClickListener, BaiduMap.OnMarkerClickListener {

    /**
     * Map taken from mMapView in initMap; the marker click handler and the picker both open info
     * windows on it.
     */
    BaiduMap mBaiduMap;
    /**
     * True only while the page is in landscape full screen; set in onConfigurationChanged, cleared
     * in resetPageToPortrait and read by onKeyDown.
     */
    boolean screenOrientation = false;
    private ImageView iv_right_yuyuebiao;
    private TextView tv_school;
    private SuperVideoPlayer mSuperVideoPlayer;
    /**
     * 预约成功的提示图片
     */
    private ImageView success;
    private ImageView header_back;
    private TextView header_title;
    private ImageView header_right;
    private RelativeLayout title;
    private ImageView class_bg;
    private TextView class_name;
    private TextView class_intro;
    private TextView phone;

    private EditText name;//姓名
    private RadioButton radioButton_male;
    private RadioButton radioButton_female;
    private EditText age;

    private EditText phone_num;
    private Button submit;
    private String type;
    /**
     * Class passed in the intent under "data"; when present, initView copies it into the shared
     * fields through initdata.
     */
    private Home_New.DataBean.ListBean data=null;
    /**
     * Relative video path, joined to the server base when the play button is tapped.
     */
    private String mp4Path;
    private String introStr;
    /**
     * Value posted as the sex parameter; starts as "男" in onCreate and is changed only by the male
     * button's listener.
     */
    private String sexString;
    /**
     * Campus code posted with the form: "1", "2" or "3" from the picker, and null until a campus
     * is picked.
     */
    private String mSname;//校区
    private String shape;//课程类型
    /**
     * Class id sent as cid on submit; it comes from whichever source, intent parcelable or server
     * reply, filled the page last.
     */
    private String id;
    private MapView mMapView;
    /**
     * 视频播放的按钮
     */
    private View mPlayBtnView;
    /**
     * Form container, swapped for the success image after a booking is accepted.
     */
    private LinearLayout input_info;
    private int bg;
    /**
     * Player callbacks: closing hides the player, shows the play button again and returns to
     * portrait; switching flips between landscape with the expanded controller and portrait with
     * the shrunk one.
     */
    private SuperVideoPlayer.VideoPlayCallbackImpl mVideoPlayCallback = new SuperVideoPlayer.VideoPlayCallbackImpl() {
        @Override
        public void onCloseVideo() {
            mSuperVideoPlayer.close();
            mPlayBtnView.setVisibility(View.VISIBLE);
            mSuperVideoPlayer.setVisibility(View.GONE);
            resetPageToPortrait();
        }

        @Override
        public void onSwitchPageType() {
            // Decides by the requested orientation, not the current one, so when no orientation
            // has been requested yet the first switch goes to landscape.
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mSuperVideoPlayer.setPageType(MediaController.PageType.SHRINK);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                mSuperVideoPlayer.setPageType(MediaController.PageType.EXPAND);
            }
        }

        @Override
        public void onPlayFinish() {
            MyToast.show(MyApplication.appContext, "视频播放完了");
        }
    };
    /**
     * Id read from the intent's "cid" extra; when present, requestData fetches the class from the
     * server.
     */
    private String cid;
    /**
     * First class item of the server reply, read by initdata2.
     */
    private Advertising.DataBean.ListBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sexString = "男";
        // Read before setContentView, but it is only applied after initView has found the views it
        // fills.
        data= getIntent().getParcelableExtra("data");
        setContentView(R.layout.activity_appointment);
        cid = getIntent().getStringExtra("cid");
        // initView must run first: it binds mMapView, which initMap reads, and the text views that
        // initdata and initdata2 write.
        initView();
        //初始化地图
        initMap();
        // When both extras are present, the intent's class is shown first and is then replaced by
        // the server reply once it arrives.
        if (cid!=null) {
            requestData(cid);
        }

    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        return false;
    }

    //点击标记时在其上方显示校区名称
    @Override
    public boolean onMarkerClick(Marker marker) {
        // Builds a plain label styled with the popup drawable, holding the title that initMap set
        // on the tapped marker.
        TextView button = new TextView(getApplicationContext());
        button.setBackgroundResource(R.drawable.popup);
        button.setText(marker.getTitle());
        button.setPadding(10, 5, 10, 0);
        button.setTextColor(Color.parseColor("#2b2b2b"));
        button.setTextSize(12f);
        // The -77 y offset places the window above the marker point rather than over it.
        InfoWindow mInfoWindow = new InfoWindow(button, marker.getPosition(), -77);
        mBaiduMap.showInfoWindow(mInfoWindow);
        return false;
    }

    /**
     * Adds a yellow text label and a titled marker at each of the three campus coordinates; the
     * marker titles are what onMarkerClick shows, and showPicker repeats the same coordinates.
     */
    private void initMap() {
        mBaiduMap = mMapView.getMap();
        List<OverlayOptions> options = new ArrayList<>();
        LatLng point1 = new LatLng(39.908376, 116.367739);//中央音乐学院
        LatLng point2 = new LatLng(39.977273, 116.454848);//太阳宫凯德mall
        LatLng point3 = new LatLng(39.929698, 116.604397);//龙湖长楹天街
        //自定义图标
        BitmapDescriptor bitmap3 = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
        OverlayOptions option1 = new MarkerOptions().position(point1).icon(bitmap3);
        OverlayOptions textOption1 = new TextOptions().bgColor(0xAAFFFF00).fontSize(24)
                .fontColor(0xFFFF00FF).text("央院校区").rotate(0).position(point1);
        OverlayOptions option2 = new MarkerOptions().position(point2).icon(bitmap3);
        OverlayOptions textOption2 = new TextOptions().bgColor(0xAAFFFF00).fontSize(24)
                .fontColor(0xFFFF00FF).text("太阳宫校区").rotate(0).position(point2);
        OverlayOptions option3 = new MarkerOptions().position(point3).icon(bitmap3);
        OverlayOptions textOption3 = new TextOptions().bgColor(0xAAFFFF00).fontSize(24)
                .fontColor(0xFFFF00FF).text("长楹校区").rotate(0).position(point3);

        options.add(option1);
        options.add(option2);
        options.add(option3);

        List<OverlayOptions> markerOptionsArrayList = new ArrayList<>();//用于存放众多图标的集合
        OverlayOptions markerOptions1 = new MarkerOptions().title("中央音乐学院校区").icon(bitmap3).position(point1);
        OverlayOptions markerOptions2 = new MarkerOptions().title("太阳宫凯德mall校区").icon(bitmap3).position(point2);
        OverlayOptions markerOptions3 = new MarkerOptions().title("龙湖长楹天街校区").icon(bitmap3).position(point3);
        markerOptionsArrayList.add(markerOptions1);
        markerOptionsArrayList.add(markerOptions2);
        markerOptionsArrayList.add(markerOptions3);

        // Only the text labels and the titled marker list are added to the map.
        mBaiduMap.addOverlay(textOption1);
        mBaiduMap.addOverlay(textOption2);
        mBaiduMap.addOverlay(textOption3);
        mBaiduMap.addOverlays(markerOptionsArrayList);

        mBaiduMap.setOnMapClickListener(this);
        mBaiduMap.setOnMarkerClickListener(this);
    }

    /**
     * Posts the access token and the given id to the class-info endpoint and, on status 1, fills
     * the page from the first list item; any other status leaves the page unchanged, and a network
     * error only shows a toast.
     */
    private void requestData(String cid) {
        OkHttpUtils.post().url("http://203.0.113.10/gywl/api.php?m=bespoke&a=getinfo")
                .addParams("accesstoken", SPUserInfoUtils.getToken())
                .addParams("id", cid)
                .build().execute(new AdvertisingCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyToast.show(MyApplication.appContext, "网络错误，请稍后重试");
            }

            @Override
            public void onResponse(Advertising response, int id) {
                if (response.status == 1){
                    // Needs at least one item in the reply's list.
                    bean = response.data.list.get(0);
                    initdata2();
                }
            }
        });
    }

    /**
     * Copies the intent's class into the fields read by play and submit, and shows its title in
     * both the header and the card, its intro and its image; the image path is relative and is
     * joined to the server base.
     */
    private void initdata() {
        mp4Path = data.mp4;
        shape = data.shape;
        id = data.id;
        header_title.setText(data.title);
        class_name.setText(data.title);
        class_intro.setText(data.intro);
        ImageLoader.getInstance().displayImage("http://203.0.113.10/gywl/" + data.img, class_bg, ImageLoaderOptions.fadein_options);
    }

    /**
     * Same steps as initdata but for the server-fetched bean, so whichever of the two runs last
     * decides what is played and submitted.
     */
    private void initdata2() {
        mp4Path = bean.mp4;
        shape = bean.shape;
        id = bean.id;
        header_title.setText(bean.title);
        class_name.setText(bean.title);
        class_intro.setText(bean.intro);
        ImageLoader.getInstance().displayImage("http://203.0.113.10/gywl/" + bean.img, class_bg, ImageLoaderOptions.fadein_options);
    }

    /**
     * Binds every view and listener and must run before initMap; it ends by filling the page from
     * the intent's class when one was passed.
     */
    private void initView() {
        mMapView = (MapView) findViewById(R.id.bmapView);
        iv_right_yuyuebiao = (ImageView) findViewById(R.id.iv_right_yuyuebiao);
        tv_school = (TextView) findViewById(R.id.tv_school);
        mSuperVideoPlayer = (SuperVideoPlayer) findViewById(R.id.video_player);
        mSuperVideoPlayer.setVideoPlayCallback(mVideoPlayCallback);
        mPlayBtnView = findViewById(R.id.play_btn);
        mPlayBtnView.setOnClickListener(this);
        //预约成功的提示图片
        success = (ImageView) findViewById(R.id.success);

        //header
        header_back = (ImageView) findViewById(R.id.header_back);
        header_title = (TextView) findViewById(R.id.header_title);
        header_right = (ImageView) findViewById(R.id.header_right);
        title = (RelativeLayout) findViewById(R.id.title);
        input_info = (LinearLayout) findViewById(R.id.input_info);
        //班级
        class_bg = (ImageView) findViewById(R.id.class_bg);
        class_name = (TextView) findViewById(R.id.class_name);
        class_intro = (TextView) findViewById(R.id.class_intro);
        //预约表单form
        phone = (TextView) findViewById(R.id.phone);
        name = (EditText) findViewById(R.id.name);
        radioButton_male = (RadioButton) findViewById(R.id.radioButton_male);
        //男女选择
        radioButton_male.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This one listener sets both values: male checked gives "男", male unchecked gives
                // "女"; for example, picking female unchecks male and the listener records "女".
                if (buttonView.getId() == R.id.radioButton_male && isChecked) {
                    sexString = "男";
                } else {
                    sexString = "女";
                }
            }
        });
        radioButton_female = (RadioButton) findViewById(R.id.radioButton_female);
        // Left empty, because the male button's listener already records a change in either
        // direction.
        radioButton_female.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });
        age = (EditText) findViewById(R.id.age);
        phone_num = (EditText) findViewById(R.id.phone_num);
        submit = (Button) findViewById(R.id.submit);

        header_back.setOnClickListener(this);
        header_right.setOnClickListener(this);
        phone.setOnClickListener(this);
        submit.setOnClickListener(this);
        iv_right_yuyuebiao.setOnClickListener(this);
        tv_school.setOnClickListener(this);
        // Runs here, after all views are bound, because initdata writes to them.
        if (data!=null){
            initdata();
        }
    }

    @Override
    public void onClick(View v) {
        // Routes clicks: play starts the video, phone dials or asks for permission, the campus
        // text or its arrow opens the picker, submit sends the form and back leaves the page.
        switch (v.getId()) {
            case R.id.play_btn:      //点击播放按钮
                mPlayBtnView.setVisibility(View.GONE);
                mSuperVideoPlayer.setVisibility(View.VISIBLE);
                //关闭控制栏自动隐藏
                mSuperVideoPlayer.setAutoHideController(false);
                // The player's size is set from the screen width before the video starts, so it
                // opens at the portrait size.
                setPlayer();
                String urlPath = "http://203.0.113.10/gywl/" + mp4Path;
                mSuperVideoPlayer.startVideo(urlPath);
                break;
            case R.id.phone:
                // Without the call permission, a request is made on Android 6.0 and later and
                // nothing happens on older versions; with the permission, the number is dialed at
                // once.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    //没有权限,申请权限
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Request code 111 is the one checked in onRequestPermissionsResult.
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 111);
                    }
                } else {
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "4001234567")));
                }
                break;
            case R.id.tv_school:
            case R.id.iv_right_yuyuebiao:
                showPicker();
                break;
            case R.id.submit:
                submit();
                break;
            case R.id.header_back:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Checks name, then age, then phone number, stopping at the first empty or invalid one with a
     * toast, and only then posts the booking.
     */
    private void submit() {
        //非空判断
        String nameString = name.getText().toString().trim();
        if (TextUtils.isEmpty(nameString)) {
            //弹出吐司
            Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        String ageString = age.getText().toString().trim();
        if (TextUtils.isEmpty(ageString)) {
            Toast.makeText(this, "请输入年龄", Toast.LENGTH_SHORT).show();
        } else {
            String num = phone_num.getText().toString().trim();
            // Validator decides what counts as a mobile number; a failure clears the field and
            // focuses it through phonerequest.
            if (!TextUtils.isEmpty(num) && Validator.isMobile(num)) {
                // Posts id and shape from the class filled by initdata or initdata2 and mSname
                // from the picker; the dialog stays up until the reply or the error arrives, and
                // both paths dismiss it.
                final ProgressDialog progressDialog = MyToast.showLRDialog(this, "正在提交...");
                //提交表单接口
                OkHttpUtils.post()
                        .url("http://203.0.113.10/gywl/api.php?m=experience&a=bespoke_add_one")
                        .addParams("oa_id", SPUserInfoUtils.getOa_id())
                        .addParams("cid", id)
                        .addParams("classname", shape)
                        .addParams("username", nameString)
                        .addParams("phone", num)
                        .addParams("age", ageString)
                        .addParams("sex", sexString)
                        .addParams("source", "APP")
                        .addParams("campus", mSname)
                        .addParams("accesstoken", SPUserInfoUtils.getToken())
                        .build()
                        .execute(new BaseActivity.MyResponseCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                progressDialog.dismiss();
                            }

                            @Override
                            public void onResponse(MyResponse response, int id) {
                                // On status 1 the form is replaced by the success image; any other
                                // status leaves the form as it is and shows no message.
                                if (response.status == 1) {
                                    //隐藏表单,显示预约成功的提示图片
                                    input_info.setVisibility(View.GONE);
                                    success.setVisibility(View.VISIBLE);
                                }
                                // Waits 200 ms before dismissing, so the dialog stays up for that
                                // extra time after the reply.
                                try {
                                    Thread.sleep(200);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                progressDialog.dismiss();
                            }
                        });
            } else {
                MyToast.show(MyApplication.appContext, "手机号格式不正确");
                //清空手机号,获取焦点
                phonerequest();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Reacts only to the code used for the call request and to a non-empty result; neither
        // branch acts, so after a grant the phone view has to be tapped again to dial.
        if (requestCode == 111 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //同意
            } else {
                //拒绝
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Clears the phone field and moves focus to it so the number can be typed again.
     */
    private void phonerequest() {
        phone_num.setText("");
        phone_num.setFocusable(true);
        phone_num.setFocusableInTouchMode(true);
        phone_num.requestFocus();
    }



    /**
     * Opens a non-cycling wheel of the three campuses; picking one writes its name to tv_school,
     * sets mSname and opens an info window at that campus on the map.
     */
    public void showPicker() {
        // The picker title's language follows the name of the device's display language.
        boolean isChinese = Locale.getDefault().getDisplayLanguage().contains("中文");
        final OptionPicker picker = new OptionPicker(this, new String[]{
                "中央音乐学院校区",
                "太阳宫凯德mall校区",
                "龙湖长楹天街校区"
        });
        picker.setCycleDisable(true);
        picker.setTopBackgroundColor(0xFFEEEEEE);
        picker.setTopHeight(30);
        picker.setTopLineColor(0xFFEEEEEE);
        picker.setTopLineHeight(1);
        picker.setTitleText(isChinese ? "请选择" : "Please pick");
        picker.setTitleTextColor(0xFF2b2b2b);
        picker.setTitleTextSize(14);
        picker.setCancelTextColor(0xFFEA6254);
        picker.setCancelTextSize(13);
        picker.setSubmitTextColor(0xFFEA6254);
        picker.setSubmitTextSize(13);
        picker.setTextColor(0xFF2b2b2b, 0xFFb3b3b3);
        WheelView.DividerConfig config = new WheelView.DividerConfig();
        config.setColor(0x00000000);//线颜色
        config.setAlpha(1);//线透明度
        config.setRatio((float) (1.0 / 8.0));//线比率
        picker.setDividerConfig(config);
        picker.setBackgroundColor(Color.WHITE);//选择器背景
        picker.setSelectedIndex(7);//默认选中位置
        picker.setCanceledOnTouchOutside(true);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // The match is by substring of the picked name, so each branch depends on the
                // names listed above; for example, "太阳宫凯德mall校区" contains "太阳宫" and gives code
                // "2".
                tv_school.setText(item);
                //根据所选校区在地图上显示对应的信息窗
                if (item.contains("中央")) {
                    mSname="1";   //央院校区
                    LatLng point = new LatLng(39.908376, 116.367739);//中央音乐学院
                    TextView button = new TextView(getApplicationContext());
                    button.setBackgroundResource(R.drawable.popup);
                    button.setText("中央音乐学院校区");
                    button.setPadding(10, 5, 10, 0);
                    button.setTextColor(Color.parseColor("#2b2b2b"));
                    button.setTextSize(12f);
                    // Same label style and offset as onMarkerClick, so picking a campus looks the
                    // same as tapping its marker.
                    InfoWindow mInfoWindow = new InfoWindow(button, point, -77);
                    mBaiduMap.showInfoWindow(mInfoWindow);
                } else if (item.contains("太阳宫")) {
                    mSname="2";
                    LatLng point2 = new LatLng(39.977273, 116.454848);//太阳宫凯德mall
                    TextView button = new TextView(getApplicationContext());
                    button.setBackgroundResource(R.drawable.popup);
                    button.setText("太阳宫凯德mall校区");
                    button.setPadding(10, 5, 10, 0);
                    button.setTextColor(Color.parseColor("#2b2b2b"));
                    button.setTextSize(12f);
                    InfoWindow mInfoWindow = new InfoWindow(button, point2, -77);
                    mBaiduMap.showInfoWindow(mInfoWindow);
                } else if (item.contains("长楹")) {
                    mSname="3";
                    LatLng point3 = new LatLng(39.929698, 116.604397);//龙湖长楹天街
                    TextView button = new TextView(getApplicationContext());
                    button.setBackgroundResource(R.drawable.popup);
                    button.setText("龙湖长楹天街校区");
                    button.setPadding(10, 5, 10, 0);
                    button.setTextColor(Color.parseColor("#2b2b2b"));
                    button.setTextSize(12f);
                    InfoWindow mInfoWindow = new InfoWindow(button, point3, -77);
                    mBaiduMap.showInfoWindow(mInfoWindow);
                }
            }
        });
        picker.show();
    }

    //视频播放--------------------------------------------------------------
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The header is hidden first for either orientation and shown again only in the portrait
        // branch.
        super.onConfigurationChanged(newConfig);
        // Skips the work when onDestroy has already cleared the player.
        if (mSuperVideoPlayer != null) {
            title.setVisibility(View.GONE);
            // In landscape, flags the window full screen and sizes the player to the whole
            // display.
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                screenOrientation = true;
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().getDecorView().invalidate();
                // The local names are crossed, and they are crossed back on assignment, so the
                // player's height comes from getHeightInPx and its width from getWidthInPx.
                float height = DensityUtil.getWidthInPx(this);
                float width = DensityUtil.getHeightInPx(this);
                mSuperVideoPlayer.getLayoutParams().height = (int) width;
                mSuperVideoPlayer.getLayoutParams().width = (int) height;
            } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                title.setVisibility(View.VISIBLE);
                final WindowManager.LayoutParams attrs = getWindow().getAttributes();
                // Clears the full-screen flag set in the landscape branch, then restores the
                // screen-width size through setPlayer.
                attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
                getWindow().setAttributes(attrs);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                setPlayer();
            }
        }
    }

    //非全屏播放配置
    private void resetPageToPortrait() {
        // Clears the flag first, so the back key no longer treats the page as full screen even
        // when no landscape request was made.
        screenOrientation = false;
        // Only a landscape request is undone; otherwise the page type is left as it is.
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            //将页面调整为竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mSuperVideoPlayer.setPageType(MediaController.PageType.SHRINK);

        }
    }

    //设置播放器的配置参数
    private void setPlayer() {
        // Sizes the player from the display: full width and a height of width squared over display
        // height; for example, 1080 by 1920 gives 1080*1080/1920 = 607 with integer division, a
        // box shaped like the portrait screen turned sideways.
        WindowManager wm = this.getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        //按屏幕宽度设置视频的长宽
        mSuperVideoPlayer.getLayoutParams().height = width * width / height;
        mSuperVideoPlayer.getLayoutParams().width = width;
    }

    //回收视频播放器
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the player and drops the reference; onConfigurationChanged checks it for null.
        mSuperVideoPlayer.close();
        mSuperVideoPlayer = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In full screen the back key only returns the page to portrait, and the superclass does
        // not see that press.
        if (keyCode == KeyEvent.KEYCODE_BACK && screenOrientation) {
            resetPageToPortrait();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    //----------------------------------------------------------
    /**
     *  抽象类实现okhttp 中的泛型方法
     */
    public abstract class AdvertisingCallback extends Callback<Advertising> {
        /**
         * Reads the reply body as text and maps it to Advertising with Gson; the library passes
         * the result to onResponse in requestData.
         */
        @Override
        public Advertising parseNetworkResponse(Response response, int id) throws Exception {
            // The body can be read only once, so it is taken whole as one string.
            String string = response.body().string();
            //解析数据
            return new Gson().fromJson(string, Advertising.class);
        }
    }


}
