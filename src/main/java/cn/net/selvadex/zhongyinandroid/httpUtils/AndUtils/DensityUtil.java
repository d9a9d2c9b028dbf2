/*
 * Converts dp to pixels by screen density, adding 0.5 before truncating: 10 dp at density 2.75
 * gives 28.
 */
package cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils;

import android.content.Context;

/**
 * dp 转 px
 */
public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
