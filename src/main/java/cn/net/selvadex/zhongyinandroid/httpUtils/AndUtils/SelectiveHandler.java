/*
 * A Handler that routes each message by its what code. An id registered through registerCallback
 * goes to that callback; otherwise ACTION_TOAST shows the bundled text as a short toast, and any
 * other code is ignored. sendToast and sendMessage(int, int) build such messages and queue them on
 * this handler.
 */
package cn.net.selvadex.zhongyinandroid.httpUtils.AndUtils;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class SelectiveHandler extends Handler {

	public static final int MIN_CUSTOM_ID = 100;
	public static final int ACTION_TOAST = 1;

	private final Context context;
	/**
	 * Wrapped in synchronizedMap so registerCallback can run on another thread while handleMessage
	 * reads the map.
	 */
	private final Map<Integer, HandlerCallback> customCallbacks = Collections.synchronizedMap(new HashMap<Integer, HandlerCallback>());

	public SelectiveHandler(Context context) {
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {

		// Registered ids are checked before the built-in codes. The floor of MIN_CUSTOM_ID keeps
		// them apart from ACTION_TOAST.
		if (customCallbacks.containsKey(msg.what))
			customCallbacks.get(msg.what).call(msg);
		else {
			switch (msg.what) {
			case ACTION_TOAST:
				Toast.makeText(context, msg.getData().getString("text"), Toast.LENGTH_SHORT).show();
				break;
			default:
			}
		}
	}

	public void registerCallback(int id, HandlerCallback callback) {

		// Ids below 100 are rejected. Registering an existing id again replaces its callback.
		if (id < MIN_CUSTOM_ID)
			throw new IllegalArgumentException("Call back ID must larger or equal than " + MIN_CUSTOM_ID + ". ");
		customCallbacks.put(id, callback);
	}

	public void sendToast(String text) {

		Message msg = new Message();
		Bundle bdl = new Bundle();
		bdl.putString("text", text);
		msg.what = ACTION_TOAST;
		msg.setData(bdl);
		sendMessage(msg);
	}

	public void sendMessage(int what, int arg1) {

		Message msg = new Message();
		msg.what = what;
		msg.arg1 = arg1;
		sendMessage(msg);
	}

	public interface HandlerCallback {
		void call(Message msg);
	}
}
