package com.ixnotor.core.util

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Rounds number by number of decimals
 */
fun Float.round(decimals: Int): String {
    // multipliedBy becomes 10^decimals; zero or negative decimals leave it at 1, so the value is
    // rounded to a whole number.
    var multipliedBy = 1f
    for (i in 0 until decimals) {
        multipliedBy *= 10
    }
    // Example: 3.14159f with decimals 2 gives round(314.159) = 314, then 314 / 100 = "3.14". Float
    // precision can still show extra digits.
    return (kotlin.math.round(this * multipliedBy) / multipliedBy).toString()
}

/**
 * Rounds number by number of decimals
 */
fun Double.round(decimals: Int): Double {
    return try {
        // valueOf goes through the shortest decimal string of the double, so 2.675 rounds HALF_UP
        // to 2.68. NaN or infinity throw here and yield 0.0.
        BigDecimal.valueOf(this).setScale(decimals, RoundingMode.HALF_UP).toDouble()
    } catch (ignore: Exception) {
        0.0
    }
}

/**
 * Rounds number by number of decimals
 */
fun Double.roundB(decimals: Int): BigDecimal {
    return try {
        // NaN or infinity throw here and yield ZERO.
        BigDecimal.valueOf(this).setScale(decimals, RoundingMode.HALF_UP)
    } catch (ignore: Exception) {
        BigDecimal.ZERO
    }
}

/**
 * Rounds number to one decimal to show it in human readable format
 */
fun Float.round(): Float = (10 * this).roundToInt() / 10f

/**
 * Checks whether the value equals zero, regardless of its scale
 */
fun BigDecimal.isZero(): Boolean {
    // compareTo ignores scale, whereas equals would treat 0.00 and 0 as different.
    return this.compareTo(BigDecimal.ZERO) == 0
}

/**
 * Checks whether the value differs from zero, regardless of its scale
 */
fun BigDecimal.isNotZero(): Boolean {
    return this.compareTo(BigDecimal.ZERO) != 0
}

/**
 * Makes string like
 * 1 item from 5 items
 * 1 user or 4 users
 */
fun Int.stringPluralize(part: String, d: Char = 's'): String {
    // Only exactly 1 is singular, so 0 gives "0 users". The suffix d is appended as is.
    return if (this == 1) this.toString() + " " + part else this.toString() + " " + part + d
}

/**
 * Adds number suffix (st, nd, rd...)
 */
fun getNumberWithOrdinal(num: Int): String {
    val suffixes = arrayOf("th", "st", "nd", "rd")
    val index = num % 100

    // Examples: 21 gives (1) "st"; 11 to 13 give a negative index, fall through to
    // getOrNull(11..13), which is null, and so get "th"; 2 gives "nd" through the second lookup.
    // Negative numbers always end up with "th".
    val suffix = suffixes.getOrNull((index - 20) % 10)
        ?: suffixes.getOrNull(index)
        ?: suffixes.first()

    return num.toString() + suffix
}

/**
 * Gets number suffix only (st, nd, rd...)
 */
fun getNumberOrdinal(num: Int): String {
    val suffixes = arrayOf("th", "st", "nd", "rd")
    val index = num % 100

    // Same lookup as getNumberWithOrdinal: 22 gives "nd", 12 gives "th".
    return suffixes.getOrNull((index - 20) % 10)
        ?: suffixes.getOrNull(index)
        ?: suffixes.first()
}

/**
 * Creates a formatter grouping digits by three, e.g. 1234567 => 1 234 567
 */
fun createDecimalFormatter(
    pattern: String = "",
    groupingSeparator: Char = ' '
): DecimalFormat {
    // US symbols keep '.' as the decimal separator whatever the device locale is. Only the
    // grouping separator is replaced.
    val decimalFormatSymbols = DecimalFormatSymbols(Locale.US).apply {
        this.groupingSeparator = groupingSeparator
    }

    // A blank pattern falls back to the default-locale pattern. An invalid pattern makes the
    // DecimalFormat constructor throw.
    return if (pattern.isEmpty() || pattern.isBlank()) {
        DecimalFormat()
    } else {
        DecimalFormat(pattern)
    }.apply {
        this.decimalFormatSymbols = decimalFormatSymbols
        this.isGroupingUsed = true
        // This forces groups of three, whatever grouping the pattern declared.
        this.groupingSize = 3
    }
}

@JvmName("getNumberWithOrdinalExt")
fun Int.getNumberWithOrdinal() = getNumberWithOrdinal(this)
