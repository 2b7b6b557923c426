package com.ixnotor.udimiapp.views;

import android.graphics.drawable.ColorDrawable;

/** A colour placeholder with a size, so an image view can take the size of the picture to come. */
public class SizableColorDrawable extends ColorDrawable {

    private final int width, height;

    public SizableColorDrawable(int color, int width, int height) {
        super(color);
        this.width = width;
        this.height = height;
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }
}
