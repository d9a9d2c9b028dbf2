/*
 * Process-wide user manager of the live module. initContext keeps the application context, so
 * later calls never hold on to an Activity.
 */
package com.dravolin.livedemo.login;

import android.content.Context;

public class TCUserMgr {

    private static final TCUserMgr instance = new TCUserMgr();

    private Context context;

    private TCUserMgr() {
    }

    public static TCUserMgr getInstance() {
        return instance;
    }

    public void initContext(Context context) {
        this.context = context.getApplicationContext();
    }
}
