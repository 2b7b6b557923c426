/*
 * Request body that pairs a newsletter id with an integer is_test value, both fixed at
 * construction.
 */
package com.ixnotor.udimiapp.newsletters.network.reqbody;

public class SingleNewsletterBody {
    private int id;
    private int is_test;

    public SingleNewsletterBody(int id, int is_test) {
        this.id = id;
        this.is_test = is_test;
    }
}
