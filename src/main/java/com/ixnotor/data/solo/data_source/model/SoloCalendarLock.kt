/*
 * Records one date's lock status together with its click and solo counts. Only lock and
 * lockReasonCode are var, so they can be reassigned after construction while the other fields stay
 * fixed.
 */
package com.ixnotor.data.solo.data_source.model

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

data class SoloCalendarLock(
    val date: DateTime?,
    val clicks: Int,
    val solos: Int,
    var lock: Boolean,
    var lockReasonCode: LockReason?,
) {
    /**
     * Gson maps each constant to and from the snake_case JSON string named in its SerializedName
     * annotation.
     */
    enum class LockReason {
        @SerializedName("too_early_react")
        TOO_EARLY_REACT,

        @SerializedName("required_clicks")
        REQUIRED_CLICKS,

        @SerializedName("solos_number")
        SOLOS_NUMBER,

        @SerializedName("order_delay")
        ORDER_DELAY,

        @SerializedName("week_day")
        WEEK_DAY,

        @SerializedName("manual")
        MANUAL
    }
}
