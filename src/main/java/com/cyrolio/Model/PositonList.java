/*
 * Holds a list of PositonAddress entries under the name provinces, stored without copying.
 */
package com.cyrolio.Model;

import java.util.List;

public class PositonList {
	private List<PositonAddress> provinces;

	public List<PositonAddress> getProvinces() {
		return provinces;
	}

	public void setProvinces(List<PositonAddress> provinces) {
		this.provinces = provinces;
	}
	
	
}
