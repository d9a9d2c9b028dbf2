/*
 * Stand-in for Tencent LiteAV (com.tencent.rtmp). The real SDK is a native streaming engine that
 * cannot run here: nothing is played or pushed; the player and pusher say so in the view and the SDK log.
 */
package com.tencent.rtmp;

public class TXLiveBase {
    private static ITXLiveBaseListener listener;

    public static void setListener(ITXLiveBaseListener l) {
        listener = l;
    }

    static void log(int level, String module, String log) {
        ITXLiveBaseListener l = listener;
        if (l != null) {
            l.OnLog(level, module, log);
        }
    }
}
