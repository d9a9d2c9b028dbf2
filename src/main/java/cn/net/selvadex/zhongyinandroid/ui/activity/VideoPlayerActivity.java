/*
 * Plays a local video file from the path extra in a VideoView with standard media controls.
 * Playback pauses with the activity and is released when the activity is destroyed.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import cn.net.selvadex.zhongyinandroid.R;

/**
 * 播放本地录制的视频,路径由"path"传入
 */
public class VideoPlayerActivity extends Activity {

    private VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        videoView = (VideoView) findViewById(R.id.vv_player);
        videoView.setMediaController(new MediaController(this));
        String path = getIntent().getStringExtra("path");
        // Without a path the player stays empty and nothing is started.
        if (path != null) {
            videoView.setVideoPath(path);
            videoView.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        // Playback is stopped and its media resources released before the activity is torn down.
        videoView.stopPlayback();
        super.onDestroy();
    }
}
