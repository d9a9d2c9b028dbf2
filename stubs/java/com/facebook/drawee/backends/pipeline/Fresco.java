/*
 * Stand-in for Fresco (com.facebook.fresco). Its image pipeline is native code that cannot load on
 * the JVM; the app only initialises it and shows no Fresco view, so there is nothing to set up.
 */
package com.facebook.drawee.backends.pipeline;

import android.content.Context;
import android.util.Log;

public class Fresco {
    private static boolean initialized;

    public static void initialize(Context context) {
        if (initialized) {
            Log.w("Fresco", "Fresco has already been initialized");
        }
        initialized = true;
    }
}
