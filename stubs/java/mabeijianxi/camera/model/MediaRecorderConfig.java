/*
 * Stand-in for the small-video recorder library (mabeijianxi small-video-record 1.x). The real one
 * records and encodes through native FFmpeg and the camera device, which cannot run here.
 */
package mabeijianxi.camera.model;

import java.io.Serializable;

public class MediaRecorderConfig implements Serializable {
    /**
     * The stub has no getters, and its recorder screen closes without reading the config extra, so
     * none of these values takes effect, whereas the library records with them.
     */
    private final BaseMediaBitrateConfig compressConfig;
    private final BaseMediaBitrateConfig recordConfig;
    private final int smallVideoWidth;
    private final int smallVideoHeight;
    private final int recordTimeMax;
    private final int recordTimeMin;
    private final int maxFrameRate;
    private final int captureThumbnailsTime;

    private MediaRecorderConfig(Buidler b) {
        compressConfig = b.compressConfig;
        recordConfig = b.recordConfig;
        smallVideoWidth = b.smallVideoWidth;
        smallVideoHeight = b.smallVideoHeight;
        recordTimeMax = b.recordTimeMax;
        recordTimeMin = b.recordTimeMin;
        maxFrameRate = b.maxFrameRate;
        captureThumbnailsTime = b.captureThumbnailsTime;
    }

    /** (sic, the library's spelling) */
    public static class Buidler {
        private BaseMediaBitrateConfig compressConfig;
        private BaseMediaBitrateConfig recordConfig;
        private int smallVideoWidth;
        private int smallVideoHeight;
        private int recordTimeMax;
        private int recordTimeMin;
        private int maxFrameRate;
        private int captureThumbnailsTime;

        public Buidler doH264Compress(BaseMediaBitrateConfig config) {
            compressConfig = config;
            return this;
        }

        public Buidler setMediaBitrateConfig(BaseMediaBitrateConfig config) {
            recordConfig = config;
            return this;
        }

        public Buidler smallVideoWidth(int width) {
            smallVideoWidth = width;
            return this;
        }

        public Buidler smallVideoHeight(int height) {
            smallVideoHeight = height;
            return this;
        }

        /** ms */
        public Buidler recordTimeMax(int ms) {
            recordTimeMax = ms;
            return this;
        }

        /** ms */
        public Buidler recordTimeMin(int ms) {
            recordTimeMin = ms;
            return this;
        }

        public Buidler maxFrameRate(int rate) {
            maxFrameRate = rate;
            return this;
        }

        /** s */
        public Buidler captureThumbnailsTime(int seconds) {
            captureThumbnailsTime = seconds;
            return this;
        }

        public MediaRecorderConfig build() {
            return new MediaRecorderConfig(this);
        }
    }
}
