/*
 * Stand-in for an internal class of the closed JPush/JCore SDK (cn.jiguang), which is a remote push
 * service that cannot run here. Only the members that src/main/java/cn/jiguang uses; every method
 * returns a plain neutral value (null/empty/0/false) or does nothing.
 */
package cn.jiguang.b.d;

import android.content.Context;

import java.util.ArrayList;

public class b {
    private static final b INSTANCE = new b();

    public static b a() {
        return INSTANCE;
    }

    public static String d(String key, String defaultValue) {
        return null;
    }

    public ArrayList<Object> a(Context context, String type, int what, String key, int count) {
        return new ArrayList<>();
    }
}
