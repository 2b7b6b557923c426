/*
 * Draws the image through a clip path rebuilt from the view size on each draw, then strokes a
 * border on top. Shape and border come from XML or from the setters, each of which redraws. When
 * oval is true it takes precedence over the corner radius.
 */
package com.ixnotor.udimiapp.views.roundedimageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixnotor.udimiapp.R;

/** An image clipped to rounded corners (riv_corner_radius) or an oval (riv_oval), with an optional border. */
public class RoundedImageView extends AppCompatImageView {

    private float cornerRadius, borderWidth;
    private boolean oval;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView);
        cornerRadius = a.getDimension(R.styleable.RoundedImageView_riv_corner_radius, 0);
        borderWidth = a.getDimension(R.styleable.RoundedImageView_riv_border_width, 0);
        oval = a.getBoolean(R.styleable.RoundedImageView_riv_oval, false);
        // The border defaults to black with width 0, and a width of 0 means no border is drawn.
        borderPaint.setColor(a.getColor(R.styleable.RoundedImageView_riv_border_color, Color.BLACK));
        a.recycle();
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        invalidate();
    }

    public void setOval(boolean oval) {
        this.oval = oval;
        invalidate();
    }

    public void setBorderWidth(float width) {
        borderWidth = width;
        invalidate();
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The shared rect is reset here because the border step below insets it.
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        if (oval) path.addOval(rect, Path.Direction.CW);
        else path.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        // Restored before the border, so the stroke isn't cut by the clip.
        canvas.restore();
        if (borderWidth > 0) {
            borderPaint.setStrokeWidth(borderWidth);
            // A stroke is centred on its path, so insetting by half the width keeps it inside the
            // view: a 4 px border is inset 2 px and covers 0 to 4 px.
            rect.inset(borderWidth / 2, borderWidth / 2);
            if (oval) canvas.drawOval(rect, borderPaint);
            else canvas.drawRoundRect(rect, cornerRadius, cornerRadius, borderPaint);
        }
    }
}
