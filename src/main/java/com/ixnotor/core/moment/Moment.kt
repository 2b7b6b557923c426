/*
 * Formats how long ago a date was as an English phrase such as "5 minutes". It takes the elapsed
 * time up to now, truncated to whole seconds, and rounds it separately into seconds, minutes,
 * hours, days, months and years. It then picks the first band, in that order, whose rounded count
 * fits the thresholds.
 */
package com.ixnotor.core.moment

import kotlin.math.roundToInt

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class Moment(dt: DateTime?) {
    /**
     * A null date means now, so fromNow then yields "a few seconds".
     */
    private val date: DateTime = dt?.withZone(DateTimeZone.UTC) ?: DateTime.now()

    fun fromNow(): String {
        val thresholds = Thresholds(44, 45, 45, 22, 26, 11)
        val time = RelativeTime(
            s = "a few seconds",
            ss = "%d seconds",
            m = "a minute",
            mm = "%d minutes",
            h = "an hour",
            hh = "%d hours",
            d = "a day",
            dd = "%d days",
            Mo = "a month",
            MMo = "%d months",
            y = "a year",
            yy = "%d years")
        // A date in the future gives a negative duration, which lands in the first band.
        val duration = Duration(DateTime.now().withZone(DateTimeZone.UTC).millis - date.millis)
        val seconds = duration.toSeconds().roundToInt()
        val minutes = duration.toMinutes().roundToInt()
        val hours = duration.toHours().roundToInt()
        val days = duration.toDays().roundToInt()
        val months = duration.toMonths().roundToInt()
        val years = duration.toYears().roundToInt()
        // Each unit rounds on its own. For example, 90 s is past 44 s, and 1.5 minutes rounds to
        // 2, so the result is "2 minutes". At 45 s, minutes round to 1, giving "a minute".
        return if (seconds <= thresholds.ss) {
            time.s
        } else if (seconds < thresholds.s) {
            String.format(time.ss, seconds)
        } else if (minutes <= 1) {
            time.m
        } else if (minutes < thresholds.m) {
            String.format(time.mm, minutes)
        } else if (hours <= 1) {
            time.h
        } else if (hours < thresholds.h) {
            String.format(time.hh, hours)
        } else if (days <= 1) {
            time.d
        } else if (days < thresholds.d) {
            String.format(time.dd, days)
        } else if (months <= 1) {
            time.Mo
        } else if (months < thresholds.Mo) {
            String.format(time.MMo, months)
        } else if (years <= 1) {
            time.y
        } else {
            String.format(time.yy, years)
        }
    }

    private data class Thresholds(
        val ss: Int,
        val s: Int,
        val m: Int,
        val h: Int,
        val d: Int,
        val Mo: Int
    )

    private data class RelativeTime(
        val s: String,
        val ss: String,
        val m: String,
        val mm: String,
        val h: String,
        val hh: String,
        val d: String,
        val dd: String,
        val Mo: String,
        val MMo: String,
        val y: String,
        val yy: String
    )

    private class Duration(millis: Long) {
        // truncated to whole seconds
        private val millis: Long = millis - millis % 1000
        /**
         * Each divisor is the number of milliseconds in one unit: 1E3 per second, 6E4 per minute,
         * 36E5 per hour and 864E5 per day.
         */
        fun toSeconds(): Double {
            return millis / 1E3
        }

        fun toMinutes(): Double {
            return millis / 6E4
        }

        fun toHours(): Double {
            return millis / 36E5
        }

        fun toDays(): Double {
            return millis / 864E5
        }

        fun toMonths(): Double {
            // Months use the average month of the 400-year cycle, about 30.44 days.
            return daysToMonths(toDays())
        }

        fun toYears(): Double {
            // 365 days is 11.99 months, which becomes 0.999 years and rounds to 1, giving "a
            // year".
            return toMonths() / 12
        }

        // 400 years hold 146097 days and 4800 months
        private fun daysToMonths(days: Double): Double {
            return days * 4800 / 146097
        }
    }
}
