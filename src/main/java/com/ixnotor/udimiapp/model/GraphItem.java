/*
 * Immutable chart point holding float x and y values and a text label. Only code in the same
 * package, such as GraphData, can create one.
 */
package com.ixnotor.udimiapp.model;

public class GraphItem {

    private float xVal;
    private float yVal;
    private String label;

    GraphItem(float xVal, float yVal,String label){
        this.xVal = xVal;
        this.yVal = yVal;
        this.label = label;
    }

    public float getyVal() {
        return yVal;
    }

    public float getxVal() {
        return xVal;
    }

    public String getLabel() {
        return label;
    }
}
