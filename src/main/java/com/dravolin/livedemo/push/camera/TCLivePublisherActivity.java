/*
 * Starts a live broadcast as soon as the screen is created. The pusher previews the camera in the
 * layout's video view and pushes to the prefix plus the roomid extra. onDestroy stops both. The
 * screen stays awake meanwhile, and the close button only finishes the activity, which leads to
 * onDestroy.
 */
package com.dravolin.livedemo.push.camera;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;

import com.tencent.rtmp.TXLivePushConfig;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 老师开播:打开摄像头预览并推流到直播间(roomid)
 */
public class TCLivePublisherActivity extends Activity {

    private static final String PUSH_URL_PREFIX = "rtmp://livepush.example/live/";
    private TXLivePusher mLivePusher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_tc_live);
        ((TextView) findViewById(R.id.tv_tc_title)).setText(getIntent().getStringExtra("username"));
        findViewById(R.id.tv_tc_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLivePusher = new TXLivePusher(this);
        mLivePusher.setConfig(new TXLivePushConfig());
        mLivePusher.startCameraPreview((TXCloudVideoView) findViewById(R.id.tc_video_view));
        // With roomid 1024 the address is the prefix followed by 1024, and a missing extra appends
        // the text null.
        mLivePusher.startPusher(PUSH_URL_PREFIX + getIntent().getStringExtra("roomid"));
    }

    @Override
    protected void onDestroy() {
        mLivePusher.stopCameraPreview(true);
        mLivePusher.stopPusher();
        super.onDestroy();
    }
}
