// Replaces MPAndroidChart's BarDataSet: bars (plain or stacked) with border, shadow and gradient settings.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;
import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private int barShadowColor = 0xFFD7D7D7, barBorderColor = 0xFF000000;
    private float barBorderWidth;
    private GradientColor gradientColor;
    private List<GradientColor> gradientColors;
    private String[] stackLabels = new String[0];

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    @Override
    public int getStackSize() {
        int size = 1;
        for (int i = 0; i < getEntryCount(); i++) {
            float[] vals = getEntryForIndex(i).getYVals();
            if (vals != null) size = Math.max(size, vals.length);
        }
        return size;
    }

    @Override public boolean isStacked() { return getStackSize() > 1; }
    @Override public int getBarShadowColor() { return barShadowColor; }
    public void setBarShadowColor(int c) { barShadowColor = c; }
    @Override public int getBarBorderColor() { return barBorderColor; }
    public void setBarBorderColor(int c) { barBorderColor = c; }
    @Override public float getBarBorderWidth() { return barBorderWidth; }
    public void setBarBorderWidth(float w) { barBorderWidth = w; }
    @Override public GradientColor getGradientColor() { return gradientColor; }
    public void setGradientColor(int start, int end) { gradientColor = new GradientColor(start, end); }
    @Override public List<GradientColor> getGradientColors() { return gradientColors; }
    public void setGradientColors(List<GradientColor> list) { gradientColors = list; }

    @Override
    public GradientColor getGradientColor(int index) {
        // With no gradient list, this stub falls back to the single gradient colour.
        // MPAndroidChart indexes its list directly.
        return gradientColors == null || gradientColors.isEmpty() ? gradientColor : gradientColors.get(index % gradientColors.size());
    }

    public String[] getStackLabels() { return stackLabels; }
    public void setStackLabels(String[] labels) { stackLabels = labels; }
}
