// Replaces MPAndroidChart's BarBuffer: each bar (or stack part) as 4 floats: left, top, right, bottom, in values until transformed.
package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarBuffer {
    public final float[] buffer;
    private int index, dataSetIndex;
    private float phaseX = 1f, phaseY = 1f, barWidth = 1f;
    private boolean inverted;
    private final boolean containsStacks;

    public BarBuffer(int size, int dataSetCount, boolean containsStacks) {
        buffer = new float[size];
        this.containsStacks = containsStacks;
    }

    public void setPhases(float phaseX, float phaseY) {
        this.phaseX = phaseX;
        this.phaseY = phaseY;
    }

    public void setDataSet(int index) { dataSetIndex = index; }
    public void setInverted(boolean inverted) { this.inverted = inverted; }
    public void setBarWidth(float width) { barWidth = width; }
    /**
     * Here size() is the number of floats the last feed wrote, and feed leaves that count in
     * place; MPAndroidChart's BarBuffer returns the whole array length from size() and resets its
     * index at the end of feed.
     */
    public int size() { return index; }
    public void reset() { index = 0; }

    private void addBar(float left, float a, float right, float b) {
        if (index + 4 > buffer.length) return;
        float hi = Math.max(a, b) * phaseY, lo = Math.min(a, b) * phaseY;
        buffer[index++] = left;
        buffer[index++] = inverted ? lo : hi;
        buffer[index++] = right;
        buffer[index++] = inverted ? hi : lo;
    }

    public void feed(IBarDataSet data) {
        reset();
        int count = (int) Math.ceil(data.getEntryCount() * phaseX);
        float half = barWidth / 2f;
        for (int i = 0; i < count; i++) {
            BarEntry e = data.getEntryForIndex(i);
            float x = e.getX();
            float[] vals = e.getYVals();
            if (!containsStacks || vals == null) {
                addBar(x - half, e.getY(), x + half, 0f);
                continue;
            }
            float pos = 0f, neg = 0f;
            for (float v : vals) {
                if (v >= 0) {
                    addBar(x - half, pos + v, x + half, pos);
                    pos += v;
                } else {
                    addBar(x - half, neg, x + half, neg + v);
                    neg += v;
                }
            }
        }
    }
}
