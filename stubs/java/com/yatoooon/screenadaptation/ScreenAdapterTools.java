/*
 * Stand-in for ScreenAdaptation (com.yatoooon.screenadaptation), which no registry serves. loadView
 * scales a view tree to the screen width against a 1080 px design; the app's layouts are in dp, so
 * the design is taken at xxhdpi, i.e. 360 dp wide: sizes, margins, paddings and text sizes are
 * multiplied by screenWidthDp / 360.
 */
package com.yatoooon.screenadaptation;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ScreenAdapterTools {
    private static final float DESIGN_WIDTH_PX = 1080f;
    private static final float DESIGN_DENSITY = 3f;
    private static ScreenAdapterTools instance;
    private final float scale;

    private ScreenAdapterTools(float scale) {
        this.scale = scale;
    }

    public static void init(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float designWidth = DESIGN_WIDTH_PX / DESIGN_DENSITY * dm.density;
        instance = new ScreenAdapterTools(dm.widthPixels / designWidth);
    }

    public static ScreenAdapterTools getInstance() {
        if (instance == null) {
            throw new IllegalStateException("call ScreenAdapterTools.init(context) first");
        }
        return instance;
    }

    public void loadView(View view) {
        if (Math.abs(scale - 1f) < 0.01f) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            lp.width = scaled(lp.width);
            lp.height = scaled(lp.height);
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
                mlp.setMargins(scaled(mlp.leftMargin), scaled(mlp.topMargin), scaled(mlp.rightMargin), scaled(mlp.bottomMargin));
            }
            view.setLayoutParams(lp);
        }
        view.setPadding(scaled(view.getPaddingLeft()), scaled(view.getPaddingTop()),
                scaled(view.getPaddingRight()), scaled(view.getPaddingBottom()));
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.getTextSize() * scale);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                loadView(group.getChildAt(i));
            }
        }
    }

    /** MATCH_PARENT / WRAP_CONTENT (negative) stay as they are. */
    private int scaled(int px) {
        return px > 0 ? Math.max(1, Math.round(px * scale)) : px;
    }
}
