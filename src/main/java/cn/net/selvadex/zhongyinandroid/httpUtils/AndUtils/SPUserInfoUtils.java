/*
 * Holds the logged-in user's session and account data in the private USER_INFO preferences file.
 * setUserInfoToSP writes the whole record in one commit, and a few setters replace single fields:
 * token, oa_id, type and the two share values. Every getter returns an empty string for a missing
 * key, except getGroup, which returns -1, and clearUserInfo removes everything.
 */
package cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.net.selvadex.zhongyinandroid.global.MyApplication;

public class SPUserInfoUtils {

    public final static String SP_NAME = "USER_INFO";

    public static SharedPreferences getSP() {
        return MyApplication.appContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static String getUid() {
        return getSP().getString("uid", "");
    }

    public static String getOa_id() {
        return getSP().getString("oa_id", "");
    }

    public static String getType() {
        return getSP().getString("type", "");
    }
    public static String getTypes(){
        return getSP().getString("types","");
    }
    public static String getOa_Plus(){
        return getSP().getString("oa_plus","");
    }
    public static String getSex() {
        return getSP().getString("sex", "");
    }

    public static String getTelephone() {
        return getSP().getString("telephone", "");
    }
    public static String getUserSig(){
        return getSP().getString("user_sig","");
    }
    public static long getGroup(){
        // group is stored as an int and widened to long on return. -1 comes back when the key is
        // absent.
        return getSP().getInt("group",-1);
    }


    public static String getToken() {
        // The token lives under the key accesstoken, which setToken and setUserInfoToSP also use,
        // so all three must keep the same key.
        return getSP().getString("accesstoken", "");
    }

    public static String getNickName() {
        return getSP().getString("nickname", "");
    }

    public static String getUserName() {
        return getSP().getString("username", "");
    }

    public static void setToken(String s) {
        getSP().edit().putString("accesstoken", s).commit();
    }

    public static void setOa_Id(String s) {
        getSP().edit().putString("oa_id", s).commit();
    }

    public static void setType(String s) {
        getSP().edit().putString("type", s).commit();
    }

    public static String getIntro(){
        return getSP().getString("intro","");
    }

    public static void setUserInfoToSP(String uid, String accesstoken,
                                       int expires, String username, String telephone,
                                       String nickname, int group,String intro,String oa_id,String type,String sex,String user_sig,String types,String oa_plus) {
        // group and expires must stay putInt calls, because getGroup reads group with getInt and a
        // string stored under that key would make it throw ClassCastException. No getter here
        // reads expires.
        getSP().edit().putString("uid", uid)
                .putString("accesstoken", accesstoken)
                .putInt("expires", expires)
                .putString("username", username)
                .putString("telephone", telephone)
                .putString("nickname", nickname)
                .putInt("group", group).putString("intro", intro)
                .putString("oa_id",oa_id).putString("type",type)
                .putString("sex",sex).putString("user_sig",user_sig)
                .putString("types",types).putString("oa_plus",oa_plus)
                .commit();
    }

    /**
     * share and share_second are not written by setUserInfoToSP, so saving a new login record
     * leaves them as they were.
     */
    public static void setShare(String share){
        getSP().edit().putString("share",share).commit();
    }
    public static String getShare(){
        return getSP().getString("share","");
    }

    public static void setSecondShare(String share){
        getSP().edit().putString("share_second",share).commit();
    }
    public static String getSecondShare(){
        return getSP().getString("share_second","");
    }
    public static void clearUserInfo(){
        // Clears every key in the file, including share and share_second, not only the fields
        // written at login.
        getSP().edit().clear().commit();
    }

}
