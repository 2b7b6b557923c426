// Replaces MPAndroidChart's LimitLine: a horizontal line drawn at a value of a y axis.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.Utils;

public class LimitLine extends ComponentBase {
    private final float limit;
    private float lineWidth = Utils.convertDpToPixel(2f);
    private int lineColor = 0xFFED5B5B;

    public LimitLine(float limit) {
        this.limit = limit;
    }

    public float getLimit() { return limit; }
    public float getLineWidth() { return lineWidth; }
    /** In dp. */
    public void setLineWidth(float dp) { lineWidth = Utils.convertDpToPixel(dp); }
    public int getLineColor() { return lineColor; }
    public void setLineColor(int color) { lineColor = color; }
}
