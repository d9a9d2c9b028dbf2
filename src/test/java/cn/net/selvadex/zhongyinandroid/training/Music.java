package cn.net.selvadex.zhongyinandroid.training;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import cn.net.selvadex.zhongyinandroid.services.MusicService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Binds MusicService as the system would when a screen calls bindService (Robolectric binds nothing by itself). */
public final class Music {
    private Music() { }

    public static MusicService bindable() {
        MusicService service = Robolectric.setupService(MusicService.class);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class),
                service.onBind(new Intent()));
        return service;
    }

    /** The path of the last startService(MusicService) call of the app. */
    public static String lastStartedPath() {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        String path = null;
        while (i != null) {
            path = i.getStringExtra("path");
            i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        return path;
    }
}
