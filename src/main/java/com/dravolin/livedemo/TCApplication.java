/*
 * Sets up process-wide services once per process. It stores itself as a static instance, starts
 * crash reporting, routes the streaming SDK's log output through TCLog, gives the user manager the
 * app context, and finally initializes Fresco image loading.
 */
package com.dravolin.livedemo;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.dravolin.livedemo.common.utils.TCLog;
import com.dravolin.livedemo.login.TCUserMgr;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.rtmp.TXLiveBase;

public class TCApplication extends MultiDexApplication {

    private static Application instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before initSDK, so anything that initialization triggers can already reach
        // getApplication.
        instance = this;
        initSDK();
        Fresco.initialize(this);
    }

    public static void setApplication(Application context) {
        instance = context;
    }

    //获取应用程序的Context
    public static Application getApplication() {
        return instance;
    }

    public void initSDK() {
        Log.w("App", "xzb_process: app init sdk");
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this.getApplicationContext());
        CrashReport.initCrashReport(this.getApplicationContext(), "0", true, strategy);
        TXLiveBase.setListener(new TCLog(this.getApplicationContext()));
        //初始化模块
        TCUserMgr.getInstance().initContext(this.getApplicationContext());
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files before onCreate runs, so classes they hold can load
        // during initialization.
        MultiDex.install(this);
    }
}
