/*
 * An image view that draws its normal content clipped to the largest circle centred in the view,
 * rebuilding the circular clip path on every draw pass.
 */
package com.ixnotor.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class UdCircleImageView extends AppCompatImageView {

    private final Path path = new Path();

    public UdCircleImageView(Context context) {
        super(context);
    }

    public UdCircleImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UdCircleImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius comes from the smaller side, so a 200x120 view clips to a circle of radius 60
        // centred at (100, 60).
        int radius = Math.min(getMeasuredWidth(), getMeasuredHeight()) / 2;
        int xCenter = getMeasuredWidth() / 2;
        int yCenter = getMeasuredHeight() / 2;
        path.reset();
        path.addCircle(xCenter, yCenter, radius, Path.Direction.CW);
        // Saving before clipping and restoring after keeps the circular clip from affecting
        // anything drawn later on the same canvas.
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }

}
