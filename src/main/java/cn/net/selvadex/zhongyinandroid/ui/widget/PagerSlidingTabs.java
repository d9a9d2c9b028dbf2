package cn.net.selvadex.zhongyinandroid.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tab strip of the instrument pager (an IndexViewPager, paged by its tabs); the same strip
 * as PagerSlidingTab.
 */
public class PagerSlidingTabs extends PagerSlidingTab {

    public PagerSlidingTabs(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
