/*
 * Holds the solos section's proposal count and link change request count as strings. Each getter
 * parses its value and returns 0 on null or bad text.
 */
package com.ixnotor.udimiapp.dashboard.network.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppDataSolos implements Serializable {
    @SerializedName("proposal_solos")
    private String proposalSolos;

    @SerializedName("link_change_requests")
    private String linkChangeRequests;

    public int getProposalSolos() {
        try {
            return Integer.parseInt(proposalSolos);
        }catch (NumberFormatException | NullPointerException e){
            return 0;
        }
    }

    /**
     * Summed together with getProposalSolos in AppData.getEventsCnt, so "4" and "x" contribute 4.
     */
    public int getLinkChangeRequests() {
        try {
            return Integer.parseInt(linkChangeRequests);
        }catch (NumberFormatException | NullPointerException e){
            return 0;
        }
    }
}
