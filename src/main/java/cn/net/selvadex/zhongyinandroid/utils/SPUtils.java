/*
 * Saves string values under a key in the private share_data preferences file.
 */
package cn.net.selvadex.zhongyinandroid.utils;

import android.content.Context;

/**
 * 通用的 SharedPreferences 存储（文件 share_data）
 */
public class SPUtils {

    public static final String FILE_NAME = "share_data";

    public static void put(Context context, String key, String value) {
        // apply() writes to disk in the background and returns at once.
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
