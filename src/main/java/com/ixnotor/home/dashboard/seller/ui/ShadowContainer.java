/*
 * A FrameLayout that draws a pulsing glow behind its children: a transparent rounded rectangle the
 * size of the view, whose shadow alpha is driven up and down by a repeating animator. The animator
 * runs only while the window is visible and animation is enabled. dispatchDraw paints the
 * rectangle before the children, so the glow sits beneath them.
 */
package com.ixnotor.home.dashboard.seller.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixnotor.core.util.Dimension;

public class ShadowContainer extends FrameLayout {

    private final Paint paint;
    private ValueAnimator animator;
    private int shadowAlpha;
    private float shadowRadius;
    private float cornerRadius;
    private boolean animationEnabled;
    private boolean visible;

    public ShadowContainer(@NonNull Context context) {
        super(context);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        init();
    }

    public ShadowContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        init();
    }

    public ShadowContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        init();
    }

    public ShadowContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        init();
    }

    private void init() {
        if (isInEditMode()) {
            Dimension.INSTANCE.init(getResources());
        }

        animationEnabled = true;
        shadowAlpha = 0;
        // The alpha rises from 0 to 255 and falls back to 0 over each 2000 ms cycle, repeating
        // without end.
        animator = ValueAnimator.ofInt(0, 255, 0);
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(valueAnimator -> {
            // Each frame rebuilds the paint's shadow with the same fixed colour at the new alpha
            // and requests a redraw.
            shadowAlpha = (int) valueAnimator.getAnimatedValue();
            paint.setShadowLayer(shadowRadius, 0, 0, Color.argb(shadowAlpha,196, 69, 18));
            invalidate();
        });

        setWillNotDraw(false);
        shadowRadius = Dimension.INSTANCE.dpToPx(8f);
        cornerRadius = Dimension.INSTANCE.dpToPx(3f);
        // The fill is transparent, so only the shadow around the rectangle shows.
        paint.setColor(Color.TRANSPARENT);
        paint.setShadowLayer(shadowRadius, 0, 0, Color.argb(shadowAlpha,196, 69, 18));
    }

    public void setAnimationEnabled(boolean enabled) {
        this.animationEnabled = enabled;
        // Reapplies the last known window visibility so the animator starts or pauses to match the
        // new flag.
        setVisible(this.visible);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        setVisible(visibility == VISIBLE);
    }

    private void setVisible(boolean visible) {
        this.visible = visible;
        if (visible && animationEnabled) {
            animator.start();
        } else {
            // While paused, the paint keeps the alpha it had at that moment.
            animator.pause();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (animationEnabled) {
            // Skipped entirely while animation is disabled; when drawn, it comes first so the
            // children paint over it.
            canvas.drawRoundRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), cornerRadius, cornerRadius, paint);
        }
        super.dispatchDraw(canvas);
    }
}
