/*
 * Stand-in for the Banner library 1.4.x (com.youth.banner), which no registry serves.
 * Written from this app's calls only.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
