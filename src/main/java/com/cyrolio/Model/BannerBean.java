package com.cyrolio.Model;

/**
 * A shop banner; bannerType tells whether it opens a product.
 */
public class BannerBean {
    private String banner;
    private int bannerType;
    private String productId;

    public String getBanner() {
        return banner;
    }

    public int getBannerType() {
        return bannerType;
    }

    public String getProductId() {
        return productId;
    }
}
