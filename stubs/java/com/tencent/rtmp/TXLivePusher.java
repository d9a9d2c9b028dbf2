/*
 * Stand-in for Tencent LiteAV (com.tencent.rtmp). The real SDK is a native streaming engine that
 * cannot run here: nothing is played or pushed; the player and pusher say so in the view and the SDK log.
 */
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

/** Neither camera nor encoder exist here: the preview view says so and nothing is pushed. */
public class TXLivePusher {
    private final Context context;
    private TXLivePushConfig config = new TXLivePushConfig();
    private TXCloudVideoView previewView;

    public TXLivePusher(Context context) {
        this.context = context;
    }

    public void setConfig(TXLivePushConfig config) {
        this.config = config;
    }

    public void startCameraPreview(TXCloudVideoView view) {
        previewView = view;
        if (view != null) {
            view.showMessage("camera preview is not available (no camera or encoder)");
        }
    }

    /** Returns -1: the stream cannot be started. */
    public int startPusher(String url) {
        TXLiveBase.log(4, "TXLivePusher", "live push is not available (no camera or encoder): " + url);
        return -1;
    }

    public void stopCameraPreview(boolean clearLastFrame) {
        if (clearLastFrame && previewView != null) {
            previewView.showMessage("");
        }
        previewView = null;
    }

    public void stopPusher() {
        TXLiveBase.log(2, "TXLivePusher", "stopPusher");
    }
}
