/*
 * Mutable holder of search criteria: one string per filter plus a keyword and a sort key. The
 * setters store values as given with no checks, and only the keyword has a getter. The fields use
 * snake_case names, while their setters use camelCase.
 */
package com.ixnotor.udimiapp.search.model;

public class SearchFilterOld {

  private String keyword;
	private String last_seen;
	private String price_to;
	private String verified_seller;
	private String mailing_date;
	private String language;
	private String niche;
	private String ratings;
	private String geo;
	private String sales;
	private String hide_rbrf;
	private String repeat_orders_rate;
	private String country;
	/**
	 * Holds the sort order. It is written through setSort, not through a setter named after the
	 * field.
	 */
	private String sort1;

	public void setSort(String orderBy) {
		this.sort1 = orderBy;
	}

	public void setPriceTo(String price) {
		this.price_to = price;
	}

	public void setSales(String sales) {
		this.sales = sales;
	}

	public void setMailingDate(String mailingDate) {
		this.mailing_date = mailingDate;
	}

	public void setGeo(String geo) {
		this.geo = geo;
	}

	public void setRatings(String ratings) {
		this.ratings = ratings;
	}

	public void setRepeatOrdersRate(String repeatOrdersRate) {
		this.repeat_orders_rate = repeatOrdersRate;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setLastSeen(String lastSeen) {
		this.last_seen = lastSeen;
	}

	public void setNiche(String niche) {
		this.niche = niche;
	}

	public void setVerifiedSeller(String verifiedSeller) {
		this.verified_seller = verifiedSeller;
	}

	public void setHideRbrf(String hideRbrf) {
		this.hide_rbrf = hideRbrf;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}
}
