/*
 * Plays one fixed FLV stream. On creation it inflates the layout, binds a new player to the video
 * view and starts playback of the hard-coded address.
 */
package com.dravolin.livedemo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LivePlayerActivity extends AppCompatActivity {

    String flvUrl = "http://liveplay.example/live/demo_stream_a.flv";         //播放地址
    private TXLivePlayer mLivePlayer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_la);
        TXCloudVideoView mView = (TXCloudVideoView)findViewById(R.id.video_view);
        mLivePlayer = new TXLivePlayer(this);
        mLivePlayer.setPlayerView(mView);
        // Passed unchanged to startPlay as its second, play-type argument.
        int mode = 1;
        mLivePlayer.startPlay(flvUrl, mode);
    }

    @Override
    protected void onDestroy() {
        if (mLivePlayer != null) {
            mLivePlayer.stopPlay(true);
            mLivePlayer = null;
        }
        super.onDestroy();
    }
}
