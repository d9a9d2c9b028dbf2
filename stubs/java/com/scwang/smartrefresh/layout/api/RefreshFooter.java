/*
 * Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), which no registry serves.
 * Written from this app's calls only.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** A footer shown below the content while more data is loading. */
public interface RefreshFooter {
    View getView();

    /** Called when the layout starts (true) or stops (false) loading more. */
    void onLoadingStateChanged(boolean loading);
}
