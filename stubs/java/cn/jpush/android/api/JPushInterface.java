/*
 * Stand-in for the JPush SDK (cn.jpush.android). The real SDK is a native/remote push service that
 * cannot run here: nothing registers with a push server and no notification ever arrives. Only the
 * members the app calls; the action and extra names are the SDK's broadcast contract.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Collections;

public class JPushInterface {
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static final String TAG = "JPushInterface";
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        if (debugMode) {
            Log.d(TAG, "init: stand-in, no push service");
        }
    }

    /** Answers the callback on the main thread with code 0 (success) and the alias. */
    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        if (debugMode) {
            Log.d(TAG, "setAlias: " + alias);
        }
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, alias, Collections.<String>emptySet());
            }
        });
    }
}
