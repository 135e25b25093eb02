/*
 * A read-only pair of an attribute's name and its text value; no method assigns either.
 */
package com.cyrolio.Model.goods;

public class Attributes {
    private String productAttributesName;
    private String productAttributesContext;

    public String getProductAttributesName() {
        return productAttributesName;
    }

    public String getProductAttributesContext() {
        return productAttributesContext;
    }
}
