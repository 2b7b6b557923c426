/*
 * Text span that applies one Typeface both when text is measured and when it is drawn, so layout
 * widths match the font that is shown.
 */
package com.ixnotor.core

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class CustomTypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {
    override fun updateDrawState(tp: TextPaint?) {
        tp?.typeface = typeface
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.typeface = typeface
    }
}
