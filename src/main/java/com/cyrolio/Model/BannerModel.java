package com.cyrolio.Model;

/**
 * A banner (banner/works, banner/activity). Type 0 opens the work productId, other types the page at path.
 */
public class BannerModel {
    private String banner;
    private int bannerType;
    private String productId;
    private String path;

    public String getBanner() {
        return banner;
    }

    public int getBannerType() {
        return bannerType;
    }

    public String getProductId() {
        return productId;
    }

    public String getPath() {
        return path;
    }
}
