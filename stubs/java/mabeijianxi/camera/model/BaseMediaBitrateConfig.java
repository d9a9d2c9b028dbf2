/*
 * Stand-in for the small-video recorder library (mabeijianxi small-video-record 1.x). The real one
 * records and encodes through native FFmpeg and the camera device, which cannot run here.
 */
package mabeijianxi.camera.model;

import java.io.Serializable;

/** How the recorder sets the video bitrate. */
public class BaseMediaBitrateConfig implements Serializable {
    protected int mode;

    public int getMode() {
        return mode;
    }
}
