/*
 * A view that fills a translucent white bar from the left edge, proportional to progress from 0 to
 * 100.
 */
package com.ixnotor.core.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class LinearProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
  var progress: Int = 0
    set(value) {
      // Equal values and values outside 0..100 are ignored without a redraw; for example, setting
      // 150 keeps the old value.
      if (field == value) return

      if (value in 0..100) {
        field = value
        invalidate()
      }
    }

  private val progressPaint = Paint().apply {
    isAntiAlias = true
    color = Color.WHITE
    // Alpha 38 of 255 gives roughly 15% opacity.
    alpha = 38
  }

  init {
    if (isInEditMode) {
      progress = 50
    }
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    canvas.drawRect(
        0f, 0f,
        (width * progress / 100f), height.toFloat(),
        progressPaint
    )
  }
}
