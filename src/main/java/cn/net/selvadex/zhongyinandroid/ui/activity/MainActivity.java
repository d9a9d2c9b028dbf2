/*
 * Hosts the app's main screen: a four-page IndexViewPager of fragments kept in step with a bottom
 * RadioGroup, plus start-up work for analytics, sharing, event delivery and an update check.
 * Checking a radio button calls setCurrentItem, and swiping calls check on the matching id from
 * ids, so each control drives the other and both settle on the same index. On each resume, a
 * signed-in user's profile is fetched and saved, and a server status of 101 forces a logout to
 * LoginActivity. requestCheck runs once in onCreate and, when the server reports a different
 * version, passes control to updateDiy, with the isChecks flag shared between them. The EventBus
 * subscription and the local broadcast receiver taken in onCreate are released in onDestroy.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;
import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.adapter.Main_PageAdapder;
import cn.net.selvadex.zhongyinandroid.bean.Response_User_Info;
import cn.net.selvadex.zhongyinandroid.bean.Response_Version;
import cn.net.selvadex.zhongyinandroid.event.CampusEvent;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.CheckVersionUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.DensityUtil;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.OkGoUpdateHttpUtil;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPMyProfileUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.activity.coursehome.CourseFragment;
import cn.net.selvadex.zhongyinandroid.ui.fragment.CampusFragment;
import cn.net.selvadex.zhongyinandroid.ui.fragment.DiscussFragment;
import cn.net.selvadex.zhongyinandroid.ui.fragment.HomeFragment_New;
import cn.net.selvadex.zhongyinandroid.ui.fragment.MyFragment_New;
import cn.net.selvadex.zhongyinandroid.ui.widget.viewpager.IndexViewPager;
import cn.net.selvadex.zhongyinandroid.utils.CProgressDialogUtils;
import cn.sharesdk.framework.ShareSDK;

import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mabeijianxi.camera.VCamera;
import mabeijianxi.camera.util.DeviceUtils;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the RadioGroup's checked-change listener, attached in initView, so onCheckedChanged is
 * the single place where a tab choice becomes a page index.
 */
public class MainActivity extends FragmentActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    /**
     * Guest token value; onResume compares the stored token against this same literal to decide
     * whether a user is signed in.
     */
    public static String TOKEN = "YOUR_GUEST_TOKEN";
    public RadioGroup rg_content_fragment; // 底部导航的组件
    private RadioButton rb_content_fragment_home, rb_content_fragment_discuss, rb_content_fragment_news, rb_content_fragment_my;
    private HomeFragment_New homeFragment;   //首页Fragment
    private CampusFragment campusFragment;   //校园Fragment
    private CourseFragment courseFragment;//课程
    private DiscussFragment discussFragment; //交流Fragment
    private MyFragment_New myFragment;       //我的Fragment
    private IndexViewPager main_viewpage;    //主活动的ViewPager
    /**
     * Pages in ViewPager order: index 0 home, 1 course, 2 discuss, 3 my.
     */
    private List<Fragment> list = new ArrayList<>();
    public boolean isFragment;
    /**
     * Radio ids indexed by page position, read by onPageSelected; the order must match the cases
     * in onCheckedChanged. For example, page 1 maps to rb_content_fragment_news, and that button
     * shows courseFragment.
     */
    int[] ids = new int[]{R.id.rb_content_fragment_home, R.id.rb_content_fragment_news, R.id.rb_content_fragment_discuss, R.id.rb_content_fragment_my};
    // 创建fragment事务
    private FragmentTransaction fragmentTransaction;
    public FragmentManager mFragmentManager;
    private boolean isHXLogined = false;
    /**
     * Set to true by requestCheck when the server's updatestatus is "1", and read by parseJson in
     * updateDiy as the forced-update flag; nothing here sets it back to false.
     */
    private boolean isChecks;
    private Boolean FINISH = false;
    private int finishMessageId = 0;
    /**
     * Bound to the thread that creates the activity, and clears FINISH when a message whose what
     * equals finishMessageId (0) arrives.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == finishMessageId) {
                FINISH = false;//还原退出标志
            }
        }
    };
    ;
    private ImageButton back, right;
    private FrameLayout view;
    private TextView title;
    private ToNewActivityBroadcastCase toNewActivityBroadcastCase;
    private LocalBroadcastManager localBroadcastManager;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //始终隐藏软键盘
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Screen width in pixels is saved with commit, which writes synchronously, so other
        // screens can read "windowWidth" from the "Width" preferences right away.
        int width = getWindowManager().getDefaultDisplay().getWidth();
        SharedPreferences mySharedPreferences = getSharedPreferences("Width", MODE_PRIVATE);
        mySharedPreferences.edit().putInt("windowWidth", width).commit();
        setContentView(R.layout.activity_main);
        // Paired with unregister in onDestroy; without this registration onMoonEvent never
        // receives a CampusEvent.
        EventBus.getDefault().register(this);
        ImmersionBar.with(this)
                .init();
        // Starts the version check before the views are set up; its callback only touches isChecks
        // and the update dialog, so it does not depend on the pager being ready.
        requestCheck();                                           //升级
        localBroadcastManager = LocalBroadcastManager.getInstance(MyApplication.appContext);
        toNewActivityBroadcastCase = new ToNewActivityBroadcastCase();
        IntentFilter intentFilter = new IntentFilter("click");
        // Listens for local broadcasts with action "click"; the same receiver instance is
        // unregistered from the same manager in onDestroy.
        localBroadcastManager.registerReceiver(toNewActivityBroadcastCase, intentFilter);      //广播
        main_viewpage = (IndexViewPager) findViewById(R.id.main_content); //找到主ViewPager控件
        homeFragment = new HomeFragment_New();                                 //实例化Fragment
        campusFragment = new CampusFragment();
        courseFragment=new CourseFragment();
        discussFragment = new DiscussFragment();
        myFragment = new MyFragment_New();
        list.add(homeFragment);
        list.add(courseFragment);
        list.add(discussFragment);
        list.add(myFragment);
        // A limit of 4 is at least the page count minus one, so all four fragments stay created
        // while swiping instead of being torn down and rebuilt.
        main_viewpage.setOffscreenPageLimit(4);                               //预加载
        main_viewpage.setAdapter(new Main_PageAdapder(getSupportFragmentManager(), list));
        // Swiping checks the matching radio button, which fires onCheckedChanged and calls
        // setCurrentItem with the page already shown, so the two listeners settle without looping.
        // Example: a swipe to page 2 checks ids[2], rb_content_fragment_discuss, which maps back
        // to setCurrentItem(2).
        main_viewpage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                rg_content_fragment.check(ids[position]);
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        ShareSDK.initSDK(this, "YOUR_SHARESDK_APP_KEY");
        //初始化分享
        initView();
        mFragmentManager = getSupportFragmentManager();
        // Must come after initView, which assigns rg_content_fragment and attaches the listener;
        // checking the home id then moves the pager to page 0 through onCheckedChanged.
        rg_content_fragment.check(ids[0]);   // 初始马上进入首页
    }

    private void setHomeFragment() {
        //首页模块
    }

    private void setCampusFragment() {
        //新闻模块
    }

    private void setDiscussFragment() {
        //交流模块
    }

    private void setMyFragment_New() {
        //我的模块
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Static, so it needs only a Context and no activity instance. Chooses a "musicapp" cache
     * folder under the public DCIM directory, and sets this path before VCamera.initialize is
     * called.
     */
    public static void initSmallVideo(Context context) {
        // 设置拍摄视频缓存路径
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // When DeviceUtils.isZte() is true and DCIM does not exist, the path is rewritten from
        // /sdcard/ to /sdcard-ext/, so /sdcard/DCIM becomes /sdcard-ext/DCIM/musicapp/; a path
        // without /sdcard/ passes through replace unchanged.
        if (DeviceUtils.isZte()) {
            if (dcim.exists()) {
                VCamera.setVideoCachePath(dcim + "/musicapp/");
            } else {
                VCamera.setVideoCachePath(dcim.getPath().replace("/sdcard/",
                        "/sdcard-ext/") + "/musicapp/");
            }
        } else
            VCamera.setVideoCachePath(dcim + "/musicapp/");
        // 初始化拍摄SDK，必须
        VCamera.setDebugMode(false);
        VCamera.initialize(context);
    }

    /**
     * Looks up the four radio buttons and the group, attaches this activity as the change
     * listener, and gives each button a top icon sized 25 dp square, converted to pixels by
     * DensityUtil.
     */
    private void initView() {
        // 获取首页控件
        rb_content_fragment_home = (RadioButton) findViewById(R.id.rb_content_fragment_home);
        rb_content_fragment_discuss = (RadioButton) findViewById(R.id.rb_content_fragment_discuss);
        rb_content_fragment_news = (RadioButton) findViewById(R.id.rb_content_fragment_news);
        rb_content_fragment_my = (RadioButton) findViewById(R.id.rb_content_fragment_my);
        rg_content_fragment = (RadioGroup) findViewById(R.id.rg_content_fragment);
        rg_content_fragment.setOnCheckedChangeListener(this);
        /** 项目中导航用的icon图标 */
        Drawable drawable_news = getResources()
                .getDrawable(R.drawable.icon_sel_home);
        // 这一步必须要做,否则不会显示.
        drawable_news.setBounds(0, 0, DensityUtil.dip2px(this, 25),
                DensityUtil.dip2px(this, 25));
        rb_content_fragment_home.setCompoundDrawables(null, drawable_news, null, null);

        /** 项目中导航用的icon图标 */
        Drawable drawable_kecheng = getResources()
                .getDrawable(R.drawable.icon_sel_news);
        // 这一步必须要做,否则不会显示.
        drawable_kecheng.setBounds(0, 0, DensityUtil.dip2px(this, 25),
                DensityUtil.dip2px(this, 25));
        // The variable names differ from the buttons they serve: the discuss button gets
        // icon_sel_news, and the news button below gets icon_sel_discuss.
        rb_content_fragment_discuss.setCompoundDrawables(null, drawable_kecheng, null, null);
        /** 项目中导航用的icon图标 */
        Drawable drawable_jiaoliu = getResources()
                .getDrawable(R.drawable.icon_sel_discuss);
        // 这一步必须要做,否则不会显示.
        drawable_jiaoliu.setBounds(0, 0, DensityUtil.dip2px(this, 25),
                DensityUtil.dip2px(this, 25));
        rb_content_fragment_news.setCompoundDrawables(null, drawable_jiaoliu, null, null);
        /** 项目中导航用的icon图标 */
        Drawable drawable_my = getResources()
                .getDrawable(R.drawable.icon_sel_my);
        // 这一步必须要做,否则不会显示.
        drawable_my.setBounds(0, 0, DensityUtil.dip2px(this, 25),
                DensityUtil.dip2px(this, 25));
        rb_content_fragment_my.setCompoundDrawables(null, drawable_my, null, null);
    }

    /**
     * Called when the checked radio button has changed. When the selection is
     * cleared, checkedId is -1.
     * 底部Fragment点击切换
     *
     * @param group     the group in which the checked radio button has changed
     * @param checkedId the unique identifier of the newly checked radio button
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the checked radio id to a page index: home 0, news 1, discuss 2, my 3. The -1 of a
        // cleared selection falls to default and leaves the page as it is.
        switch (checkedId) {
            case R.id.rb_content_fragment_home:
                main_viewpage.setCurrentItem(0);
                break;
            case R.id.rb_content_fragment_news:
                main_viewpage.setCurrentItem(1);
                break;
            case R.id.rb_content_fragment_discuss:
                main_viewpage.setCurrentItem(2);
                break;
            case R.id.rb_content_fragment_my:
                main_viewpage.setCurrentItem(3);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 获取用户的数据
     */
    public void doRequestInfo() {
        // Posts the stored access token to fetch the signed-in user's profile; onError is empty,
        // so a failed request leaves the saved profile unchanged.
        OkHttpUtils.post().url("http://203.0.113.10/app/api.php?m=users&a=gitinfo").
                addParams("accesstoken", SPUserInfoUtils.getToken()).

                build().execute(new Response_User_InfoCallback() {
            private AlertDialog show;

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(Response_User_Info response, int id) {
                // On status 1 only the first entry of data is used, and the city is saved again
                // from the current SPMyProfileUtils value rather than taken from the response.
                if (response.status == 1) {
                    Response_User_Info.DataBean dataBean = response.data.get(0);
                    SPMyProfileUtils.setMyProfileToSP(dataBean.nickname, dataBean.sex, dataBean.year, dataBean.month,
                            dataBean.day, dataBean.type, dataBean.intro, dataBean.telephone, dataBean.username,
                            SPMyProfileUtils.getCity());
                }
                // Status 101 opens the forced re-login dialog; any other status leaves stored data
                // untouched.
                if (response.status == 101) {
                    alterLogin();
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Runs on every resume, not only the first, so coming back from another screen fetches the
        // profile again; a token equal to the guest literal skips both calls.
        if (!"YOUR_GUEST_TOKEN".equals(SPUserInfoUtils.getToken())) {
            //进入主页获取用户信息
            doRequestInfo();
            autoplay();
        }
    }

    private void autoplay() {
        Boolean state = getSharedPreferences("WIFI", MODE_PRIVATE).getBoolean("state", false);
    }

    @Override
    public void onBackPressed() {
        // Back does not leave straight away: a confirmation dialog finishes the activity only on
        // the positive button, and the negative button just dismisses it.
        new AlertDialog.Builder(this, R.style.ConfirmDialogStyle)
                .setTitle("提示")
                .setMessage("确定退出音乐易考吗?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                       finish();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 重登陆
     */
    private void alterLogin() {
        // Not cancelable, so the user must press one of the two buttons, and both do the same:
        // clear stored user and profile data, reset the push alias, then open LoginActivity in a
        // new task and finish.
        new AlertDialog.Builder(this, R.style.ConfirmDialogStyle)
                .setTitle("提示").setMessage("帐号在其他设备登录!\n如不是本人操作请立即修改密码!")
                .setPositiveButton("去登录", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SPUserInfoUtils.clearUserInfo();
                        SPMyProfileUtils.clearUserInfo();
                        setTagPush();
                        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                        // NEW_TASK combined with CLEAR_TASK removes every activity in the task, so
                        // pressing back on the login screen cannot return here.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                })
                .setNeutralButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SPUserInfoUtils.clearUserInfo();
                        SPMyProfileUtils.clearUserInfo();
                        setTagPush();
                        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                })
                .setCancelable(false)
                .show();
    }

    protected void hideBottomUIMenu() {
        // API 19 and above hide the navigation and status bars in sticky immersive mode, where a
        // swipe shows them briefly and then they hide again; API 12 to 18 take a separate
        // decor-view path, and API 11 and below are left untouched.
        if ((Build.VERSION.SDK_INT > 11) && (Build.VERSION.SDK_INT < 19)) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * Receives the local "click" broadcasts registered in onCreate; onReceive takes no action.
     */
    class ToNewActivityBroadcastCase extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

    /**
     * 升级
     */
    private void requestCheck() {

        // Local version string, both sent to the server and compared with the version it returns.
        final String version = CheckVersionUtils.getVersion(this);
        //升级
        OkHttpUtils.post()
                .url("http://203.0.113.10/app/api.php?m=apps&a=getversion")
                .addParams("checkversion", version)
                .addParams("type", "1")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String da, int id) {
                Log.d("版本数据", da.toString());
                // The body is parsed into Response_Version; with any status other than 1, no
                // update handling happens.
                Response_Version response = new Gson().fromJson(da.toString(), Response_Version.class);
                if (response.status == 1) {
                    // The check is string inequality, so any server version that differs from the
                    // local one, higher or lower, leads to updateDiy.
                    if (!response.data.checkversion.equals(version)) {
                        // isChecks is set before updateDiy is called, so parseJson reads the
                        // forced flag for this update.
                        if (response.data.updatestatus.equals("1")) {
                            isChecks = true;
                        }
                        updateDiy(response.data.checkversion, response.data.dowurl, response.data.content);
                    }
                }
            }
        });
    }

    private void Updata() {
       //必须设置更新的网络请求实现方式
        String mUpdateUrl = "https://raw.githubusercontent.com/WVector/AppUpdateDemo/master/json/json.txt";
        new UpdateAppManager
                .Builder()
                //当前Activity
                .setActivity(this)
                //更新地址
                .setUpdateUrl(mUpdateUrl)
                //实现httpManager接口的对象
                .setHttpManager(new OkGoUpdateHttpUtil())
                .build()
                .update();
    }

    /**
     * Takes the values found by requestCheck and drives UpdateAppManager. It posts checkversion
     * and type "1" to the same version endpoint again, but parseJson builds the bean from this
     * method's arguments, not from the returned JSON.
     */
    public void updateDiy(String checkversion, String dowurl, String content) {
        Map<String, String> params = new HashMap<>();
        params.put("checkversion", checkversion);
        params.put("type", "1");
        new UpdateAppManager
                .Builder()
                //当前Activity
                .setActivity(MainActivity.this)
                //实现httpManager接口的对象
                .setHttpManager(new OkGoUpdateHttpUtil())
                //更新地址
                .setUpdateUrl("http://203.0.113.10/app/api.php?m=apps&a=getversion")
                .setPost(true)
                .setParams(params)
                .build()
                .checkNewApp(new UpdateCallback() {
                    /**
                     * 解析json,自定义协议
                     *
                     * @param json 服务器返回的json
                     * @return UpdateAppBean
                     */
                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        Log.d("版本数据", json.toString());
                        UpdateAppBean updateAppBean = new UpdateAppBean();
                        // Constructing the JSONObject only confirms that the reply parses as JSON;
                        // if it throws, the setters are skipped and an UpdateAppBean with none of
                        // them applied is returned.
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            updateAppBean
                                    //（必须）是否更新Yes,No
                                    .setUpdate("Yes")
                                    //（必须）新版本号，
                                    .setNewVersion(checkversion)
                                    //（必须）下载地址
                                    .setApkFileUrl(dowurl)
                                    //（必须）更新内容
                                    .setUpdateLog(content)
                                    //是否强制更新，可以不设置
                                    .setConstraint(isChecks);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        return updateAppBean;
                    }

                    /**
                     * 有新版本
                     *
                     * @param updateApp        新版本信息
                     * @param updateAppManager app更新管理器
                     */
                    @Override
                    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                        // Shows the update dialog built from the bean, with the forced flag taken
                        // from isChecks.
                        updateAppManager.showDialogFragment();
                    }

                    /**
                     * 网络请求之前
                     */
                    @Override
                    public void onBefore() {
                        // The progress dialog opened here is closed in onAfter once the request
                        // ends.
                        CProgressDialogUtils.showProgressDialog(MainActivity.this);
                    }

                    /**
                     * 网路请求之后
                     */
                    @Override
                    public void onAfter() {
                        CProgressDialogUtils.cancelProgressDialog(MainActivity.this);
                    }

                    /**
                     * 没有新版本
                     */
                    public void noNewApp() {
                        Toast.makeText(MainActivity.this, "没有新版本", Toast.LENGTH_SHORT).show();
                    }
                });
    }
    /**
     * Delivered on the main thread, so changing the pager is allowed; type "1" moves to page 1,
     * and onPageSelected then checks the matching radio button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(CampusEvent event) {
        if (event.getType().equals("1")) {
            main_viewpage.setCurrentItem(1);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the receiver, the immersion bar state and the EventBus subscription taken in
        // onCreate, each paired with its setup call.
        localBroadcastManager.unregisterReceiver(toNewActivityBroadcastCase);
        ImmersionBar.with(this).destroy();
        EventBus.getDefault().unregister(this);
    }

    private void setTagPush() {

        // Sets the push alias to the uid that SPUserInfoUtils returns at call time; the result
        // code passed to the callback is not checked.
        JPushInterface.setAlias(getApplicationContext(), SPUserInfoUtils.getUid(), new TagAliasCallback() {
            @Override
            public void gotResult(int responseCode, String alias, Set<String> tags) {

            }
        });
    }

    /**
     * Base for callbacks that expect a Response_User_Info. The body is read once as a string and
     * parsed with Gson, and subclasses supply onError and onResponse; as an inner class, each
     * instance keeps a reference to this activity.
     */
    public abstract class Response_User_InfoCallback extends Callback<Response_User_Info> {
        @Override
        public Response_User_Info parseNetworkResponse(Response response, int id) throws Exception {
            String result = response.body().string();
            return new Gson().fromJson(result, Response_User_Info.class);
        }
    }
}
