// Replaces MPAndroidChart's ViewPortHandler: the chart's size and the content area inside its offsets.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/**
 * There is no touch matrix, so this holds no zoom, pan or scale limits.
 */
public class ViewPortHandler {
    private final RectF content = new RectF();
    private float width, height;

    public void setChartDimens(float width, float height) {
        float l = offsetLeft(), t = offsetTop(), r = offsetRight(), b = offsetBottom();
        this.width = width;
        this.height = height;
        restrainViewPort(l, t, r, b);
    }

    public void restrainViewPort(float left, float top, float right, float bottom) {
        // Clamping keeps the content rect from having a negative width or height; the library sets
        // the edges without this check.
        content.set(left, top, Math.max(left, width - right), Math.max(top, height - bottom));
    }

    public float getChartWidth() { return width; }
    public float getChartHeight() { return height; }
    public RectF getContentRect() { return content; }
    public float contentLeft() { return content.left; }
    public float contentTop() { return content.top; }
    public float contentRight() { return content.right; }
    public float contentBottom() { return content.bottom; }
    public float contentWidth() { return content.width(); }
    public float contentHeight() { return content.height(); }
    public float offsetLeft() { return content.left; }
    public float offsetTop() { return content.top; }
    public float offsetRight() { return width - content.right; }
    public float offsetBottom() { return height - content.bottom; }

    public boolean isInBoundsLeft(float x) {
        return content.left <= x + 1;
    }

    public boolean isInBoundsRight(float x) {
        return content.right >= x - 1;
    }

    public boolean isInBounds(float x, float y) {
        return isInBoundsLeft(x) && isInBoundsRight(x) && y >= content.top - 1 && y <= content.bottom + 1;
    }
}
