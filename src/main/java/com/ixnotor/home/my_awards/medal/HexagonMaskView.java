/*
 * Clips an image view's drawing to a pointy-topped hexagon centred in the view, and dims and greys
 * the image when disabled. onMeasure rebuilds the hexagon path from the new size, and onDraw
 * applies it as a clip before the image is drawn, so the path depends on a measure having run
 * first.
 */
package com.ixnotor.home.my_awards.medal;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Path;
import android.graphics.Region;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view whose drawing is clipped to a hexagon
 */

public class HexagonMaskView extends AppCompatImageView {

    /**
     * Reused across measures and reset each time, so points from an earlier size never remain.
     */
    private final Path hexagonPath = new Path();

    public HexagonMaskView(Context context) {
        super(context);
    }

    public HexagonMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HexagonMaskView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Radius is half the smaller dimension, so in a wide view the top and bottom points touch
        // the edges: for 100×80 px, side is 40.
        float side = Math.min(getMeasuredWidth() / 2f, getMeasuredHeight() / 2f);
        calculatePath(side);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabling halves opacity and sets saturation to zero for greyscale; enabling clears the
        // color filter, which also removes any filter set elsewhere.
        setAlpha(enabled ? 1 : 0.5f);

        if (enabled) {
            setColorFilter(null);
        } else {
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            setColorFilter(filter);
        }
    }

    /**
     * Continuing 100×80: dx is 20, dy about 34.6 and the centre (50,40), giving points (50,80),
     * (15.4,60), (15.4,20), (50,0), (84.6,20), (84.6,60), about 69 px wide.
     */
    private void calculatePath(float side) {
        float dx = side / 2f;
        float dy = (float) (Math.sqrt(3) * dx);
        float centerX = getMeasuredWidth() / 2f;
        float centerY = getMeasuredHeight() / 2f;

        hexagonPath.reset();
        hexagonPath.moveTo(centerX, centerY + side);
        hexagonPath.lineTo(centerX - dy, centerY + dx);
        hexagonPath.lineTo(centerX - dy, centerY - dx);
        hexagonPath.lineTo(centerX, centerY - side);
        hexagonPath.lineTo(centerX + dy, centerY - dx);
        hexagonPath.lineTo(centerX + dy, centerY + dx);
        hexagonPath.close();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Only onDraw is clipped, so the background, drawn earlier by View.draw, stays
        // rectangular.
        canvas.clipPath(hexagonPath, Region.Op.INTERSECT);
        super.onDraw(canvas);
    }
}
