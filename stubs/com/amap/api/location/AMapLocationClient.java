// Stand-in for AMap location SDK (needs the AMap location service): the position comes from system properties.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Position: cyrolio.lat, cyrolio.lon; address: cyrolio.province, city, district, street, streetNum, cityCode,
 * adCode (default 北京市东城区东长安街1号). Without a location permission the fix fails with code 12.
 */
public class AMapLocationClient {
    private final Context context;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /** Delivers one fix through the main looper, as the service would, unless stopped first. */
    public void startLocation() {
        // Each call posts exactly one fix, whatever the interval or once-location settings, while
        // AMap's client keeps reporting at the set interval unless once-location is switched on.
        started = true;
        final AMapLocation location = locate();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null && started) {
                    listener.onLocationChanged(location);
                }
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        AMapLocation l = new AMapLocation();
        l.time = System.currentTimeMillis();
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            l.errorCode = 12;
            l.errorInfo = "缺少定位权限";
            return l;
        }
        l.latitude = Double.parseDouble(System.getProperty("cyrolio.lat", "39.9042"));
        l.longitude = Double.parseDouble(System.getProperty("cyrolio.lon", "116.4074"));
        l.accuracy = 10f;
        l.locationType = 1;
        l.errorCode = 0;
        l.errorInfo = "success";
        if (option.needAddress) {
            l.country = "中国";
            l.province = System.getProperty("cyrolio.province", "北京市");
            l.city = System.getProperty("cyrolio.city", "北京市");
            l.district = System.getProperty("cyrolio.district", "东城区");
            l.street = System.getProperty("cyrolio.street", "东长安街");
            l.streetNum = System.getProperty("cyrolio.streetNum", "1号");
            l.cityCode = System.getProperty("cyrolio.cityCode", "010");
            l.adCode = System.getProperty("cyrolio.adCode", "110101");
            l.address = l.province + (l.city.equals(l.province) ? "" : l.city) + l.district + l.street + l.streetNum;
        }
        return l;
    }
}
