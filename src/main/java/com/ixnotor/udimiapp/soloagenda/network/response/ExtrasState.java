/*
 * Describes the state of an extras record, mapped by Gson from the state object nested in Extras.
 * It carries a state string, a title, a list of texts, and flags that say whether delivering,
 * accepting, submitting or rating is allowed. canRate is the only flag with a setter. The class
 * implements Serializable, so it can travel with a serialized Extras.
 */
package com.ixnotor.udimiapp.soloagenda.network.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ExtrasState implements Serializable {

    @SerializedName("state")
    private String state;

    /**
     * Boolean flags stay false when their key is missing, so an absent flag reads as not allowed.
     */
    @SerializedName("can_deliver")
    private boolean canDeliver;

    @SerializedName("can_accept")
    private boolean canAccept;

    @SerializedName("can_submit")
    private boolean canSubmit;

    @SerializedName("can_rate")
    private boolean canRate;

    @SerializedName("title")
    private String title;

    @SerializedName("texts")
    private ArrayList<String> texts;

    public String getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<String> getTexts() {
        return texts;
    }

    public boolean isCanSubmit() {
        return canSubmit;
    }

    public boolean isCanAccept() {
        return canAccept;
    }

    public boolean isCanDeliver() {
        return canDeliver;
    }

    public boolean isCanRate() {
        return canRate;
    }

    /**
     * Changes only this local copy and leaves the parsed Extras data otherwise untouched.
     */
    public void setCanRate(boolean canRate) {
        this.canRate = canRate;
    }
}
