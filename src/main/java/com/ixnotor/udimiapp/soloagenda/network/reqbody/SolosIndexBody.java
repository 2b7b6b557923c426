/*
 * JSON body of the solos list request. type and manager_mode come together from the two-argument
 * constructor, buyer comes from its setter, and anything left unset stays null.
 */
package com.ixnotor.udimiapp.soloagenda.network.reqbody;

public class SolosIndexBody {

    private String type;
    private String manager_mode;
    private String buyer;

    public SolosIndexBody() {
    }

    public SolosIndexBody(String type, String manager_mode) {
        this.type = type;
        this.manager_mode = manager_mode;
    }

    public void setBuyer(String buyer) {
        this.buyer = buyer;
    }
}
