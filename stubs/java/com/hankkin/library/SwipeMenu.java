/*
 * Stand-in for RefreshSwipeMenuListView (com.hankkin.library), which no registry serves.
 * Written from this app's calls only.
 */
package com.hankkin.library;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** The menu items offered for one list row. */
public class SwipeMenu {
    private final Context mContext;
    private final List<SwipeMenuItem> mItems = new ArrayList<>();

    public SwipeMenu(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public void addMenuItem(SwipeMenuItem item) {
        mItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return mItems;
    }
}
