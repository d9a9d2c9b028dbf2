/*
 * Stand-in for Tencent LiteAV (com.tencent.rtmp). The real SDK is a native streaming engine that
 * cannot run here: nothing is played or pushed; the player and pusher say so in the view and the SDK log.
 */
package com.tencent.rtmp.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TXCloudVideoView extends FrameLayout {
    private TextView messageView;

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows a line of text centred on the (black) video area. */
    public void showMessage(String message) {
        if (messageView == null) {
            setBackgroundColor(Color.BLACK);
            messageView = new TextView(getContext());
            messageView.setTextColor(Color.WHITE);
            messageView.setGravity(Gravity.CENTER);
            addView(messageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        messageView.setText(message);
    }

    /** Releases the view's content when its screen is destroyed. */
    public void onDestroy() {
        removeAllViews();
        messageView = null;
    }
}
