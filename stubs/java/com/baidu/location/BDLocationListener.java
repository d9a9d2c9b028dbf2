/*
 * Stand-in for the Baidu location SDK (com.baidu.location). The real one is a native/remote location
 * service that cannot run here; no location is ever reported.
 */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
