// Replaces MPAndroidChart's ILineDataSet.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.DashPathEffect;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * Lacks the library's circle colour, circle radius and cubic intensity queries.
 */
public interface ILineDataSet extends IDataSet<Entry> {
    LineDataSet.Mode getMode();
    float getLineWidth();
    int getFillColor();
    int getFillAlpha();
    boolean isDrawFilledEnabled();
    boolean isDrawCirclesEnabled();
    boolean isDashedLineEnabled();
    DashPathEffect getDashPathEffect();
    float getHighlightLineWidth();
    DashPathEffect getDashPathEffectHighlight();
    boolean isHorizontalHighlightIndicatorEnabled();
}
