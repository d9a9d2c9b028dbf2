/*
 * Decides at start where a broadcaster goes. First TCUserMgr gets the application context. A
 * missing stored token then sends the user to LoginActivity with action "Login". Otherwise the
 * stored account opens the publisher with its uid as the room id. In both cases this screen
 * finishes at once.
 */
package com.dravolin.livedemo.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPMyProfileUtils;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.SPUserInfoUtils;
import cn.net.selvadex.zhongyinandroid.ui.activity.LoginActivity;

import com.dravolin.livedemo.push.camera.TCLivePublisherActivity;

/**
 * 开播前的登录:已登录时用当前账号进入推流页面(房间号为用户id),否则先去登录
 */
public class TCLoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TCUserMgr.getInstance().initContext(getApplicationContext());
        // TextUtils.isEmpty counts both a null and an empty token as logged out.
        if (TextUtils.isEmpty(SPUserInfoUtils.getToken())) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.setAction("Login");
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, TCLivePublisherActivity.class);
            intent.putExtra("uid", SPUserInfoUtils.getUid());
            intent.putExtra("user_sig", SPUserInfoUtils.getUserSig());
            intent.putExtra("username", SPMyProfileUtils.getNickname());
            intent.putExtra("token", SPUserInfoUtils.getToken());
            intent.putExtra("roomid", SPUserInfoUtils.getUid());
            startActivity(intent);
        }
        finish();
    }
}
