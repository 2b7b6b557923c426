/*
 * Pinch zoom and one-finger pan for an image through one shared matrix: FIT_CENTER while unzoomed,
 * MATRIX mode once the scale passes 1, and back to FIT_CENTER with the matrix reset once the scale
 * returns to 1.
 */
package com.ixnotor.udimiapp.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/** An image that can be zoomed with two fingers (1x to 4x) and moved with one while zoomed. */
public class TouchImageView extends AppCompatImageView {

    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private float scale = 1f, lastX, lastY;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the new scale to 1..4 and turns it into a relative factor: at scale 3 a
                // detector factor of 2 gives min(4, 6) / 3 ≈ 1.33, so the scale ends at 4.
                float factor = Math.max(1f, Math.min(4f, scale * detector.getScaleFactor())) / scale;
                scale *= factor;
                matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
    }

    private void apply() {
        if (scale <= 1f) {
            matrix.reset();
            setScaleType(ScaleType.FIT_CENTER);
        } else {
            setScaleType(ScaleType.MATRIX);
            setImageMatrix(matrix);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Seeds the matrix with the fitted image's matrix, so the first zoom starts from what is
        // on screen and not from the identity.
        if (scale == 1f && getScaleType() != ScaleType.MATRIX) matrix.set(getImageMatrix());
        scaleDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !scaleDetector.isInProgress() && scale > 1f) {
            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            apply();
        }
        // Stored on every event, including the down, so the first move pans only by its own delta.
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
