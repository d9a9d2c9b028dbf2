/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi). The real map is a native renderer fed by a
 * remote tile service, which cannot run here; this keeps what the app hands it and draws no map.
 */
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
