/*
 * Gives ViewPager pages a depth effect based on position. Position 0 is the centered page, -1 is
 * one page to the left and 1 is one page to the right.
 */
package cn.net.selvadex.zhongyinandroid.ui.anim;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * ViewPager 翻页动画：向左滑出的页面正常平移，从右边进入的页面由淡入并由小放大，像从底下浮上来
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        if (position < -1) {
            // 已完全移出左边
            view.setAlpha(0);
        } else if (position <= 0) {
            // 向左滑出的页面：默认平移
            view.setAlpha(1);
            view.setTranslationX(0);
            view.setScaleX(1);
            view.setScaleY(1);
        } else if (position <= 1) {
            // 从右边进入的页面：淡入、抵消平移、按距离缩放
            view.setAlpha(1 - position);
            // Moving the page by -position times its width cancels the pager's own scroll, so the
            // entering page stays in place while it fades in and grows.
            view.setTranslationX(pageWidth * -position);
            // At position 0.5 the scale is 0.75 + 0.25 * 0.5 = 0.875. The scale goes from 1 at
            // position 0 down to MIN_SCALE at position 1.
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        } else {
            // 还在右边之外
            view.setAlpha(0);
        }
    }
}
