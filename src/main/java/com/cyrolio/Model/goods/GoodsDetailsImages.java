/*
 * Wraps one detail image string, read-only and with no setter.
 */
package com.cyrolio.Model.goods;

public class GoodsDetailsImages {
    private String productDetailsImage;

    public String getProductDetailsImage() {
        return productDetailsImage;
    }
}
