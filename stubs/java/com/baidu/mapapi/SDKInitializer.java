/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi). The real map is a native renderer fed by a
 * remote tile service, which cannot run here; this keeps what the app hands it and draws no map.
 */
package com.baidu.mapapi;

import android.content.Context;
import android.util.Log;

public class SDKInitializer {
    public static void initialize(Context context) {
        Log.v("SDKInitializer", "map stand-in for " + context.getPackageName() + ": no map engine");
    }
}
