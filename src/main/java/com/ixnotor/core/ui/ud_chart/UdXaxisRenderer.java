/*
 * X-axis label renderer that places one label at each whole x value from 0 to the entry count
 * minus one, instead of at the axis's computed label positions. Labels come from the axis value
 * formatter and are drawn with the renderer's own black 10dp paint, left-aligned at each point and
 * hung 4dp below the axis position.
 */
package com.ixnotor.core.ui.ud_chart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.ixnotor.core.util.Dimension;

class UdXaxisRenderer extends XAxisRenderer {

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint.FontMetrics mFontMetricsBuffer;
    private final Rect mDrawTextRectBuffer;
    /**
     * The chart sets this on each setData; a value of zero makes drawLabels take the axis's entry
     * count, which is then kept here until the next setData.
     */
    private int entryCount;

    public UdXaxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, xAxis, trans);
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextSize(Dimension.INSTANCE.dpToPx(10));
        mFontMetricsBuffer = new Paint.FontMetrics();
        mDrawTextRectBuffer = new Rect();
    }

    public void setEntryCount(int entryCount) {
        this.entryCount = entryCount;
    }

    @Override
    protected void drawLabels(Canvas c, float pos, MPPointF anchor) {
        ValueFormatter valueFormatter = mXAxis.getValueFormatter();
        if (entryCount == 0) {
            entryCount = mXAxis.mEntryCount;
        }
        int count = entryCount;
        // A count of 3 gives [0,0,1,0,2,0] before conversion; only the x slots are read
        // afterwards.
        float[] valuesToDraw = new float[count * 2];
        for (int i = 0, x = 0; i < valuesToDraw.length; i += 2, x++) {
            valuesToDraw[i] = x;
        }
        mTrans.pointValuesToPixel(valuesToDraw);

        for (int i = 0; i < count; i++) {
            String label = valueFormatter.getAxisLabel(i, mXAxis);
            // Empty or null labels are skipped, so the formatter can leave positions without a
            // label.
            if (TextUtils.isEmpty(label)) continue;
            int x = i * 2;
            if (x < 0 || x >= valuesToDraw.length) continue;
            drawLabelAt(c, label, valuesToDraw[x], pos);
        }
    }

    private void drawLabelAt(Canvas c, String formattedLabel, float x, float y) {
        mTextPaint.getFontMetrics(mFontMetricsBuffer);
        mTextPaint.getTextBounds(formattedLabel, 0, formattedLabel.length(), mDrawTextRectBuffer);
        float yOffset = Dimension.INSTANCE.dpToPx(4);
        c.drawText(formattedLabel, x - mDrawTextRectBuffer.left, y + yOffset + (-mFontMetricsBuffer.ascent), mTextPaint);
    }
}
