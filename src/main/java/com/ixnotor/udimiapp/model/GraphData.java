/*
 * Holds chart series from the server as parallel string lists: x positions, several click series
 * and x-axis label times, plus a lastHint date. getDataToGraph pairs the x values with any chosen
 * series to make GraphItem points. getXLabels turns the label times into hour offsets from the
 * first label and ends with a date. Each series is read index by index against xData.
 */
package com.ixnotor.udimiapp.model;

import com.google.gson.annotations.SerializedName;
import com.ixnotor.udimiapp.utility.TimeUtils;
import com.ixnotor.udimiapp.utility.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import org.joda.time.DateTime;

public class GraphData implements Serializable {

    /**
     * The x positions as text; getDataToGraph parses them, and only through the private getter.
     */
    @SerializedName("xData")
    private ArrayList<String> graphData;
    @SerializedName("lastHint")
    private Date lastHint;
    @SerializedName("clicksData")
    private ArrayList<String> graphClicksData;
    @SerializedName("clicksFilteredData")
    private ArrayList<String> graphClicksFilteredData;
    @SerializedName("duplicatesData")
    private ArrayList<String> graphDuplicatesData;
    @SerializedName("uselessData")
    private ArrayList<String> graphUselessData;
    @SerializedName("notCounted")
    private ArrayList<String> notCounted;
    @SerializedName("xLabelsHints")
    private ArrayList<String> graphXLabels;

    public ArrayList<String> getGraphXLabels() {
        return graphXLabels;
    }

    private ArrayList<String> getGraphData() {
        return graphData;
    }

    public ArrayList<String> getGraphClicksData() {
        return graphClicksData;
    }

    public ArrayList<String> getGraphClicksFilteredData() {
        return graphClicksFilteredData;
    }

    public ArrayList<String> getGraphDuplicatesData() {
        return graphDuplicatesData;
    }

    public ArrayList<String> getGraphUselessData() {
        return graphUselessData;
    }

    public ArrayList<String> getNotCounted() {
        return notCounted;
    }

    public Date getLastHint() {
        return lastHint;
    }

    /**
     * Builds one point per xData entry, taking x from xData and y from dataList at the same index.
     * A null or unparsable x becomes 0, and a null or unparsable y stays 0, so "n/a" plots at
     * zero. Returns an empty list when xData is empty or dataList is null.
     */
    public ArrayList<GraphItem> getDataToGraph(ArrayList<String> dataList) {
            ArrayList <GraphItem> mGraphItems = new ArrayList<>();
            ArrayList<String> data = getGraphData();
        ArrayList<String> dataLabels = getGraphXLabels();
            if (data.size() > 0
                    && dataList != null) {
                for (int i = 0; data.size() > i; i++) {
                    String label = "";
                    // Labels are attached only when the label list is exactly as long as xData;
                    // otherwise every point gets an empty label.
                    if(dataLabels.size()==data.size()){
                        label = dataLabels.get(i);
                    }
                    float xVal = 0;
                    float valFloat;
                    float yVal = 0;
                    try {
                        if (data.get(i) != null) {
                            valFloat = Float.parseFloat(data.get(i));
                        } else {
                            valFloat = 0;
                        }
                    } catch (NumberFormatException e) {
                        valFloat = 0;
                    }
                    xVal = valFloat;
                    try {
                        if (dataList.get(i) != null) {
                            valFloat = Float.parseFloat(dataList.get(i));
                            yVal = valFloat;
                        }
                    } catch (NumberFormatException ignored) {

                    }

                    GraphItem graphItem = new GraphItem(xVal, yVal, label);
                    mGraphItems.add(graphItem);
                }
            }
            return mGraphItems;
    }

    /**
     * Produces one label per xLabelsHints entry, each measured against the parsed time of the
     * first entry.
     */
    public ArrayList<String> getXLabels() {
        ArrayList<String> labels = new ArrayList<>();

        int differenceHours;
        Date compareDate = null;
        for (int i = 0; graphXLabels.size() > i; i++) {
            if (i == 0) {
                compareDate = Utils.parseDate(graphXLabels.get(0));
            }
            // When the first entry cannot be parsed, compareDate stays null, nothing is added, and
            // the fallback below is used.
            if (compareDate != null) {
                Date date = Utils.parseDate(graphXLabels.get(i));
                differenceHours = Utils.getDifferenceHours(compareDate, date);
                // The last entry shows a d MMM yy date instead of an hour offset, taken from
                // lastHint when it is set and from the entry itself otherwise.
                if(i==graphXLabels.size()-1){
                    if(lastHint !=null){
                        labels.add(TimeUtils.getStrTimeForPattern(new DateTime(lastHint),"d MMM yy"));
                    }else {
                        labels.add(TimeUtils.getStrTimeForPattern(new DateTime(date), "d MMM yy"));
                    }
                }else {
                    labels.add(differenceHours + " hours");
                }
            }
        }
        // With no labels, a fixed scale is returned: 0 hrs, then 20 to 100 hrs in steps of 10.
        if(labels.size()==0){
            labels.add("0 hrs");
            labels.add("20 hrs");
            labels.add("30 hrs");
            labels.add("40 hrs");
            labels.add("50 hrs");
            labels.add("60 hrs");
            labels.add("70 hrs");
            labels.add("80 hrs");
            labels.add("90 hrs");
            labels.add("100 hrs");
        }
        return labels;
    }
}
