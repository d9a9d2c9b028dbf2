package cn.net.selvadex.zhongyinandroid.ui.widget.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Display-only star rating (0-5, empty / half / full stars) of a teacher.
 */
public class ThreeLevelRatingBarXingTeacherView extends ThreeLevelRatingBarView {

    public ThreeLevelRatingBarXingTeacherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(false);
    }
}
