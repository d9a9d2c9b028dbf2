/*
 * Stand-in for Bugly (com.tencent.bugly). The real SDK uploads crashes to a remote service, which
 * cannot run here; this contacts no host and installs no handler, crashes take their normal path.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy strategy) {
        if (isDebug) {
            Log.d("CrashReport", "crash reporting stand-in for " + context.getPackageName() + ": nothing is uploaded");
        }
    }

    public static class UserStrategy {
        public UserStrategy(Context context) {
        }
    }
}
