/*
 * Holds one cart line: the product, its chosen specification, unit price and quantity, and a local
 * check flag. The product fields are read-only, while check can be changed. Being Serializable, a
 * line can be written to and restored from a byte stream as a whole.
 */
package com.cyrolio.Model;

import java.io.Serializable;

/**
 * A cart line.
 */
public class ShopCarts implements Serializable {
    private String id;
    private String productId;
    private String productName;
    private String productImage;
    /**
     * The id of the chosen specification; the next field holds its display text.
     */
    private String productSpecificationContextId;
    private String productSpecificationContext;
    /**
     * Price is text, so it must be parsed into a number before any total is worked out.
     */
    private String productPrice;
    private int number;
    /**
     * The only field with a setter, and it starts false, so a line is unchecked until
     * setCheck(true) is called.
     */
    private boolean check;

    public String getId() {
        return id;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductImage() {
        return productImage;
    }

    public String getProductSpecificationContextId() {
        return productSpecificationContextId;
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

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
