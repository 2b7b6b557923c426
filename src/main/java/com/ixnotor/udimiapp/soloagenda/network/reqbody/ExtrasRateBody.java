/*
 * Request body carrying an id and an integer rating, both fixed at construction, plus an optional
 * comment that stays null until setRatingComment is called.
 */
package com.ixnotor.udimiapp.soloagenda.network.reqbody;

public class ExtrasRateBody {

    private int id;
    private int rating;
    private String rating_comment;

    public ExtrasRateBody(int id, int rating) {
        this.id = id;
        this.rating = rating;
    }


    public void setRatingComment(String rating_comment) {
        this.rating_comment = rating_comment;
    }
}
