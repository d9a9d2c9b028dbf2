/*
 * Returns the versionName of the app's own package from PackageManager. If the lookup throws
 * NameNotFoundException, it prints the trace and returns an empty string instead of failing.
 */
package cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 读取当前安装的版本名（versionName），用于版本检查
 */
public class CheckVersionUtils {

    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
