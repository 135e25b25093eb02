package com.cyrolio.Base;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.noober.background.drawable.DrawableCreator;

public class BaseContent {
    /**
     * 服务器地址；系统属性 cyrolio.baseUrl 可指向其他服务器（如本机的测试服务）
     */
    public static String baseUrl = System.getProperty("cyrolio.baseUrl", "https://api.sample.example/");
    /**
     * 微信、微博开放接口地址；系统属性 cyrolio.wxUrl、cyrolio.weiboUrl 可指向其他服务器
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

    //关注按钮：已关注为灰色，未关注为绿色
    public static Drawable follow_true = new DrawableCreator.Builder()
            .setCornersRadius(40)
            .setSolidColor(Color.parseColor("#F2F2F2"))
            .build();
    public static Drawable follow_false = new DrawableCreator.Builder()
            .setCornersRadius(40)
            .setSolidColor(Color.parseColor("#2CD18A"))
            .build();
}
