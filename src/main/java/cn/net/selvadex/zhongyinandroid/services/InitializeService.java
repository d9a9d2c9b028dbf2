/*
 * Declares an IntentService meant for initialization work; its handler does nothing with the
 * intents it receives.
 */
package cn.net.selvadex.zhongyinandroid.services;

import android.app.IntentService;
import android.content.Intent;

/**
 * 初始化的service
 */

public class InitializeService extends IntentService {


    public InitializeService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

    }
}
