/*
 * Stores and returns a username and password pair in the private LOGIN preferences file. Both are
 * written together in one commit.
 */
package cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.net.selvadex.zhongyinandroid.global.MyApplication;

public class SPLogin{
    public final static String loginHX = "LOGIN";

    public static SharedPreferences getSp() {
        return MyApplication.appContext.getSharedPreferences(loginHX, Context.MODE_PRIVATE);
    }

    public static void setLogin(String user, String psd){
        getSp().edit().putString("username",user).putString("password",psd).commit();
    }

    public static String getUsername(){
        // Both getters fall back to fixed defaults when nothing has been stored yet.
        return getSp().getString("username","100000");
    }

    public static String getUserPsd(){
        return getSp().getString("password","YOUR_PASSWORD");
    }
}
