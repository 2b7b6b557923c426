package com.ixnotor.udimiapp.search.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One search option as the server sends it: the chosen value id, its default and the values to
 * choose from. Serializable, because the filter screens pass it in their arguments.
 */
public class Filter implements Serializable {

	private String id;
	private String title;
	private String description;
	private String icon;
	private String selected;
	@SerializedName("default")
	private String defaultValue;
	@SerializedName("values")
	private List<FilterValue> filterValues;

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public String getIcon() {
		return icon;
	}

	public String getSelected() {
		return selected;
	}

	public void setSelected(String selected) {
		this.selected = selected;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public List<FilterValue> getFilterValues() {
		return filterValues;
	}

	public void setFilterValues(List<FilterValue> filterValues) {
		this.filterValues = filterValues;
	}

	/**
	 * The name of the selected value, or an empty string when no value has the selected id.
	 */
	public String getValueFilter() {
		if (filterValues != null) {
			for (FilterValue value : filterValues) {
				if (value.getId().equalsIgnoreCase(selected)) return value.getName();
			}
		}
		return "";
	}

	/**
	 * The chip text of the search screen, for example "Max price: $0.50".
	 */
	public String getValueFilterResults() {
		return title + ": " + getValueFilter();
	}
}
