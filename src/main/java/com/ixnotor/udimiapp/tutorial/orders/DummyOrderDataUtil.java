/*
 * Builds fixed sample chart and map data from inline JSON with Gson, so the tutorial's order
 * screen can draw its graph and country list without a network call. The graph is parsed once into
 * a static GraphData, and each graph getter forwards to it. The map data is parsed anew on every
 * call.
 */
package com.ixnotor.udimiapp.tutorial.orders;

import com.google.gson.Gson;
import com.ixnotor.udimiapp.model.GraphData;
import com.ixnotor.udimiapp.model.GraphItem;
import com.ixnotor.udimiapp.model.MapData;

import java.util.ArrayList;

/** The sample order that the tutorial shows: a day of clicks in 4-hour steps and its top countries. */
class DummyOrderDataUtil {
    private static final Gson GSON = new Gson();
    /**
     * Gson's fromJson reads leniently, so the unquoted keys and single quotes are accepted. There
     * are seven x points, and the last one has null clicks and notCounted.
     */
    private static final GraphData GRAPH = GSON.fromJson("{xData:['0','1','2','3','4','5','6'],"
            + "clicksData:['12','25','31','18','22','9',null],notCounted:['2','3','5','1','4','2',null],"
            + "xLabelsHints:['2024-01-01 00:00:00','2024-01-01 04:00:00',"
            + "'2024-01-01 08:00:00','2024-01-01 12:00:00','2024-01-01 16:00:00','2024-01-01 20:00:00','2024-01-02 00:00:00']}", GraphData.class);

    static ArrayList<String> getGraphClicksData() {
        return GRAPH.getGraphClicksData();
    }

    static ArrayList<String> getNotCounted() {
        return GRAPH.getNotCounted();
    }

    static ArrayList<GraphItem> getDataToGraph(ArrayList<String> data) {
        return GRAPH.getDataToGraph(data);
    }

    static ArrayList<String> getXLabels() {
        return GRAPH.getXLabels();
    }

    /**
     * Returns a new MapData on each call; the five percents add up to 100 (52 + 17 + 12 + 11 + 8).
     */
    static MapData getMapData() {
        return GSON.fromJson("{top5:[{abbr:'US',name:'United States',percent:52},{abbr:'CA',name:'Canada',percent:17},"
                + "{abbr:'AU',name:'Australia',percent:12},{abbr:'GB',name:'United Kingdom',percent:11},"
                + "{abbr:'NZ',name:'New Zealand',percent:8}]}", MapData.class);
    }
}
