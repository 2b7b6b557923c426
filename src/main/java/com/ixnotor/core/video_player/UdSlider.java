/*
 * A Material Slider that reports it can always scroll horizontally, in either direction, so
 * parents that ask children via canScrollHorizontally before taking a horizontal drag leave that
 * gesture to the slider.
 */
package com.ixnotor.core.video_player;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.slider.Slider;

public class UdSlider extends Slider {

  public UdSlider(@NonNull Context context) {
    super(context);
  }

  public UdSlider(@NonNull Context context,
      @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public UdSlider(@NonNull Context context,
      @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public boolean canScrollHorizontally(int direction) {
    return true;
  }
}
