// Replaces MPAndroidChart's Transformer: maps chart values to pixels inside the content area.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * There is no zoom or pan matrix: values map straight onto the content area, unlike the library's
 * Transformer.
 */
public class Transformer {
    private final ViewPortHandler port;
    private float xMin, yMin, scaleX = 1, scaleY = 1;

    public Transformer(ViewPortHandler port) {
        this.port = port;
    }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        xMin = xChartMin;
        yMin = yChartMin;
        // A zero range gives a scale of 1 here; the library sets such an infinite scale to 0.
        scaleX = deltaX == 0 ? 1 : port.contentWidth() / deltaX;
        scaleY = deltaY == 0 ? 1 : port.contentHeight() / deltaY;
    }

    public float pixelX(float x) {
        return port.contentLeft() + (x - xMin) * scaleX;
    }

    public float pixelY(float y) {
        return port.contentBottom() - (y - yMin) * scaleY;
    }

    public float valueX(float px) {
        return xMin + (px - port.contentLeft()) / scaleX;
    }

    /** Turns x,y value pairs into pixel pairs in place. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = pixelX(pts[i]);
            pts[i + 1] = pixelY(pts[i + 1]);
        }
    }

    public void rectValueToPixel(RectF r) {
        r.set(pixelX(r.left), pixelY(r.top), pixelX(r.right), pixelY(r.bottom));
    }

    public void pathValueToPixel(Path path) {
        Matrix m = new Matrix();
        m.setScale(scaleX, -scaleY);
        m.postTranslate(port.contentLeft() - xMin * scaleX, port.contentBottom() + yMin * scaleY);
        path.transform(m);
    }
}
