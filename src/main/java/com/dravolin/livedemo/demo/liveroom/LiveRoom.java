/*
 * The live room of the live module, created once per process by TCLiveRoomMgr with the
 * application context.
 */
package com.dravolin.livedemo.demo.liveroom;

import android.content.Context;

public class LiveRoom {

    private final Context context;

    public LiveRoom(Context context) {
        this.context = context.getApplicationContext();
    }
}
