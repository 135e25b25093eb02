/*
 * Converts coordinates between the Baidu and Gaode systems and launches driving routes in the
 * Gaode, Tencent or Baidu map apps. An app counts as installed when its data directory exists.
 * Each open method builds that app's URI scheme with percent-encoded place names, pins the intent
 * to the app's package and starts it. The Baidu launcher first passes its points through
 * gaoDeToBaidu, while the Gaode and Tencent launchers write the coordinates unchanged. Callers are
 * expected to check installation first.
 */
package com.cyrolio.Utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.amap.api.maps.model.LatLng;

import java.io.File;

/**
 * 百度地图 高德地图 腾讯地图 包名 BaiduMap  com.baidu.BaiduMap
 * 高德地图 com.autonavi.minimap
 * 腾讯地图 com.tencent.map
 */


public class MapUtils {

    /**
     * 高德地图包名
     */
    public static final String PN_GAODE_MAP = "com.autonavi.minimap";
    /**
     * 百度地图包名
     */
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    /**
     * 腾讯地图包名
     */
    public static final String PN_TENCENT_MAP = "com.tencent.map";

    /**
     * 判断高德地图是否安装
     * @return 是否安装高德地图
     */
    public static boolean isGdMapInstalled() {
        return isInstallPackage(PN_GAODE_MAP);
    }

    public static boolean isBaiduMapInstalled() {
        return isInstallPackage(PN_BAIDU_MAP);
    }

    public static boolean isTencentMapInstalled() {
        return isInstallPackage(PN_TENCENT_MAP);
    }

    /**
     * Tests only for the directory /data/data/<package>; if it is missing or cannot be seen, the
     * result is false.
     */
    private static boolean isInstallPackage(String packageName) {
        return new File("/data/data/" + packageName).exists();
    }

    /**
     * 百度转高德
     */
    public static LatLng BD09ToGCJ02(LatLng locat) {
        // Removes two fixed offsets, turns the point into a radius and an angle, nudges both with
        // small sine and cosine terms of the coordinates, then converts back. LatLng takes
        // latitude first.
        double x = locat.longitude - 0.0065;
        double y = locat.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * (Math.PI * 3000.0 / 180.0));
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * (Math.PI * 3000.0 / 180.0));
        double gg_lat = z * Math.sin(theta);
        double gg_lon = z * Math.cos(theta);
        return new LatLng(gg_lat, gg_lon);
    }

    /**
     * 高德转百度
     */
    public static LatLng GCJ02ToBD09(LatLng locat) {
        // Mirror of BD09ToGCJ02: the radius and angle terms are added rather than subtracted, and
        // the offsets are added after converting back.
        double x = locat.longitude, y = locat.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * (Math.PI * 3000.0 / 180.0));
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * (Math.PI * 3000.0 / 180.0));
        double bd_lat = z * Math.sin(theta) + 0.006;
        double bd_lon = z * Math.cos(theta) + 0.0065;
        return new LatLng(bd_lat, bd_lon);
    }

    /**
     * Same arithmetic as BD09ToGCJ02, but takes latitude first and returns {longitude, latitude}.
     */
    public static double[] bdToGaoDe(double bd_lat, double bd_lon) {
        double gg_lat;
        double gg_lon;
        double x = bd_lon - 0.0065;
        double y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * (Math.PI * 3000.0 / 180.0));
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * (Math.PI * 3000.0 / 180.0));
        gg_lon = z * Math.cos(theta);
        gg_lat = z * Math.sin(theta);
        return new double[] {gg_lon, gg_lat};
    }

    /**
     * Takes longitude then latitude and returns {longitude, latitude}.
     */
    private static double[] gaoDeToBaidu(double gg_lon, double gg_lat){
        double bd_lat;
        double bd_lon;
        double x = gg_lon, y = gg_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * (Math.PI * 3000.0 / 180.0));
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * (Math.PI * 3000.0 / 180.0));
        bd_lon = z * Math.cos(theta) + 0.0065;
        bd_lat = z * Math.sin(theta) + 0.006;
        return new double[] {bd_lon, bd_lat};
    }

    public static void openGaoDeNavi(Context context,double slat, double slon, String sname, double dlat, double dlon, String dname ) {
        StringBuilder stringBuilder = new StringBuilder("amapuri://route/plan?sourceApplication=maxuslife");
        // The start point is left out only when slat is exactly 0. Names are percent-encoded
        // before being appended to the URI.
        if(slat!=0){
            stringBuilder.append("&sname=").append(Uri.encode(sname)).append("&slat=").append(slat).append("&slon=").append(slon);
        }
        stringBuilder.append("&dlat=").append(dlat).append("&dlon=").append(dlon).append("&dname=").append(Uri.encode(dname)).append("&dev=0").append("&t=0");

        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuilder.toString()));
        // Pinning the package means no other app can handle the URI; if the app is absent,
        // startActivity throws ActivityNotFoundException.
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent);
    }

    public static void openTencentMap(Context context,double slat, double slon, String sname, double dlat, double dlon, String dname) {
        StringBuilder stringBuilder = new StringBuilder("qqmap://map/routeplan?type=drive&policy=0&referer=zhongshuo");
        // As in openGaoDeNavi, a zero slat drops the start, so the route begins from the app's own
        // default; coordinates go in as "lat,lon".
        if(slat!=0){
            stringBuilder.append("&from=").append(Uri.encode(sname)).append("&fromcoord=").append(slat).append(",").append(slon);
        }
        stringBuilder.append("&to=").append(Uri.encode(dname)).append("&tocoord=").append(dlat).append(",").append(dlon);
        Intent intent = new Intent("android.intent.action.VIEW",Uri.parse(stringBuilder.toString()));
        intent.setPackage("com.tencent.map");
        context.startActivity(intent);
    }


    public static void openBaiDuNavi(Context context,double slat, double slon, String sname, double dlat, double dlon, String dname) {
        // Both points pass through gaoDeToBaidu before being written as latlng pairs: the
        // destination always, the start only when slat is nonzero.
        double[] db = gaoDeToBaidu(dlat,dlon);
        dlat = db[0];
        dlon = db[1];

        StringBuilder stringBuilder = new StringBuilder("baidumap://map/direction?mode=driving&");
        if(slat!=0){
            double[] sb = gaoDeToBaidu(slat,slon);
            slat = sb[0];
            slon = sb[1];
            stringBuilder.append("origin=latlng:").append(slat).append(",").append(slon).append("|name:").append(Uri.encode(sname));
        }
        stringBuilder.append("&destination=latlng:").append(dlat).append(",").append(dlon).append("|name:").append(Uri.encode(dname));
        Intent intent = new Intent("android.intent.action.VIEW",Uri.parse(stringBuilder.toString()));
        intent.setPackage("com.baidu.BaiduMap");
        context.startActivity(intent);
    }

}
