/*
 * The four progress steps of a solo, each a ProgressDataItem. It is Serializable together with its
 * items, so the whole block can travel as an Intent extra.
 */
package com.ixnotor.udimiapp.soloagenda.network.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SoloInfoProgressData implements Serializable {

    /**
     * Any step missing from the JSON stays null, so callers check it before calling isDone().
     */
    @SerializedName("accepted")
    private ProgressDataItem acceptedItem;
    @SerializedName("start")
    private ProgressDataItem startItem;
    @SerializedName("delivered")
    private ProgressDataItem deliveredItem;
    @SerializedName("rated")
    private ProgressDataItem rated;

    public ProgressDataItem getAcceptedItem() {
        return acceptedItem;
    }

    public ProgressDataItem getStartItem() {
        return startItem;
    }

    public ProgressDataItem getDeliveredItem() {
        return deliveredItem;
    }

    public ProgressDataItem getRated() {
        return rated;
    }
}
