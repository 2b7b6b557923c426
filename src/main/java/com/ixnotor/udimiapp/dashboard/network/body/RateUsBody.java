/*
 * Request body for my/rateusprompted; Gson writes the single field under its own name, selection.
 */
package com.ixnotor.udimiapp.dashboard.network.body;

public class RateUsBody {
    private String selection;

    public RateUsBody(String selection) {
        this.selection = selection;
    }
}
