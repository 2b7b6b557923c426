/*
 * Holds one dashboard entry: an untyped data object tagged with a type string, plus a sorting
 * position that stays 0 until setSortingPosition is called.
 */
package com.ixnotor.udimiapp.model;

public class DashboardItem {

    private int sortingPosition;

    private Object data;

    private String type;

    public DashboardItem(Object data, String type) {
        this.data = data;
        this.type = type;
    }

    public int getSortingPosition() {
        return sortingPosition;
    }

    public void setSortingPosition(int sortingPosition) {
        this.sortingPosition = sortingPosition;
    }

    public Object getData() {
        return data;
    }

    public String getType() {
        return type;
    }
}
