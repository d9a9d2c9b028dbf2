/*
 * Stand-in for the SuperVideoPlayer module (com.android.tedcoder.wkvideoplayer), which no registry serves.
 * Written from this app's calls only.
 */
package com.android.tedcoder.wkvideoplayer.model;

import java.util.ArrayList;

/** A video with its sources, one per format. */
public class Video {
    private ArrayList<VideoUrl> videoUrl;

    public ArrayList<VideoUrl> getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(ArrayList<VideoUrl> videoUrl) {
        this.videoUrl = videoUrl;
    }
}
