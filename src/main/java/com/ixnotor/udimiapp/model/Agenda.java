/*
 * Groups a user's solo orders by state, as returned under seven JSON keys: future, delivered and
 * needing a rating, waiting for acceptance, in progress, proposals, canceled and swipe requests.
 * Each getter hands back the parsed list itself, so changes made to it show up in this object. A
 * group missing from the JSON yields null rather than an empty list.
 */
package com.ixnotor.udimiapp.model;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.soloagenda.network.response.SoloListItem;

import java.util.ArrayList;

public class Agenda {
    @SerializedName("future")
    ArrayList<SoloListItem> future;
    @SerializedName("delivered_need_rating")
    ArrayList<SoloListItem> needRating;
    @SerializedName("wait_acception")
    ArrayList<SoloListItem> waitAcception;
    @SerializedName("in_progress")
    ArrayList<SoloListItem> inProgress;
    @SerializedName("proposal")
    ArrayList<SoloListItem> proposals;
    @SerializedName("canceled")
    ArrayList<SoloListItem> canceled;
    @SerializedName("swipe_request")
    ArrayList<SoloListItem> swipeRequest;

    public ArrayList<SoloListItem> getProposals() {
        return proposals;
    }

    public ArrayList<SoloListItem> getCanceled() {
        return canceled;
    }

    public ArrayList<SoloListItem> getFuture() {
        return future;
    }

    public ArrayList<SoloListItem> getInProgress() {
        return inProgress;
    }

    public ArrayList<SoloListItem> getNeedRating() {
        return needRating;
    }

    public ArrayList<SoloListItem> getWaitAcception() {
        return waitAcception;
    }

    public ArrayList<SoloListItem> getSwipeRequest() {
        return swipeRequest;
    }
}
