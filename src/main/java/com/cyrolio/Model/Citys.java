/*
 * Wraps a single name string in a bean with one getter and one setter.
 */
package com.cyrolio.Model;

public class Citys {

	private String citysName;

	public void setCitysName(String citysName) {
		this.citysName = citysName;
	}

	public String getCitysName() {
		return citysName;
	}
	
	
	
}
