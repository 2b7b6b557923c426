/*
 * Draws one line of date text centered in the view on a translucent black capsule. Setting
 * dateText rebuilds the text layout and recomputes positions, and onSizeChanged does the same,
 * because the centering uses the current width and height, which are 0 before the first layout.
 */
package com.ixnotor.chat.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import com.ixnotor.core.layout_util.RectLayoutItem
import com.ixnotor.core.layout_util.TextLayoutItem
import com.ixnotor.core.util.Dimension

class FloatingDateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val dateItem: TextLayoutItem = TextLayoutItem().apply {
        layoutBuilder.apply {
            setTextSpacingExtra(0f)
            setSingleLine(true)
            setIncludeFontPadding(false)
            setTextSize(Dimension.dpToPx(15))
            setTextColor(Color.WHITE)
            // Any failure creating the typeface is swallowed, so the builder keeps its default
            // typeface.
            runCatching {
                setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL))
            }
        }
    }

    private val textBackground = RectLayoutItem().apply {
        // The alpha byte 0x33 over black gives about 20% opacity.
        paint.color = Color.parseColor("#33" + "000000")
        radius = Dimension.dpToPx(12f)
    }

    var dateText: String = ""
        set(value) {
            // Equal text skips both the rebuild and the redraw.
            if (!field.contentEquals(value)) {
                field = value
                buildLayout()
                invalidate()
            }
        }

    private fun buildLayout() {
        dateItem.reset()
        textBackground.reset()

        dateItem.text = dateText
        dateItem.buildLayout(-1)

        // The capsule pads the text by 20dp across and 6dp down in total, so 10dp and 3dp per
        // side; a radius of half the height rounds the ends fully.
        dateItem.layout?.let { layout ->
            textBackground.width = layout.width + Dimension.dpToPx(20f)
            textBackground.height = layout.height + Dimension.dpToPx(6f)
            textBackground.radius = textBackground.height / 2
        }

        val centerX = width / 2f
        val centerY = height / 2f

        // Text and capsule are centered on the same point: in a 200px-wide view, a 60px-wide
        // capsule starts at x 70.
        dateItem.x = centerX - (dateItem.width / 2f)
        dateItem.y = centerY - (dateItem.height / 2f)

        textBackground.x = centerX - (textBackground.width / 2f)
        textBackground.y = centerY - (textBackground.height / 2f)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        buildLayout()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        textBackground.draw(canvas)
        dateItem.draw(canvas)
    }
}
