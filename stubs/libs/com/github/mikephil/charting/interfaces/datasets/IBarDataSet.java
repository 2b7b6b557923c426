// Replaces MPAndroidChart's IBarDataSet.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.model.GradientColor;
import java.util.List;

/**
 * Lacks the library's stack labels and highlight alpha.
 */
public interface IBarDataSet extends IDataSet<BarEntry> {
    boolean isStacked();
    int getStackSize();
    int getBarShadowColor();
    int getBarBorderColor();
    float getBarBorderWidth();
    GradientColor getGradientColor();
    GradientColor getGradientColor(int index);
    List<GradientColor> getGradientColors();
}
