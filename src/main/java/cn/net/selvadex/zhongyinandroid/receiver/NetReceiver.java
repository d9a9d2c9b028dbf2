/*
 * Handles connectivity broadcasts by reading the active network and passing NET_NO, NET_WIFI or
 * NET_MOBILE to each handler in the shared static list. getNetState can also be called directly
 * for a one-off check.
 */
package cn.net.selvadex.zhongyinandroid.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;

/**
 * 网络变化广播：收到 CONNECTIVITY_ACTION 后判断当前网络，通知 mListeners 里的每个 NetEventHandle
 */
public class NetReceiver extends BroadcastReceiver {

    public static ArrayList<NetEventHandle> mListeners = new ArrayList<NetEventHandle>();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            NetState state = getNetState(context);
            // Iterates over a copy, so a handler can add or remove listeners during its callback
            // without a ConcurrentModificationException.
            for (NetEventHandle handle : new ArrayList<NetEventHandle>(mListeners)) {
                handle.netState(state);
            }
        }
    }

    public static NetState getNetState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // No active network, or one that is not yet connected, counts as NET_NO. Any other
        // connected type that is not Wi-Fi, such as Ethernet, is reported as NET_MOBILE.
        if (info == null || !info.isConnected()) {
            return NetState.NET_NO;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetState.NET_WIFI : NetState.NET_MOBILE;
    }

    public interface NetEventHandle {
        void netState(NetState netCode);
    }

    public enum NetState {
        NET_NO, NET_WIFI, NET_MOBILE
    }
}
