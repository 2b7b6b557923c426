/*
 * Line renderer that draws each data set either as a curve that levels off at every point or as a
 * straight polyline, with faint vertical lines from the bottom of the content area up to each
 * point and a baseline along the bottom. Both draw paths collect the visible points as value pairs
 * and hand them to drawGrid, which converts them to pixels, draws the vertical lines and the
 * baseline, and builds mLinePath, the polyline that drawLinear then strokes. The chart switches
 * grid drawing and sets its color through setDrawGrid and setGridColor; a grid color of 0 means
 * each data set's own color is used.
 */
package com.ixnotor.core.ui.ud_chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.ixnotor.core.util.Dimension;

import java.util.ArrayList;
import java.util.List;

class UdLineChartRenderer extends LineChartRenderer {

    /**
     * Paint for the vertical lines and the baseline: a 1dp stroke at alpha 100 of 255.
     */
    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Polyline that is reused across draws; drawLinear resets it, and drawGrid fills it in.
     */
    private final Path mLinePath;

    private boolean drawGrid = true;
    private int gridColor;

    public UdLineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
        mGridPaint.setAlpha(100);
        mGridPaint.setStrokeWidth(Dimension.INSTANCE.dpToPx(1));
        mLinePath = new Path();
    }

    public void setDrawGrid(boolean drawGrid) {
        this.drawGrid = drawGrid;
    }

    public void setGridColor(int gridColor) {
        this.gridColor = gridColor;
    }

    @Override
    protected void drawHorizontalBezier(ILineDataSet dataSet) {
        float phaseY = mAnimator.getPhaseY();
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        mXBounds.set(mChart, dataSet);
        cubicPath.reset();

        ArrayList<Float> drawLines = new ArrayList<>();
        // At least two visible entries are needed; with fewer, no path is built and drawLines
        // stays empty, so drawGrid returns early.
        if (mXBounds.range >= 1) {
            Entry prev = dataSet.getEntryForIndex(mXBounds.min);
            drawLines.add(prev.getX());
            drawLines.add(prev.getY() * phaseY);
            cubicPath.moveTo(prev.getX(), prev.getY() * phaseY);

            for (int j = mXBounds.min + 1; j <= mXBounds.range + mXBounds.min; j++) {
                Entry cur = dataSet.getEntryForIndex(j);
                drawLines.add(cur.getX());
                drawLines.add(cur.getY() * phaseY);
                // Both control points share the midpoint x, so the curve is flat at each point.
                // For prev (0,2) and cur (2,6), cpx is 1 and the control points are (1,2) and
                // (1,6).
                float cpx = prev.getX() + (cur.getX() - prev.getX()) / 2.0f;
                cubicPath.cubicTo(cpx, prev.getY() * phaseY, cpx, cur.getY() * phaseY, cur.getX(), cur.getY() * phaseY);
                prev = cur;
            }
        }

        if (dataSet.isDrawFilledEnabled()) {
            // The fill copy is taken while cubicPath still holds chart values, before cubicPath is
            // converted to pixels below.
            cubicFillPath.reset();
            cubicFillPath.addPath(cubicPath);
            drawCubicFill(mBitmapCanvas, dataSet, cubicFillPath, trans, mXBounds);
        }

        drawGrid(mBitmapCanvas, dataSet, drawLines, dataSet.getColor());

        mRenderPaint.setColor(dataSet.getColor());
        mRenderPaint.setStyle(Paint.Style.STROKE);
        trans.pathValueToPixel(cubicPath);
        mBitmapCanvas.save();
        // The stroke is drawn 0.5dp higher, the same shift drawGrid gives the baseline.
        mBitmapCanvas.translate(0, Dimension.INSTANCE.dpToPx(-0.5f));
        mBitmapCanvas.drawPath(cubicPath, mRenderPaint);
        mBitmapCanvas.restore();
        mRenderPaint.setPathEffect(null);
    }

    @Override
    protected void drawLinear(Canvas c, ILineDataSet dataSet) {
        mLinePath.reset();
        int entryCount = dataSet.getEntryCount();
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        float phaseY = mAnimator.getPhaseY();

        mRenderPaint.setStyle(Paint.Style.STROKE);
        // Dashed sets are drawn on the bitmap canvas; all others go straight onto the canvas
        // passed in.
        Canvas canvas = dataSet.isDashedLineEnabled() ? mBitmapCanvas : c;

        mXBounds.set(mChart, dataSet);

        if (dataSet.isDrawFilledEnabled() && entryCount > 0) {
            drawLinearFill(c, dataSet, trans, mXBounds);
        }

        //draw lines
        Entry e1 = dataSet.getEntryForIndex(mXBounds.min);
        if (e1 != null) {
            ArrayList<Float> drawLines = new ArrayList<>();
            for (int j = mXBounds.min; j <= mXBounds.range + mXBounds.min; j++) {
                // e1 is the previous entry (entry 0 itself when j is 0) and serves only to skip
                // positions where either lookup returns null; only e2's point is kept.
                e1 = dataSet.getEntryForIndex(j == 0 ? 0 : (j - 1));
                Entry e2 = dataSet.getEntryForIndex(j);
                if (e1 == null || e2 == null) {
                    continue;
                }
                drawLines.add(e2.getX());
                drawLines.add(e2.getY() * phaseY);
            }

            // drawGrid has to run before the path is stroked, because drawGrid is what builds
            // mLinePath.
            drawGrid(canvas, dataSet, drawLines, dataSet.getColor());
            if (!drawLines.isEmpty()) {
                mRenderPaint.setColor(dataSet.getColor());
                canvas.drawPath(mLinePath, mRenderPaint);
            }
        }
        mRenderPaint.setPathEffect(null);
    }

    private void drawGrid(Canvas canvas, ILineDataSet dataSet, List<Float> linePoints, int lineColor) {
        if (linePoints.isEmpty()) return;

        // A gridColor of 0 counts as unset.
        mGridPaint.setColor(gridColor != 0 ? gridColor : lineColor);
        // setColor replaces the paint's alpha with the color's own alpha, so alpha 100 is applied
        // again after every color change.
        mGridPaint.setAlpha(100);
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        float[] points = new float[linePoints.size()];
        for (int i = 0; i < linePoints.size(); i++) {
            points[i] = linePoints.get(i);
        }

        // The conversion happens in place, so from here on points holds pixel x, y pairs.
        trans.pointValuesToPixel(points);
        // With three points (six floats): at i=0 the path moves to the point and a vertical line
        // is drawn; at i=2 the path extends and a line is drawn; at i=4, the last pair, the path
        // extends, breakIndex becomes 4 and the loop stops, so the baseline runs from points[0] to
        // points[4].
        int breakIndex = -1;
        for (int i = 0; i < points.length; i += 2) {
            float xPoint = points[i];
            float yPoint = points[i + 1];
            canvas.save();
            // The first vertical line moves right by half its 1dp stroke, so the stroke starts at
            // the first point instead of straddling it. The last pair gets no vertical line; it
            // ends the line path and the baseline. A single point takes the first branch, so it
            // gets a vertical line but no baseline.
            if (i == 0) {
                canvas.translate(Dimension.INSTANCE.dpToPx(0.5f), 0);
            } else if (i == points.length - 2) {
                breakIndex = i;
                mLinePath.lineTo(xPoint, yPoint);
                canvas.restore();
                break;
            }

            if (i == 0) {
                mLinePath.moveTo(xPoint, yPoint);
            } else {
                mLinePath.lineTo(xPoint, yPoint);
            }

            if (drawGrid) {
                canvas.drawLine(xPoint, mViewPortHandler.contentBottom(), xPoint, yPoint, mGridPaint);
            }
            canvas.restore();
        }

        // A baseline is drawn only when there are at least two points; the 0.5dp lift places the
        // 1dp stroke just above contentBottom instead of centred on it.
        if (breakIndex >= 0) {
            canvas.save();
            canvas.translate(0, Dimension.INSTANCE.dpToPx(-0.5f));
            canvas.drawLine(points[0], mViewPortHandler.contentBottom(),
                    points[breakIndex], mViewPortHandler.contentBottom(), mGridPaint);
            canvas.restore();
        }
    }
}
