/*
 * Wraps a text layout builder and reports position, size and line metrics from the last Layout it
 * built. Callers set the text, call buildLayout, then draw. Until a layout is built, most metrics
 * read 0.
 */
package com.ixnotor.core.layout_util

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.text.Layout

import com.facebook.fbui.textlayoutbuilder.TextLayoutBuilder

class TextLayoutItem : LayoutItem() {

    var layout: Layout? = null
    var layoutBuilder: TextLayoutBuilder = TextLayoutBuilder().apply {
        setShouldCacheLayout(false)
    }

    var text: CharSequence?
        get() = layoutBuilder.text
        set(value) {
            // Setting text does not rebuild the layout. buildLayout must run again before the
            // sizes reflect the new text.
            layoutBuilder.setText(value)
        }

    val hasText: Boolean
        get() {
            val text = layoutBuilder.text
            return (text != null && text.isNotEmpty())
        }
    val lastLineWidth: Int
        get() {
            if(layout == null) {
                return 0
            }

            // Reads only the final line's width, truncated to an int.
            return layout!!.getLineWidth(layout!!.lineCount - 1).toInt()
        }

    val maxLineWidth: Int
        get() {
            if(layout == null) {
                return 0
            }

            var result = 0

            for (i in 0 until layout!!.lineCount) {
                result = maxOf(result, layout!!.getLineWidth(i).toInt())
            }

            return result
        }

    val width: Int
        get() = layout?.width?: 0

    val maxWidth: Int
        get() = layoutBuilder.maxWidth

    val height: Int
        get() = layout?.height ?: 0

    val bottom: Int
        get() = y.toInt() + height

    val rect: RectF
        get() = RectF(x, y, x + width, y + height)

    val lineCount: Int
        get() = layout?.lineCount ?: 0

    val lineHeight: Int
        get() {
            val rect = Rect()
            // Measures only the first line. With no layout, the empty Rect gives 0.
            layout?.getLineBounds(0, rect)
            return rect.height()
        }

    fun buildLayout(maxWidth: Int) {
        // A zero or negative width means no wrapping limit, stored as Integer.MAX_VALUE.
        if (maxWidth > 0) {
            layoutBuilder.setMaxWidth(maxWidth)
        } else {
            layoutBuilder.setMaxWidth(Integer.MAX_VALUE)
        }
        layout = layoutBuilder.build()
    }

    override fun reset() {
        super.reset()

        layout = null
        // Clears the text and the width limit so that a reused item keeps nothing from its earlier
        // use.
        layoutBuilder.setText(null)
        layoutBuilder.setMaxWidth(Integer.MAX_VALUE)
    }

    fun draw(canvas: Canvas) {
        canvas.save()
        canvas.translate(x, y)
        if (null != layout) {
            layout?.draw(canvas)
        }
        canvas.restore()
    }

    override fun toString(): String {
        return "TextLayoutItem(x=$x, y=$y width=$width, height=$height, bottom=$bottom, paddingBottom=$paddingBottom)"
    }


}
