// Stand-in for AMap search SDK (needs the AMap web service): reverse geocoding answers from system properties.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Whatever the queried point, the address comes from cyrolio.province, city, district, street, streetNum
 * (default 北京市东城区东长安街1号), the place AMapLocationClient reports.
 */
public class GeocodeSearch {
    private OnGeocodeSearchListener listener;

    public interface OnGeocodeSearchListener {

        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        String province = System.getProperty("cyrolio.province", "北京市");
        String city = System.getProperty("cyrolio.city", "北京市");
        String district = System.getProperty("cyrolio.district", "东城区");
        String format = province + (city.equals(province) ? "" : city) + district
                + System.getProperty("cyrolio.street", "东长安街") + System.getProperty("cyrolio.streetNum", "1号");
        final RegeocodeResult result = new RegeocodeResult(new RegeocodeAddress(province, city, district, format));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRegeocodeSearched(result, 1000);
                }
            }
        });
    }
}
