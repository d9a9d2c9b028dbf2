/*
 * Stand-in for the JPush SDK's PushService. The real one keeps a connection to the remote push
 * server, which cannot run here; this Service only stays started. Declared in the manifest.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
