/*
 * Request body that creates a special offer for a partner. Every value, including the expiry date,
 * is passed as a string already formatted by the caller.
 */
package com.ixnotor.udimiapp.chat.network.reqbody;

public class SpecOfferBody {

    private String id_partner;
    private String clicks_min;
    private String price;
    private String expired_dta;

    public SpecOfferBody(String id_partner, String clicks_min, String price, String expired_dta) {
        this.id_partner = id_partner;
        this.clicks_min = clicks_min;
        this.price = price;
        this.expired_dta = expired_dta;
    }
}
