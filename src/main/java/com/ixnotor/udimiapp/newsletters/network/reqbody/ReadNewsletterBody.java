/*
 * Request body holding a newsletter id, its read flag, and a capture_click flag that is set after
 * construction and stays false until then.
 */
package com.ixnotor.udimiapp.newsletters.network.reqbody;

public class ReadNewsletterBody {
    private int id;
    private boolean value;
    private boolean capture_click;

    public ReadNewsletterBody(int id, boolean read) {
        this.id = id;
        this.value = read;
    }

    public void setCaptureClick(boolean captureClick) {
        this.capture_click = captureClick;
    }
}
