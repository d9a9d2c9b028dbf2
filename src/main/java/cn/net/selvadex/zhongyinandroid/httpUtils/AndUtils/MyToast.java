/*
 * Shows short toasts, either with a given context or with the application context held in
 * MyApplication, and builds progress dialogs for requests.
 */
package cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import cn.net.selvadex.zhongyinandroid.global.MyApplication;

/**
 * 短提示与进度对话框
 */
public class MyToast {

    public static void show(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String msg) {
        show(MyApplication.appContext, msg);
    }

    /**
     * 显示一个带文字的转圈对话框，返回它以便请求结束后 dismiss
     */
    public static ProgressDialog showLRDialog(Context context, String msg) {
        // The dialog is already showing when returned and ignores touches outside it, so the
        // caller has to dismiss it.
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }
}
