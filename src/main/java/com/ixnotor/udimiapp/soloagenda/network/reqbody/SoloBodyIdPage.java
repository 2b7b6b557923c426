/*
 * Request body for one page of a solo's data. id and page are fixed at construction, while the
 * five string flags are optional, and each is sent under its field name once set.
 */
package com.ixnotor.udimiapp.soloagenda.network.reqbody;

public class SoloBodyIdPage {

    private int id;
    private int page;
    private String filtered;
    private String duplicates;
    private String useless;
    private String points;
    /**
     * The field name, not the setter name, is the JSON key, so this is sent as applytimezone.
     */
    private String applytimezone;

    public SoloBodyIdPage(int id, int page) {
        this.id = id;
        this.page = page;
    }

    public void setFiltered(String filtered) {
        this.filtered = filtered;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public void setApplytimezone(String applytimezone) {
        this.applytimezone = applytimezone;
    }

    public void setDuplicates(String duplicates) {
        this.duplicates = duplicates;
    }

    public void setUseless(String useless) {
        this.useless = useless;
    }
}
