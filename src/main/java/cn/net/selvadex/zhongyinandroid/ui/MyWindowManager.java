/*
 * Keeps one floating window view over other apps in static fields shared across the app.
 * createSmallWindow builds the view and its layout params and adds it to the window.
 * removeSmallWindow takes the view off and clears the reference, which isWindowShowing checks. The
 * WindowManager is fetched from the first context passed in and reused after that.
 */
package cn.net.selvadex.zhongyinandroid.ui;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.ui.view.FloatWindowSmallView;

/**
 * 对小悬浮窗口进行统一管理，比如创建，移除，等等
 */
public class MyWindowManager  {

    //小悬浮窗的View
    private static FloatWindowSmallView floatWindowSmallView;
    //小悬浮窗的参数
    private static LayoutParams layoutParams;

    //用于更新小悬浮窗的位置
    private static WindowManager windowManager;

    /**
     * 创建小悬浮窗，用来显示一些控制
     * @param context 一般用的是applicationContext
     */
    public static void createSmallWindow(Context context){

       WindowManager windowManager = getWindowManager(context);

       //获取窗体的大小
        int screenWidth = windowManager.getDefaultDisplay().getWidth();
        int scrteenHeight = windowManager.getDefaultDisplay().getHeight();

        // While a window exists, further calls add nothing, so the view is never added twice.
        if(floatWindowSmallView == null){
            floatWindowSmallView = new FloatWindowSmallView(context);
            // Params are built only once and survive removal, so a recreated window reuses the
            // same params object.
            if(layoutParams == null ){
                layoutParams = new LayoutParams();
                //窗口类型
                layoutParams.type = LayoutParams.TYPE_PHONE;
                layoutParams.format = PixelFormat.RGBA_8888;
                //不获取焦点，不强制全屏
                layoutParams.flags = LayoutParams.FLAG_FORCE_NOT_FULLSCREEN | LayoutParams.FLAG_NOT_FOCUSABLE;
                //重力的方向
                layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
                //宽和高
                layoutParams.width = FloatWindowSmallView.viewWidth;
                layoutParams.height = FloatWindowSmallView.viewHeight;
                //距离右和上
                layoutParams.x = 0;
                // With TOP|RIGHT gravity, x and y are offsets from the top-right corner. The
                // window starts flush right and half the screen height down; on a 1920-pixel-tall
                // screen y is 960.
                layoutParams.y = scrteenHeight / 2;
            }
            // The view receives the same params object that is added to the window.
            floatWindowSmallView.setParams(layoutParams);
            windowManager.addView(floatWindowSmallView,layoutParams);
        }

    }

    /**
     * 移除 小悬浮窗
     */
    public static void removeSmallWindow(Context context){
        if(floatWindowSmallView!=null){
            WindowManager windowManager = getWindowManager(context);
            windowManager.removeView(floatWindowSmallView);
            // Clearing the reference lets createSmallWindow add a fresh view and makes
            // isWindowShowing return false.
            floatWindowSmallView = null;
        }
    }

    /**
     *
     * 更新小悬浮窗上面的进度条的used进度
     */
    public static void updateUsedPercent(Context context){
        if(floatWindowSmallView!=null){
            SurfaceView surfaceView = (SurfaceView) floatWindowSmallView.findViewById(R.id.floating_surfaceview);
        }
    }

    /**
     * 判断小悬浮窗是否显示
     */
    public static boolean isWindowShowing(){
        return floatWindowSmallView!=null;
    }

    /**
     * 获取window，等系统service
     */
    private static WindowManager getWindowManager(Context context){
        // Cached after the first lookup; later calls ignore the context they are given.
        if(windowManager==null){
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        return windowManager;
    }


}
