/*
 * Immutable body for solos/rate that pairs a solo id with its rating values. The capitalized field
 * name Ratings is the JSON key.
 */
package com.ixnotor.udimiapp.soloagenda.network.reqbody;

public class SoloRateBody {

    private final int id_solo;
    private final SoloRatingValues Ratings;

    public SoloRateBody(int id_solo, SoloRatingValues rating) {
        this.id_solo = id_solo;
        this.Ratings = rating;
    }
}
