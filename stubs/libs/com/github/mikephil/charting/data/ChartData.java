// Replaces MPAndroidChart's ChartData: the data sets a chart shows, and their joint bounds.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import java.util.ArrayList;
import java.util.List;

public class ChartData<T extends IDataSet<? extends Entry>> {
    private final List<T> dataSets;

    public ChartData(List<T> sets) {
        // This copies the list, while MPAndroidChart keeps the caller's list itself.
        dataSets = new ArrayList<>(sets);
    }

    public List<T> getDataSets() { return dataSets; }
    public int getDataSetCount() { return dataSets.size(); }

    public T getDataSetByIndex(int index) {
        return index < 0 || index >= dataSets.size() ? null : dataSets.get(index);
    }

    public int getEntryCount() {
        int n = 0;
        for (T s : dataSets) n += s.getEntryCount();
        return n;
    }

    private float bound(int which) {
        float v = which % 2 == 0 ? Float.MAX_VALUE : -Float.MAX_VALUE;
        boolean any = false;
        for (T s : dataSets) {
            if (s.getEntryCount() == 0) continue;
            any = true;
            switch (which) {
                case 0: v = Math.min(v, s.getXMin()); break;
                case 1: v = Math.max(v, s.getXMax()); break;
                case 2: v = Math.min(v, s.getYMin()); break;
                default: v = Math.max(v, s.getYMax());
            }
        }
        // With no entries this gives 0, while MPAndroidChart leaves ±Float.MAX_VALUE.
        return any ? v : 0f;
    }

    public float getXMin() { return bound(0); }
    public float getXMax() { return bound(1); }
    public float getYMin() { return bound(2); }
    public float getYMax() { return bound(3); }
}
