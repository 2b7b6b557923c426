/*
 * Holds shared color values that start from hard-coded defaults and are replaced by resource
 * colors once init runs; reads made before init get the defaults.
 */
package com.ixnotor.core.ui

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import com.ixnotor.core.R

object UdColors {
    var red = Color.parseColor("#c44512")
    var green = Color.parseColor("#36921e")
    var blue = Color.parseColor("#2a73e1")
    var gray = Color.parseColor("#a1a1a1")
    var black = Color.parseColor("#333333")
    var inactive = Color.parseColor("#636363")
    /**
     * white is a compile-time constant, so init never changes it.
     */
    const val white: Int = Color.WHITE

    fun init(context: Context) {
        red = ContextCompat.getColor(context, R.color.ud_red)
        black = ContextCompat.getColor(context, R.color.ud_black)
        blue = ContextCompat.getColor(context, R.color.ud_blue)
        gray = ContextCompat.getColor(context, R.color.ud_gray)
        green = ContextCompat.getColor(context, R.color.ud_green)
        inactive = ContextCompat.getColor(context, R.color.ud_inactive)
    }
}
