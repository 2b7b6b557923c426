// Stands in for com.masoudss.lib.WaveformSeekBar (not served): a bar of waves, the played part (progress 0..100) in the progress colour.
package com.masoudss.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * This stub has no touch handling, so dragging never changes progress, unlike the library's seek
 * bar, which moves with the finger.
 */
public class WaveformSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] sample = new int[0];
    private float progress;
    private int progressColor = 0xFF72B5E8, backgroundColor = 0xFFDEE5EB;

    public WaveformSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSample(int[] sample) {
        this.sample = sample == null ? new int[0] : sample;
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setWaveProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    public void setWaveBackgroundColor(int color) {
        backgroundColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = sample.length, max = 1;
        if (n == 0) return;
        for (int v : sample) max = Math.max(max, v);
        float w = (float) getWidth() / n, h = getHeight();
        for (int i = 0; i < n; i++) {
            paint.setColor(i < n * progress / 100f ? progressColor : backgroundColor);
            float bar = Math.max(2, h * sample[i] / max);
            canvas.drawRect(i * w + w / 4, (h - bar) / 2, (i + 1) * w - w / 4, (h + bar) / 2, paint);
        }
    }
}
