package com.ixnotor.udimiapp.soloagenda.list;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;

/**
 * Maps axis values to label strings by index. Out-of-range indices or a missing list give an empty
 * string.
 */
public class LabelFormatterClicks extends ValueFormatter {

    private final ArrayList<String> labels;

    private String prevLabel = "";

    private float prevValue = Float.NaN;

    public LabelFormatterClicks(ArrayList<String> labels) {
        this.labels = labels;
    }

    @Override
    public String getBarLabel(BarEntry barEntry) {
        return super.getBarLabel(barEntry);
    }

    /**
     * Compares with the label returned by the previous call, so results depend on call order; a
     * value not greater than the previous one starts a new pass and clears this state.
     */
    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        //a label equal to the previous one is not shown again
        String label = getLabelAt((int) value);

        if (!(value > prevValue)) {
            prevLabel = "";
        }
        prevValue = value;

        if(!prevLabel.contentEquals(label)) {
            prevLabel = label;
            return label;
        } else {
            return "";
        }
    }

    private String getLabelAt(int index) {
        if (labels == null) {
            return "";
        } else {
            if (index >= 0 && index < labels.size()) {
                return labels.get(index);
            } else {
                return "";
            }
        }
    }
}
