/*
 * Stand-in for the Banner library 1.4.x (com.youth.banner), which no registry serves.
 * Written from this app's calls only.
 */
package com.youth.banner;

/** Values of Banner.setBannerStyle. */
public class BannerConfig {
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
    public static final int NUM_INDICATOR = 2;
    public static final int NUM_INDICATOR_TITLE = 3;
    public static final int CIRCLE_INDICATOR_TITLE = 4;
    public static final int CIRCLE_INDICATOR_TITLE_INSIDE = 5;
}
