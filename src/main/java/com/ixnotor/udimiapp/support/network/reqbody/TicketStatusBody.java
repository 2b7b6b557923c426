package com.ixnotor.udimiapp.support.network.reqbody;

/** The new status of the user's ticket ("close"). */
public class TicketStatusBody {
    private String status;

    public TicketStatusBody(String status) {
        this.status = status;
    }
}
