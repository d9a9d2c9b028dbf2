/*
 * A FrameLayout built in code that holds a VideoView with a MediaController and a centred spinner.
 * The url field records which path is loaded. start reloads only when the path differs, and errors
 * and release clear url so the next start loads afresh. start shows the spinner for a new path;
 * prepared, error and release hide it. Completion is forwarded to the CompletionListener.
 */
package cn.net.selvadex.zhongyinandroid.videolist;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.VideoView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 列表/详情页里的视频播放器：黑底上居中的 VideoView，带系统播放控制条，加载时显示转圈。
 * 一个实例可以反复 start 不同的地址；onDestroy 只释放播放器，之后仍可再次 start。
 */
public class VideoPlayView extends FrameLayout {

    /** 播放完成回调 */
    public interface CompletionListener {
        void completion(IMediaPlayer mp);
    }

    /** 把系统 MediaPlayer 交给回调 */
    private static class Player implements IMediaPlayer {
        final MediaPlayer mediaPlayer;

        Player(MediaPlayer mediaPlayer) {
            this.mediaPlayer = mediaPlayer;
        }
    }

    private final VideoView videoView;
    private final MediaController mediaController;
    private final ProgressBar loading;
    private CompletionListener completionListener;
    /**
     * Path currently loaded into videoView, or null when nothing is loaded or the last load
     * failed.
     */
    private String url;

    public VideoPlayView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        loading = new ProgressBar(context);
        loading.setVisibility(GONE);
        addView(loading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mediaController = new MediaController(context);
        // The control bar is positioned relative to this frame, so it shows over the player's
        // area.
        mediaController.setAnchorView(this);
        videoView.setMediaController(mediaController);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                loading.setVisibility(GONE);
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (completionListener != null) {
                    // The listener receives the finished MediaPlayer wrapped as an IMediaPlayer.
                    completionListener.completion(new Player(mp));
                }
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                loading.setVisibility(GONE);
                url = null;
                Toast.makeText(getContext(), "视频播放失败", Toast.LENGTH_SHORT).show();
                // Returning true marks the error as handled, so VideoView shows no error dialog of
                // its own and does not report completion afterwards.
                return true;
            }
        });
    }

    public void setCompletionListener(CompletionListener completionListener) {
        this.completionListener = completionListener;
    }

    /**
     * 播放 url；同一地址暂停/停止后再调用则继续播放，换地址则从头加载
     */
    public void start(String url) {
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(getContext(), "视频地址无效", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!url.equals(this.url)) {
            this.url = url;
            loading.setVisibility(VISIBLE);
            // setVideoPath prepares asynchronously; VideoView holds the start() call below until
            // preparation ends.
            videoView.setVideoPath(url);
        }
        videoView.start();
    }

    public void pause() {
        if (videoView.isPlaying()) {
            videoView.pause();
        }
    }

    /** 停止并回到开头，播放器保留 */
    public void stop() {
        pause();
        // Rewinds only when a path is loaded; with url null there is nothing to seek.
        if (url != null) {
            videoView.seekTo(0);
        }
    }

    /** 停止并释放播放器，下次 start 重新加载 */
    public void release() {
        // stopPlayback releases the MediaPlayer; clearing url makes the next start call
        // setVideoPath again.
        videoView.stopPlayback();
        loading.setVisibility(GONE);
        url = null;
    }

    /** 页面暂停/销毁时调用：释放播放器并收起控制条 */
    public void onDestroy() {
        release();
        mediaController.hide();
    }
}
