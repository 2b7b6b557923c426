/*
 * Gson uses the field names as JSON keys, so these snake_case names are the wire format; fields
 * whose setters are never called stay null.
 */
package com.ixnotor.udimiapp.soloagenda.network.reqbody;

public class BodySellersOD {

    private int id;
    private String overdelivery_clicks_max;
    private String odf_url;

    public BodySellersOD(int id) {
        this.id = id;
    }

    public void setOverdeliveryClicksMax(String overdelivery_clicks_max) {
        this.overdelivery_clicks_max = overdelivery_clicks_max;
    }

    public void setOdfUrl(String odf_url) {
        this.odf_url = odf_url;
    }
}
