/*
 * Shows the exam name from the name extra and waits for the start or back button. Start clears the
 * shared AppGlobal selections and opens Landscape_Activity with the extras this screen received.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.global.AppGlobal;

/**
 * 模拟考试的开始页面,点击开始后进入答题
 */
public class SplashSimulationActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_simulation);
        ((TextView) findViewById(R.id.tv_name_simulation)).setText(getIntent().getStringExtra("name"));
        findViewById(R.id.btn_start_simulation).setOnClickListener(this);
        findViewById(R.id.tv_back_simulation).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_start_simulation) {
            //新的一次考试,清空上次的缺考卷和重考卷
            AppGlobal.mSelectedBean.clear();
            AppGlobal.mSelectedBean2.clear();
            Intent intent = new Intent(this, Landscape_Activity.class);
            // putExtras(Intent) copies every extra of the launching intent, so whatever the caller
            // sent, including name, reaches the exam screen.
            intent.putExtras(getIntent());
            startActivity(intent);
        }
        // Runs for either button, so this screen closes both after starting the exam and on back.
        finish();
    }
}
