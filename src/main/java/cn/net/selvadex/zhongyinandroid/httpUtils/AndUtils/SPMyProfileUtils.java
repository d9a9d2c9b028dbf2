/*
 * Persists the user's own profile in the private MyProfile preferences file. setMyProfileToSP
 * writes ten string fields in one commit, each getter reads one key with its own fallback, and
 * clearUserInfo wipes the file. Callers should read only after a save, or expect the defaults.
 */
package cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.net.selvadex.zhongyinandroid.global.MyApplication;

public class SPMyProfileUtils{
    public final static String SP_NAME = "MyProfile";

    public static SharedPreferences getSP() {
        return MyApplication.appContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void setMyProfileToSP(String nickname,String sex,String year,String month,String day,String type,String intro,String telephone,String username,String address){
        // All ten keys are replaced together in a single commit, so values from an earlier profile
        // never mix with the new ones.
        getSP().edit().putString("nickname",nickname).putString("sex",sex).putString("year",year).putString("month",month)
                .putString("day",day).putString("type",type).putString("intro",intro).putString("telephone",telephone).putString("username",username).putString("address",address).commit();
    }

    public static String getNickname(){
        // The nickname and intro defaults are user-facing placeholder texts meaning "nickname not
        // filled in" and "signature not filled in", not empty strings.
        return getSP().getString("nickname","未填写昵称");
    }
    public static String getIntro(){
        return getSP().getString("intro","未填写签名");
    }

    public static String getSex(){
        // Sex defaults to "1" and the birth date to year 2000, month 01, day 01 when no profile
        // has been saved.
        return getSP().getString("sex","1");
    }

    public static String getYear(){
        return getSP().getString("year","2000");
    }

    public static String getMonth(){
        return getSP().getString("month","01");
    }

    public static String getDay(){
        return getSP().getString("day","01");
    }
    public static String getCity(){
        // Reads the cityid key, which setMyProfileToSP does not write. When the key is absent,
        // this returns a prompt asking the user to set a city.
        return getSP().getString("cityid","请设置你的城市");
    }

    public static String getType(){
        return getSP().getString("type","0");
    }
    public static String getTelephone(){
        return getSP().getString("telephone","");
    }
    public static String getUsername(){
        return getSP().getString("username","");
    }
    public static void clearUserInfo(){
        getSP().edit().clear().commit();
    }

}
