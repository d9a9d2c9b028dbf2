/*
 * Stand-in for Cockroach (com.wanjian:cockroach 1.x), which no registry serves: what the app is told
 * about exceptions Cockroach caught.
 */
package com.wanjian.cockroach;

public abstract class ExceptionHandler {

    /** An exception nobody caught, on a thread other than the guarded main loop. */
    protected abstract void onUncaughtExceptionHappened(Thread thread, Throwable throwable);

    /** An exception thrown in the main loop, swallowed so the app keeps running. */
    protected abstract void onBandageExceptionHappened(Throwable throwable);

    /** The first main-loop exception: from now on the main loop runs guarded. */
    protected abstract void onEnterSafeMode();

    /** A main-loop exception thrown while an activity lifecycle step ran: its screen may stay black. */
    protected abstract void onMayBeBlackScreen(Throwable e);
}
