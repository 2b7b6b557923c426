package com.ixnotor.core.util

import android.content.res.Resources

import kotlin.math.ceil

/**
 * Converts dp and sp values to pixels using the display metrics.
 */
object Dimension {
    /**
     * Both factors stay 1 until init runs, so earlier conversions return their input unchanged.
     */
    private var scaledDensity = 1f
    var density = 1f
        private set

    fun init(resources: Resources) {
        scaledDensity = resources.displayMetrics.scaledDensity
        density = resources.displayMetrics.density
    }

    fun spToPx(sp: Int): Int {
        return Math.ceil((scaledDensity * sp).toDouble()).toInt()
    }

    fun dpToPx(dp: Float): Float {
        return dp * density
    }

    fun dpToPx(dp: Int): Int {
        // Rounds up: with density 2.625, 50 dp is 131.25 and becomes 132 px.
        return ceil((density * dp)).toInt()
    }
}
