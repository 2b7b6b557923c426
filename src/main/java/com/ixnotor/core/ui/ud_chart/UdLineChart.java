/*
 * Line chart view with fixed styling: it swaps in custom x-axis and line renderers, turns off
 * zoom, legend, description and the right axis, and keeps a left axis that starts at zero. setData
 * sizes the left axis from the data and any limit lines, and passes the entry count to the x-axis
 * renderer before handing the data to the library. Horizontal drags are claimed from the parent
 * once they pass the system touch slop, so the chart can be panned inside scrolling containers.
 */
package com.ixnotor.core.ui.ud_chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.ixnotor.core.ChartUtil;

public class UdLineChart extends LineChart {

    /**
     * Raw screen position of the last ACTION_DOWN, compared with later moves to decide whether the
     * gesture is a horizontal drag.
     */
    private float startX;
    private float startY;
    /**
     * True once the current gesture has been claimed as a horizontal drag; reset on down, up and
     * cancel.
     */
    private boolean isDragging;
    private int touchSlop;

    public UdLineChart(Context context) {
        super(context);
    }

    public UdLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UdLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        // super.init() builds the default renderers first, and the two assignments below replace
        // them, so they must stay after this call.
        super.init();
        mXAxisRenderer = new UdXaxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
        mRenderer = new UdLineChartRenderer(this, mAnimator, mViewPortHandler);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        XAxis xAxis = getXAxis();
        xAxis.setGranularity(1f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        setExtraBottomOffset(8f);
        getAxisRight().setEnabled(false);
        YAxis axisLeft = getAxisLeft();
        axisLeft.setDrawAxisLine(false);
        axisLeft.setDrawGridLines(false);
        axisLeft.setXOffset(8f);
        axisLeft.setAxisMinimum(0f);
        getDescription().setEnabled(false);
        getLegend().setEnabled(false);
        setScaleEnabled(false);
        setPinchZoom(false);
        setDoubleTapToZoomEnabled(false);

        // Passing false to highlightValue draws the highlight without calling this listener again.
        setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                highlightValue(h, false);
            }

            @Override
            public void onNothingSelected() {
                highlightValues(null);
            }
        });
    }

    @Override
    public void setData(LineData lineData) {
        // The count is passed even for null data, as zero, which makes the x-axis renderer fall
        // back to the axis's own entry count.
        XAxisRenderer mXAxisRenderer = this.mXAxisRenderer;
        if (mXAxisRenderer instanceof UdXaxisRenderer) {
            ((UdXaxisRenderer) mXAxisRenderer).setEntryCount(lineData == null ? 0 : lineData.getEntryCount());
        }
        if (lineData != null) {
            YAxis leftAxis = getAxisLeft();
            // Starting at zero means limit lines below zero never lower the axis top.
            float limitMax = 0;
            for (LimitLine line : leftAxis.getLimitLines()) {
                limitMax = Math.max(line.getLimit(), limitMax);
            }
            float yMax = Math.max(lineData.getYMax(), limitMax);
            float maxValue = (float) ChartUtil.INSTANCE.calcMaxValue(yMax);
            leftAxis.setAxisMaximum(maxValue);
            // The label count is forced and the axis runs from 0, so a maxValue of 30 gives 4
            // labels (0, 10, 20, 30) and a maxValue of 40 gives 5 labels (0, 10, 20, 30, 40).
            leftAxis.setLabelCount(maxValue % 3 == 0 ? 4 : 5, true);
        }
        super.setData(lineData);
    }

    public void setDrawLineGrid(boolean drawLineGrid) {
        if (mRenderer instanceof UdLineChartRenderer) {
            ((UdLineChartRenderer) mRenderer).setDrawGrid(drawLineGrid);
        }
    }

    public void setGridColor(int color) {
        if (mRenderer instanceof UdLineChartRenderer) {
            ((UdLineChartRenderer) mRenderer).setGridColor(color);
        }
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // Reports that horizontal scrolling is possible in both directions at all times, whatever
        // the current pan position.
        return true;
    }

    @Override
    public boolean isScaleXEnabled() {
        return false;
    }

    @Override
    public boolean isScaleYEnabled() {
        return false;
    }

    // Once a mostly horizontal drag passes the touch slop, keep the parent from intercepting it
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startX = motionEvent.getRawX();
                startY = motionEvent.getRawY();
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // The check runs at most until a drag is claimed; after that, later moves skip it
                // until the next down.
                if (!isDragging) {
                    float absDiffX = Math.abs(motionEvent.getRawX() - startX);
                    float absDiffY = Math.abs(motionEvent.getRawY() - startY);
                    // With a slop of 16, a move of dx 20 and dy 10 is claimed, while dx 20 and dy
                    // 25 is not, which leaves the parent free to scroll vertically.
                    if (absDiffX > touchSlop && absDiffX > absDiffY) {
                        isDragging = true;
                        requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                break;
        }
        // Every event still reaches the library handler, which does the highlighting and panning.
        return super.onTouchEvent(motionEvent);
    }
}
