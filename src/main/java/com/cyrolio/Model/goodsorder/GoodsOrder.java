/*
 * Holds one product line of an order: product, chosen specification, price, quantity and a media
 * list. Only the media list can be replaced, and being Serializable, the line can be written to
 * and restored from a byte stream.
 */
package com.cyrolio.Model.goodsorder;

import java.io.Serializable;
import java.util.List;

/**
 * A product line of a shop order.
 */
public class GoodsOrder implements Serializable {
    private String productId;
    private String productName;
    private String productImage;
    private String productSpecificationContext;
    private String productPrice;
    private int number;
    /**
     * A list of strings, and the one field with a setter.
     */
    private List<String> media;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getProductSpecificationContext() {
        return productSpecificationContext;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public int getNumber() {
        return number;
    }

    public List<String> getMedia() {
        return media;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getMedia.
     */
    public void setMedia(List<String> media) {
        this.media = media;
    }
}
