/*
 * Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), which no registry serves.
 * Written from this app's calls only.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** A header shown above the content while it is pulled down or refreshing. */
public interface RefreshHeader {
    View getView();

    /** Called when the layout starts (true) or stops (false) refreshing. */
    void onRefreshStateChanged(boolean refreshing);
}
