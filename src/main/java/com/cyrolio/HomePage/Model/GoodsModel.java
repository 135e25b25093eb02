/*
 * Read-only product entry with a name, price, image and Android link. BigDecimal keeps the price's
 * decimal digits exact.
 */
package com.cyrolio.HomePage.Model;

import java.math.BigDecimal;

/**
 * A product of the shop tab (product/page, product/recommand).
 */
public class GoodsModel {
    private String name;
    private BigDecimal price;
    private String image;
    private String androidUrl;

    public String getName() {
        return name;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public String getImage() {
        return image;
    }

    public String getAndroidUrl() {
        return androidUrl;
    }
}
