/*
 * Stand-in for the SuperVideoPlayer module (com.android.tedcoder.wkvideoplayer), which no registry serves.
 * Written from this app's calls only.
 */
package com.android.tedcoder.wkvideoplayer.util;

import android.content.Context;

/** Screen size and dp conversion. */
public class DensityUtil {

    public static float getWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static float getHeightInPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
