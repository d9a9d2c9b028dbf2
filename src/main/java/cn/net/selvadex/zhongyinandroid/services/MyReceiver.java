/*
 * Handles broadcasts from the JPush SDK. On every broadcast it starts the push service. When the
 * broadcast is a notification-open, it reads course_id and type from the JSON extras string and
 * opens InformActivity with those values plus the original extras. The activity opens only when a
 * non-empty type was parsed.
 */
package cn.net.selvadex.zhongyinandroid.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.service.PushService;
import cn.net.selvadex.zhongyinandroid.ui.activity.InformActivity;

import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";
    private String mType, classBegins;
    private String mCourse_id;

    @Override
    public void onReceive(Context context, Intent intent) {
        /**
         *   开启极光推送服务
         */
        Intent pushintent = new Intent(context, PushService.class);
        // Starts the push service for every broadcast this receiver gets, not only for
        // notification opens.
        context.startService(pushintent);
        Bundle bundle = intent.getExtras();
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Logger.d(TAG, "[MyReceiver] 用户点击打开了通知");

            String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);

            Logger.d(extras);

            if (extras != null) {
                try {
                    JSONObject extraJson = new JSONObject(extras);
                    // optString yields an empty string for a missing key, so a notification
                    // without "type" opens no activity.
                    mCourse_id = extraJson.optString("course_id");
                    mType = extraJson.optString("type");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            //打开自定义的Activity
            Intent i = new Intent(context, InformActivity.class);
            i.putExtras(bundle);
            // NEW_TASK is required to start an activity from a receiver context; CLEAR_TOP removes
            // activities above an existing InformActivity.
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            i.putExtra("course_id", mCourse_id);
            i.putExtra("type", mType);
            if (mType == null || TextUtils.isEmpty(mType)) {
            } else {
                context.startActivity(i);
            }
        }
    }
}
