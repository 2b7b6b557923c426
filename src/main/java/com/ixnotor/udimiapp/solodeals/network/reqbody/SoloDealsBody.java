/*
 * Request body holding the all and page ints, fixed at construction.
 */
package com.ixnotor.udimiapp.solodeals.network.reqbody;

public class SoloDealsBody {



    private int all;

    private int page;

    public SoloDealsBody(int all, int page) {

        this.all = all;

        this.page = page;

    }
}
