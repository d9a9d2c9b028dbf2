/*
 * Keeps one static ProgressDialog for the whole app, tagged with its owner activity. Showing it
 * for a different activity first dismisses the old one. Cancelling by activity closes the dialog
 * only if that activity owns it.
 */
package cn.net.selvadex.zhongyinandroid.utils;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * 网络请求期间显示的“加载中”对话框，每个 Activity 同时只显示一个
 */
public class CProgressDialogUtils {

    private static ProgressDialog sProgressDialog;

    public static void showProgressDialog(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Example: show(A) then show(B) closes A's dialog and builds one for B. A later cancel(A)
        // leaves B's dialog open.
        if (sProgressDialog == null || sProgressDialog.getOwnerActivity() != activity) {
            cancelProgressDialog(null);
            sProgressDialog = new ProgressDialog(activity);
            sProgressDialog.setOwnerActivity(activity);
            sProgressDialog.setMessage("加载中...");
            sProgressDialog.setCanceledOnTouchOutside(false);
        }
        // Repeated calls for the same activity reuse one dialog instead of stacking new ones.
        if (!sProgressDialog.isShowing()) {
            sProgressDialog.show();
        }
    }

    /**
     * activity 为 null 时关闭当前的对话框，否则只关闭属于该 activity 的
     */
    public static void cancelProgressDialog(Activity activity) {
        if (sProgressDialog != null && (activity == null || sProgressDialog.getOwnerActivity() == activity)) {
            if (sProgressDialog.isShowing()) {
                sProgressDialog.dismiss();
            }
            sProgressDialog = null;
        }
    }
}
