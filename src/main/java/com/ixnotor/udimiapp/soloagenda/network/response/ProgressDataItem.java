/*
 * One step of a solo's progress: whether it is done, when it was done, and a before date. Gson
 * turns the date strings into Date values using the Gson instance's date format.
 */
package com.ixnotor.udimiapp.soloagenda.network.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class ProgressDataItem implements Serializable {

    @SerializedName("done")
    private boolean done;
    @SerializedName("done_date")
    private Date doneDate;
    @SerializedName("before_date")
    private Date beforeDate;

    /**
     * Builds a step locally, so beforeDate stays null.
     */
    public ProgressDataItem(boolean done, Date doneDate) {
        this.done = done;
        this.doneDate = doneDate;
    }

    public boolean isDone() {
        return done;
    }

    public Date getDoneDate() {
        return doneDate;
    }

    public Date getBeforeDate() {
        return beforeDate;
    }
}
