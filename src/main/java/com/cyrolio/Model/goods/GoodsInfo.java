/*
 * Holds a product's name, lowest price, attribute list and detail images, all read-only. The
 * getters return the stored list references.
 */
package com.cyrolio.Model.goods;

import java.util.List;

/**
 * A product with its parameters and detail pictures.
 */
public class GoodsInfo {
    private String productName;
    /**
     * The lowest price is text, so it must be parsed before any comparison.
     */
    private String productLowestPrice;
    private List<Attributes> productAttributes;
    private List<GoodsDetailsImages> productDetailsImages;

    public String getProductName() {
        return productName;
    }

    public String getProductLowestPrice() {
        return productLowestPrice;
    }

    public List<Attributes> getProductAttributes() {
        return productAttributes;
    }

    public List<GoodsDetailsImages> getProductDetailsImages() {
        return productDetailsImages;
    }
}
