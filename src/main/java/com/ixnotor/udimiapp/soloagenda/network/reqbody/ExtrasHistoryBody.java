/*
 * Request body for an item id, with an optional order string and an optional types array; each
 * stays null unless its setter is called.
 */
package com.ixnotor.udimiapp.soloagenda.network.reqbody;

public class ExtrasHistoryBody {

    private int id;
    private String order;
    private String[] types;


    public ExtrasHistoryBody(int id) {
        this.id = id;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setTypes(String[] types){
        this.types = types;
    }
}
