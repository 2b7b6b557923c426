package com.ixnotor.udimiapp.search.model;

import java.io.Serializable;

/**
 * One choice of a Filter: the id sent back as the selection and the name shown.
 */
public class FilterValue implements Serializable {

	private String id;
	private String name;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
