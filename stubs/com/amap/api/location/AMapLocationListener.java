// Stand-in for AMap location SDK (needs the AMap location service): fix callback.
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
