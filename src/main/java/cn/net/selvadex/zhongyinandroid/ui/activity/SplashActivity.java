/*
 * Routes at launch by the guidance flag in the Guidance preferences: false or unset opens
 * Guidance_Activity, and true opens MainActivity.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 启动页：首次启动进入引导页（Guidance_Activity 看完后写入 Guidance.guidance），之后直接进入主页
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean guided = getSharedPreferences("Guidance", MODE_PRIVATE).getBoolean("guidance", false);
        startActivity(new Intent(this, guided ? MainActivity.class : Guidance_Activity.class));
        // The splash finishes right away, so Back from the next screen does not return here.
        finish();
    }
}
