/*
 * Stand-in for Tencent LiteAV (com.tencent.rtmp). The real SDK is a native streaming engine that
 * cannot run here: nothing is played or pushed; the player and pusher say so in the view and the SDK log.
 */
package com.tencent.rtmp;

public interface ITXLiveBaseListener {
    /** level: 0 verbose, 1 debug, 2 info, 3 warn, 4 error */
    void OnLog(int level, String module, String log);
}
