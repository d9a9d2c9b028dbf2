/*
 * Shows a trial-lesson booking form next to a map of three campuses, and posts the booking to a
 * server. onCreate reads the course id and name from the launching Intent, installs the sex radio
 * listener and draws a label and a titled marker for each campus on the shared mBaiduMap. The
 * campus picker, opened from the campus text or its arrow, stores a campus code in mSname and pops
 * an info window over that campus. The submit image runs requestData, which checks the form in
 * order and then posts it with the stored token and oa_id. Location and compass callbacks, when
 * delivered, move the user's position dot on the same map.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.course;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.bean.YuYueBaoMingBean;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.Validator;
import cn.net.selvadex.zhongyinandroid.utils.JsonValidator;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.widget.WheelView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextOptions;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

/**
 * 体验课界面
 */
public class MyCourseTiYanBiaoActivity extends BaseAutolayoutActivity implements SensorEventListener, BaiduMap.OnMapClickListener, BaiduMap.OnMarkerClickListener {

    @BindView(R.id.iv_left_title)
    ImageView mIvLeftTitle;
    @BindView(R.id.tv_title_center)
    TextView mTvTitleCenter;
    @BindView(R.id.iv_right_title)
    ImageView mIvRightTitle;
    @BindView(R.id.et_name_tiyanbiao)
    EditText mEtNameTiyanbiao;
    @BindView(R.id.male)
    RadioButton mMale;
    @BindView(R.id.femle)
    RadioButton mFemle;
    @BindView(R.id.rg)
    RadioGroup mRg;
    @BindView(R.id.et_age_tiyanbiao)
    EditText mEtAgeTiyanbiao;
    @BindView(R.id.et_phone_tiyanbiao)
    EditText mEtPhoneTiyanbiao;
    @BindView(R.id.iv_baoming_tiyanbiao)
    ImageView mIvBaomingTiyanbiao;
    @BindView(R.id.tv_sname_yuyuebiao)
    TextView mTvSnameYuyuebiao;
    @BindView(R.id.iv_right_yuyuebiao)
    ImageView mIvRightYuyuebiao;
    /**
     * Course id and name from the Intent extras "cid" and "cname"; either is null if its extra is
     * absent, and both are sent unchanged in the booking request.
     */
    private String mCid;
    private String mCname;
    /**
     * Sex value sent with the booking; it starts as "男", so a user who never touches the radio
     * group books as male, and the listener set up in getSex overwrites it.
     */
    private String mSex = "男";
    /**
     * Campus code "1", "2" or "3" set by the picker listener; it stays null until a campus is
     * picked, and requestData refuses to post while it is null.
     */
    private String mSname;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_tiyan_course;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view is looked up by hand rather than through a @BindView field, and must be
        // assigned before initMap and the lifecycle methods below, which all dereference mMapView.
        mMapView = (MapView) findViewById(R.id.bmapView);

        mImmersionBar.statusBarColor(R.color.black).fitsSystemWindows(true).init(); //状态栏颜色
        setTitle();
        getData();
        // Only installs the radio-group listener; mSex keeps its default until the user changes
        // the selection.
        getSex();
        // 地图初始化
        initMap();

    }

    /**
     * Stores the sensor manager, location mode and map handle, then puts each campus on the map
     * twice at the same LatLng: once as a text label and once as a marker whose title
     * onMarkerClick later shows.
     */
    private void initMap() {
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        // mBaiduMap is shared with the location listener, the sensor callback, onMarkerClick and
        // the picker, so every later map call depends on this assignment.
        mBaiduMap = mMapView.getMap();

        List<OverlayOptions> options = new ArrayList<OverlayOptions>();

        // The same three coordinates are written again in the picker listener in showPicker;
        // moving a campus means changing both places or the picker's info window will float away
        // from its marker.
        LatLng point1 = new LatLng(39.908376, 116.367739);
        LatLng point2 = new LatLng(39.977273, 116.454848);
        LatLng point3 = new LatLng(39.929698, 116.604397);
        // One icon descriptor is shared by every marker drawn here.
        BitmapDescriptor bitmap3 = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
        OverlayOptions option1 = new MarkerOptions().position(point1).icon(bitmap3);
        OverlayOptions textOption1 = new TextOptions()
                .bgColor(0xAAFFFF00)
                .fontSize(24)
                .fontColor(0xFFFF00FF)
                .text("央院校区")
                .rotate(0)
                .position(point1);
        OverlayOptions option2 = new MarkerOptions().position(point2).icon(bitmap3);
        OverlayOptions textOption2 = new TextOptions()
                .bgColor(0xAAFFFF00)
                .fontSize(24)
                .fontColor(0xFFFF00FF)
                .text("太阳宫校区")
                .rotate(0)
                .position(point2);

        OverlayOptions option3 = new MarkerOptions().position(point3).icon(bitmap3);
        OverlayOptions textOption3 = new TextOptions()
                .bgColor(0xAAFFFF00)
                .fontSize(24)
                .fontColor(0xFFFF00FF)
                .text("长楹校区")
                .rotate(0)
                .position(point3);

        options.add(option1);
        options.add(option2);
        options.add(option3);

        List<OverlayOptions> markerOptionsArrayList = new ArrayList<OverlayOptions>();
        // These titles are the full campus names that onMarkerClick shows in its info window; they
        // read the same as the picker's items.
        OverlayOptions markerOptions1 = new MarkerOptions().title("中央音乐学院校区").icon(bitmap3).position(point1);
        OverlayOptions markerOptions2 = new MarkerOptions().title("太阳宫凯德mall校区").icon(bitmap3).position(point2);
        OverlayOptions markerOptions3 = new MarkerOptions().title("龙湖长楹天街校区").icon(bitmap3).position(point3);
        markerOptionsArrayList.add(markerOptions1);
        markerOptionsArrayList.add(markerOptions2);
        markerOptionsArrayList.add(markerOptions3);


        mBaiduMap.addOverlay(textOption1);
        mBaiduMap.addOverlay(textOption2);
        mBaiduMap.addOverlay(textOption3);
        // The three titled markers go in with one addOverlays call; the text labels were added one
        // by one just above.
        mBaiduMap.addOverlays(markerOptionsArrayList);
        // Map and marker clicks are routed back to this activity's onMapClick, onMapPoiClick and
        // onMarkerClick.
        mBaiduMap.setOnMapClickListener(this);
        mBaiduMap.setOnMarkerClickListener(this);

    }

    /**
     * Feeds location fixes into the map's my-location layer and, on the first fix only, centres
     * the map on it at zoom 18.
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null)
                return;

            // The latest position and radius are cached so onSensorChanged can rebuild the
            // location data when only the heading changes.
            mCurrentLat = location.getLatitude();
            mCurrentLon = location.getLongitude();
            mCurrentAccracy = location.getRadius();
            locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                            // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(mCurrentDirection).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            // isFirstLoc starts true and is cleared here, so later fixes move the dot but no
            // longer re-centre a map the user may have panned.
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(18.0f); //地图放大的缩放级别
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
        }

        public void onReceivePoi(BDLocation poiLocation) {
        }
    }
    /**
     * Rebuilds the location data with a new heading only when the first sensor value moved by more
     * than 1 since the previous event: with lastX 90.0, x 90.8 changes nothing while x 91.5 does.
     * lastX is updated on every event, so drift in steps of 1 or less never triggers an update.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        double x = event.values[SensorManager.DATA_X];
        if (Math.abs(x - lastX) > 1.0) {
            // The cast truncates, so 91.7 becomes a heading of 91.
            mCurrentDirection = (int) x;
            locData = new MyLocationData.Builder()
                    .accuracy(mCurrentAccracy)
                            // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(mCurrentDirection).latitude(mCurrentLat)
                    .longitude(mCurrentLon).build();
            mBaiduMap.setMyLocationData(locData);
        }
        lastX = x;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        return false;
    }

    /**
     * Shows the clicked marker's title in a small text view with the popup background, placed as
     * an info window 77 pixels above the marker's position on the y axis.
     */
    @Override
    public boolean onMarkerClick(final Marker marker) {
        Logger.d(marker.getTitle());
        Logger.d(marker.getTitle());
        InfoWindow mInfoWindow;

        TextView button = new TextView(getApplicationContext());
        button.setBackgroundResource(R.drawable.popup);
        button.setText(marker.getTitle());
        button.setPadding(10, 5, 10, 0);
        button.setTextColor(Color.parseColor("#2b2b2b"));
        button.setTextSize(12);
        //构造InfoWindow
        //point 描述的位置点
        //-77 InfoWindow相对于point在y轴的偏移量
        mInfoWindow = new InfoWindow(button, marker.getPosition(), -77);
        mBaiduMap.showInfoWindow(mInfoWindow);
        return false;
    }
    /**
     * Opens a non-cycling option picker over the three campus names; its title is Chinese only
     * when the default locale's display-language name contains "中文", as it does under a Chinese
     * locale.
     */
    public void showPicker() {
        boolean chinese = Locale.getDefault().getDisplayLanguage().contains("中文");
        OptionPicker picker = new OptionPicker(this, new String[]{
                "中央音乐学院校区",
                "太阳宫凯德mall校区",
                "龙湖长楹天街校区"
        });

        picker.setCycleDisable(true);
        picker.setTopBackgroundColor(0xFFEEEEEE);
        picker.setTopHeight(30);
        picker.setTopLineColor(0xFFEEEEEE);
        picker.setTopLineHeight(1);
        picker.setTitleText(chinese ? "请选择" : "Please pick");
        picker.setTitleTextColor(0xFF2B2B2B);
        picker.setTitleTextSize(14);
        picker.setCancelTextColor(0xFFEA6254);
        picker.setCancelTextSize(13);
        picker.setSubmitTextColor(0xFFEA6254);
        picker.setSubmitTextSize(13);
        picker.setTextColor(0xFF2B2B2B, 0xFFB3B3B3);
        WheelView.DividerConfig config = new WheelView.DividerConfig();
        config.setColor(0x00000000);
        config.setAlpha(1);
        config.setRatio((float) (1.0 / 8.0));
        picker.setDividerConfig(config);
        picker.setBackgroundColor(0xFFFFFFFF);
        picker.setSelectedIndex(7);
        picker.setCanceledOnTouchOutside(true);

        // Maps the picked item to a campus code by substring: "中央" gives "1", "太阳宫" gives "2",
        // "长楹" gives "3", and the chosen name is also written into the campus text view. Each
        // branch then shows an info window at that campus's coordinates, which must match the
        // markers from initMap. An item matching none of the substrings changes only the text and
        // leaves mSname as it was.
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {

            @Override
            public void onOptionPicked(int index, String item) {
                mTvSnameYuyuebiao.setText(item);
                if (item.contains("中央")){
                    mSname = "1";
                    LatLng point1 = new LatLng(39.908376, 116.367739);
                    TextView button = new TextView(getApplicationContext());
                    button.setBackgroundResource(R.drawable.popup);
                    button.setText("中央音乐学院校区");
                    button.setPadding(10, 5, 10, 0);
                    button.setTextColor(Color.parseColor("#2b2b2b"));
                    button.setTextSize(12);
                    //构造InfoWindow
                    //point 描述的位置点
                    //-77 InfoWindow相对于point在y轴的偏移量
                    InfoWindow mInfoWindow = new InfoWindow(button, point1, -77);
                    mBaiduMap.showInfoWindow(mInfoWindow);

                }else if (item.contains("太阳宫")){
                    mSname = "2";
                    LatLng point2 = new LatLng(39.977273, 116.454848);
                    TextView button = new TextView(getApplicationContext());
                    button.setBackgroundResource(R.drawable.popup);
                    button.setText("太阳宫凯德mall校区");
                    button.setPadding(10, 5, 10, 0);
                    button.setTextColor(Color.parseColor("#2b2b2b"));
                    button.setTextSize(12);
                    //构造InfoWindow
                    //point 描述的位置点
                    //-77 InfoWindow相对于point在y轴的偏移量
                    InfoWindow mInfoWindow = new InfoWindow(button, point2, -77);
                    mBaiduMap.showInfoWindow(mInfoWindow);
                }else if (item.contains("长楹")){
                    mSname = "3";
                    LatLng point3 = new LatLng(39.929698, 116.604397);
                    TextView button = new TextView(getApplicationContext());
                    button.setBackgroundResource(R.drawable.popup);
                    button.setText("龙湖长楹天街校区");
                    button.setPadding(10, 5, 10, 0);
                    button.setTextColor(Color.parseColor("#2b2b2b"));
                    button.setTextSize(12);
                    //构造InfoWindow
                    //point 描述的位置点
                    //-77 InfoWindow相对于point在y轴的偏移量
                    InfoWindow mInfoWindow = new InfoWindow(button, point3, -77);
                    mBaiduMap.showInfoWindow(mInfoWindow);
                }


            }
        });
        picker.show();
    }
    private float direction;
    private static final int accuracyCircleFillColor = 0xAAFFFF88;
    private static final int accuracyCircleStrokeColor = 0xAA00FF00;
    private SensorManager mSensorManager;
    /**
     * Value from the previous sensor event, compared in onSensorChanged; it starts at 0.0, so the
     * first event updates the heading only if its value is beyond 1.0 either way.
     */
    private Double lastX = 0.0;
    /**
     * Last known heading, position and accuracy, written by the location listener and the sensor
     * callback and read back to build MyLocationData; the position stays 0.0, 0.0 until the first
     * fix.
     */
    private int mCurrentDirection = 0;
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    private float mCurrentAccracy;

    private MyLocationConfiguration.LocationMode mCurrentMode;
    BitmapDescriptor mCurrentMarker;// 定位图标描述
    private MapView mMapView;
    BaiduMap mBaiduMap;
    LocationClient mLocClient;
    /**
     * One listener instance for the whole activity; it reads and writes the fields above and
     * returns early once onDestroy has nulled mMapView.
     */
    public MyLocationListenner myListener = new MyLocationListenner();


    boolean isFirstLoc = true; // 是否首次定位
    private MyLocationData locData;


    @Override
    protected void onResume() {
        super.onResume();
        // The map view is driven through the activity's resume, pause and destroy so the map stops
        // and releases its work together with the screen.
        mMapView.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }
    @Override
    protected void onStop() {
        super.onStop();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // mMapView is nulled after destroy so a location fix that arrives late hits the null check
        // in MyLocationListenner and is dropped.
        mMapView = null;
    }

    private void setTitle() {
        mTvTitleCenter.setText("体验卡");
    }
    private void getData() {
        Intent intent = getIntent();
        mCid = intent.getStringExtra("cid");
        mCname = intent.getStringExtra("cname");
    }

    /**
     * Routes the back arrow, the submit image and both campus views to onClick below.
     */
    @Override
    protected void setListener() {
        super.setListener();
        mIvLeftTitle.setOnClickListener(this);
        mIvBaomingTiyanbiao.setOnClickListener(this);
        mTvSnameYuyuebiao.setOnClickListener(this);
        mIvRightYuyuebiao.setOnClickListener(this);
    }

    /**
     * super.onClick runs first so the base class sees every click before the switch handles this
     * screen's ids; other ids fall to default and do nothing here.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The campus arrow and the campus text both open the same picker.
            case R.id.iv_right_yuyuebiao:
                showPicker();
                break;
            case R.id.tv_sname_yuyuebiao:
                showPicker();
                break;
            case R.id.iv_baoming_tiyanbiao:
                requestData();
                break;
            case R.id.iv_left_title:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Keeps mSex in step with the radio group: the male button id yields "男" and any other id
     * yields "女", including the -1 a cleared group reports.
     */
    private void getSex() {
        mRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                if (checkedId == R.id.male){
                    mSex = "男";
                }else {
                    mSex = "女";
                }
            }
        });

    }

    /**
     * Checks the form in a fixed order and stops at the first failure with a toast: empty name,
     * missing sex, empty age, a phone that is empty or fails Validator.isMobile, then no campus
     * picked. Age is sent as the raw text typed. Only when all checks pass does it post the form
     * with the stored access token and oa_id.
     */
    private void requestData() {

        String ename = mEtNameTiyanbiao.getText().toString();
        if (TextUtils.isEmpty(ename))
            Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
        else
            if (mSex == null&&TextUtils.isEmpty(mSex)){
                Toast.makeText(this, "请选择性别", Toast.LENGTH_SHORT).show();
            }else {
                String age = mEtAgeTiyanbiao.getText().toString();
                if (TextUtils.isEmpty(age))
                    Toast.makeText(this, "请输入年龄", Toast.LENGTH_SHORT).show();
                else {
                    String phone = mEtPhoneTiyanbiao.getText().toString();

                    if (!TextUtils.isEmpty(phone)&& Validator.isMobile(phone)){
                        // mSname is null until the picker sets it, so this branch catches a form
                        // submitted before any campus was chosen.
                        if (mSname == null&& TextUtils.isEmpty(mSname)){
                            Toast.makeText(this, "请选择校区", Toast.LENGTH_SHORT).show();
                        }else {
                            // Sends the form as POST parameters; "source" is always "APP" and
                            // "campus" carries the picker's code rather than the campus name.
                            OkHttpUtils.post().url("http://203.0.113.1/gywl/api.php?m=experience&a=bespoke_add_one")
                                    .addParams("accesstoken", SPUserInfoUtils.getToken())
                                    .addParams("oa_id", SPUserInfoUtils.getOa_id())
                                    .addParams("cid", mCid)
                                    .addParams("username",ename)
                                    .addParams("age",age)
                                    .addParams("phone",phone)
                                    .addParams("campus",mSname)
                                    .addParams("sex",mSex)
                                    .addParams("source","APP")
                                    .addParams("classname",mCname)

                                    .build()
                                    .execute(new StringCallback() {
                                        // A network or HTTP failure only shows a toast and leaves
                                        // the form open for another try.
                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                            Toast.makeText(MyCourseTiYanBiaoActivity.this, "服务器异常,稍后重试", Toast.LENGTH_SHORT).show();
                                        }

                                        // The body is checked with JsonValidator before Gson
                                        // parses it, since malformed JSON would make fromJson
                                        // throw. Status 1 means booked and opens MyCourseActivity;
                                        // any other status shows the server's msg and keeps the
                                        // form. A body that fails the check shows the server-error
                                        // toast but still opens MyCourseActivity and closes this
                                        // screen.
                                        @Override
                                        public void onResponse(String response, int id) {
                                            JsonValidator jsonValidator = new JsonValidator();
                                            boolean result = jsonValidator.validate(response.toString());//检验jsonString合法性
                                            if (result) {
                                                Gson gson = new Gson();
                                                YuYueBaoMingBean yuYueBaoMingBean = gson.fromJson(response.toString(), YuYueBaoMingBean.class);
                                                if (yuYueBaoMingBean.getStatus() == 1) {
                                                    Toast.makeText(MyCourseTiYanBiaoActivity.this, "预约成功", Toast.LENGTH_SHORT).show();
                                                    Intent intent = new Intent(MyCourseTiYanBiaoActivity.this, MyCourseActivity.class);
                                                    startActivity(intent);
                                                    finish();
                                                } else {
                                                    Toast.makeText(MyCourseTiYanBiaoActivity.this, yuYueBaoMingBean.getMsg(), Toast.LENGTH_SHORT).show();

                                                }
                                            } else {
                                                Toast.makeText(MyCourseTiYanBiaoActivity.this, "服务器异常,稍后重试", Toast.LENGTH_SHORT).show();
                                                Intent intent = new Intent(MyCourseTiYanBiaoActivity.this, MyCourseActivity.class);
                                                startActivity(intent);
                                                finish();
                                            }

                                        }
                                    });
                        }

                    }else {
                        Toast.makeText(this, "请输入联系方式", Toast.LENGTH_SHORT).show();
                    }
                }
            }

    }

}
