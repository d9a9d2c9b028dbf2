/*
 * Stand-in for Umeng push (com.umeng.message). The real one is a remote push service that cannot run
 * here; no message ever arrives.
 */
package com.umeng.message;

import android.content.Context;
import android.util.Log;

public class PushAgent {
    private static PushAgent instance;
    private final Context context;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void onAppStart() {
        Log.v("PushAgent", "onAppStart " + context.getPackageName());
    }
}
