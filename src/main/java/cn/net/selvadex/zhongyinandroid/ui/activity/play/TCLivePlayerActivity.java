/*
 * Plays a live stream while keeping the screen on. The title comes from "tname", or from
 * "pusher_name" when "tname" is empty. The stream address comes from "play_url", or is built from
 * PLAY_URL_PREFIX and "group_id" when "play_url" is empty. The player is created in onCreate and
 * stopped in onDestroy.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity.play;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;

import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 直播间:观看主播(pusher)的直播。直播地址为"play_url",没有时按房间号(group_id)拼出
 */
public class TCLivePlayerActivity extends Activity {

    private static final String PLAY_URL_PREFIX = "http://liveplay.example/live/";
    private TXLivePlayer mLivePlayer;
    private TXCloudVideoView mVideoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_tc_live);
        Intent intent = getIntent();
        String title = intent.getStringExtra("tname");
        // An empty title falls back to pusher_name, just as a missing one does.
        if (TextUtils.isEmpty(title)) {
            title = intent.getStringExtra("pusher_name");
        }
        ((TextView) findViewById(R.id.tv_tc_title)).setText(title);
        findViewById(R.id.tv_tc_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String playUrl = intent.getStringExtra("play_url");
        if (TextUtils.isEmpty(playUrl)) {
            // Example: a group_id of 1001 gives PLAY_URL_PREFIX followed by 1001.flv. A missing
            // group_id puts the text null in that place.
            playUrl = PLAY_URL_PREFIX + intent.getStringExtra("group_id") + ".flv";
        }
        mVideoView = (TXCloudVideoView) findViewById(R.id.tc_video_view);
        mLivePlayer = new TXLivePlayer(this);
        mLivePlayer.setPlayerView(mVideoView);
        //1: flv 直播
        mLivePlayer.startPlay(playUrl, 1);
    }

    @Override
    protected void onDestroy() {
        // Playback stops before the video view is destroyed and before super.onDestroy runs.
        mLivePlayer.stopPlay(true);
        mVideoView.onDestroy();
        super.onDestroy();
    }
}
