/*
 * Stand-in for RefreshSwipeMenuListView (com.hankkin.library), which no registry serves.
 * Written from this app's calls only.
 */
package com.hankkin.library;

/** Fills the menu of a list row with its items. */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
