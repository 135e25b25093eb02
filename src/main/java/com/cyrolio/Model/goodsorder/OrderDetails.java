/*
 * Holds one order's number, status, price, time, payment type, countdown, delivery company and
 * number, address and product lines. All of it is read-only, and the getters return the nested
 * address and the list as stored.
 */
package com.cyrolio.Model.goodsorder;

import com.cyrolio.Model.address.Address;

import java.util.List;

/**
 * One shop order with its address and delivery.
 */
public class OrderDetails {
    private String orderNo;
    /**
     * Status and payment type are strings whose values are not defined in this class.
     */
    private String orderStatus;
    private String orderPrice;
    private String orderTime;
    private String payType;
    /**
     * An int count whose unit is not given here.
     */
    private int countdown;
    private String expressName;
    private String expressNo;
    /**
     * The order's address as an Address object rather than loose fields.
     */
    private Address userAddressVO;
    private List<GoodsOrder> products;

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderPrice() {
        return orderPrice;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getPayType() {
        return payType;
    }

    public int getCountdown() {
        return countdown;
    }

    public String getExpressName() {
        return expressName;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public Address getUserAddressVO() {
        return userAddressVO;
    }

    public List<GoodsOrder> getProducts() {
        return products;
    }
}
