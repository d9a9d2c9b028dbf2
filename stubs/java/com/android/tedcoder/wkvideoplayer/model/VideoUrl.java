/*
 * Stand-in for the SuperVideoPlayer module (com.android.tedcoder.wkvideoplayer), which no registry serves.
 * Written from this app's calls only.
 */
package com.android.tedcoder.wkvideoplayer.model;

/** One source of a video: a format name (e.g. "720P") and its url or file path. */
public class VideoUrl {
    private String formatName;
    private String formatUrl;

    public String getFormatName() {
        return formatName;
    }

    public void setFormatName(String formatName) {
        this.formatName = formatName;
    }

    public String getFormatUrl() {
        return formatUrl;
    }

    public void setFormatUrl(String formatUrl) {
        this.formatUrl = formatUrl;
    }
}
