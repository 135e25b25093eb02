/*
 * Requests a single AMap location fix and forwards the result to a callback supplied by the
 * caller. initLoc builds a client on the application context and attaches a listener that passes
 * each AMapLocation straight to the callback. It then sets high-accuracy, once-only location with
 * address lookup and starts it. The client and options live in static fields, so each call
 * replaces those from the previous call.
 */
package com.cyrolio.service;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.cyrolio.App;

public class LocationService {
    private static AMapLocationClient mLocationClient;
    private static AMapLocationClientOption mLocationOption;

    public interface Callback {
        void getLocation(AMapLocation aMapLocation);
    }

    public static void initLoc(Callback callback) {
        mLocationClient = new AMapLocationClient(App.getContext());

        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                callback.getLocation(aMapLocation);
            }
        });

        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//高精度模式
        mLocationOption.setNeedAddress(true);//是否返回地址
        mLocationOption.setOnceLocation(true);//是否仅定位一次
        mLocationOption.setWifiActiveScan(true);//设置是否强制刷新wifi
        mLocationOption.setMockEnable(false);//设置是否允许模拟位置
        mLocationOption.setInterval(2000);//定位间隔
        // The options are applied before startLocation so that the request uses them.
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }
}
