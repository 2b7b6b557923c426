/*
 * Request body that carries a single hash string supplied at construction.
 */
package com.ixnotor.udimiapp.cart.network.reqbody;

public class BodyHash {

    private String hash;

    public BodyHash(String hash) {
        this.hash = hash;
    }
}
