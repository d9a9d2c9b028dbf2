/*
 * Stand-in for the small-video recorder library (mabeijianxi small-video-record 1.x). The real one
 * records and encodes through native FFmpeg and the camera device, which cannot run here.
 * The recorder screen only says that it cannot record here and closes. Declared in the manifest.
 */
package mabeijianxi.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import mabeijianxi.camera.model.MediaRecorderConfig;

public class MediaRecorderActivity extends Activity {
    public static final String OVER_ACTIVITY_NAME = "over_activity_name";
    public static final String MEDIA_RECORDER_CONFIG_KEY = "media_recorder_config_key";

    /** Opens the recorder; after a recording it would go on to overJumpActivityClassName. */
    public static void goSmallVideoRecorder(Activity context, String overJumpActivityClassName, MediaRecorderConfig config) {
        context.startActivity(new Intent(context, MediaRecorderActivity.class)
                .putExtra(OVER_ACTIVITY_NAME, overJumpActivityClassName)
                .putExtra(MEDIA_RECORDER_CONFIG_KEY, config));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(this, "无法在此设备上录制视频", Toast.LENGTH_LONG).show();
        finish();
    }
}
