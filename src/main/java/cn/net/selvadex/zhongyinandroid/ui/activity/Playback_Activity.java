/*
 * Plays one video full screen, taking its address from the launching intent. onCreate sets the
 * window flags, resolves the address and only then inflates the player. initView picks local or
 * streamed playback, and the player callback closes the video, rotates the screen or finishes the
 * activity.
 */
package cn.net.selvadex.zhongyinandroid.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import cn.net.selvadex.zhongyinandroid.R;
import cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils.MyToast;

import com.android.tedcoder.wkvideoplayer.view.MediaController;
import com.android.tedcoder.wkvideoplayer.view.SuperVideoPlayer;

public class Playback_Activity extends BaseActivity {
    private SuperVideoPlayer mSuperVideoPlayer;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //去掉Activity上面的标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Keeps the display from turning off while this window is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); // 隐藏顶部电池信号的状态栏
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        // The "url" extra wins and "path" is the fallback. With neither, the screen shows a toast
        // and finishes before any layout is set, and the return keeps initView from ever seeing a
        // null url.
        if (url == null) {
            url = intent.getStringExtra("path");
            if (url == null) {
                MyToast.show(Playback_Activity.this, "对不起,没有播放地址!");
                finish();
                return;
            }
        }

        // requestWindowFeature has to run before setContentView, which is why the layout is
        // inflated only after the window setup above.
        setContentView(R.layout.activity_playback);
        initView();
    }

    /**
     * Handed to the player in initView; as a field initialiser it is already assigned by the time
     * initView runs.
     */
    private SuperVideoPlayer.VideoPlayCallbackImpl mVideoPlayCallback = new SuperVideoPlayer.VideoPlayCallbackImpl() {
        /**
         * 播放器消失按钮
         */
        @Override
        public void onCloseVideo() {
            mSuperVideoPlayer.close();
        }

        /**
         * 切换横竖屏
         */
        @Override
        public void onSwitchPageType() {
            //判断当前屏幕的方向
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                //是横屏,切换至竖屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                //修改视频的大小
                mSuperVideoPlayer.setPageType(MediaController.PageType.SHRINK);
            } else {
                //是竖屏,切换至横屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                //修改视频的大小
                mSuperVideoPlayer.setPageType(MediaController.PageType.EXPAND);
            }
        }

        @Override
        public void onPlayFinish() {
            // When playback ends the whole activity closes, not just the player.
            finish();
        }
    };


    private void initView() {
        mSuperVideoPlayer = (SuperVideoPlayer) findViewById(R.id.play);
        mSuperVideoPlayer.setVideoPlayCallback(mVideoPlayCallback);
        // An address containing "/DCIM/guoyinweilai" is loaded as a local video; any other address
        // goes to startVideo.
        if (url.contains("/DCIM/guoyinweilai")) {
            mSuperVideoPlayer.loadLocalVideo(url);
        } else {
            mSuperVideoPlayer.startVideo(url);
        }
    }
}
