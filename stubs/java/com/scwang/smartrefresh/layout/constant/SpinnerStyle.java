/*
 * Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout), which no registry serves.
 * Written from this app's calls only.
 */
package com.scwang.smartrefresh.layout.constant;

/** How a header or footer appears: sliding in with the content, or growing from nothing. */
public enum SpinnerStyle {
    Translate, Scale
}
