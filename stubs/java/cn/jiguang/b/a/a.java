/*
 * Stand-in for an internal class of the closed JPush/JCore SDK (cn.jiguang), which is a remote push
 * service that cannot run here. Only the members that src/main/java/cn/jiguang uses; every method
 * returns a plain neutral value (null/empty/0/false) or does nothing.
 */
package cn.jiguang.b.a;

public class a {
    public static long H() {
        return 0;
    }

    public static void c(long value) {
    }

    public static void i(String value) {
    }

    public static void j(String value) {
    }

    public static void k(String value) {
    }
}
