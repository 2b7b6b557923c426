// Replaces MPAndroidChart's Highlight: a selected entry (its x, y and data set) and where it was drawn.
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final float x, y;
    private final int dataSetIndex;
    private float drawX, drawY;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() { return x; }
    public float getY() { return y; }
    public int getDataSetIndex() { return dataSetIndex; }
    public float getDrawX() { return drawX; }
    public float getDrawY() { return drawY; }

    public void setDraw(float x, float y) {
        drawX = x;
        drawY = y;
    }
}
