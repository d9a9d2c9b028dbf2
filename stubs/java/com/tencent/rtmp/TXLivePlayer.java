/*
 * Stand-in for Tencent LiteAV (com.tencent.rtmp). The real SDK is a native streaming engine that
 * cannot run here: nothing is played or pushed; the player and pusher say so in the view and the SDK log.
 */
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePlayer {
    private final Context context;
    private TXCloudVideoView playerView;

    public TXLivePlayer(Context context) {
        this.context = context;
    }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
    }

    /** Cannot play here: logs an error and shows the reason in the player view. */
    public void startPlay(String playUrl, int playType) {
        String message = "live playback is not available (no streaming engine): " + playUrl;
        TXLiveBase.log(4, "TXLivePlayer", message + ", play type " + playType);
        if (playerView != null) {
            playerView.showMessage(message);
        }
    }

    /** Nothing plays, so there is nothing to stop; clears the view's last frame when asked. */
    public void stopPlay(boolean clearLastFrame) {
        if (clearLastFrame && playerView != null) {
            playerView.showMessage("");
        }
    }
}
