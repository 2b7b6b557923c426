// Replaces MPAndroidChart's ChartAnimator: the x and y phases (0..1) that grow the drawn data in.
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;

public class ChartAnimator {
    private final ValueAnimator.AnimatorUpdateListener listener;
    private float phaseX = 1f, phaseY = 1f;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        this.listener = listener;
    }

    public float getPhaseX() { return phaseX; }
    public float getPhaseY() { return phaseY; }
    public void setPhaseX(float p) { phaseX = p; }
    public void setPhaseY(float p) { phaseY = p; }

    public void animateY(int durationMillis) {
        ValueAnimator a = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillis);
        a.addUpdateListener(v -> {
            phaseY = (float) v.getAnimatedValue();
            if (listener != null) listener.onAnimationUpdate(v);
        });
        phaseY = 0f;
        a.start();
    }

    public void animateX(int durationMillis) {
        ValueAnimator a = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillis);
        a.addUpdateListener(v -> {
            phaseX = (float) v.getAnimatedValue();
            if (listener != null) listener.onAnimationUpdate(v);
        });
        phaseX = 0f;
        a.start();
    }
}
