/*
 * Prime plan as parsed from money/subscriptions and stored locally. The five string fields come
 * from their JSON keys. sortingPosition and savedDate have no SerializedName and are meant to be
 * set through their setters, so Gson leaves them at 0 unless the JSON uses those exact field
 * names.
 */
package com.ixnotor.udimiapp.prime.model;

import com.google.gson.annotations.SerializedName;

/**
 * A Prime plan, cached in tbl_prime_subscriptions for a day from savedDate.
 */
public class PrimeSubscriptionModel {

    private int sortingPosition;

    private long savedDate;

    @SerializedName("product")
    private String product;

    @SerializedName("title")
    private String title;

    @SerializedName("discount")
    private String discount;

    /**
     * Price and discount stay strings and are kept exactly as sent. No number parsing or rounding
     * happens in this class.
     */
    @SerializedName("price")
    private String price;

    @SerializedName("price_oto")
    private String priceOto;

    public int getSortingPosition() {
        return sortingPosition;
    }

    public void setSortingPosition(int sortingPosition) {
        this.sortingPosition = sortingPosition;
    }

    public long getSavedDate() {
        return savedDate;
    }

    public void setSavedDate(long savedDate) {
        this.savedDate = savedDate;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceOto() {
        return priceOto;
    }

    public void setPriceOto(String priceOto) {
        this.priceOto = priceOto;
    }
}
