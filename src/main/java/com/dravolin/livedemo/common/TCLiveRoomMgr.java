/*
 * Keeps one shared LiveRoom per process, built lazily from the application context. The
 * no-argument getter returns null until a call with a non-null context has created it.
 */
package com.dravolin.livedemo.common;

import android.content.Context;

import com.dravolin.livedemo.demo.liveroom.LiveRoom;

public class TCLiveRoomMgr {

    static LiveRoom liveRoom = null;

    public static LiveRoom getLiveRoom() {
        return liveRoom;
    }

    public static LiveRoom getLiveRoom(Context context){
        if(liveRoom != null){
            return liveRoom;
        }
        synchronized (TCLiveRoomMgr.class) {
            if (context != null) {
                liveRoom = new LiveRoom(context.getApplicationContext());
            }
        }
        return liveRoom;
    }
}
