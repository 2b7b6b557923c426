/*
 * JSON body of a rating, with stars, comment and sales.
 */
package com.ixnotor.udimiapp.soloagenda.network.reqbody;

public class SoloRatingValues {

    private int stars;
    private String comment;
    private int sales;

    public SoloRatingValues(int stars, String comment, int sales) {
        this.stars = stars;
        this.comment = comment;
        this.sales = sales;
    }

    /**
     * In the sales-only form, stars stays 0 and is still sent, and comment stays null.
     */
    public SoloRatingValues(int sales) {
        this.sales = sales;
    }
}
