/*
 * Stand-in for ExpandTabView (com.warmtel.expandtab), which no registry serves.
 * Written from this app's calls only.
 */
package com.warmtel.expandtab;

import android.content.Context;
import android.util.AttributeSet;

/** The same single list of choices as PopOneListView, used for a second tab. */
public class PopOnesListView extends PopOneListView {

    public interface OnSelectListener extends PopOneListView.OnSelectListener {
    }

    public PopOnesListView(Context context) {
        super(context);
    }

    public PopOnesListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
