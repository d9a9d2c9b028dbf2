/*
 * Stand-in for the small-video recorder library (mabeijianxi small-video-record 1.x). The real one
 * records and encodes through native FFmpeg and the camera device, which cannot run here.
 */
package mabeijianxi.camera.model;

/** Variable bitrate chosen by the encoder. */
public class AutoVBRMode extends BaseMediaBitrateConfig {
    public static final int MODE = 1;

    public AutoVBRMode() {
        mode = MODE;
    }
}
