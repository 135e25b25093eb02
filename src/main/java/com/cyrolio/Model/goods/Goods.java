/*
 * Describes one product as the search results show it, with every attribute held as a string,
 * numeric ones included. It also reports a fixed item type so a multi-type list adapter can choose
 * its row layout.
 */
package com.cyrolio.Model.goods;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding or removing a
 * field changes it and makes older serialized instances fail to load.
 */
public class Goods implements Serializable, MultiItemEntity {
    private String id;
    private String productName;
    private String productImage;
    /**
     * Stock and price arrive and leave as text, so any arithmetic or sorting needs the caller to
     * parse them first.
     */
    private String totalStock;
    private String productLowestPrice;
    private String productCategory;
    private String putStatus;
    private String createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getTotalStock() {
        return totalStock;
    }

    public void setTotalStock(String totalStock) {
        this.totalStock = totalStock;
    }

    public String getProductLowestPrice() {
        return productLowestPrice;
    }

    public void setProductLowestPrice(String productLowestPrice) {
        this.productLowestPrice = productLowestPrice;
    }

    public String getProductCategory() {
        return productCategory;
    }

    public void setProductCategory(String productCategory) {
        this.productCategory = productCategory;
    }

    public String getPutStatus() {
        return putStatus;
    }

    public void setPutStatus(String putStatus) {
        this.putStatus = putStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * A product row of the search results is item type 3.
     */
    @Override
    public int getItemType() {
        // The value is fixed, so every instance falls into the same view type whatever its fields
        // hold; any other item type in the same list needs a different number to get its own
        // layout.
        return 3;
    }
}
