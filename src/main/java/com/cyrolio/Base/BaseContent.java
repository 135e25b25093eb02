package com.cyrolio.Base;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.noober.background.drawable.DrawableCreator;

public class BaseContent {
    /**
     * Server address. The system property cyrolio.baseUrl can point it at another server (such as
     * a local test one).
     */
    public static String baseUrl = System.getProperty("cyrolio.baseUrl", "https://api.sample.example/");
    /**
     * WeChat and Weibo open API addresses. The system properties cyrolio.wxUrl and
     * cyrolio.weiboUrl can point them at another server.
     */
    public static String wxUrl = System.getProperty("cyrolio.wxUrl", "https://api.weixin.qq.com/");
    public static String weiboUrl = System.getProperty("cyrolio.weiboUrl", "https://api.weibo.com/");
    public static String dynamicUrl = baseUrl + "h5/works/details?id=";
    public static String workShare = baseUrl + "h5/works/share?id=";
    public static String activeUrl = baseUrl + "h5/activity/details?id=";
    public static String activeShare = baseUrl + "h5/activity/share?id=";
    public static String RichTextUrl = baseUrl + "h5/club/activity/details?id=";
    public static String RichUrl = baseUrl + "h5/richText/index.html";
    public static String teamUrl = baseUrl + "h5/download/index.html";
    public static String club = baseUrl + "h5/club/agreement/index.html";
    public static String mztk = baseUrl + "h5/disclaimer/index.html";
    public static String yhxy = baseUrl + "h5/trainer/agreement/index.html";

    // Follow button backgrounds: grey once followed, green when not.
    public static Drawable follow_true = new DrawableCreator.Builder()
            .setCornersRadius(40)
            .setSolidColor(Color.parseColor("#F2F2F2"))
            .build();
    public static Drawable follow_false = new DrawableCreator.Builder()
            .setCornersRadius(40)
            .setSolidColor(Color.parseColor("#2CD18A"))
            .build();
}
