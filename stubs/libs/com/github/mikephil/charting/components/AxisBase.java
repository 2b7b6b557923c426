// Replaces MPAndroidChart's AxisBase: an axis's range, label positions, lines and formatter.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;
import java.util.ArrayList;
import java.util.List;

public abstract class AxisBase extends ComponentBase {
    private static final ValueFormatter DEFAULT_FORMATTER = new ValueFormatter();

    /** Label positions, and how many of them are used. */
    public float[] mEntries = new float[0];
    public int mEntryCount;
    public float mAxisMinimum, mAxisMaximum, mAxisRange;

    private boolean drawGridLines = true, drawAxisLine = true, drawLabels = true, forceLabels;
    private boolean customMin, customMax, granularityEnabled;
    private int gridColor = 0xFFA0A0A0, axisLineColor = 0xFFA0A0A0, labelCount = 6;
    private float granularity = 1f;
    private ValueFormatter formatter;
    private final List<LimitLine> limitLines = new ArrayList<>();

    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public void setDrawAxisLine(boolean enabled) { drawAxisLine = enabled; }
    public boolean isDrawAxisLineEnabled() { return drawAxisLine; }
    public void setDrawLabels(boolean enabled) { drawLabels = enabled; }
    public boolean isDrawLabelsEnabled() { return drawLabels; }
    public void setGridColor(int color) { gridColor = color; }
    public int getGridColor() { return gridColor; }
    public void setAxisLineColor(int color) { axisLineColor = color; }
    public int getAxisLineColor() { return axisLineColor; }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
        granularityEnabled = true;
    }

    public float getGranularity() { return granularity; }

    public void setLabelCount(int count) {
        labelCount = Math.max(2, Math.min(25, count));
        forceLabels = false;
    }

    public void setLabelCount(int count, boolean force) {
        setLabelCount(count);
        forceLabels = force;
    }

    public int getLabelCount() { return labelCount; }
    public boolean isForceLabelsEnabled() { return forceLabels; }
    public void setValueFormatter(ValueFormatter f) { formatter = f; }

    public ValueFormatter getValueFormatter() {
        return formatter == null ? DEFAULT_FORMATTER : formatter;
    }

    public void addLimitLine(LimitLine l) { limitLines.add(l); }
    public void removeAllLimitLines() { limitLines.clear(); }
    public List<LimitLine> getLimitLines() { return limitLines; }

    public void setAxisMinimum(float min) {
        customMin = true;
        mAxisMinimum = min;
        mAxisRange = Math.abs(mAxisMaximum - mAxisMinimum);
    }

    public void setAxisMaximum(float max) {
        customMax = true;
        mAxisMaximum = max;
        mAxisRange = Math.abs(mAxisMaximum - mAxisMinimum);
    }

    public void resetAxisMinimum() { customMin = false; }
    public void resetAxisMaximum() { customMax = false; }
    public float getAxisMinimum() { return mAxisMinimum; }
    public float getAxisMaximum() { return mAxisMaximum; }

    /** Room added below and above the data when the bound is not set. */
    protected float spaceBelow(float range) { return 0f; }
    protected float spaceAbove(float range) { return 0f; }

    /** Sets the range from the data's minimum and maximum, then the label positions. */
    public void calculate(float dataMin, float dataMax) {
        float range = Math.abs(dataMax - dataMin);
        float min = customMin ? mAxisMinimum : dataMin - spaceBelow(range);
        float max = customMax ? mAxisMaximum : dataMax + spaceAbove(range);
        // Equal data bounds give the range min to min + 1 here. For example, all values 3 yield 3
        // to 4. MPAndroidChart instead widens a zero range by 1 on each side, giving 2 to 4.
        if (max <= min) {
            if (!customMax) max = min + 1f;
            else if (!customMin) min = max - 1f;
        }
        mAxisMinimum = min;
        mAxisMaximum = max;
        mAxisRange = Math.abs(max - min);
        computeEntries();
    }

    private void computeEntries() {
        float min = mAxisMinimum, range = mAxisRange;
        if (forceLabels) {
            mEntryCount = labelCount;
            mEntries = new float[labelCount];
            float step = range / (labelCount - 1);
            for (int i = 0; i < labelCount; i++) mEntries[i] = min + i * step;
            return;
        }
        double raw = range / labelCount;
        if (raw <= 0 || Double.isNaN(raw) || Double.isInfinite(raw)) {
            mEntryCount = 0;
            mEntries = new float[0];
            return;
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double step = raw / magnitude <= 1 ? magnitude : raw / magnitude <= 2 ? 2 * magnitude : raw / magnitude <= 5 ? 5 * magnitude : 10 * magnitude;
        if (granularityEnabled && step < granularity) step = granularity;
        double first = Math.ceil(min / step) * step;
        int n = 0;
        for (double v = first; v <= mAxisMaximum + step * 1e-6; v += step) n++;
        mEntryCount = n;
        mEntries = new float[n];
        for (int i = 0; i < n; i++) mEntries[i] = (float) (first + i * step);
    }
}
