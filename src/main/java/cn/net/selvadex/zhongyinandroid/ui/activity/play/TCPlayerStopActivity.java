/*
 * Shows a fixed notice screen whose back button closes it. It loads nothing and keeps no state.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.play;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import cn.net.selvadex.zhongyinandroid.R;

/**
 * 当前没有正在进行的直播
 */
public class TCPlayerStopActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tc_player_stop);
        findViewById(R.id.btn_back_player_stop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing returns to the screen that started this one.
                finish();
            }
        });
    }
}
