/*
 * Describes one ad as an immutable data class, with equality and copy based on its values.
 */
package com.ixnotor.data.solo.data_source.model

import com.google.gson.annotations.SerializedName

data class Swipe (
    val id: Long,
    val adType: AdType?,
    val name: String?,
    val text: String?,
    val trackDestUrl: String,
    val thumb: String?,
    val isSkipBl: Boolean,
) {

    enum class AdType {
        /**
         * Gson reads and writes this constant as the JSON string "link".
         */
        @SerializedName("link")
        LINK,
        @SerializedName("swipe")
        SWIPE
    }

}
