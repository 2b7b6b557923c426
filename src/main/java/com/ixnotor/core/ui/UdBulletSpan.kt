/*
 * Reserves the bullet's diameter plus the gap on every line, but draws only on a paragraph's first
 * line.
 */
package com.ixnotor.core.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan

/**
 * A round bullet of bulletRadius in color, with gapWidth between it and the text.
 */
class UdBulletSpan(private val gapWidth: Int, private val color: Int, private val bulletRadius: Int) : LeadingMarginSpan {

    override fun getLeadingMargin(first: Boolean) = 2 * bulletRadius + gapWidth

    override fun drawLeadingMargin(
        c: Canvas, p: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int, first: Boolean, layout: Layout?,
    ) {
        if (!first) return
        // The shared paint's color and style are restored afterwards, so the text drawn with it is
        // unchanged.
        val oldColor = p.color
        val oldStyle = p.style
        p.color = color
        p.style = Paint.Style.FILL
        // dir is -1 in right-to-left text, so the center lands bulletRadius inward from x either
        // way, vertically centered on the line.
        c.drawCircle(x + dir * bulletRadius.toFloat(), (top + bottom) / 2f, bulletRadius.toFloat(), p)
        p.color = oldColor
        p.style = oldStyle
    }
}
