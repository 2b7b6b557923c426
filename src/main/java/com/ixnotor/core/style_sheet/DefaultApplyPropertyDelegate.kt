/*
 * Turns one style property name and its string value into a change on an Android view, and is the
 * strategy StyleSheet uses unless another is set. Unknown names are ignored, and textSize and
 * textColor do nothing on views that are not TextViews. Bad values are not caught here, so they
 * reach the caller as exceptions from the parsing calls.
 */
package com.ixnotor.core.style_sheet

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import kotlin.text.Regex
import kotlin.text.toBooleanStrict

class DefaultApplyPropertyDelegate: StyleSheet.ApplyPropertyDelegate {

    override fun onApplyProperty(view: View, name: String, value: String) {
        when (name) {
            "textSize" -> {
                val textView = view as? TextView
                // The size is converted to pixels first and then set with the pixel unit, so it is
                // not scaled a second time.
                textView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, obtainDimensionPixelSize(view.context, value))
            }
            "textColor" -> {
                val textView = view as? TextView
                textView?.setTextColor(Color.parseColor(value))
            }
            "visible" -> {
                // Only the exact strings "true" and "false" are accepted, and false removes the
                // view from layout.
                view.visibility = if (value.toBooleanStrict()) View.VISIBLE else View.GONE
            }
            "visibility" -> {
                view.visibility = when (value) {
                    "visible" -> View.VISIBLE
                    "gone" -> View.GONE
                    "invisible" -> View.INVISIBLE
                    else -> throw IllegalArgumentException()
                }
            }
            "alpha" -> {
                view.alpha = value.toFloat()
            }
        }
    }

    /**
     * Reads the first run of digits as the amount and the text after it as the unit: "12sp" gives
     * 12 in sp, while "16" or an unlisted suffix falls back to pixels.
     */
    private fun obtainDimensionPixelSize(context: Context, v: String): Float {
        val digits = Regex("[0-9]+").find(v) ?: throw IllegalArgumentException()
        val digitsFloat = digits.value.toFloat()
        val dimension = digits.range.last.let { last ->
            v.substring(last + 1)
        }
        val unit = when (dimension) {
            "px" -> TypedValue.COMPLEX_UNIT_PX
            "dp" -> TypedValue.COMPLEX_UNIT_DIP
            "sp" -> TypedValue.COMPLEX_UNIT_SP
            "pt" -> TypedValue.COMPLEX_UNIT_PT
            "in" -> TypedValue.COMPLEX_UNIT_IN
            "mm" -> TypedValue.COMPLEX_UNIT_MM
            else -> TypedValue.COMPLEX_UNIT_PX
        }
        return TypedValue.applyDimension(
            unit,
            digitsFloat,
            context.resources.displayMetrics
        )
    }
}
