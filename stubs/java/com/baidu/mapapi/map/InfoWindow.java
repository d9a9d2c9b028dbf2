/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi). The real map is a native renderer fed by a
 * remote tile service, which cannot run here; this keeps what the app hands it and draws no map.
 */
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {
    final View view;
    final LatLng position;
    final int yOffset;

    public InfoWindow(View view, LatLng position, int yOffset) {
        this.view = view;
        this.position = position;
        this.yOffset = yOffset;
    }
}
