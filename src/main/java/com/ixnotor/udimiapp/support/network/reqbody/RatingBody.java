package com.ixnotor.udimiapp.support.network.reqbody;

/**
 * The user's rating of a closed ticket; empty when the user skips rating.
 */
public class RatingBody {
    private String rating;
    private String comment;

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
