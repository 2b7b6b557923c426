/*
 * Builds presence text for a chat user, marks messages with their place in a visual group, and
 * reads a Long tag from Coil image requests. Both presence formatters move now and the last-seen
 * instant into one zone. They then compare local dates with today and yesterday, and otherwise
 * fall back to a day-month label that adds the year only when the years differ.
 */
package com.ixnotor.chat

import coil.request.ImageRequest
import com.ixnotor.chat.model.ChatInfo.User
import com.ixnotor.chat.model.MessageObject
import com.ixnotor.core.util.getMillisWithoutSeconds
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Returns "Online" for an online user and an empty string otherwise.
 */
fun User.lastSeenProfile(userTimeZone: String): String {
    if (this.isOnline) return "Online"
    dtaLastSeen.withZone(DateTimeZone.forID(userTimeZone))
    return ""
}

fun User.lastSeenFormatted(
    userTimeZone: String?,
): String {
    return lastSeenFormatted(userTimeZone, this.isOnline, this.dtaLastSeen)
}

/**
 * Online users return before any zone lookup. For other users, a null zone id makes Joda's forID
 * use the default zone, and an unknown id throws IllegalArgumentException.
 */
private fun lastSeenFormatted(
    userTimeZone: String?,
    isOnline: Boolean,
    dtaLastSeen: DateTime,
): String {
    if (isOnline) {
        return "online"
    }
    val userZone = DateTimeZone.forID(userTimeZone)

    val nowLocal = DateTime().withZone(userZone)
    val lastSeenLocal = dtaLastSeen.withZone(userZone)

    // abs keeps a last-seen slightly ahead of the clock in the recent bucket, so 30 s before or
    // after now both give "last seen recently".
    val diffMillis = abs(nowLocal.millis - lastSeenLocal.millis)
    if (diffMillis < TimeUnit.MINUTES.toMillis(1)) {
        return "last seen recently"
    }

    // Dates are taken in the user's zone. With now at 00:10, a last-seen of 23:50 on the previous
    // local day reads "last seen yesterday at 23:50".
    val localToday = nowLocal.toLocalDate()
    val localYesterday = localToday.minusDays(1)
    val localLastSeen = lastSeenLocal.toLocalDate()

    val lastSeenTimeOfDay = lastSeenLocal.toString("HH:mm")

    return when {
        localLastSeen == localToday -> {
            "last seen at $lastSeenTimeOfDay"
        }
        localLastSeen == localYesterday -> {
            "last seen yesterday at $lastSeenTimeOfDay"
        }
        else -> {
            val pattern = if (localToday.year != localLastSeen.year) "d MMM yyyy" else "d MMM"
            "last seen ${lastSeenLocal.toString(pattern, Locale.US)} at $lastSeenTimeOfDay"
        }
    }
}

fun User.lastSeenFullFormatted(
    userTimeZone: String,
): String {
    if (this.isOnline) {
        // This branch reads the user's customTimezone rather than the userTimeZone parameter.
        val now = DateTime.now().withZone(DateTimeZone.forID(customTimezone))

        return "${this.fullname} is online. Local time is ${now.toString("HH:mm")}"
    }

    val userZone = DateTimeZone.forID(userTimeZone)

    // There is no one-minute recent bucket here, so a last-seen moments ago still reads "was
    // online at HH:mm".
    val nowLocal = DateTime().withZone(userZone)
    val lastSeenLocal = dtaLastSeen.withZone(userZone)

    val localToday = nowLocal.toLocalDate()
    val localYesterday = localToday.minusDays(1)
    val localLastSeen = lastSeenLocal.toLocalDate()

    val lastSeenTimeOfDay = lastSeenLocal.toString("HH:mm")

    return when {
        localLastSeen == localToday -> {
            "${this.fullname} was online at $lastSeenTimeOfDay"
        }
        localLastSeen == localYesterday -> {
            "${this.fullname} was online yesterday at $lastSeenTimeOfDay"
        }
        else -> {
            val pattern = if (localToday.year != localLastSeen.year) "d MMM yyyy" else "d MMM"
            "${this.fullname} was online ${lastSeenLocal.toString(pattern, Locale.US)} at $lastSeenTimeOfDay"
        }
    }
}

// Groups consecutive messages of the same side sent within 5 minutes of each other:
// 0 = single, 1 = first, 2 = middle, 3 = last of a group.
fun groupMessages(messages: List<MessageObject>) {
    // Membership is measured against sameRangeTimestamp, the anchor time of the current run, and
    // not between neighbours.
    val threshold = TimeUnit.MINUTES.toMillis(5)


    // i is pre-incremented, so index points at the message after msg.
    var i = 0
    var sameRangeTimestamp = 0L
    var groupStarted = false
    var oldGroup = -1

    messages.forEach { msg ->
        var dateTimeLong: Long
        var nextMsg: MessageObject?
        var nextTimestamp: Long
        var nextDateFormatted: String?

        val index = ++i

        // The stored group is read before any reassignment so that groupChanged can compare
        // against it.
        oldGroup = if (msg.group == null) -1 else msg.group!!
        nextMsg = if (messages.size > index && index >= 0) messages[index] else null
        dateTimeLong = msg.dtaCreate.getMillisWithoutSeconds()

        val dateFormatted = msg.dateFormatted

        // After the last message, nextTimestamp is Long.MAX_VALUE and ownMatch is false, so
        // sameRange fails and an open run ends with 3.
        nextTimestamp =
            if (nextMsg?.dtaCreate == null) Long.MAX_VALUE else nextMsg.dtaCreate
                .getMillisWithoutSeconds()
        nextDateFormatted = if (nextMsg?.dateFormatted == null) null else nextMsg.dateFormatted

        if (sameRangeTimestamp == 0L) sameRangeTimestamp = dateTimeLong
        val timeIsClose = abs(sameRangeTimestamp - dateTimeLong) <= threshold

        if (timeIsClose) {
            val ownMatch = nextMsg != null && nextMsg.isOwn == msg.isOwn


            val dateMatch = nextDateFormatted == dateFormatted

            // With the anchor at 10:00, a next message at 10:05 with the same side and date label
            // stays in range because it is exactly at the threshold, while one at 10:06 ends the
            // run.
            val sameRange = dateMatch &&
                    ownMatch &&
                    abs(sameRangeTimestamp - nextTimestamp) <= threshold

            if (groupStarted) {
                if (sameRange) {
                    msg.group = 2
                } else {
                    msg.group = 3
                    // Closing a run moves the anchor to the next message's time so that message
                    // can start a new run.
                    sameRangeTimestamp = nextTimestamp
                    groupStarted = false
                }
            } else {
                if (sameRange) {
                    msg.group = 1
                    groupStarted = true
                } else {
                    msg.group = 0
                    sameRangeTimestamp = nextTimestamp
                }
            }
        }

        // This is true only when this pass stored a group different from the one read at the
        // start.
        msg.groupChanged = msg.group != oldGroup
    }
}

/**
 * javaObjectType gives java.lang.Long, which matches a boxed Long tag. The call yields null when
 * no such tag is set.
 */
fun ImageRequest.idTag(): Long? = tags.tag(Long::class.javaObjectType)
