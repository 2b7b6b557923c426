/*
 * Drops seconds from Joda DateTime values and formats playback positions as m:ss or h:mm:ss text.
 * The millisecond formatter truncates to whole seconds and hands off to the seconds formatter, and
 * negative input yields "0:00".
 */
package com.ixnotor.core.util

import org.joda.time.DateTime

fun DateTime.getMillisWithoutSeconds(): Long {
    return this.withMillisOfSecond(0)
        .withSecondOfMinute(0)
        .millis
}

fun DateTime.withoutSeconds(): DateTime {
    return this
        .withSecondOfMinute(0)
        .withMillisOfSecond(0)
}

fun positionInSecondsToString(position: Int): String {
    if (position < 0) {
        return "0:00"
    } else {
        // Example: 3725 gives hours 1, remainder 125, minutes 2 and seconds 5, so "1:02:05"; 125
        // gives "2:05", with minutes unpadded when there are no hours.
        val hours = position / 3600
        val remainder = position - hours * 3600
        val minutes = remainder / 60
        val seconds = remainder - minutes * 60
        val secondsString = if (seconds < 10) "0$seconds" else seconds.toString()
        return if (hours > 0) {
            val minutesString = if (minutes < 10) "0$minutes" else minutes.toString()
            "$hours:$minutesString:$secondsString"
        } else {
            "$minutes:$secondsString"
        }
    }
}

fun positionInMsToString(position: Long): String {
    if (position < 0) {
        return "0:00"
    } else {
        // Integer division drops the sub-second part, so 1999 ms shows as "0:01".
        return positionInSecondsToString((position / 1000).toInt())
    }
}

@JvmName("positionInSecondsToStringExt")
fun Int.positionInSecondsToString() = positionInSecondsToString(this)

@JvmName("positionInMsToStringExt")
fun Long.positionInMsToString() = positionInMsToString(this)
