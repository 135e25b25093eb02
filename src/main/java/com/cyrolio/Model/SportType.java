/*
 * Bean pairing a numeric venue category id with its name; the id defaults to 0 and the name to
 * null until set.
 */
package com.cyrolio.Model;

public class SportType {

	private int venueCategoryId;
	private String venueCategoryName;
	
	
	public int getVenueCategoryId() {
		return venueCategoryId;
	}
	public void setVenueCategoryId(int venueCategoryId) {
		this.venueCategoryId = venueCategoryId;
	}
	public String getVenueCategoryName() {
		return venueCategoryName;
	}
	public void setVenueCategoryName(String venueCategoryName) {
		this.venueCategoryName = venueCategoryName;
	}
	
	
}
