/*
 * Stand-in for Tencent LiteAV (com.tencent.rtmp). The real SDK is a native streaming engine that
 * cannot run here: nothing is played or pushed; the player and pusher say so in the view and the SDK log.
 */
package com.tencent.rtmp;

/** Push settings; the app uses the defaults. */
public class TXLivePushConfig {
}
