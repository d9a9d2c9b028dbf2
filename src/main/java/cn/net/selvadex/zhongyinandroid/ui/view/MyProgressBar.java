/*
 * Uses the horizontal progress bar style and draws the progress as a whole-number percentage
 * centered over the bar.
 */
package cn.net.selvadex.zhongyinandroid.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Horizontal progress bar that also writes its progress as a percentage in the middle.
 */
public class MyProgressBar extends ProgressBar {
    private Paint mPaint;

    public MyProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(0xFF242424);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer math rounds down: progress 33 of max 70 gives 3300 / 70 = 47%. A max of 0 shows
        // 0% instead of dividing by zero.
        int percent = getMax() == 0 ? 0 : getProgress() * 100 / getMax();
        mPaint.setTextSize(getHeight() * 0.8f);
        // Text size is 80% of the bar height. Moving the baseline down by half of descent plus
        // ascent centers the text vertically in the bar.
        float y = getHeight() / 2f - (mPaint.descent() + mPaint.ascent()) / 2f;
        canvas.drawText(percent + "%", getWidth() / 2f, y, mPaint);
    }
}
