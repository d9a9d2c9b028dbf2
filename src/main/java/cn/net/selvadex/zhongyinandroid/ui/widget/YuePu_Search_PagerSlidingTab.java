package cn.net.selvadex.zhongyinandroid.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tab strip of the score search pager; the same strip as PagerSlidingTab.
 */
public class YuePu_Search_PagerSlidingTab extends PagerSlidingTab {

    public YuePu_Search_PagerSlidingTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
