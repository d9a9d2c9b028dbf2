/*
 * Stand-in for ShareSDK (cn.sharesdk). The real SDK talks to remote share platforms, which cannot run
 * here; there is nothing to initialise.
 */
package cn.sharesdk.framework;

import android.content.Context;
import android.util.Log;

public class ShareSDK {

    public static void initSDK(Context context) {
        initSDK(context, null);
    }

    public static void initSDK(Context context, String appKey) {
        Log.v("ShareSDK", "initSDK " + context.getPackageName() + ": no share platform in this stand-in");
    }
}
