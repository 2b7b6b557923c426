/*
 * Picks a rounded top value for a chart axis. calcMaxValue starts from a nice tick step near a
 * quarter of the value, which is 1, 2, 3, 5 or 10 times a power of ten. It tries 3 and then 4
 * steps as the top, and it enlarges the step or raises the value until the top exceeds the value
 * by more than 10% of itself.
 */
package com.ixnotor.core

import kotlin.math.floor
import kotlin.math.ln
import kotlin.math.pow

object ChartUtil {
    /**
     * For example, 10 gives step 3, then 9 is too low, then 12 leaves a gap of 2 > 1.2, so the
     * result is 12. For 11, the gap to 12 is 1 ≤ 1.2, so the value becomes 12, the step grows to
     * 5, and the result is 15.
     */
    fun calcMaxValue(value: Double): Double {
        // Values below 3, including zero and negatives, get a fixed maximum of 3.
        if (value < 3.0) {
            return 3.0
        }

        var niceMax: Double
        var maxRealValue = value
        var interval = intervalScaleNiceTicks(maxRealValue, 4)

        while (true) {
            var tmpNiceMax = interval * 3

            if (tmpNiceMax <= maxRealValue) {
                tmpNiceMax = interval * 4
            }

            val threshold = tmpNiceMax * 0.1

            if (tmpNiceMax <= maxRealValue) {
                interval = increaseInterval(interval)
            } else if (tmpNiceMax - maxRealValue <= threshold) {
                maxRealValue += 1.0
                continue
            }

            if (tmpNiceMax > maxRealValue) {
                niceMax = tmpNiceMax
                break
            }
        }

        return niceMax
    }

    /**
     * Moves a step to the next nice size within the same power of ten: 2 becomes 3, 3 becomes 5,
     * and any other size doubles, so 1 gives 2 and 5 gives 10.
     */
    private fun increaseInterval(interval: Double): Double {
        val exp = quantity(interval)
        var i = interval / exp

        i = when (i) {
            0.0 -> 1.0
            2.0 -> 3.0
            3.0 -> 5.0
            else -> i * 2
        }

        return i * exp
    }

    private fun intervalScaleNiceTicks(value: Double, splitNum: Int): Double {
        return nice((value / splitNum), true)
    }

    private fun nice(value: Double, round: Boolean): Double {
        val exp = quantity(value)
        val f = value / exp

        // With round true, the mantissa snaps to the nearest of 1, 2, 3, 5 or 10; otherwise it
        // takes the next one up.
        val nf = if (round) {
            when {
                f < 1.5 -> 1
                f < 2.5 -> 2
                f < 4.0 -> 3
                f < 7.0 -> 5
                else -> 10
            }
        } else {
            when {
                f < 1 -> 1
                f < 2 -> 2
                f < 3 -> 3
                f < 5 -> 5
                else -> 10
            }
        }

        return nf * exp
    }

    private fun quantity(n: Double): Double {
        return 10.0.pow(quantityExponent(n))
    }

    /**
     * Gives floor(log10 n), plus one when floating-point error leaves n / 10^exponent at 10 or
     * more; 0 maps to exponent 0.
     */
    private fun quantityExponent(n: Double): Double {
        if (n == 0.0) {
            return 0.0
        }

        var exponent = floor(ln(n) / ln(10.0))
        val power = 10.0.pow(exponent)

        if (n / power >= 10.0) {
            exponent += 1.0
        }

        return exponent
    }
}
