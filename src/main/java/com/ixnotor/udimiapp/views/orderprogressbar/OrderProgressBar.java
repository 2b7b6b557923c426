/*
 * Draws a horizontal progress bar as two filled rectangles with a thin divider where they meet.
 * Colours, divider width and the starting progress come from XML, and setProgress redraws with a
 * new value.
 */
package com.ixnotor.udimiapp.views.orderprogressbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ixnotor.udimiapp.R;

/** A bar filled to a percentage (bar_progress, 0..100): done part, then the rest, split by a divider. */
public class OrderProgressBar extends View {

    private final Paint done = new Paint(), undone = new Paint(), divider = new Paint();
    private final float dividerWidth;
    private int progress;

    public OrderProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OrderProgressBar);
        done.setColor(a.getColor(R.styleable.OrderProgressBar_bar_color_done, Color.parseColor("#4CAF50")));
        undone.setColor(a.getColor(R.styleable.OrderProgressBar_bar_color_undone, Color.parseColor("#E0E0E0")));
        divider.setColor(a.getColor(R.styleable.OrderProgressBar_bar_color_divider, Color.WHITE));
        // Defaults to 0, so no divider shows unless the attribute is set.
        dividerWidth = a.getDimension(R.styleable.OrderProgressBar_bar_divider_width, 0);
        progress = a.getInt(R.styleable.OrderProgressBar_bar_progress, 0);
        a.recycle();
    }

    public void setProgress(int progress) {
        // Clamped here, so 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Boundary in pixels: width 300 at 40 percent gives 120.
        float x = getWidth() * progress / 100f;
        canvas.drawRect(0, 0, x, getHeight(), done);
        canvas.drawRect(x, 0, getWidth(), getHeight(), undone);
        // Skipped at 0 and 100; otherwise it starts at the boundary and covers dividerWidth pixels
        // of the undone part.
        if (progress > 0 && progress < 100) canvas.drawRect(x, 0, x + dividerWidth, getHeight(), divider);
    }
}
