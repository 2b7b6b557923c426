/*
 * Draws a red anti-aliased circle whose opacity pulses between transparent and opaque; each onDraw
 * call steps the opacity by the wall-clock time since the previous call, then invalidates the view
 * so drawing repeats every frame.
 */
package com.ixnotor.chat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class RecordDot extends View {
    private final Paint redDotPaint = new Paint();
    private float alpha;
    private boolean isIncreasing;
    private long lastUpdateTime;

    public RecordDot(Context context) {
        super(context);
        redDotPaint.setColor(Color.parseColor("#FF0000"));
        redDotPaint.setAntiAlias(true);
    }

    public RecordDot(Context context, AttributeSet attrs) {
        super(context, attrs);
        redDotPaint.setColor(Color.parseColor("#FF0000"));
        redDotPaint.setAntiAlias(true);
    }

    public RecordDot(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        redDotPaint.setColor(Color.parseColor("#FF0000"));
        redDotPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The paint uses the opacity from the previous frame; the update below takes effect on the
        // next draw.
        redDotPaint.setAlpha((int) (alpha * 255));

        long timeDelta = System.currentTimeMillis() - lastUpdateTime;

        if (!isIncreasing) {
            // A full fade takes 400 ms, so a 16 ms frame changes alpha by 0.04.
            alpha -= timeDelta / 400f;
            if (alpha <= 0) {
                alpha = 0;
                isIncreasing = true;
            }
        } else {
            alpha += timeDelta / 400f;
            if (alpha >= 1) {
                alpha = 1;
                isIncreasing = false;
            }
        }

        lastUpdateTime = System.currentTimeMillis();

        float width = (float) (getWidth() / 2);
        // The centre and radius both come from the width, so the circle fills a width-sized square
        // at the top-left.
        canvas.drawCircle(width, width, width, redDotPaint);

        invalidate();
    }
}
