package cn.net.selvadex.zhongyinandroid.ui.widget.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Display-only star rating (0-5, empty / half / full stars) for scores.
 */
public class ThreeLevelRatingBarXingView extends ThreeLevelRatingBarView {

    public ThreeLevelRatingBarXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(false);
    }
}
