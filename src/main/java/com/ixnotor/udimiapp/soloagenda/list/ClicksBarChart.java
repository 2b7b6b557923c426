/*
 * Bar chart for click counts that turns off the library's x-axis labels and instead draws a row of
 * text labels, up to two lines each, inside a 48dp extra bottom offset. setLabels builds one text
 * layout per string; setupLabels then sizes each one to an equal share of the chart width and
 * places the first flush left, the last flush right and the rest at even gaps between them.
 * setupLabels runs on size changes, or right away when labels arrive after measurement. onDraw
 * paints the labels over the finished chart.
 */
package com.ixnotor.udimiapp.soloagenda.list;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.facebook.fbui.textlayoutbuilder.TextLayoutBuilder;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.utils.Utils;
import com.ixnotor.core.layout_util.TextLayoutItem;
import com.ixnotor.core.util.Dimension;

import java.util.ArrayList;
import java.util.List;

public class ClicksBarChart extends BarChart {

    private ArrayList<TextLayoutItem> labels;
    /**
     * Pixel size derived from 10dp in init.
     */
    private int labelTextSize;

    public ClicksBarChart(Context context) {
        super(context);
    }

    public ClicksBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClicksBarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        super.init();

        Dimension.INSTANCE.init(getResources());

        labels = new ArrayList<>();

        labelTextSize = Dimension.INSTANCE.dpToPx(10);

        XAxis xAxis = getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.parseColor("#858585"));
        xAxis.setDrawAxisLine(false);
        // The library labels are off; the labels from setLabels replace them.
        xAxis.setDrawLabels(false);
        xAxis.setYOffset(0f);

        getAxisRight().setEnabled(false);

        YAxis yAxis = getAxisLeft();
        yAxis.setTextColor(Color.parseColor("#858585"));
        yAxis.setDrawAxisLine(false);
        yAxis.setDrawGridLines(false);
        yAxis.setLabelCount(4);

        yAxis.setAxisMinimum(0f);

        // With the axis minimum at 0, a limit line at 0 draws a 1.5dp blue baseline under the
        // bars.
        LimitLine limitLine = new LimitLine(0);

        limitLine.setLineWidth(Dimension.INSTANCE.dpToPx(1.5f));
        limitLine.setLineColor(Color.parseColor("#377BE2"));

        yAxis.addLimitLine(limitLine);

        getDescription().setEnabled(false);

        getLegend().setEnabled(false);

        setScaleEnabled(false);

        // Bottom room, in dp, for the custom labels, which setupLabels places 12dp below this
        // offset.
        setExtraOffsets(0f, 0f, 0f, 48f);

        float textPadding = Utils.convertDpToPixel(8f);

        // Sample labels appear only in the layout editor preview.
        if(isInEditMode()) { //testLayout
            ArrayList<String> testLabels = new ArrayList<>();

            for(int i = 0; i < 6; i ++) {
                testLabels.add("24 May, 21:35 qweqweq qwe qwe qwweqwe");
            }
            setLabels(testLabels);
        }
    }

    /**
     * Replaces all labels; each one is cut to two lines with an ellipsis at the end.
     */
    public void setLabels(List<String> newLabels) {
        labels.clear();

        for(String text : newLabels) {
            TextLayoutItem textLayoutItem = new TextLayoutItem();
            labels.add(textLayoutItem);

            TextLayoutBuilder textLayoutBuilder = textLayoutItem.getLayoutBuilder();
            textLayoutBuilder.setTextSize(labelTextSize);
            textLayoutBuilder.setTextColor(Color.parseColor("#858585"));
            textLayoutBuilder.setText(text);
            textLayoutBuilder.setIncludeFontPadding(false);

            textLayoutBuilder.setMaxLines(2);
            textLayoutBuilder.setEllipsize(TextUtils.TruncateAt.END);

            // The high-quality break strategy exists only from API 23.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                textLayoutBuilder.setBreakStrategy(Layout.BREAK_STRATEGY_HIGH_QUALITY);
            }
        }

        // Before measurement, onSizeChanged positions the labels later.
        if(getMeasuredWidth() != 0) {
            setupLabels();
        }
    }

    private void setupLabels() {
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();

        int offsetLeft = (int) mViewPortHandler.offsetLeft();
        int offsetRight = (int) mViewPortHandler.offsetRight();

        int bottomOffset = (int) getExtraBottomOffset();

        int totalOffset = offsetLeft + offsetRight;

        // With zero or one label nothing is sized or placed.
        if(labels.size() > 1) {
            int paddingBetweenLines = Dimension.INSTANCE.dpToPx(4);
            // Example: width 1000px, offsets 100px in total, 5 labels and 4dp as 10px give
            // (1000-100)/5-10 = 170px per label.
            int labelWidth = (measuredWidth - totalOffset) / labels.size() - paddingBetweenLines;

            for(TextLayoutItem textItem : labels) {
                textItem.buildLayout(labelWidth);

                textItem.setY((measuredHeight - bottomOffset) + Dimension.INSTANCE.dpToPx(12));
            }

            TextLayoutItem firstLabel = labels.get(0);
            firstLabel.setX(offsetLeft);

            TextLayoutItem lastLabel = labels.get(labels.size() - 1);
            // The last label is right-aligned by its widest line.
            lastLabel.setX((int) (getMeasuredWidth() - lastLabel.getMaxLineWidth() - offsetRight));

            int horizontalSpace = getMeasuredWidth() - (firstLabel.getMaxLineWidth() + lastLabel.getMaxLineWidth()) - totalOffset;

            int labelsLeft = labels.size() - 2;
            if(labelsLeft > 0) {
                int labelsWidth = 0;
                for (int i = 0; i < labelsLeft; i ++ ) {
                    labelsWidth += labels.get(i + 1).getMaxLineWidth();
                }

                // Splits the remaining width into labelsLeft+1 gaps; e.g. 600px of space and three
                // middle labels of 120px give (600-360)/4 = 60px.
                int spaceBetweenLabels = (horizontalSpace - labelsWidth) / (labelsLeft + 1);

                // Measured from offsetLeft, which is added back when each label's x is set.
                int currentXPosition = firstLabel.getMaxLineWidth() + spaceBetweenLabels;
                for(int i = 0; i < labelsLeft; i ++) {
                    TextLayoutItem newLabel = labels.get(i + 1);
                    newLabel.setX(currentXPosition + offsetLeft);

                    currentXPosition += (spaceBetweenLabels + newLabel.getMaxLineWidth());
                }
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Recomputes label widths and positions for the new size.
        setupLabels();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Labels are drawn after the chart so they sit on top.
        super.onDraw(canvas);

        for(TextLayoutItem label : labels) {
            label.draw(canvas);
        }
    }
}
