/*
 * Stand-in for an internal class of the closed JPush/JCore SDK (cn.jiguang), which is a remote push
 * service that cannot run here. Only the members that src/main/java/cn/jiguang uses; every method
 * returns a plain neutral value (null/empty/0/false) or does nothing.
 */
package cn.jiguang.b.d;

import android.content.Context;

public class e {
    private static final e INSTANCE = new e();

    public static e a() {
        return INSTANCE;
    }

    public void a(Context context) {
    }

    public void b() {
    }
}
