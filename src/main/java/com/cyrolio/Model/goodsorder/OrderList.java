/*
 * Holds the order number, price, status and product lines of one order in a list. Only the status
 * can be changed, so a shown order can be updated in place.
 */
package com.cyrolio.Model.goodsorder;

import java.util.List;

/**
 * A shop order in the order lists.
 */
public class OrderList {
    private String orderNo;
    private String orderPrice;
    private String orderStatus;
    private List<GoodsOrder> products;

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public List<GoodsOrder> getProducts() {
        return products;
    }
}
