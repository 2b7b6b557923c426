/*
 * Draws a rounded badge with a white number, sized to fit its text. Setting count changes the text
 * item and asks for a new measure and redraw. onMeasure builds the text layout, sizes the
 * background rect from it and centres the text on it. onDraw then paints the background and the
 * text.
 */
package com.ixnotor.chat.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import com.ixnotor.chat.R
import com.ixnotor.core.layout_util.RectLayoutItem
import com.ixnotor.core.layout_util.TextLayoutItem
import com.ixnotor.core.util.Dimension

class BadgeCountView : View {

    private val bgRectItem: RectLayoutItem = RectLayoutItem().apply {
        paint.apply {
            color = Color.parseColor("#c44512")
        }
    }

    private val counterItem: TextLayoutItem = TextLayoutItem().apply {
        layoutBuilder.apply {
            textSpacingExtra = 0F
            setSingleLine(true)
            setIncludeFontPadding(false)
            setTextSize(Dimension.dpToPx(14))
            textColor = Color.WHITE
        }
    }

    var count: Int = 0
        set(value) {
            field = value
            // Zero and negative counts show no text rather than "0" or a minus sign.
            counterItem.text = if (value <= 0) null else "$value"
            // The badge size depends on the text width, so a layout pass is needed as well as a
            // redraw.
            requestLayout()
            invalidate()
        }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        context.obtainStyledAttributes(
            attrs, R.styleable.BadgeCountView, 0, 0
        ).apply {
            // The initial count comes from the badge_counter XML attribute, default 0, and goes
            // through the setter so the text is applied; recycle releases the TypedArray.
            count = getInteger(R.styleable.BadgeCountView_badge_counter, 0)
            recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = 0
        var height = 0

        // The layout is rebuilt on every measure so the sizes read below match the current count.
        counterItem.buildLayout(-1)

        counterItem.layout?.also {
            width = counterItem.width
            // Adds 4dp of vertical padding around the text.
            height = counterItem.height + Dimension.dpToPx(4)
            // Single digits fit a circle, longer counts get a wider pill
            width = if (count < 10) height else width + Dimension.dpToPx(10)

            // With count 7 the width equals the height, giving a circle; with count 12 it becomes
            // text width plus 10dp.
            bgRectItem.width = width.toFloat()
            bgRectItem.height = height.toFloat()
            // A radius of half the height makes both ends fully round.
            bgRectItem.radius = bgRectItem.height / 2F

            counterItem.x = bgRectItem.cx - (counterItem.width / 2F)
            counterItem.y = bgRectItem.cy - (counterItem.height / 2F)
        }

        // Width and height stay 0 when there is no layout, and EXACTLY ignores the parent's specs.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        canvas?.apply {
            // The background is drawn first so the text lands on top of it.
            bgRectItem.draw(this)
            counterItem.draw(this)
        }
    }
}
