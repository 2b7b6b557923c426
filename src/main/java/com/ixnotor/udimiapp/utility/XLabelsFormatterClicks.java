package com.ixnotor.udimiapp.utility;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

/** X axis labels of a clicks chart: the label at the bar's index. */
public class XLabelsFormatterClicks extends ValueFormatter {

    private final List<String> labels;

    public XLabelsFormatterClicks(List<String> labels) {
        this.labels = labels;
    }

    @Override
    public String getFormattedValue(float value) {
        int i = Math.round(value);
        return i >= 0 && i < labels.size() ? labels.get(i) : "";
    }
}
