/*
 * Stand-in for the small-video recorder library (mabeijianxi small-video-record 1.x). The real one
 * records and encodes through native FFmpeg and the camera device, which cannot run here.
 */
package mabeijianxi.camera;

import android.content.Context;
import android.util.Log;

public class VCamera {
    private static String videoCachePath;
    private static boolean debugMode;

    public static void setVideoCachePath(String path) {
        videoCachePath = path;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void initialize(Context context) {
        if (debugMode) {
            Log.d("VCamera", "recorder stand-in, cache path " + videoCachePath + ": no encoder");
        }
    }
}
