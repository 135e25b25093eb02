/*
 * Pairs an order number with a list of per-product comments; both are stored exactly as given and
 * start as null.
 */
package com.cyrolio.Model;

import java.util.List;

public class OrderComment {

	private String orderNo;
	private List<GoodsComment> productComments;
	
	
	public String getOrderNo() {
		return orderNo;
	}
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
	public List<GoodsComment> getProductComments() {
		return productComments;
	}
	public void setProductComments(List<GoodsComment> productComments) {
		this.productComments = productComments;
	}
	
	
	
	
}
