// Stand-in for AMap search's LatLonPoint (com.amap.api:search 7.9.0): only the members this app calls.
package com.amap.api.services.core;

/**
 * A point by latitude and longitude.
 */
public class LatLonPoint {
    private final double mLatitude;
    private final double mLongitude;

    public LatLonPoint(double latitude, double longitude) {
        mLatitude = latitude;
        mLongitude = longitude;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }
}
