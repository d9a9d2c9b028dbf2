/*
 * Stand-in for an internal class of the closed JPush/JCore SDK (cn.jiguang), which is a remote push
 * service that cannot run here. Only the members that src/main/java/cn/jiguang uses; every method
 * returns a plain neutral value (null/empty/0/false) or does nothing.
 */
package cn.jiguang.c;

public class d {
    public static void a(String tag, String msg) {
    }

    public static void c(String tag, String msg) {
    }

    public static void h(String tag, String msg) {
    }

    public static void i(String tag, String msg) {
    }
}
