// Replaces MPAndroidChart's chart base (Chart, BarLineChartBase): an x/y chart view with axes, a renderer, tap-to-highlight and a marker.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends ViewGroup
        implements BarLineScatterCandleBubbleDataProvider {
    protected T mData;
    protected ViewPortHandler mViewPortHandler;
    protected ChartAnimator mAnimator;
    protected XAxis mXAxis;
    protected YAxis mAxisLeft, mAxisRight;
    protected Transformer mLeftAxisTransformer, mRightAxisTransformer;
    protected XAxisRenderer mXAxisRenderer;
    protected DataRenderer mRenderer;
    protected Description mDescription;
    protected Legend mLegend;
    protected MarkerView mMarker;
    protected Highlight[] mIndicesToHighlight;
    protected OnChartValueSelectedListener mSelectionListener;
    protected float mExtraLeftOffset, mExtraTopOffset, mExtraRightOffset, mExtraBottomOffset;
    protected Paint mAxisPaint;
    private boolean scaleXEnabled, scaleYEnabled, pinchZoom, doubleTapZoom;

    public BarLineChartBase(Context context) {
        super(context);
        init();
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /** Builds the parts; subclasses set mRenderer after calling it. */
    protected void init() {
        setWillNotDraw(false);
        mViewPortHandler = new ViewPortHandler();
        mAnimator = new ChartAnimator(a -> postInvalidate());
        mXAxis = new XAxis();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
        mRightAxisTransformer = new Transformer(mViewPortHandler);
        mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
        mDescription = new Description();
        mLegend = new Legend();
        mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public XAxis getXAxis() { return mXAxis; }
    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }
    public Description getDescription() { return mDescription; }
    public Legend getLegend() { return mLegend; }
    public ViewPortHandler getViewPortHandler() { return mViewPortHandler; }
    public ChartAnimator getAnimator() { return mAnimator; }
    public DataRenderer getRenderer() { return mRenderer; }
    public T getData() { return mData; }
    public MarkerView getMarker() { return mMarker; }
    public void setMarker(MarkerView marker) { mMarker = marker; }
    public Highlight[] getHighlighted() { return mIndicesToHighlight; }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { mSelectionListener = l; }

    public void setRenderer(DataRenderer renderer) {
        mRenderer = renderer;
        if (mData != null) renderer.initBuffers();
        invalidate();
    }

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        if (mData != null) {
            calcMinMax();
            if (mRenderer != null) mRenderer.initBuffers();
        }
        invalidate();
    }

    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    /** Extra room around the content, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeftOffset = Utils.convertDpToPixel(left);
        mExtraTopOffset = Utils.convertDpToPixel(top);
        mExtraRightOffset = Utils.convertDpToPixel(right);
        mExtraBottomOffset = Utils.convertDpToPixel(bottom);
    }

    public void setExtraBottomOffset(float dp) { mExtraBottomOffset = Utils.convertDpToPixel(dp); }
    public float getExtraBottomOffset() { return mExtraBottomOffset; }
    public void setScaleEnabled(boolean enabled) { scaleXEnabled = scaleYEnabled = enabled; }
    public boolean isScaleXEnabled() { return scaleXEnabled; }
    public boolean isScaleYEnabled() { return scaleYEnabled; }
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { doubleTapZoom = enabled; }

    public void animateY(int durationMillis) { mAnimator.animateY(durationMillis); }
    public void animateX(int durationMillis) { mAnimator.animateX(durationMillis); }

    /** Room added on both sides of the x range (half a bar for bar charts). */
    protected float xSpace() { return 0f; }

    protected void calcMinMax() {
        mXAxis.calculate(mData.getXMin() - xSpace(), mData.getXMax() + xSpace());
        // Both y axes take the bounds of every data set. In MPAndroidChart each axis uses only the
        // data sets bound to it.
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        mAxisRight.calculate(mData.getYMin(), mData.getYMax());
    }

    private float labelWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) return 0f;
        mAxisPaint.setTextSize(axis.getTextSize());
        float w = 0;
        for (int i = 0; i < axis.mEntryCount; i++) w = Math.max(w, mAxisPaint.measureText(axis.getValueFormatter().getAxisLabel(axis.mEntries[i], axis)));
        return w + axis.getXOffset() * 2;
    }

    protected void calculateOffsets() {
        float half = mAxisLeft.getTextSize() / 2 + Utils.convertDpToPixel(2f);
        float xLabels = mXAxisRenderer.labelSpace();
        boolean xTop = mXAxisRenderer.labelsOnTop();
        mViewPortHandler.restrainViewPort(mExtraLeftOffset + labelWidth(mAxisLeft), mExtraTopOffset + (xTop ? xLabels : half),
                mExtraRightOffset + labelWidth(mAxisRight), mExtraBottomOffset + (xTop ? half : Math.max(half, xLabels)));
        mLeftAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisLeft.mAxisRange, mAxisLeft.mAxisMinimum);
        mRightAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisRight.mAxisRange, mAxisRight.mAxisMinimum);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int min = (int) Utils.convertDpToPixel(50f);
        setMeasuredDimension(Math.max(getSuggestedMinimumWidth(), resolveSize(min, widthSpec)),
                Math.max(getSuggestedMinimumHeight(), resolveSize(min, heightSpec)));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {}

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mViewPortHandler.setChartDimens(w, h);
        if (mData != null) {
            calcMinMax();
            calculateOffsets();
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas c) {
        if (mData == null) {
            mAxisPaint.setTextSize(Utils.convertDpToPixel(12f));
            mAxisPaint.setColor(0xFFF7BD33);
            mAxisPaint.setTextAlign(Paint.Align.CENTER);
            c.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mAxisPaint);
            mAxisPaint.setTextAlign(Paint.Align.LEFT);
            return;
        }
        // The legend and description are never drawn here, unlike MPAndroidChart, which draws them
        // with the chart.
        calcMinMax();
        calculateOffsets();
        mXAxisRenderer.renderGridLines(c);
        drawYAxis(c, mAxisLeft, mLeftAxisTransformer, true, false);
        drawYAxis(c, mAxisRight, mRightAxisTransformer, false, false);
        int save = c.save();
        c.clipRect(mViewPortHandler.getContentRect());
        if (mRenderer != null) mRenderer.drawData(c);
        if (mRenderer != null && mIndicesToHighlight != null) mRenderer.drawHighlighted(c, mIndicesToHighlight);
        c.restoreToCount(save);
        mXAxisRenderer.renderAxisLine(c);
        drawYAxis(c, mAxisLeft, mLeftAxisTransformer, true, true);
        drawYAxis(c, mAxisRight, mRightAxisTransformer, false, true);
        mXAxisRenderer.renderAxisLabels(c);
        drawMarkers(c);
    }

    /** Grid lines first; then (front) the axis line, limit lines and labels. */
    private void drawYAxis(Canvas c, YAxis axis, Transformer t, boolean left, boolean front) {
        ViewPortHandler v = mViewPortHandler;
        Paint p = mAxisPaint;
        if (!front) {
            if (!axis.isEnabled() || !axis.isDrawGridLinesEnabled()) return;
            p.setColor(axis.getGridColor());
            p.setStrokeWidth(1f);
            for (int i = 0; i < axis.mEntryCount; i++) {
                float y = t.pixelY(axis.mEntries[i]);
                c.drawLine(v.contentLeft(), y, v.contentRight(), y, p);
            }
            return;
        }
        for (LimitLine l : axis.getLimitLines()) {
            if (!l.isEnabled()) continue;
            p.setColor(l.getLineColor());
            p.setStrokeWidth(l.getLineWidth());
            float y = t.pixelY(l.getLimit());
            c.drawLine(v.contentLeft(), y, v.contentRight(), y, p);
        }
        if (!axis.isEnabled()) return;
        float x = left ? v.contentLeft() : v.contentRight();
        if (axis.isDrawAxisLineEnabled()) {
            p.setColor(axis.getAxisLineColor());
            p.setStrokeWidth(1f);
            c.drawLine(x, v.contentTop(), x, v.contentBottom(), p);
        }
        if (!axis.isDrawLabelsEnabled()) return;
        p.setColor(axis.getTextColor());
        p.setTextSize(axis.getTextSize());
        p.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float centre = (p.descent() + p.ascent()) / 2;
        for (int i = 0; i < axis.mEntryCount; i++) {
            String label = axis.getValueFormatter().getAxisLabel(axis.mEntries[i], axis);
            c.drawText(label, left ? x - axis.getXOffset() : x + axis.getXOffset(), t.pixelY(axis.mEntries[i]) - centre, p);
        }
        p.setTextAlign(Paint.Align.LEFT);
    }

    private Entry entryFor(Highlight h) {
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
        if (set == null) return null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == h.getX()) return e;
        }
        return null;
    }

    private void drawMarkers(Canvas c) {
        if (mMarker == null || mIndicesToHighlight == null) return;
        for (Highlight h : mIndicesToHighlight) {
            Entry e = entryFor(h);
            if (e == null) continue;
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
            float[] p = {e.getX(), e.getY() * mAnimator.getPhaseY()};
            getTransformer(set.getAxisDependency()).pointValuesToPixel(p);
            if (!mViewPortHandler.isInBounds(p[0], p[1])) continue;
            mMarker.refreshContent(e, h);
            mMarker.draw(c, p[0], p[1]);
        }
    }

    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs == null || highs.length == 0 ? null : highs;
        invalidate();
    }

    public void highlightValue(Highlight high, boolean callListener) {
        highlightValues(high == null ? null : new Highlight[]{high});
        if (!callListener || mSelectionListener == null) return;
        Entry e = high == null ? null : entryFor(high);
        if (e == null) mSelectionListener.onNothingSelected();
        else mSelectionListener.onValueSelected(e, high);
    }

    /** The highlightable entry nearest to the touch point in x (then y), or null. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) return null;
        Highlight best = null;
        float bestDx = Float.MAX_VALUE, bestDy = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(s);
            if (!set.isHighlightEnabled()) continue;
            Transformer t = getTransformer(set.getAxisDependency());
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float dx = Math.abs(t.pixelX(e.getX()) - x), dy = Math.abs(t.pixelY(e.getY()) - y);
                // No distance limit applies, so any touch picks the nearest entry however far away
                // it is. MPAndroidChart's highlighter ignores entries beyond the chart's max
                // highlight distance.
                if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                    bestDx = dx;
                    bestDy = dy;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData == null || !isEnabled()) return super.onTouchEvent(event);
        int action = event.getActionMasked();
        // Touches only highlight entries. The scale, pinch-zoom and double-tap flags are stored
        // but never acted on, unlike MPAndroidChart, whose touch listener also pans and zooms.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
            Highlight[] cur = mIndicesToHighlight;
            boolean same = h != null && cur != null && cur[0].getX() == h.getX() && cur[0].getDataSetIndex() == h.getDataSetIndex();
            if (!same) highlightValue(h, true);
        } else if (action == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.RIGHT ? mRightAxisTransformer : mLeftAxisTransformer;
    }

    /**
     * This is always false because these axes have no inverted setting. MPAndroidChart reports the
     * axis's own setting.
     */
    @Override
    public boolean isInverted(YAxis.AxisDependency axis) { return false; }
    @Override
    public float getLowestVisibleX() { return mXAxis.mAxisMinimum; }
    @Override
    public float getHighestVisibleX() { return mXAxis.mAxisMaximum; }
    /**
     * Only the left axis is read. MPAndroidChart returns the smaller of the left and right axis
     * minimums.
     */
    @Override
    public float getYChartMin() { return mAxisLeft.mAxisMinimum; }
}
