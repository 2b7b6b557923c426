/*
 * Serializable container for solo stats, filled by Gson with graph, map and item lists, a common
 * item, and typed groups. It also holds an org.json copy of the groups that the caller supplies
 * through setGroups. setSoloStatCommon lets a caller replace the parsed common item after
 * deserialization.
 */
package com.ixnotor.udimiapp.soloagenda.network.response;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.model.GraphData;
import com.ixnotor.udimiapp.model.MapData;
import com.ixnotor.udimiapp.model.SoloStatCommon;
import com.ixnotor.udimiapp.model.SoloStatGroups;
import com.ixnotor.udimiapp.model.SoloStatItem;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

public class ResponseSoloStatsData implements Serializable {

    @SerializedName("graphDatas")
    private ArrayList<GraphData> graphDatas;
    @SerializedName("mapDatas")
    private ArrayList<MapData> mapDatas;
    @SerializedName("items")
    private ArrayList<SoloStatItem> soloStatItems;
    @SerializedName("item")
    private SoloStatCommon soloStatCommon;
    @SerializedName("groups")
    private SoloStatGroups soloStatGroups;

    /**
     * Has no SerializedName, so Gson would map it only from a key named groupsRaw. It is separate
     * from the typed groups parsed from the "groups" key.
     */
    private JSONObject groupsRaw;

    public ArrayList<SoloStatItem> getSoloStatItems() {
        return soloStatItems;
    }

    public ArrayList<GraphData> getGraphDatas() {
        return graphDatas;
    }

    public ArrayList<MapData> getMapDatas() {
        return mapDatas;
    }

    public SoloStatCommon getSoloStatCommon() {
        return soloStatCommon;
    }

    public void setSoloStatCommon(SoloStatCommon soloStatCommon) {
        this.soloStatCommon = soloStatCommon;
    }

    public SoloStatGroups getSoloStatGroups() {
        return soloStatGroups;
    }

    /**
     * Returns whatever setGroups stored last, or null if it was never called.
     */
    public JSONObject getGroups() {
        return this.groupsRaw;
    }

    public void setGroups(JSONObject groupsRaw) {
        this.groupsRaw = groupsRaw;
    }
}
