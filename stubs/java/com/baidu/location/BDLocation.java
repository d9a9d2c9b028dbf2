/*
 * Stand-in for the Baidu location SDK (com.baidu.location). The real one is a native/remote location
 * service that cannot run here; no location is ever reported.
 */
package com.baidu.location;

public class BDLocation {
    private double latitude;
    private double longitude;
    private float radius;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }
}
