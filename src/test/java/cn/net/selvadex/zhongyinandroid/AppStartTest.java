/*
 * Checks which screen the launcher activity routes to. launch builds the manifest's launcher
 * activity, expects it to finish at once and returns the intent it started. The first call finds
 * no guidance flag and gets Guidance_Activity. After the "guidance" preference is committed, the
 * next call gets MainActivity.
 */
package cn.net.selvadex.zhongyinandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.net.selvadex.zhongyinandroid.global.MyApplication;
import cn.net.selvadex.zhongyinandroid.ui.activity.Guidance_Activity;
import cn.net.selvadex.zhongyinandroid.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** Builds the manifest's launcher activity, as the host does, and returns what it starts. */
    static Intent launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(cls, launcher).setup().get();
        // A launcher that did not finish itself fails here, before its next intent is read.
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstStartShowsGuidanceThenMain() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertEquals(Guidance_Activity.class.getName(), launch().getComponent().getClassName());

        // commit writes synchronously, so the second launch already sees the flag.
        RuntimeEnvironment.getApplication().getSharedPreferences("Guidance", Context.MODE_PRIVATE)
                .edit().putBoolean("guidance", true).commit();
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }
}
