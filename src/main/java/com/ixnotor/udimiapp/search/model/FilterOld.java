/*
 * Mutable model of one search filter: a UID, its list of FilterValueOld options, a display name
 * and the selected value id. getFilterValueName turns the selected id into its option's display
 * text. getFilterTag builds a short label for the selection from that text or, for three UIDs,
 * from the raw id.
 */
package com.ixnotor.udimiapp.search.model;

import java.util.List;

public class FilterOld {

	private String filterUID;
	private List<FilterValueOld> filterItems;
	private String filterName;
	private String filterValue;

	public FilterOld(String filterUID, List<FilterValueOld> filterItems, String filterName, String filterValue) {
		this.filterUID = filterUID;
		this.filterItems = filterItems;
		this.filterName = filterName;
		this.filterValue = filterValue;
	}

	public String getFilterUID() {
		return filterUID;
	}

	public void setFilterUID(String filterUID) {
		this.filterUID = filterUID;
	}

	public List<FilterValueOld> getFilterItems() {
		return filterItems;
	}

	public void setFilterItems(List<FilterValueOld> filterItems) {
		this.filterItems = filterItems;
	}

	public String getFilterName() {
		return filterName;
	}

	public void setFilterName(String filterName) {
		this.filterName = filterName;
	}

	public String getFilterValue() {
		return filterValue;
	}

	public void setFilterValue(String filterValue) {
		this.filterValue = filterValue;
	}

	/**
	 * Scans the options in order and returns at the first one whose id equals filterValue exactly,
	 * or returns an empty string when none matches. For hide_rbrf and verified_seller the option's
	 * name acts as a flag: "0" gives "Show RBRF" or "All", and any other name gives "Hide RBRF" or
	 * "Only verified".
	 */
	public String getFilterValueName() {
		for (FilterValueOld filterValueOld : filterItems) {
			if (filterValueOld.getFilterValueId().equals(filterValue)) {
				if (filterUID.equals("hide_rbrf")) {
					if (filterValueOld.getFilterValueName().equals("0"))
						return "Show RBRF";
					else
						return "Hide RBRF";
				} else {
					if (filterUID.equals("verified_seller")) {
						if (filterValueOld.getFilterValueName().equals("0"))
							return "All";
						else
							return "Only verified";
					} else
						return filterValueOld.getFilterValueName();
				}
			}
		}
		return "";
	}

	/**
	 * Each UID wraps the resolved name in fixed text; for example, price_to with name "50" gives
	 * "max price 50", and niche and last_seen give the name in lower case. A UID not listed leaves
	 * the tag empty.
	 */
	public String getFilterTag() {
		String filterTag = "";
		switch (filterUID) {
			case "niche":
			case "last_seen":
				filterTag += getFilterValueName().toLowerCase();
				break;
			case "language":
				filterTag += getFilterValueName()  + " - seller lang";
				break;
			case "country":
				filterTag += getFilterValueName()  + " - seller location";
				break;
			case "geo":
				filterTag += getFilterValueName()  + " - traffic";
				break;
			case "ratings":
				filterTag += getFilterValueName();
				break;
			case "repeat_orders_rate":
				filterTag += getFilterValueName()  + " repeat orders";
				break;
			case "price_to":
				filterTag += "max price " + getFilterValueName();
				break;
			case "mailing_date":
				filterTag += "start within " + getFilterValueName();
				break;
			// These three cases test the raw selected id, not the option's name. For sales, "0"
			// gives "0%+ got sales" and "25" gives "25% got sales"; verified_seller and hide_rbrf
			// treat "1" as on and any other id as off.
			case "sales":
				if (getFilterValue().equals("0"))
					filterTag += "0%+ got sales";
				else
					filterTag += getFilterValue() + "% got sales";
				break;
			case "verified_seller":
				if (getFilterValue().equals("1"))
					filterTag += "only verified";
				else
					filterTag += "All IDs";
				break;
			case "hide_rbrf":
				if (getFilterValue().equals("1")) {
					filterTag += "hide RBRF";
				} else
					filterTag += "show RBRF";
				break;
		}
		return filterTag;
	}
}
