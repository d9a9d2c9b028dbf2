/*
 * Stand-in for the SuperVideoPlayer module (com.android.tedcoder.wkvideoplayer), which no registry serves.
 * Written from this app's calls only.
 */
package com.android.tedcoder.wkvideoplayer.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

/** The control bar of SuperVideoPlayer: play/pause, position, seek bar and full-screen switch. */
public class MediaController extends LinearLayout {

    /** EXPAND: the player fills the screen; SHRINK: it sits in the page. */
    public enum PageType {
        EXPAND, SHRINK
    }

    interface Control {
        void onPlayPause();

        void onSeek(int positionMs);

        void onPageTypeSwitch();
    }

    private final TextView mPlayButton;
    private final TextView mTime;
    private final SeekBar mSeekBar;
    private final TextView mPageTypeButton;
    private Control mControl;

    public MediaController(Context context) {
        this(context, null);
    }

    public MediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0x88000000);
        mPlayButton = button("▶");
        mTime = button("00:00/00:00");
        mSeekBar = new SeekBar(context);
        mPageTypeButton = button("⛶");
        addView(mPlayButton);
        addView(mSeekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(mTime);
        addView(mPageTypeButton);
        mPlayButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mControl != null) {
                    mControl.onPlayPause();
                }
            }
        });
        mPageTypeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mControl != null) {
                    mControl.onPageTypeSwitch();
                }
            }
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && mControl != null) {
                    mControl.onSeek(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    private TextView button(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setPadding(16, 16, 16, 16);
        return view;
    }

    void setControl(Control control) {
        mControl = control;
    }

    void setPlayState(boolean playing) {
        mPlayButton.setText(playing ? "❚❚" : "▶");
    }

    void setProgress(int positionMs, int durationMs) {
        mSeekBar.setMax(Math.max(durationMs, 0));
        mSeekBar.setProgress(positionMs);
        mTime.setText(format(positionMs) + "/" + format(durationMs));
    }

    void setPageType(PageType pageType) {
        mPageTypeButton.setText(pageType == PageType.EXPAND ? "↙" : "⛶");
    }

    private static String format(int ms) {
        int seconds = Math.max(ms, 0) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
