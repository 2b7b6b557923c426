/*
 * Draws two daily series on a LineChart and writes the values of a tapped day into a TextView. The
 * constructor replaces null lists with empty ones. drawChart builds both data sets, formats the x
 * axis from xData and installs the tap listener. traffic chooses the labels and the text format:
 * whole counts for clicks and signups, dollars for earned and paid.
 */
package com.ixnotor.udimiapp.utility;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The affiliate line charts: two series a day (clicks and signups, or earned and paid). A tapped
 * day's values are written into the details view.
 */
public class MyLineChart {
    private final Context context;
    private final TextView details;
    private final LineChart chart;
    private final boolean traffic;
    private final List<String> xData;
    private final List<Float> first;
    private final List<Float> second;

    public MyLineChart(Context context, TextView details, LineChart chart, boolean traffic,
                       List<String> xData, List<Float> first, List<Float> second) {
        this.context = context;
        this.details = details;
        this.chart = chart;
        this.traffic = traffic;
        // Null lists become empty, so drawChart and value never need a null check.
        this.xData = xData != null ? xData : new ArrayList<>();
        this.first = first != null ? first : new ArrayList<>();
        this.second = second != null ? second : new ArrayList<>();
    }

    public void drawChart() {
        // The labels follow traffic; the colors are fixed for each series.
        LineDataSet firstSet = dataSet(first, traffic ? "Clicks" : "Earned", Color.rgb(0x2E, 0x9C, 0xDB));
        LineDataSet secondSet = dataSet(second, traffic ? "Signups" : "Payments", Color.rgb(0x4C, 0xAF, 0x50));
        chart.setData(new LineData(firstSet, secondSet));
        chart.getDescription().setEnabled(false);
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        // A granularity of 1 keeps the axis to whole indexes, so each label matches one xData
        // entry and none falls between points.
        chart.getXAxis().setGranularity(1f);
        chart.getXAxis().setValueFormatter(new XLabelsFormatterClicks(xData));
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // An entry's x is the list index set in dataSet, so rounding recovers it. An index
                // past the end of xData gives an empty day name.
                int i = Math.round(e.getX());
                String day = i < xData.size() ? xData.get(i) : "";
                // Traffic values are cut to ints, and money is shown to two decimals: first 12.5
                // and second 3 give earned $12.50, paid $3.00.
                details.setText(traffic
                        ? String.format(Locale.US, "%s: %d clicks, %d signups", day, value(first, i).intValue(), value(second, i).intValue())
                        : String.format(Locale.US, "%s: earned $%.2f, paid $%.2f", day, value(first, i), value(second, i)));
            }

            @Override
            public void onNothingSelected() {
                // Clearing the selection also empties the details text.
                details.setText("");
            }
        });
        chart.invalidate();
    }

    /**
     * Items that are out of range or null count as 0, so lists of different lengths still chart
     * and report.
     */
    private static Float value(List<Float> values, int i) {
        return i < values.size() && values.get(i) != null ? values.get(i) : 0f;
    }

    private static LineDataSet dataSet(List<Float> values, String label, int color) {
        List<Entry> entries = new ArrayList<>();
        // Each point's x is its index, and a null value is drawn as 0 rather than as a gap.
        for (int i = 0; i < values.size(); i++) entries.add(new Entry(i, value(values, i)));
        LineDataSet set = new LineDataSet(entries, label);
        set.setColor(color);
        set.setDrawCircles(false);
        set.setLineWidth(2f);
        return set;
    }
}
