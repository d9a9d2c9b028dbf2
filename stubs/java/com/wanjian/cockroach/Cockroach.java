/*
 * Stand-in for Cockroach (com.wanjian:cockroach 1.x), which no registry serves. install() sets a
 * default uncaught-exception handler and posts a wrapper to the main thread that keeps re-entering
 * Looper.loop(), so an exception thrown on the main thread is reported instead of ending the process.
 * The wrapper only takes over when the main thread really runs Looper.loop() (a device); where it
 * does not (a JVM test host drives the main queue itself) the main thread is left alone.
 */
package com.wanjian.cockroach;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class Cockroach {
    private static ExceptionHandler sExceptionHandler;
    private static boolean sInstalled;
    private static boolean sSafeMode;

    private Cockroach() {
    }

    public static synchronized void install(Context context, ExceptionHandler exceptionHandler) {
        sExceptionHandler = exceptionHandler;
        if (sInstalled) {
            return;
        }
        sInstalled = true;
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                sExceptionHandler.onUncaughtExceptionHappened(t, e);
            }
        });
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!insideLooperLoop()) {
                    return;
                }
                while (true) {
                    try {
                        Looper.loop();
                    } catch (Throwable e) {
                        if (!sSafeMode) {
                            sSafeMode = true;
                            sExceptionHandler.onEnterSafeMode();
                        }
                        if (thrownInLifecycle(e)) {
                            sExceptionHandler.onMayBeBlackScreen(e);
                        } else {
                            sExceptionHandler.onBandageExceptionHappened(e);
                        }
                    }
                }
            }
        });
    }

    private static boolean insideLooperLoop() {
        for (StackTraceElement element : Thread.currentThread().getStackTrace()) {
            if ("android.os.Looper".equals(element.getClassName()) && "loop".equals(element.getMethodName())) {
                return true;
            }
        }
        return false;
    }

    /** Whether an activity launch/resume/pause/stop step was on the stack. */
    private static boolean thrownInLifecycle(Throwable e) {
        for (StackTraceElement element : e.getStackTrace()) {
            String cls = element.getClassName();
            String method = element.getMethodName();
            if (cls.startsWith("android.app.servertransaction.")
                    || ("android.app.ActivityThread".equals(cls)
                    && (method.startsWith("handle") || method.startsWith("perform")))) {
                return true;
            }
        }
        return false;
    }
}
