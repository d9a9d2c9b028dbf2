/*
 * Builds its layout in code: a row of two equal-width share entries sits above a cancel entry that
 * dismisses. The entries carry the ids R.id.weixinghaoyou and R.id.pengyouquan, so the caller's
 * single listener can tell them apart. Dimming works on the activity window's alpha, which is set
 * to 0.5 when the popup is built and restored to 1 by the dismiss listener.
 */
package com.dravolin.livedemo.common.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.net.selvadex.zhongyinandroid.R;

/**
 * Share popup shown from the bottom: WeChat friends (weixinghaoyou), WeChat moments
 * (pengyouquan) and cancel. The two share rows go to the caller's listener, which dismisses the
 * popup. The background is dimmed while it shows. outsideDismiss also lets a tap outside close it.
 */
public class RewritePopwindow extends PopupWindow {

    public RewritePopwindow(Activity context, View.OnClickListener itemsOnClick) {
        // Defaults to a popup that outside taps do not close.
        this(context, itemsOnClick, false);
    }

    public RewritePopwindow(final Activity context, View.OnClickListener itemsOnClick, boolean outsideDismiss) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(0xFFFFFFFF);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        // Width 0 with weight 1 splits the row evenly between the two entries.
        row.addView(item(context, R.id.weixinghaoyou, "微信好友", itemsOnClick), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        row.addView(item(context, R.id.pengyouquan, "朋友圈", itemsOnClick), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        layout.addView(row);
        // View.NO_ID leaves the cancel entry without an id, since its own listener handles it.
        layout.addView(item(context, View.NO_ID, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));
        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable lets the popup take key events such as back.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(outsideDismiss);
        // A transparent background drawable is set because PopupWindow uses it to react to outside
        // touches.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // 弹出时调暗背景，关闭时恢复
        backgroundAlpha(context, 0.5f);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(context, 1f);
            }
        });
    }

    private static TextView item(Activity context, int id, String text, View.OnClickListener listener) {
        TextView textView = new TextView(context);
        textView.setId(id);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        // 16 dp is converted to pixels for the screen density; at density 2.0 that gives 32 px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        textView.setPadding(0, padding, 0, padding);
        textView.setOnClickListener(listener);
        return textView;
    }

    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        // Alpha applies to the whole activity window: 0.5 halves its opacity and 1 restores it.
        lp.alpha = bgAlpha; // 0.0-1.0
        // The dim flag is added on both the dimming call and the restoring call.
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }
}
