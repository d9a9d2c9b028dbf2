/*
 * Posts a Runnable to the application's main handler so it runs later on that handler's thread.
 */
package cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils;

import cn.net.selvadex.zhongyinandroid.global.MyApplication;

public class UIThreadUtil {

	public static void runUIThread(Runnable r) {
		MyApplication.mainHandler.post(r);
	}
}
