/*
 * Stand-in for AutoLayout (com.zhy:autolayout), which no registry serves. autoSize scales a view tree
 * (an adapter item) to the screen width against a 1080 px design; the app's layouts are in dp, so the
 * design is taken at xxhdpi, i.e. 360 dp wide: sizes, margins, paddings and text sizes are multiplied
 * by screenWidthDp / 360.
 */
package com.zhy.autolayout.utils;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AutoUtils {
    private static final float DESIGN_WIDTH_DP = 360f;

    public static void autoSize(View view) {
        DisplayMetrics dm = view.getResources().getDisplayMetrics();
        float scale = dm.widthPixels / (DESIGN_WIDTH_DP * dm.density);
        if (Math.abs(scale - 1f) >= 0.01f) {
            scale(view, scale);
        }
    }

    private static void scale(View view, float scale) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            lp.width = scaled(lp.width, scale);
            lp.height = scaled(lp.height, scale);
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                mlp.setMargins(scaled(mlp.leftMargin, scale), scaled(mlp.topMargin, scale),
                        scaled(mlp.rightMargin, scale), scaled(mlp.bottomMargin, scale));
            }
            view.setLayoutParams(lp);
        }
        view.setPadding(scaled(view.getPaddingLeft(), scale), scaled(view.getPaddingTop(), scale),
                scaled(view.getPaddingRight(), scale), scaled(view.getPaddingBottom(), scale));
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getTextSize() * scale);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                scale(group.getChildAt(i), scale);
            }
        }
    }

    /** MATCH_PARENT / WRAP_CONTENT (negative) stay as they are. */
    private static int scaled(int px, float scale) {
        return px > 0 ? Math.max(1, Math.round(px * scale)) : px;
    }
}
