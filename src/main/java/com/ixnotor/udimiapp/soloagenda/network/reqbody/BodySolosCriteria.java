/*
 * Request body holding an array of criteria strings and an integer extras flag; with_extras stays
 * 0 unless setWithExtras is called.
 */
package com.ixnotor.udimiapp.soloagenda.network.reqbody;

public class BodySolosCriteria {

    private String[] criteria;
    private int with_extras;

    public BodySolosCriteria(String[] criteria) {
        this.criteria = criteria;
    }

    public void setWithExtras(int with_extras) {
        this.with_extras = with_extras;
    }
}
