/*
 * Holds the nested data of a history entry as mapped by Gson: requirement and delivery counts as
 * raw strings, attached files, requirement entries as string maps, and a delivery comment object.
 * Any of these may be null when its key is absent from the entry.
 */
package com.ixnotor.udimiapp.soloagenda.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Map;

public class ExtrasHistoryItemData {

    /**
     * Unlike Extras, this class returns both counts as unparsed strings, so callers must convert
     * them themselves.
     */
    @SerializedName("cnt_requirements")
    private String cntRequirements;

    @SerializedName("cnt_deliveries")
    private String cntDeliveries;

    /**
     * Each element is an ExtrasFileData, which carries the name, label, URL and size of one file.
     */
    @SerializedName("files")
    private ArrayList<ExtrasFileData> files;

    /**
     * Each requirement is a string-to-string map keyed exactly as in the JSON.
     */
    @SerializedName("requirements")
    private ArrayList<Map<String, String>> requirements;

    @SerializedName("delivery")
    private ExtrasDelivery delivery;


    public String getCntRequirements() {
        return cntRequirements;
    }

    public String getCntDeliveries() {
        return cntDeliveries;
    }

    public ArrayList<ExtrasFileData> getFiles() {
        return files;
    }

    public ArrayList<Map<String, String>> getRequirements() {
        return requirements;
    }

    public ExtrasDelivery getDelivery() {
        return delivery;
    }
}
