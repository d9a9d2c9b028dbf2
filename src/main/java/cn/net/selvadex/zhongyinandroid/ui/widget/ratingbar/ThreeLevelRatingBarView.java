/*
 * Draws five star paths side by side, each filled empty, half or full according to mRating. While
 * the bar is clickable, touches become a half-star rating. Star size is recomputed from the actual
 * view size on every draw and touch, so the 20 dp and 4 dp values only set the requested size in
 * onMeasure. A touch maps its x position to a star count and rounds it up to the next half. The
 * listener is called only when the result differs from the current rating.
 */
package cn.net.selvadex.zhongyinandroid.ui.widget.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Row of five stars for a 0-5 rating; each star is drawn at one of three levels: empty, half or
 * full. While clickable (the default) a touch sets the rating in half stars and reports it to the
 * OnRatingBarChangeListener; setClickable(false) makes it display only.
 */
public class ThreeLevelRatingBarView extends View {
    private static final int STAR_COUNT = 5;

    /**
     * setRating keeps this within 0 to 5.
     */
    private float mRating;
    private OnRatingBarChangeListener mListener;
    private final Paint mFullPaint;
    private final Paint mEmptyPaint;
    private final Path mStar = new Path();
    private float mStarSize;
    private float mSpacing;

    public interface OnRatingBarChangeListener {
        void onRatingChanged(float RatingScore);
    }

    public ThreeLevelRatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mStarSize = 20 * density;
        mSpacing = 4 * density;
        mFullPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mFullPaint.setColor(0xFFFE671E);
        mEmptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mEmptyPaint.setColor(0xFFDDDDDD);
        setClickable(true);
    }

    public void setRating(float rating) {
        // Example: 7 becomes 5 and -1 becomes 0; fractions are kept as given.
        mRating = Math.max(0f, Math.min(STAR_COUNT, rating));
        invalidate();
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five stars, four gaps and the padding; resolveSize lets an exact or smaller parent spec
        // win.
        int width = (int) (getPaddingLeft() + getPaddingRight() + STAR_COUNT * mStarSize + (STAR_COUNT - 1) * mSpacing);
        int height = (int) (getPaddingTop() + getPaddingBottom() + mStarSize);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /** Star size that fits the measured size. */
    private float starSize() {
        // Example: width 200, no padding, spacing 8 gives (200 - 32) / 5 = 33.6. With a height of
        // 30 the stars are 30 px.
        float byWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - (STAR_COUNT - 1) * mSpacing) / STAR_COUNT;
        float byHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.max(0f, Math.min(byWidth, byHeight));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = starSize();
        // Centres the stars vertically when the width, not the height, limits their size.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (size + mSpacing);
            buildStar(left, top, size);
            canvas.drawPath(mStar, mEmptyPaint);
            // Any fraction shows as half a star. A rating of 2.3 gives the third star a level of
            // 0.3, so its left half is filled, and the fourth star gets 0 and stays empty.
            float level = Math.max(0f, Math.min(1f, mRating - i));
            if (level >= 1f) {
                canvas.drawPath(mStar, mFullPaint);
            } else if (level > 0f) {
                canvas.save();
                // The clip limits the fill to the left half; save and restore drop the clip before
                // the next star.
                canvas.clipRect(left, top, left + size / 2f, top + size);
                canvas.drawPath(mStar, mFullPaint);
                canvas.restore();
            }
        }
    }

    /**
     * Builds ten points 36 degrees apart, starting at the top, alternating between the outer
     * radius and 40% of it. They go into the single shared mStar path, which is reset first.
     */
    private void buildStar(float left, float top, float size) {
        mStar.reset();
        float cx = left + size / 2f;
        float cy = top + size / 2f;
        float outer = size / 2f;
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            double angle = Math.toRadians(-90 + i * 36);
            float r = i % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                mStar.moveTo(x, y);
            } else {
                mStar.lineTo(x, y);
            }
        }
        mStar.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets a display-only bar pass touches on to its parent.
        if (!isClickable()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Keep a scrolling parent from taking the drag along the stars.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float size = starSize();
            float x = event.getX() - getPaddingLeft();
            float stars = size <= 0 ? 0 : x / (size + mSpacing);
            // Example: size 60 and spacing 12 give 72 px per star. x 100 is 1.39 stars; doubled
            // that is 2.78, rounded up 3, so 1.5. A touch left of the first star is clamped to
            // 0.5, so a touch never sets 0.
            float rating = (float) Math.ceil(stars * 2) / 2f;
            rating = Math.max(0.5f, Math.min(STAR_COUNT, rating));
            if (rating != mRating) {
                setRating(rating);
                if (mListener != null) {
                    mListener.onRatingChanged(mRating);
                }
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
