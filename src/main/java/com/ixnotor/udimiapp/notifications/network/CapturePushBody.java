package com.ixnotor.udimiapp.notifications.network;

/**
 * Reports what the user did with a push (for instance "click"), by the push id.
 */
public class CapturePushBody {
    private String id;
    private String action;

    public CapturePushBody(String id, String action) {
        this.id = id;
        this.action = action;
    }
}
