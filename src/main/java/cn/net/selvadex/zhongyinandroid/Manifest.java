/*
 * Holds the custom permission name string for this app's push messages.
 */
package cn.net.selvadex.zhongyinandroid;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="cn.net.selvadex.zhongyinandroid.permission.JPUSH_MESSAGE";
    }
}
