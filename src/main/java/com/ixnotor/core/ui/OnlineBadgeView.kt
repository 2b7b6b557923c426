/*
 * Draws a status badge as two concentric circles centred in the view. The outer circle is white,
 * with a radius of half the width. The inner circle is green and smaller by circleOffset, leaving
 * a white ring of that thickness. The offset comes from the circleOffset attribute and falls back
 * to 2dp.
 */
package com.ixnotor.core.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.ixnotor.core.R
import com.ixnotor.core.util.Dimension

class OnlineBadgeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
  private val outerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    color = Color.WHITE
  }
  private val innerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    color = Color.parseColor("#4bcb1c")
  }
  /**
   * Default used when the attribute is absent or cannot be read.
   */
  private var circleOffset = Dimension.dpToPx(2f)

  init {
    if (isInEditMode) {
      Dimension.init(resources)
    }

    // Any failure keeps the default offset; if getDimension throws, recycle is skipped.
    try {
      val typedArray = context.obtainStyledAttributes(attrs, R.styleable.OnlineBadgeView, 0, 0)

      circleOffset = typedArray.getDimension(R.styleable.OnlineBadgeView_circleOffset, Dimension.dpToPx(2f))

      typedArray.recycle()
    } catch (e: Throwable) {
      // keep the default offset if the attributes can't be read
    }
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    val cx = width / 2f
    val cy = height / 2f
    // Radius depends on width only. For example, width 20px and offset 2px give an outer radius of
    // 10 and an inner radius of 8.
    val outerRadius = width / 2f
    val innerRadius = outerRadius - circleOffset

    canvas.drawCircle(cx, cy, outerRadius, outerPaint)
    canvas.drawCircle(cx, cy, innerRadius, innerPaint)
  }
}
