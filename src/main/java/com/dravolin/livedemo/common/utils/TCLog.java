/*
 * Log listener handed to TXLiveBase.setListener: writes every line the streaming SDK reports to
 * logcat, at the matching priority, tagged with the SDK module.
 */
package com.dravolin.livedemo.common.utils;

import android.content.Context;
import android.util.Log;

import com.tencent.rtmp.ITXLiveBaseListener;

public class TCLog implements ITXLiveBaseListener {

    private final Context context;

    public TCLog(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void OnLog(int level, String module, String log) {
        // SDK levels: 0 verbose, 1 debug, 2 info, 3 warn, 4 error, 5 fatal/none
        int priority;
        switch (level) {
            case 0: priority = Log.VERBOSE; break;
            case 1: priority = Log.DEBUG; break;
            case 2: priority = Log.INFO; break;
            case 3: priority = Log.WARN; break;
            default: priority = Log.ERROR; break;
        }
        Log.println(priority, module == null ? context.getPackageName() : module, log == null ? "" : log);
    }
}
