/*
 * Request body for the solos index call. Gson uses the field names as JSON keys, so snake_case
 * names such as manager_mode and start_limit are wire names and must not be renamed. Unset String
 * fields stay null, while the int fields go out as 0.
 */
package com.ixnotor.udimiapp.soloagenda.network.reqbody;

public class SoloBody {

    private int page;
    private String filter;
    private String buyer;
    private String manager_mode;
    /**
     * The limits are kept as strings and are sent exactly as the caller formats them.
     */
    private String limit;
    private String start_limit;
    private String criteria;
    /**
     * Stays 0 unless the three-argument constructor or setHidden sets it.
     */
    private int hidden;

    public SoloBody() {
    }

    public SoloBody(int page, String criteria) {
        this.page = page;
        this.criteria = criteria;
    }

    public SoloBody(String criteria, int page, boolean isHidden) {
        this.criteria = criteria;
        this.page = page;
        if(isHidden) {
            this.hidden = 0;
        } else {
            this.hidden = 1;
        }
    }

    public int getPage() {
        return page;
    }

    public void setBuyer(String buyer) {
        this.buyer = buyer;
    }

    public void setManagerMode(String mode) {
        this.manager_mode = mode;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public void setStartLimit(String startLimit) {
        this.start_limit = startLimit;
    }

    public void setHidden(int hidden) {
        this.hidden = hidden;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
