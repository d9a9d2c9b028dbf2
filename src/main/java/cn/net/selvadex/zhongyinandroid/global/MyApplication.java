/*
 * Sets up the process once at startup. attachBaseContext enables multidex first. onCreate then
 * initializes screen adaptation, analytics, push, logging, sharing, storage folders, image
 * loading, HTTP, WeChat, crash reporting, live video, Fresco and maps, and finally installs a
 * crash handler. It publishes static handles (appContext, mainHandler, iWxApi, instance) that
 * other code reads, so each stays null until onCreate assigns it.
 */
package cn.net.selvadex.zhongyinandroid.global;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.multidex.MultiDex;
import android.util.Log;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SdCardUtil;
import cn.net.selvadex.zhongyinandroid.ui.activity.MainActivity;
import cn.sharesdk.framework.ShareSDK;

import com.baidu.mapapi.SDKInitializer;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.dravolin.livedemo.TCApplication;
import com.dravolin.livedemo.common.utils.TCLog;
import com.dravolin.livedemo.login.TCUserMgr;
import com.lzy.okgo.OkGo;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.rtmp.TXLiveBase;
import com.umeng.commonsdk.UMConfigure;
import com.wanjian.cockroach.Cockroach;
import com.wanjian.cockroach.ExceptionHandler;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

public class MyApplication extends Application {
    public static IWXAPI iWxApi;
    static final String MY_TAG = "Inwave";
    public static Context appContext;
    public static Handler mainHandler;
    @Override
    public void onCreate() {
        super.onCreate();
        // 初始化适配组件
        ScreenAdapterTools.init(this);
        //初始化  JPushInterface 极光推动 start
        UMConfigure.init(this,UMConfigure.DEVICE_TYPE_PHONE,"");
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        //初始化 end
        Logger.init(MY_TAG).logLevel(LogLevel.FULL);
        // appContext is only set from here on, so anything invoked earlier in onCreate still sees
        // null.
        appContext=this;
        // Created on the thread running onCreate, the main thread, so posted work runs on the main
        // Looper.
        mainHandler=new Handler();
        //ShareSdk start
        ShareSDK.initSDK(this);
        //ShareSdk end
        initSdCard();
        //ImageLoader
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        //OKGo初始化
        OkGo.getInstance().init(this);
        initWx();
        // getApplication returns null until onCreate reaches this line; TCApplication receives the
        // instance right after.
        instance = this;
        TCApplication.setApplication(instance);

        initSDK();
        Fresco.initialize(this);
        SDKInitializer.initialize(getApplicationContext());

        install();
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes in secondary dex files can load when onCreate
        // initializes the SDKs.
        MultiDex.install(this);
    }

    private void initWx() {
        iWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        iWxApi.registerApp("YOUR_WECHAT_APP_ID");
    }
    public void initSdCard() {
        // If the card check passes, the app folder is created first, then its photos, images,
        // cache and user subfolders; otherwise a toast is the only result.
        if(SdCardUtil.checkSdCard()){
            SdCardUtil.createFileDir("/guoyinweilai");
            SdCardUtil.createFileDir("/guoyinweilai//photos");
            SdCardUtil.createFileDir("/guoyinweilai//images");
            SdCardUtil.createFileDir("/guoyinweilai//cache");
            SdCardUtil.createFileDir("/guoyinweilai//user");
        }else{
            MyToast.show(this,"储存卡不可用");
        }
    }
    private static MyApplication instance;
    public static MyApplication getApplication() {
        return instance;
    }


    public void initSDK() {
        Log.w("App", "xzb_process: app init sdk");

        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());
        CrashReport.initCrashReport(getApplicationContext(), "0", true, strategy);
        TXLiveBase.setListener(new TCLog(getApplicationContext()));
        TCUserMgr.getInstance().initContext(getApplicationContext());
    }

    private void install() {
        // Read before Cockroach.install replaces the default handler, so this still refers to the
        // previous handler, which onMayBeBlackScreen calls.
        final Thread.UncaughtExceptionHandler sysExcepHandler = Thread.getDefaultUncaughtExceptionHandler();
        // One toast is created up front and reused, so repeated caught exceptions change its text
        // instead of stacking new toasts.
        final Toast toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
        Cockroach.install(this, new ExceptionHandler() {
            @Override
            protected void onUncaughtExceptionHappened(Thread thread, Throwable throwable) {
                Log.e("AndroidRuntime", "--->onUncaughtExceptionHappened:" + thread + "<---", throwable);
                // Posted to the main Looper because the exception may come from any thread.
                // FLAG_ACTIVITY_NEW_TASK is required because startActivity is called from the
                // application context, not an activity.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(MyApplication.this, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });

            }

            @Override
            protected void onBandageExceptionHappened(Throwable throwable) {
                throwable.printStackTrace();
                toast.setText("Cockroach Worked");
                toast.show();
            }

            @Override
            protected void onEnterSafeMode() {
                Intent intent = new Intent(MyApplication.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

            @Override
            protected void onMayBeBlackScreen(Throwable e) {
                // Hands a new "black screen" RuntimeException for the main thread to the earlier
                // handler, so normal crash handling runs instead of leaving a blank screen.
                Thread thread = Looper.getMainLooper().getThread();
                Log.e("AndroidRuntime", "--->onUncaughtExceptionHappened:" + thread + "<---", e);
                sysExcepHandler.uncaughtException(thread, new RuntimeException("black screen"));
            }
        });
    }

}
