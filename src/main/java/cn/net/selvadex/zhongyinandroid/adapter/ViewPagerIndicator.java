/*
 * Builds one small square View per page inside the given LinearLayout and paints each with an oval
 * background, so that the dot of the selected page has the selected color and the rest the normal
 * one. The constructor fills the layout and then calls onPageSelected with the pager's current
 * item. Each later call to onPageSelected repaints every dot the same way.
 */
package cn.net.selvadex.zhongyinandroid.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Row of dots in a LinearLayout, one per page, the current page's dot highlighted. It is the
 * pager's page change listener and starts on the pager's current page.
 */
public class ViewPagerIndicator implements ViewPager.OnPageChangeListener {
    private static final int COLOR_SELECTED = 0xFFFE671E;
    private static final int COLOR_NORMAL = 0xFFCCCCCC;

    private LinearLayout mLayout;
    private int mCount;

    public ViewPagerIndicator(Context context, ViewPager viewPager, LinearLayout layout, int count) {
        mLayout = layout;
        mCount = count;
        // Six density-independent pixels in pixels, truncated. At density 2.0 the dot is 12 px
        // with 6 px margins each side; at 1.5 it is 9 px with 4 px margins, since size / 2 rounds
        // down.
        int size = (int) (6 * context.getResources().getDisplayMetrics().density);
        // Clears earlier children so that child indices 0..count-1 are exactly the dots
        // onPageSelected repaints.
        layout.removeAllViews();
        for (int i = 0; i < count; i++) {
            View dot = new View(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            layout.addView(dot, params);
        }
        // Paints the first state. With count 0 the loop body never runs, so the modulo never
        // divides by zero.
        onPageSelected(viewPager.getCurrentItem());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < mCount; i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            // The modulo wraps page numbers onto the dots: with 3 dots, page 4 highlights dot 1.
            circle.setColor(i == position % mCount ? COLOR_SELECTED : COLOR_NORMAL);
            // Relies on the layout still holding at least mCount children, as the constructor left
            // it.
            mLayout.getChildAt(i).setBackgroundDrawable(circle);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
