/*
 * Describes one line of an order: a product id, the chosen specification id and a count.
 */
package com.cyrolio.Model;

public class OrderInfo {

	private String productId;
	private String productSpecificationContextId;
	/**
	 * An int that defaults to 0; the setter accepts any value, including zero or negatives.
	 */
	private int number;
	
	
	public String getProductId() {
		return productId;
	}
	public void setProductId(String productId) {
		this.productId = productId;
	}
	public String getProductSpecificationContextId() {
		return productSpecificationContextId;
	}
	public void setProductSpecificationContextId(
			String productSpecificationContextId) {
		this.productSpecificationContextId = productSpecificationContextId;
	}
	public int getNumber() {
		return number;
	}
	public void setNumber(int number) {
		this.number = number;
	}
	
	
	
}
