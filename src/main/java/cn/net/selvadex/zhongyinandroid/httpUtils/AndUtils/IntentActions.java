/*
 * Gathers four public string constants so that any code sending or comparing these action
 * identifiers uses identical values.
 */
package cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils;

public class IntentActions {

    public static final String BROADCAST_USER_LOGGED_IN = "cn.net.selvadex.app.USER_LOGGED_IN";
    public static final String BROADCAST_USER_LOGGED_OUT = "cn.net.selvadex.app.USER_LOGGED_OUT";
    public static final String BROADCAST_IMSDK_READY = "cn.net.selvadex.app.IMSDK_LOGIN";
    public static final String BROADCAST_TOKEN_REFRESHED = "cn.net.selvadex.app.TOKEN_REFRESHED";

}
