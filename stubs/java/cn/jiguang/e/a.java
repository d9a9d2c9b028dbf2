/*
 * Stand-in for an internal class of the closed JPush/JCore SDK (cn.jiguang), which is a remote push
 * service that cannot run here. Only the members that src/main/java/cn/jiguang uses; every method
 * returns a plain neutral value (null/empty/0/false) or does nothing.
 */
package cn.jiguang.e;

import android.content.Context;

public class a {
    public static String a_4;

    public static String a(Context context, String value) {
        return null;
    }

    public static String c(Context context, String value) {
        return null;
    }

    public static String e(Context context, String value) {
        return null;
    }

    public static String g(Context context) {
        return null;
    }

    public static String h(Context context) {
        return null;
    }
}
