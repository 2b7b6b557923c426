/*
 * A horizontal slider: a rounded track split at the thumb, with an active colour on the left and
 * an inactive colour on the right, plus a drawable thumb centred on the split. The value is kept
 * between valueFrom and valueTo, and thumbX is its pixel position. onMeasure computes progressR,
 * the span the thumb centre may travel, and conversions between value and thumbX pass that span to
 * convertRange. Touches, setValue and onLayout all end in setThumbX, which clamps the position,
 * redraws, recomputes the value and notifies the listener.
 */
package com.ixnotor.home.dashboard.avatar_editor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.core.content.ContextCompat;

import com.ixnotor.core.ui.UdColors;
import com.ixnotor.core.util.Dimension;
import com.ixnotor.core.util.UtilsKt;
import com.ixnotor.home.R;

import java.util.Arrays;

public class UdSlider extends View {

    public interface OnValueChangeListener {

        /**
         * fromUser is true only for changes from a touch; changes from setValue or layout pass
         * false.
         */
        void onValueChange(UdSlider slider, float value, boolean fromUser);
    }

    private Drawable thumb;
    private float value, valueFrom, valueTo;
    private int thumbSize;
    private int trackHeight;
    private final Paint trackActivePaint, trackInactivePaint;
    private int trackRadius;
    /**
     * Rounded rectangle the size of the track, rebuilt in onMeasure and used in onDraw to clip
     * both track colours to rounded corners.
     */
    private final Path trackClipPath;
    /**
     * Eight radii, one x and y pair per corner, all set to trackRadius.
     */
    private final float[] trackRadii;
    /**
     * Horizontal centre of the thumb in view pixels, which is also where the active part of the
     * track ends.
     */
    private float thumbX;
    /**
     * The span the thumb centre may occupy: the full width inset by half the thumb size on each
     * side, so the thumb is never cut off at either end.
     */
    private final RectF progressR;

    private OnValueChangeListener onValueChangeListener;

    public UdSlider(Context context) {
        this(context,  null);
    }

    public UdSlider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UdSlider(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // In edit mode (layout editor preview), Dimension and UdColors are initialised here before
        // their first use below.
        if (isInEditMode()) {
            Dimension.INSTANCE.init(getResources());
            UdColors.INSTANCE.init(context);
        }

        thumbSize = Dimension.INSTANCE.dpToPx(24);
        thumb = ContextCompat.getDrawable(context, R.drawable.home_slider_thumb);

        trackHeight = Dimension.INSTANCE.dpToPx(10);
        trackActivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackActivePaint.setColor(UdColors.INSTANCE.getRed());
        trackInactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackInactivePaint.setColor(Color.parseColor("#f0f0f0"));

        trackRadius = Dimension.INSTANCE.dpToPx(4);
        trackClipPath = new Path();
        trackRadii = new float[8];
        progressR = new RectF();

        value = 0;
        valueFrom = 0;
        valueTo = 1f;
    }

    public void setThumb(Drawable thumb) {
        this.thumb = thumb;
        invalidate();
    }

    public void setThumbSize(int size) {
        this.thumbSize = size;
        // Thumb size, track height and radius feed the measured height, the clip path and
        // progressR, which are rebuilt only in onMeasure, so a layout pass is requested.
        requestLayout();
        invalidate();
    }

    public void setTrackRadius(int radius) {
        this.trackRadius = radius;
        requestLayout();
        invalidate();
    }

    public void setTrackHeight(int value) {
        this.trackHeight = value;
        requestLayout();
        invalidate();
    }

    public void setTrackActiveColor(int color) {
        trackActivePaint.setColor(color);
        invalidate();
    }

    public void setTrackInactiveColor(int color) {
        trackInactivePaint.setColor(color);
        invalidate();
    }

    public float getValue() {
        return value;
    }

    public float getValueFrom() {
        return valueFrom;
    }

    public float getValueTo() {
        return valueTo;
    }

    public void setValueRange(float valueFrom, float valueTo) {
        // Only non-negative ranges with valueFrom not above valueTo are accepted; anything else
        // throws before any state changes, even when the view is disabled.
        if (valueFrom > valueTo || valueFrom < 0 || valueTo < 0) {
            throw new IllegalArgumentException();
        }
        if (!isEnabled()) return;
        this.valueFrom = valueFrom;
        this.valueTo = valueTo;
        // The current value is passed through constrainValue with the new bounds and then applied
        // through setValue, which repositions the thumb.
        setValue(UtilsKt.constrainValue(value, valueFrom, valueTo));
    }

    public void setValue(float value) {
        // Out-of-range values throw before the enabled check, so a disabled slider still rejects
        // them.
        if (value < 0 || value < valueFrom || value > valueTo) {
            throw new IllegalArgumentException();
        }
        if (!isEnabled()) return;
        // The value is stored first, so setThumbX, which recomputes the value from the thumb
        // position, calls the listener with fromUser false only when that round trip gives a
        // different number.
        this.value = value;

        float w = getMeasuredWidth();
        // Before the first measure the width is 0, so only the value is stored. onLayout positions
        // the thumb once the width is known.
        if (w > 0) {
            float x = UtilsKt.convertRange(valueFrom, valueTo, progressR.left, progressR.right, this.value);
            setThumbX(x, false);
        }
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.onValueChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = widthMeasureSpec;
        int h = heightMeasureSpec;
        // Unless the parent fixes the height, the view is made exactly as tall as the larger of
        // track and thumb; with the defaults of 10 dp and 24 dp that is 24 dp. The width spec
        // passes through unchanged.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            h = MeasureSpec.makeMeasureSpec(
                    Math.max(trackHeight, thumbSize), MeasureSpec.EXACTLY);
        }
        super.onMeasure(w, h);

        Arrays.fill(trackRadii, trackRadius);
        trackClipPath.reset();
        trackClipPath.addRoundRect(
                0,
                0,
                getMeasuredWidth(),
                trackHeight,
                trackRadii,
                Path.Direction.CW);

        // Example: a 300 px wide view with a 72 px thumb gets progressR from 36 to 264 px.
        progressR.set(0, 0, getMeasuredWidth(), getMeasuredHeight());
        progressR.inset(thumbSize / 2f, 0);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // The preview shows a fixed value of 0.5 whatever was set.
        if (isInEditMode()) {
            value = 0.5f;
        }
        // Measure has run, so progressR is valid; this places the thumb for values stored by
        // setValue before the first measure and after size changes.
        if (getMeasuredWidth() > 0) {
            setThumbX(UtilsKt.convertRange(valueFrom, valueTo, progressR.left, progressR.right, value), false);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Returning false on ACTION_DOWN means the framework does not send the rest of
                // that gesture here, so the MOVE branch runs only for gestures that started while
                // enabled.
                if (!isEnabled()) return false;
                moveThumb(event);
                ViewParent parent = getParent();
                if (parent != null) {
                    // Keeps scrolling parents from intercepting the drag once it has started here.
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                break;
            }
            case MotionEvent.ACTION_MOVE:
                moveThumb(event);
                break;
            default:
                break;
        }
        // Every other action, including UP and CANCEL, is consumed without moving the thumb.
        return true;
    }

    private void moveThumb(MotionEvent event) {
        setThumbX(event.getX(), true);
    }

    private void setThumbX(float newThumbX, boolean fromUser) {
        thumbX = newThumbX;
        // Clamp example: with progressR from 36 to 264, a touch at x = 10 puts the thumb at 36,
        // and a touch at x = 290 puts it at 264.
        if (thumbX < progressR.left) thumbX = progressR.left;
        if (thumbX > progressR.right) thumbX = progressR.right;
        invalidate();

        // The value is recomputed from the clamped position by giving convertRange the pixel span
        // and the value range in the reverse order to setValue.
        float newValue = UtilsKt.convertRange(progressR.left, progressR.right, valueFrom, valueTo, thumbX);
        // Exact float comparison, so repeated MOVE events at the same position do not call the
        // listener.
        if (newValue != this.value) {
            this.value = newValue;

            if (onValueChangeListener != null) {
                onValueChangeListener.onValueChange(this, this.value, fromUser);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final float centerY = getMeasuredHeight() / 2f;
        canvas.save();
        // Shifts the origin so the track band is vertically centred; a 72 px tall view with a 30
        // px track starts the band at y = 21.
        canvas.translate(0, centerY - trackHeight / 2f);
        // The clip gives rounded corners to both rectangles drawn next, which are plain rectangles
        // meeting at thumbX.
        canvas.clipPath(trackClipPath);
        canvas.drawRect(thumbX, 0, getMeasuredWidth(), trackHeight, trackInactivePaint);
        canvas.drawRect(0, 0, thumbX, trackHeight, trackActivePaint);
        canvas.restore();

        if (thumb != null) {
            // The bounds sit at the origin, and the translate below centres the thumb on thumbX
            // and on the view's vertical centre.
            thumb.setBounds(0, 0, thumbSize, thumbSize);
            canvas.save();
            canvas.translate(
                    thumbX - thumbSize / 2f,
                    centerY - thumbSize / 2f);
            thumb.draw(canvas);
            canvas.restore();
        }
    }
}
