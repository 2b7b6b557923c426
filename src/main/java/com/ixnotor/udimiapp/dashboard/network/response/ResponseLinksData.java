/*
 * Data block of a my/deletelink reply, holding the links list as SoloLink objects.
 */
package com.ixnotor.udimiapp.dashboard.network.response;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.profile.network.response.SoloLink;

import java.util.ArrayList;

public class ResponseLinksData {
    @SerializedName("links")
    private ArrayList<SoloLink> links;
}
