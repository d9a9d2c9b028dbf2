/*
 * Stand-in for the SuperVideoPlayer module (com.android.tedcoder.wkvideoplayer), which no registry
 * serves. Written from this app's calls only: a FrameLayout that plays a url or a local file with
 * android.media.MediaPlayer on a SurfaceView, with a close button and a MediaController bar.
 */
package com.android.tedcoder.wkvideoplayer.view;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.tedcoder.wkvideoplayer.model.Video;

import java.util.ArrayList;

public class SuperVideoPlayer extends FrameLayout {

    public interface VideoPlayCallbackImpl {
        void onCloseVideo();

        void onSwitchPageType();

        void onPlayFinish();
    }

    private static final int AUTO_HIDE_DELAY = 3000;
    private static final int PROGRESS_INTERVAL = 500;

    private final SurfaceView mSurfaceView;
    private final MediaController mController;
    private final TextView mMessage;
    private MediaPlayer mPlayer;
    private SurfaceHolder mSurfaceHolder;
    private VideoPlayCallbackImpl mCallback;
    private boolean mAutoHideController = true;
    private boolean mPrepared;
    private ArrayList<Video> mPlayList;
    private int mPlayIndex;

    private final Runnable mHideController = new Runnable() {
        @Override
        public void run() {
            mController.setVisibility(GONE);
        }
    };

    private final Runnable mUpdateProgress = new Runnable() {
        @Override
        public void run() {
            if (mPlayer != null && mPrepared) {
                mController.setProgress(mPlayer.getCurrentPosition(), mPlayer.getDuration());
                postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public SuperVideoPlayer(Context context) {
        this(context, null);
    }

    public SuperVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        mSurfaceView = new SurfaceView(context);
        addView(mSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mMessage = new TextView(context);
        mMessage.setTextColor(Color.WHITE);
        mMessage.setVisibility(GONE);
        addView(mMessage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView close = new TextView(context);
        close.setText("✕");
        close.setTextColor(Color.WHITE);
        close.setPadding(24, 24, 24, 24);
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    mCallback.onCloseVideo();
                }
            }
        });
        mController = new MediaController(context);
        addView(mController, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mController.setControl(new MediaController.Control() {
            @Override
            public void onPlayPause() {
                if (mPlayer == null || !mPrepared) {
                    return;
                }
                if (mPlayer.isPlaying()) {
                    mPlayer.pause();
                } else {
                    mPlayer.start();
                }
                mController.setPlayState(mPlayer.isPlaying());
                showController();
            }

            @Override
            public void onSeek(int positionMs) {
                if (mPlayer != null && mPrepared) {
                    mPlayer.seekTo(positionMs);
                }
                showController();
            }

            @Override
            public void onPageTypeSwitch() {
                if (mCallback != null) {
                    mCallback.onSwitchPageType();
                }
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showController();
            }
        });
        mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mSurfaceHolder = holder;
                if (mPlayer != null) {
                    mPlayer.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                mSurfaceHolder = null;
                if (mPlayer != null) {
                    mPlayer.setDisplay(null);
                }
            }
        });
    }

    public void setVideoPlayCallback(VideoPlayCallbackImpl callback) {
        mCallback = callback;
    }

    public void setPageType(MediaController.PageType pageType) {
        mController.setPageType(pageType);
    }

    /** Whether the control bar hides itself a few seconds after it was last shown or used. */
    public void setAutoHideController(boolean autoHide) {
        mAutoHideController = autoHide;
        showController();
    }

    /** Plays a video from a url. */
    public void startVideo(String url) {
        mPlayList = null;
        play(url, 0);
    }

    /** Plays a video file on the device. */
    public void loadLocalVideo(String path) {
        mPlayList = null;
        play(path, 0);
    }

    /**
     * Plays videoList in order, starting with video playIndex, its source sourceIndex (a format),
     * from seekTime ms.
     */
    public void loadMultipleVideo(ArrayList<Video> videoList, int playIndex, int sourceIndex, int seekTime) {
        mPlayList = videoList;
        mPlayIndex = playIndex;
        play(videoList.get(playIndex).getVideoUrl().get(sourceIndex).getFormatUrl(), seekTime);
    }

    /** Stops playback and frees the player. */
    public void close() {
        removeCallbacks(mUpdateProgress);
        removeCallbacks(mHideController);
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mPrepared = false;
        mController.setPlayState(false);
    }

    private void play(String source, final int seekTime) {
        close();
        mMessage.setVisibility(GONE);
        mPlayer = new MediaPlayer();
        if (mSurfaceHolder != null) {
            mPlayer.setDisplay(mSurfaceHolder);
        }
        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mPrepared = true;
                if (seekTime > 0) {
                    mp.seekTo(seekTime);
                }
                mp.start();
                mController.setPlayState(true);
                post(mUpdateProgress);
                showController();
            }
        });
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mController.setPlayState(false);
                if (mPlayList != null && mPlayIndex + 1 < mPlayList.size()) {
                    mPlayIndex++;
                    play(mPlayList.get(mPlayIndex).getVideoUrl().get(0).getFormatUrl(), 0);
                } else if (mCallback != null) {
                    mCallback.onPlayFinish();
                }
            }
        });
        mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                showError();
                return true;
            }
        });
        try {
            mPlayer.setDataSource(source);
            mPlayer.prepareAsync();
        } catch (Exception e) {
            showError();
        }
    }

    private void showError() {
        close();
        mMessage.setText("视频加载失败");
        mMessage.setVisibility(VISIBLE);
    }

    private void showController() {
        mController.setVisibility(VISIBLE);
        removeCallbacks(mHideController);
        if (mAutoHideController) {
            postDelayed(mHideController, AUTO_HIDE_DELAY);
        }
    }
}
