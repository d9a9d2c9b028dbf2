/*
 * Builds a centered loading dialog in code, with a frame animation above a text, and ties the
 * animation to the window's focus so it plays only while the dialog is in front.
 */
package cn.net.selvadex.zhongyinandroid.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Loading dialog: a frame animation (the animation-list drawable given) above a message. The
 * animation runs while the dialog is showing.
 */
public class CustomProgressDialog extends Dialog {
    /**
     * Kept so onWindowFocusChanged can reach the drawable that was set from animId.
     */
    private ImageView mImageView;

    public CustomProgressDialog(Context context, String content, int animId, int theme) {
        super(context, theme);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        mImageView = new ImageView(context);
        mImageView.setImageResource(animId);
        layout.addView(mImageView);
        TextView textView = new TextView(context);
        textView.setText(content);
        textView.setGravity(Gravity.CENTER);
        layout.addView(textView);
        setContentView(layout);
        // A tap outside leaves the dialog open, but the back key still closes it, since cancelable
        // is not changed here.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Drawable drawable = mImageView.getDrawable();
        // Any other drawable from animId is shown still; only an AnimationDrawable is started or
        // stopped.
        if (drawable instanceof AnimationDrawable) {
            if (hasFocus) {
                ((AnimationDrawable) drawable).start();
            } else {
                ((AnimationDrawable) drawable).stop();
            }
        }
    }
}
