/*
 * Mutable id and name pair for one option of a FilterOld. FilterOld matches the id against its
 * selected value and shows the name, or maps it to fixed text for two filters.
 */
package com.ixnotor.udimiapp.search.model;

public class FilterValueOld {

	private String filterValueId;
	private String filterValueName;

	public FilterValueOld(String filterValueId, String filterValueName) {
		this.filterValueId = filterValueId;
		this.filterValueName = filterValueName;
	}

	public String getFilterValueId() {
		return filterValueId;
	}

	public String getFilterValueName() {
		return filterValueName;
	}

	public void setFilterValueId(String filterValueId) {
		this.filterValueId = filterValueId;
	}

	public void setFilterValueName(String filterValueName) {
		this.filterValueName = filterValueName;
	}
}
