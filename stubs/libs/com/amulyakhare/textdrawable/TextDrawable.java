// Stands in for TextDrawable (com.amulyakhare.textdrawable): draws text centred on a coloured rectangle.
package com.amulyakhare.textdrawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

public class TextDrawable extends Drawable {
    private final Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;
    private final int width, height, fontSize;

    private TextDrawable(Builder b) {
        text = b.text;
        width = b.width;
        height = b.height;
        fontSize = b.fontSize;
        shapePaint.setColor(b.color);
        textPaint.setColor(b.textColor);
        textPaint.setTypeface(b.font);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getText() {
        return text;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect r = getBounds();
        canvas.drawRect(r, shapePaint);
        // With no font size set, the size is half the smaller side of the bounds and the text is
        // centred in the bounds even when width or height was set; TextDrawable uses the set width
        // and height for both instead.
        int size = fontSize < 0 ? Math.min(r.width(), r.height()) / 2 : fontSize;
        textPaint.setTextSize(size);
        float y = r.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(text, r.exactCenterX(), y, textPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void setAlpha(int alpha) {
        shapePaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        shapePaint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /** One builder for both the configuration and the shape steps. */
    public static class Builder {
        private String text = "";
        private int color, textColor = 0xFFFFFFFF, width = -1, height = -1, fontSize = -1;
        /**
         * Text starts in Typeface.DEFAULT here, while TextDrawable's builder starts from
         * sans-serif-light.
         */
        private Typeface font = Typeface.DEFAULT;

        public Builder beginConfig() { return this; }
        public Builder endConfig() { return this; }
        public Builder width(int w) { width = w; return this; }
        public Builder height(int h) { height = h; return this; }
        public Builder textColor(int c) { textColor = c; return this; }
        public Builder fontSize(int s) { fontSize = s; return this; }
        public Builder useFont(Typeface f) { font = f; return this; }

        public TextDrawable buildRect(String text, int color) {
            this.text = text == null ? "" : text;
            this.color = color;
            return new TextDrawable(this);
        }
    }
}
