/*
 * Stand-in for ExpandTabView (com.warmtel.expandtab), which no registry serves.
 * Written from this app's calls only.
 */
package com.warmtel.expandtab;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs; a tap on a tab drops its view down in a popup below the row, a second tap (or a
 * choice made in that view) folds it up again and the tab shows the choice.
 */
public class ExpandPopTabView extends LinearLayout {

    private final List<TextView> mTabs = new ArrayList<>();
    private final List<View> mPopViews = new ArrayList<>();
    private PopupWindow mPopupWindow;
    private int mSelectedIndex = -1;

    public ExpandPopTabView(Context context) {
        this(context, null);
    }

    public ExpandPopTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addItemToExpandTab(String tabTitle, View popView) {
        final int index = mTabs.size();
        TextView tab = new TextView(getContext());
        tab.setText(tabTitle);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine(true);
        tab.setPadding(0, 24, 0, 24);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelectedIndex == index && mPopupWindow != null && mPopupWindow.isShowing()) {
                    onExpandPopView();
                } else {
                    expand(index);
                }
            }
        });
        mTabs.add(tab);
        mPopViews.add(popView);
        addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    private void expand(int index) {
        onExpandPopView();
        mSelectedIndex = index;
        View popView = mPopViews.get(index);
        if (popView.getParent() instanceof ViewGroup) {
            ((ViewGroup) popView.getParent()).removeView(popView);
        }
        mPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.showAsDropDown(this);
        mTabs.get(index).setSelected(true);
    }

    /** Folds up the open tab's view, if one is open. */
    public void onExpandPopView() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        if (mSelectedIndex >= 0) {
            mTabs.get(mSelectedIndex).setSelected(false);
        }
    }

    /** Shows the text of a choice on the tab that owns popView. */
    void setTabText(View popView, String text) {
        int index = mPopViews.indexOf(popView);
        if (index >= 0) {
            mTabs.get(index).setText(text);
        }
    }
}
