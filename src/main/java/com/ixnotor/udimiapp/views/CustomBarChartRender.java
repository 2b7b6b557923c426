/*
 * MPAndroidChart bar renderer that draws bars and their shadows with rounded corners and optional
 * gradients, and can leave one pair of bars undrawn for the caller to animate. drawDataSet fills
 * the library's bar buffer and converts it to pixels. When indexToAnimate is set, it records that
 * bar's pixel left and right edges from the last data set's buffer and notifies the listener once.
 * roundRect builds each bar's path and keeps the previous bar's edges in fields, so the shape of a
 * bar's bottom depends on which bar was drawn just before it.
 */
package com.ixnotor.udimiapp.views;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class CustomBarChartRender extends BarChartRenderer {
    private int mRadius;
    private final RectF mBarShadowRectBuffer = new RectF();
    private float prevLeft = 0f;
    private float prevRight = 0f;
    private float left = 0f;
    private float right = 0f;
    /**
     * Fired once and then set to null, so onFinished runs only on the first draw that has an index
     * to animate.
     */
    private OnGraphCreationListener onGraphCreationListener = null;
    /**
     * -1 turns off both the capture of bar edges and the skipping of bars; other values are
     * counted from 1, one step per pair of bars.
     */
    private int indexToAnimate = -1;

    public CustomBarChartRender(BarDataProvider chart, ChartAnimator animator,
                                ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    public CustomBarChartRender(BarDataProvider chart, ChartAnimator animator,
                                ViewPortHandler viewPortHandler, OnGraphCreationListener onGraphCreationListener) {
        super(chart, animator, viewPortHandler);
        this.onGraphCreationListener = onGraphCreationListener;
    }

    public void setRadius(int radius) {
        mRadius = radius;
    }

    public void setIndexToAnimate(int indexToAnimate) {
        this.indexToAnimate = indexToAnimate;
    }

    @Override
    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());

        mBarBorderPaint.setColor(dataSet.getBarBorderColor());
        mBarBorderPaint.setStrokeWidth(Utils.convertDpToPixel(dataSet.getBarBorderWidth()));

        mShadowPaint.setColor(dataSet.getBarShadowColor());

        dataSet.getBarBorderWidth();

        float phaseX = mAnimator.getPhaseX();
        float phaseY = mAnimator.getPhaseY();

        // draw the bar shadows
        if (mChart.isDrawBarShadowEnabled()) {

            mShadowPaint.setColor(dataSet.getBarShadowColor());

            float barWidth = mChart.getBarData().getBarWidth();

            float barWidthHalf = barWidth / 2.0f;
            float x;

            // Only entries reached by the X animation phase get shadows: 10 entries at phaseX 0.5
            // give 5 shadows.
            for (int j = 0, count = (int) Math.ceil((int) (dataSet.getEntryCount() * phaseX)); j < count && j < dataSet.getEntryCount(); j++) {

                BarEntry e = dataSet.getEntryForIndex(j);

                x = e.getX();

                mBarShadowRectBuffer.left = x - barWidthHalf;
                mBarShadowRectBuffer.right = x + barWidthHalf;

                trans.rectValueToPixel(mBarShadowRectBuffer);

                // Shadows entirely left of the viewport are skipped, and the first one starting
                // past the right edge ends the loop.
                if (!mViewPortHandler.isInBoundsLeft(mBarShadowRectBuffer.right))
                    continue;

                if (!mViewPortHandler.isInBoundsRight(mBarShadowRectBuffer.left))
                    break;

                // Shadows span the full height of the content area, behind the bar.
                mBarShadowRectBuffer.top = mViewPortHandler.contentTop();
                mBarShadowRectBuffer.bottom = mViewPortHandler.contentBottom();

                c.drawRoundRect(mBarShadowRectBuffer, mRadius, mRadius, mShadowPaint);
            }
        }

        if (mBarBuffers != null) {
            // After feed, the buffer holds four floats per bar, which pointValuesToPixel converts
            // to pixels in place.
            BarBuffer buffer = mBarBuffers[index];
            buffer.setPhases(phaseX, phaseY);
            buffer.setDataSet(index);
            buffer.setInverted(mChart.isInverted(dataSet.getAxisDependency()));
            buffer.setBarWidth(mChart.getBarData().getBarWidth());

            buffer.feed(dataSet);

            trans.pointValuesToPixel(buffer.buffer);

            final boolean isSingleColor = dataSet.getColors().size() == 1;
            if (indexToAnimate != -1) {
                // Each step of indexToAnimate spans 8 floats, two bars. Index 3 reads the left
                // edge at offset 16 and the right edge at 18. The values always come from the last
                // data set's buffer, whichever data set is being drawn.
                left = mBarBuffers[mBarBuffers.length - 1].buffer[(indexToAnimate - 1) * 8]; // Left
                right = mBarBuffers[mBarBuffers.length - 1].buffer[(indexToAnimate - 1) * 8 + 2]; // 0-left, 1-top, 2-right, 3-bottom
                if(onGraphCreationListener != null) {
                    onGraphCreationListener.onFinished();
                    onGraphCreationListener = null;
                }
            }

            if (isSingleColor) {
                mRenderPaint.setColor(dataSet.getColor());
            }

            // Steps four floats at a time, one bar per pass, so j / 4 is the entry index used for
            // per-entry colours.
            for (int j = 0, size = buffer.size(); j < size; j += 4) {
                if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2]))
                    continue;

                if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j]))
                    break;

                if (!isSingleColor) {
                    mRenderPaint.setColor(dataSet.getColor(j / 4));
                }

                // The gradient runs from the bar's bottom (j + 3) to its top (j + 1). When
                // per-entry gradients are present, the next block replaces this shader.
                if(dataSet.getGradientColor() != null) {
                    GradientColor gradientColor = dataSet.getGradientColor();
                    mRenderPaint.setShader(
                            new LinearGradient(
                                    buffer.buffer[j],
                                    buffer.buffer[j + 3],
                                    buffer.buffer[j],
                                    buffer.buffer[j + 1],
                                    gradientColor.getStartColor(), gradientColor.getEndColor(), Shader.TileMode.MIRROR
                            ));
                }

                if (dataSet.getGradientColors() != null) {
                    mRenderPaint.setShader(
                            new LinearGradient(
                                    buffer.buffer[j],
                                    buffer.buffer[j + 3],
                                    buffer.buffer[j],
                                    buffer.buffer[j + 1],
                                    dataSet.getGradientColor(j / 4).getStartColor(),
                                    dataSet.getGradientColor(j / 4).getEndColor(),
                                    Shader.TileMode.MIRROR
                            ));
                }

                // Skips the two bars at offsets (indexToAnimate - 1) * 8 and that plus 4, leaving
                // their space empty; their shadows are still drawn.
                if (indexToAnimate != -1 && (j == (indexToAnimate - 1) * 8 || j == (indexToAnimate - 1) * 8 + 4))
                    continue;

                RectF rect = new RectF(buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2], buffer.buffer[j + 3]);
                Path path = roundRect(rect, mRadius, mRadius);
                c.drawPath(path, mRenderPaint);
            }
        }
    }

    /**
     * Pixel edges captured in drawDataSet; they stay 0 until a draw runs with indexToAnimate set.
     */
    public float getLeft() {
        return left;
    }

    public float getRight() {
        return right;
    }

    public float getBarWidth() {
        return mChart.getBarData().getBarWidth();
    }

    private Path roundRect(RectF rect, float rx, float ry) {
        float top = rect.top;
        float left = rect.left;
        float right = rect.right;
        float bottom = rect.bottom;
        Path path = new Path();

        // Radii are clamped between 0 and half the bar's side, so opposite corners never overlap:
        // a width of 10 with a radius of 8 gives rx 5.
        if (rx < 0) rx = 0;
        if (ry < 0) ry = 0;
        float width = right - left;
        float height = bottom - top;
        if (rx > width / 2) rx = width / 2;
        if (ry > height / 2) ry = height / 2;
        float widthMinusCorners = (width - (2 * rx));

        // Starts on the right edge just below the top-right corner, curves over both top corners,
        // then runs down the left side.
        path.moveTo(right, top + ry);
        path.rQuadTo(0, -ry, -rx, -ry);//top-right corner
        path.rLineTo(-widthMinusCorners, 0);
        path.rQuadTo(-rx, 0, -rx, ry); //top-left corner
        path.rLineTo(0, height);

        // If both edges differ from the last bar drawn, they are stored and the bottom is closed
        // with a straight edge; otherwise rounded bottom corners are drawn. The stored edges carry
        // over between frames, so a bar drawn twice in a row at the same place gets the rounded
        // bottom the second time.
        if (prevLeft != left && prevRight != right) {
            prevLeft = left;
            prevRight = right;
            path.rLineTo(width, 0f);
        } else {
            path.rQuadTo(0, -ry, rx, -ry);//bottom-left corner
            path.rLineTo(widthMinusCorners, 0);
            path.rQuadTo(rx, 0, rx, ry); //bottom-right corner
        }

        return path;
    }

    /**
     * Called when the held-back bar's pixel position is first known.
     */
    public interface OnGraphCreationListener {
        void onFinished();
    }
}
