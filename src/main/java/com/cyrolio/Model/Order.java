/*
 * Groups the line items of one order with an address reference and a payment type, as a plain bean
 * without checks.
 */
package com.cyrolio.Model;

import java.util.List;

public class Order {
	
	/**
	 * The setter stores this list reference without copying it, so changes made through either the
	 * caller or the getter are shared.
	 */
	private List<OrderInfo> products;
	private String userAddressId;
	private int payType;
	
	
	public List<OrderInfo> getProducts() {
		return products;
	}
	public void setProducts(List<OrderInfo> products) {
		this.products = products;
	}
	public String getUserAddressId() {
		return userAddressId;
	}
	public void setUserAddressId(String userAddressId) {
		this.userAddressId = userAddressId;
	}
	public int getPayType() {
		return payType;
	}
	public void setPayType(int payType) {
		this.payType = payType;
	}
	
}
