/*
 * Stand-in for AndroidPicker 1.5.x (cn.qqtheme.framework), which no registry serves.
 * Written from this app's calls only.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

import cn.qqtheme.framework.popup.ConfirmPopup;
import cn.qqtheme.framework.widget.WheelView;

/** A ConfirmPopup whose content is a row of wheels (NumberPicker). */
public abstract class WheelPicker extends ConfirmPopup {

    private boolean cycleDisable = true;
    private boolean useWeight = true;
    private int textColorFocus = Color.BLACK;
    private WheelView.DividerConfig dividerConfig;
    private int contentPaddingH;
    private int contentPaddingV;

    public WheelPicker(Activity activity) {
        super(activity);
    }

    /** true: a wheel stops at its ends; false: it goes round. */
    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    /** true: the wheels share the width equally; false: each is as wide as its content. */
    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    /**
     * The colour of the selected row and of the other rows; NumberPicker draws all rows in one
     * colour, so the selected row's colour is used.
     */
    public void setTextColor(int focusColor, int normalColor) {
        textColorFocus = focusColor;
    }

    public void setDividerConfig(WheelView.DividerConfig config) {
        dividerConfig = config;
    }

    /** In dp. */
    public void setContentPadding(int horizontal, int vertical) {
        contentPaddingH = horizontal;
        contentPaddingV = vertical;
    }

    protected LinearLayout makeWheelRow() {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setPadding(dp(contentPaddingH), dp(contentPaddingV), dp(contentPaddingH), dp(contentPaddingV));
        return row;
    }

    protected NumberPicker addWheel(LinearLayout row) {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        if (Build.VERSION.SDK_INT >= 29) {
            wheel.setTextColor(textColorFocus);
            if (dividerConfig != null && dividerConfig.getEffectiveAlpha() == 0) {
                wheel.setSelectionDividerHeight(0);
            }
        }
        row.addView(wheel, useWeight ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return wheel;
    }

    /** Puts items on the wheel (an empty list shows one blank row) and selects index, kept in range. */
    protected void setItems(NumberPicker wheel, List<String> items, int index) {
        String[] values = items.isEmpty() ? new String[]{""} : items.toArray(new String[0]);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(values.length - 1);
        wheel.setDisplayedValues(values);
        wheel.setWrapSelectorWheel(!cycleDisable);
        wheel.setValue(Math.max(0, Math.min(index, values.length - 1)));
    }
}
