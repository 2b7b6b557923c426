/*
 * Holds one rating record: an outcome, a star count, sales and click counters, an optional author
 * and video, and an unpublished flag that can change.
 */
package com.ixnotor.data.profile.data_source.model

import com.google.gson.annotations.SerializedName
import com.ixnotor.data.user.data_source.model.User
import org.joda.time.DateTime

/**
 * All parameters have defaults, so Kotlin also generates a no-argument constructor.
 */
data class Rating(
    val id: Long = 0,
    val dta: DateTime? = null,
    val rate: Rate? = null,
    val rateStars: Int = 0,
    val sales: Int = 0,
    val comment: String? = null,
    val deliveryClicks: Int = 0,
    val orderClicks: Int = 0,
    val deliveryPercent: Float = 0f,
    val userFrom: User? = null,
    val video: Video? = null,
    var unpublished: Boolean = false
) {

    enum class Rate {
        /**
         * Gson matches the lowercase JSON strings to these constants.
         */
        @SerializedName("success")
        SUCCESS,

        @SerializedName("fail")
        FAIL,

        @SerializedName("expired")
        EXPIRED,

        @SerializedName("refund")
        REFUND
    }

    data class Video(
        val url: String?,
        val type: String?,
        val poster: String?,
        val thumb: String?,
        val transcription: String?,
        val comment: String?
    )
}
