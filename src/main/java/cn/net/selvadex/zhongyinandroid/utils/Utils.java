/*
 * Small helpers for screen metrics and durations.
 */
package cn.net.selvadex.zhongyinandroid.utils;

import android.content.Context;

/**
 * 杂项工具
 */
public class Utils {

    /**
     * 状态栏高度(px)
     */
    public static int calcStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Read from the system dimen status_bar_height; 0 when the platform has none.
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    /**
     * 时长（毫秒）换算成分钟数，例如 5400000 -> "90"
     */
    public static String formatTimes(long millis) {
        // Integer division drops the remainder, so 89999 ms gives "1".
        return String.valueOf(millis / 60000);
    }
}
