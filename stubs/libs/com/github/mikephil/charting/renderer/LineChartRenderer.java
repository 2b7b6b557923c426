// Replaces MPAndroidChart's LineChartRenderer: draws each line data set (straight or smoothed, optionally filled) into a bitmap, then onto the chart, plus highlight lines.
package com.github.mikephil.charting.renderer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChartRenderer extends DataRenderer {
    /** The index range of the entries inside the visible x range. */
    public class XBounds {
        public int min, max, range;

        public void set(BarLineScatterCandleBubbleDataProvider chart, IDataSet<? extends Entry> set) {
            int n = set.getEntryCount();
            min = 0;
            max = n - 1;
            while (min < n - 1 && set.getEntryForIndex(min).getX() < chart.getLowestVisibleX()) min++;
            while (max > min && set.getEntryForIndex(max).getX() > chart.getHighestVisibleX()) max--;
            range = (int) ((max - min) * mAnimator.getPhaseX());
        }
    }

    protected LineDataProvider mChart;
    protected Canvas mBitmapCanvas;
    protected Path cubicPath = new Path(), cubicFillPath = new Path();
    protected XBounds mXBounds = new XBounds();
    private Bitmap bitmap;

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        int w = (int) mViewPortHandler.getChartWidth(), h = (int) mViewPortHandler.getChartHeight();
        LineData data = mChart.getLineData();
        if (data == null || w <= 0 || h <= 0) return;
        if (bitmap == null || bitmap.getWidth() != w || bitmap.getHeight() != h) {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            mBitmapCanvas = new Canvas(bitmap);
        }
        bitmap.eraseColor(0);
        // Only empty sets are skipped; the library skips invisible sets.
        for (ILineDataSet set : data.getDataSets()) {
            if (set.getEntryCount() < 1) continue;
            mRenderPaint.setStrokeWidth(Utils.convertDpToPixel(set.getLineWidth()));
            mRenderPaint.setPathEffect(set.getDashPathEffect());
            // CUBIC_BEZIER is drawn the same as HORIZONTAL_BEZIER, ignoring cubic intensity.
            // STEPPED falls through to straight segments, unlike the library, which draws steps.
            if (set.getMode() == com.github.mikephil.charting.data.LineDataSet.Mode.HORIZONTAL_BEZIER
                    || set.getMode() == com.github.mikephil.charting.data.LineDataSet.Mode.CUBIC_BEZIER) {
                drawHorizontalBezier(set);
            } else {
                drawLinear(c, set);
            }
            mRenderPaint.setPathEffect(null);
        }
        // Circles and values are never drawn, whatever the data set's circle settings.
        c.drawBitmap(bitmap, 0, 0, null);
    }

    /** A curve through the points whose control points sit halfway between them. */
    protected void drawHorizontalBezier(ILineDataSet dataSet) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        float phaseY = mAnimator.getPhaseY();
        mXBounds.set(mChart, dataSet);
        cubicPath.reset();
        Entry prev = dataSet.getEntryForIndex(mXBounds.min);
        cubicPath.moveTo(prev.getX(), prev.getY() * phaseY);
        for (int j = mXBounds.min + 1; j <= mXBounds.min + mXBounds.range; j++) {
            Entry cur = dataSet.getEntryForIndex(j);
            float cx = (prev.getX() + cur.getX()) / 2f;
            cubicPath.cubicTo(cx, prev.getY() * phaseY, cx, cur.getY() * phaseY, cur.getX(), cur.getY() * phaseY);
            prev = cur;
        }
        if (dataSet.isDrawFilledEnabled()) {
            cubicFillPath.reset();
            cubicFillPath.addPath(cubicPath);
            drawCubicFill(mBitmapCanvas, dataSet, cubicFillPath, trans, mXBounds);
        }
        mRenderPaint.setColor(dataSet.getColor());
        mRenderPaint.setStyle(Paint.Style.STROKE);
        trans.pathValueToPixel(cubicPath);
        mBitmapCanvas.drawPath(cubicPath, mRenderPaint);
    }

    protected void drawLinear(Canvas c, ILineDataSet dataSet) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        mXBounds.set(mChart, dataSet);
        if (dataSet.isDrawFilledEnabled()) drawLinearFill(c, dataSet, trans, mXBounds);
        Path path = linePath(dataSet, mXBounds);
        trans.pathValueToPixel(path);
        mRenderPaint.setColor(dataSet.getColor());
        mRenderPaint.setStyle(Paint.Style.STROKE);
        (dataSet.isDashedLineEnabled() ? mBitmapCanvas : c).drawPath(path, mRenderPaint);
    }

    private Path linePath(ILineDataSet dataSet, XBounds bounds) {
        Path path = new Path();
        float phaseY = mAnimator.getPhaseY();
        for (int j = bounds.min; j <= bounds.min + bounds.range; j++) {
            Entry e = dataSet.getEntryForIndex(j);
            if (j == bounds.min) path.moveTo(e.getX(), e.getY() * phaseY);
            else path.lineTo(e.getX(), e.getY() * phaseY);
        }
        return path;
    }

    /** Closes the curve down to the axis minimum and fills it. */
    protected void drawCubicFill(Canvas c, ILineDataSet dataSet, Path spline, Transformer trans, XBounds bounds) {
        // The library asks the set's fill formatter for this line; here the fill always closes at
        // the chart's y minimum or at zero, whichever is higher.
        float fillMin = Math.max(0f, mChart.getYChartMin());
        spline.lineTo(dataSet.getEntryForIndex(bounds.min + bounds.range).getX(), fillMin);
        spline.lineTo(dataSet.getEntryForIndex(bounds.min).getX(), fillMin);
        spline.close();
        trans.pathValueToPixel(spline);
        drawFilledPath(c, spline, dataSet.getFillColor(), dataSet.getFillAlpha());
    }

    protected void drawLinearFill(Canvas c, ILineDataSet dataSet, Transformer trans, XBounds bounds) {
        drawCubicFill(c, dataSet, linePath(dataSet, bounds), trans, bounds);
    }

    protected void drawFilledPath(Canvas c, Path path, int color, int alpha) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setStyle(Paint.Style.FILL);
        p.setColor(color);
        p.setAlpha(alpha);
        c.drawPath(path, p);
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] highlights) {
        LineData data = mChart.getLineData();
        if (data == null || highlights == null) return;
        for (Highlight h : highlights) {
            ILineDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) continue;
            // The highlight's own x and y are used directly. The library first looks up the
            // matching entry and skips highlights outside the visible x range.
            float[] p = {h.getX(), h.getY() * mAnimator.getPhaseY()};
            mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(p);
            h.setDraw(p[0], p[1]);
            mHighlightPaint.setColor(set.getHighLightColor());
            mHighlightPaint.setStrokeWidth(Utils.convertDpToPixel(set.getHighlightLineWidth()));
            mHighlightPaint.setPathEffect(set.getDashPathEffectHighlight());
            Path line = new Path();
            // The vertical line is always drawn; the library can turn it off per set.
            line.moveTo(p[0], mViewPortHandler.contentTop());
            line.lineTo(p[0], mViewPortHandler.contentBottom());
            if (set.isHorizontalHighlightIndicatorEnabled()) {
                line.moveTo(mViewPortHandler.contentLeft(), p[1]);
                line.lineTo(mViewPortHandler.contentRight(), p[1]);
            }
            c.drawPath(line, mHighlightPaint);
        }
    }
}
