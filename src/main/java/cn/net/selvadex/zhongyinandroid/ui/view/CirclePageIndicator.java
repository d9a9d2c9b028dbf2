/*
 * Draws one circle per page of the attached ViewPager and fills the circle of the selected page.
 * It reads the page count from the pager's adapter on every measure and draw. It listens for page
 * selections to move the fill. Until setViewPager is called the count is 0, so nothing is drawn.
 */
package cn.net.selvadex.zhongyinandroid.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of circles under a pager, one per page, with the current page's circle filled.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
    private ViewPager mViewPager;
    private int mCurrentPage;
    private float mRadius;
    private Paint mPaintFill;
    private Paint mPaintStroke;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is 3dp, so a density of 2 gives 6 pixels.
        mRadius = 3 * getResources().getDisplayMetrics().density;
        mPaintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintFill.setColor(0xFFFFFFFF);
        mPaintStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintStroke.setStyle(Paint.Style.STROKE);
        mPaintStroke.setColor(0xFFFFFFFF);
        // The outline of the unfilled circles is 1dp wide.
        mPaintStroke.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setViewPager(ViewPager viewPager) {
        if (mViewPager != null) {
            // Removing the listener from the old pager first means a replaced pager no longer
            // moves this indicator.
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = viewPager;
        mViewPager.addOnPageChangeListener(this);
        mCurrentPage = viewPager.getCurrentItem();
        // Layout is requested again because the measured width depends on the page count.
        requestLayout();
        invalidate();
    }

    private int getCount() {
        return mViewPager == null || mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        // Each circle is 2r wide, each gap between circles is also 2r, and 1 pixel is added. For 3
        // pages and r = 6 that is 36 + 24 + 1 = 61 plus padding. With 0 pages the sum can go
        // negative, so it is clamped at 0.
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * mRadius + (count - 1) * 2 * mRadius + 1);
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * mRadius + 1);
        setMeasuredDimension(resolveSize(Math.max(width, 0), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count == 0) {
            return;
        }
        float step = 4 * mRadius;
        // Centers the row of circles, which are 4r apart (one diameter plus one gap). Example:
        // width 101, 3 pages, r = 6. The row is 60 wide, so left = 20.5 + 6 = 26.5, and the
        // centers fall at 26.5, 50.5 and 74.5.
        float left = (getWidth() - (count * 2 * mRadius + (count - 1) * 2 * mRadius)) / 2f + mRadius;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            float cx = left + i * step;
            canvas.drawCircle(cx, cy, mRadius, i == mCurrentPage ? mPaintFill : mPaintStroke);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Only a finished page selection moves the fill. Scrolling between pages does not.
        mCurrentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
