/*
 * Gson data holder for one solo deal record. Each annotated field is filled from the JSON key
 * named in its SerializedName, so a rename on the server side only needs the annotation changed.
 * sortingPosition has no annotation, so Gson would look for a key spelled exactly like the field;
 * otherwise it stays 0 until setSortingPosition is called. Every field has a plain getter and
 * setter with no checks, so nulls and negative counts pass through unchanged.
 */
package com.ixnotor.udimiapp.solodeals.model;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.model.IxnotorUser;

import java.util.Date;

public class SoloDeal {

    @SerializedName("id")
    private int soloID;

    @SerializedName("name")
    private String dealName;

    @SerializedName("description")
    private String dealDescription;

    /**
     * Kept as a String even though the deal's own id is an int, so callers comparing it with
     * numeric ids must convert first.
     */
    @SerializedName("id_user")
    private String idUser;

    /**
     * The cnt* counters are plain ints that default to 0 when their key is absent from the JSON.
     */
    @SerializedName("cnt_views")
    private int cntViews;

    @SerializedName("cnt_comments")
    private int cntComments;

    @SerializedName("cnt_clicks")
    private int cntClicks;

    @SerializedName("cnt_orders_hot")
    private int cntOrdersHot;

    @SerializedName("cnt_orders")
    private int cntOrders;

    @SerializedName("cnt_orders_total")
    private int cntOrdersTotal;

    /**
     * Gson must be able to parse the "dta" value with the date handling of whichever Gson instance
     * deserializes this class, or parsing of the whole object fails.
     */
    @SerializedName("dta")
    private Date date;

    @SerializedName("price")
    private double price;

    /**
     * Stored as the int received rather than a boolean, so callers test it numerically.
     */
    @SerializedName("is_hot")
    private int isHot;

    /**
     * Nested JSON object under "user", deserialized into IxnotorUser in the same pass; null when
     * the key is missing.
     */
    @SerializedName("user")
    private IxnotorUser ixnotorUser;

    /**
     * Not part of the annotated server fields; it defaults to 0 and can be set locally.
     */
    private int sortingPosition;

    public int getSortingPosition() {
        return sortingPosition;
    }

    public void setSortingPosition(int sortingPosition) {
        this.sortingPosition = sortingPosition;
    }

    public int getSoloID() {
        return soloID;
    }

    public void setSoloID(int soloID) {
        this.soloID = soloID;
    }

    public IxnotorUser getIxnotorUser() {
        return ixnotorUser;
    }

    public void setIxnotorUser(IxnotorUser ixnotorUser) {
        this.ixnotorUser = ixnotorUser;
    }

    public String getDealName() {
        return dealName;
    }

    public void setDealName(String dealName) {
        this.dealName = dealName;
    }

    public String getDealDescription() {
        return dealDescription;
    }

    public void setDealDescription(String dealDescription) {
        this.dealDescription = dealDescription;
    }

    public String getIdUser() {
        return idUser;
    }

    public void setIdUser(String idUser) {
        this.idUser = idUser;
    }

    public int getCntViews() {
        return cntViews;
    }

    public void setCntViews(int cntViews) {
        this.cntViews = cntViews;
    }

    public int getCntComments() {
        return cntComments;
    }

    public void setCntComments(int cntComments) {
        this.cntComments = cntComments;
    }

    public int getCntClicks() {
        return cntClicks;
    }

    public void setCntClicks(int cntClicks) {
        this.cntClicks = cntClicks;
    }

    public int getCntOrdersHot() {
        return cntOrdersHot;
    }

    public void setCntOrdersHot(int cntOrdersHot) {
        this.cntOrdersHot = cntOrdersHot;
    }

    public int getCntOrders() {
        return cntOrders;
    }

    public void setCntOrders(int cntOrders) {
        this.cntOrders = cntOrders;
    }

    public int getCntOrdersTotal() {
        return cntOrdersTotal;
    }

    public void setCntOrdersTotal(int cntOrdersTotal) {
        this.cntOrdersTotal = cntOrdersTotal;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getIsHot() {
        return isHot;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }
}
