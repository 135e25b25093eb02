// Stand-in for AMap search SDK (needs the AMap web service): a coordinate.
package com.amap.api.services.core;

public class LatLonPoint {

    public LatLonPoint(double latitude, double longitude) {
    }
}
