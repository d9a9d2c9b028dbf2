/*
 * Keeps a selected location in the private CITY preferences file under three string keys: address,
 * proid and cityid. Each can be set alone, or all three together through setCityToSP in one
 * commit, and clearTempCity empties the file.
 */
package cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.net.selvadex.zhongyinandroid.global.MyApplication;

public class SPTempCity {

    public static SharedPreferences getSP() {
        return MyApplication.appContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
    public static final String SP_NAME = "CITY";


    public static String getCity(){
        // An unset address reads as the text meaning "not filled in", while unset proid and cityid
        // read as "0".
        return getSP().getString("address","未填写");
    }
    public static void setCity(String address){
        getSP().edit().putString("address",address).commit();
    }

    public static void setProid(String proid){
        getSP().edit().putString("proid",proid).commit();
    }
    public static String getProid(){
        return getSP().getString("proid","0");
    }

    public static void setCityid(String cityid){
        getSP().edit().putString("cityid",cityid).commit();
    }
    public static String getCityid(){
        return getSP().getString("cityid","0");
    }

    public static void setCityToSP(String address, String proid, String cityid){
        // One commit for all three keys means a reader never sees a new address paired with old
        // ids, as can happen between separate setter calls.
        getSP().edit().putString("address",address).putString("proid",proid)
                .putString("cityid",cityid).commit();
    }
    public static void clearTempCity(){
        getSP().edit().clear().commit();
    }
}
