/*
 * Turns an axis value into the label at its truncated index, else empty text.
 */
package com.ixnotor.core

import com.github.mikephil.charting.formatter.ValueFormatter

class UdChartValueFormatter(private val items: List<String>?) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = items?.getOrNull(value.toInt()) ?: ""
}
