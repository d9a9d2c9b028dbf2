/*
 * Stand-in for the Umeng common SDK (com.umeng.commonsdk). The real one reports to a remote analytics
 * service, which cannot run here; nothing is collected or sent.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, int deviceType, String pushSecret) {
        Log.v("UMConfigure", "init " + context.getPackageName() + ", device type " + deviceType);
    }
}
