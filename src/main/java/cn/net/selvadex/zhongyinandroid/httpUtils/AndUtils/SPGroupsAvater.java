/*
 * Caches group avatar image values in the private GROUPAVATER preferences file, keyed by group id,
 * so they can be read back later by id alone.
 */
package cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.net.selvadex.zhongyinandroid.bean.ChatGroup;
import cn.net.selvadex.zhongyinandroid.global.MyApplication;

import java.util.ArrayList;

public class SPGroupsAvater {
    public static String getSpName(){
        return SP_NAME;
    }
    public final static String SP_NAME = "GROUPAVATER";

    public static SharedPreferences getSp() {
        return MyApplication.appContext.getSharedPreferences(getSpName(), Context.MODE_PRIVATE);
    }

    public static void putAvater(ArrayList<ChatGroup.DataBean> listdataBean){
        for(ChatGroup.DataBean data: listdataBean) {
            // Commits once per entry. If a groupid repeats, the last img in the list wins.
            getSp().edit().putString(data.groupid,data.img).commit();
        }
    }
    public static String getAvater(String id){
        // Returns an empty string for an id that was never stored.
        return getSp().getString(id,"");
    }
}
