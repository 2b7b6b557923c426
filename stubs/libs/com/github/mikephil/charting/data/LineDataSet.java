// Replaces MPAndroidChart's LineDataSet: a line (straight or smoothed) with fill and highlight-line settings. Widths are in dp.
package com.github.mikephil.charting.data;

import android.graphics.DashPathEffect;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private Mode mode = Mode.LINEAR;
    private float lineWidth = 2.5f, highlightLineWidth = 0.5f;
    private int fillColor = 0xFF8CEAFF, fillAlpha = 85;
    private boolean drawFilled, drawCircles = true, drawCircleHole = true, horizontalHighlight = true;
    private DashPathEffect dash, dashHighlight;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }

    @Override public Mode getMode() { return mode; }
    public void setMode(Mode mode) { this.mode = mode; }
    @Override public float getLineWidth() { return lineWidth; }
    /**
     * The library clamps the width and converts it to pixels when it is set; here the dp value is
     * kept unclamped and the renderer converts it.
     */
    public void setLineWidth(float dp) { lineWidth = dp; }
    @Override public int getFillColor() { return fillColor; }
    public void setFillColor(int color) { fillColor = color; }
    @Override public int getFillAlpha() { return fillAlpha; }
    public void setFillAlpha(int alpha) { fillAlpha = alpha; }
    @Override public boolean isDrawFilledEnabled() { return drawFilled; }
    public void setDrawFilled(boolean enabled) { drawFilled = enabled; }
    @Override public boolean isDrawCirclesEnabled() { return drawCircles; }
    public void setDrawCircles(boolean enabled) { drawCircles = enabled; }
    public boolean isDrawCircleHoleEnabled() { return drawCircleHole; }
    public void setDrawCircleHole(boolean enabled) { drawCircleHole = enabled; }
    @Override public boolean isDashedLineEnabled() { return dash != null; }
    @Override public DashPathEffect getDashPathEffect() { return dash; }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        dash = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    @Override public float getHighlightLineWidth() { return highlightLineWidth; }
    /**
     * The library converts this width to pixels when it is set; here it stays in dp until drawn.
     */
    public void setHighlightLineWidth(float dp) { highlightLineWidth = dp; }
    @Override public DashPathEffect getDashPathEffectHighlight() { return dashHighlight; }

    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
        dashHighlight = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    @Override public boolean isHorizontalHighlightIndicatorEnabled() { return horizontalHighlight; }
    public void setDrawHorizontalHighlightIndicator(boolean enabled) { horizontalHighlight = enabled; }
}
