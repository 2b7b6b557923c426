/*
 * Holds one traffic click as plain data, with nested location, platform, usage-type and referrer
 * records; the `SerializedName` annotation marks it for Gson mapping from JSON.
 */
package com.ixnotor.data.affiliate.model

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

data class AffiliateTrafficClick(
    val id: Int,
    val dta: DateTime?,
    val ip: String?,
    val location: Location?,
    val mobile: Platform?,
    val platform: Platform?,
    val browser: Platform?,
    val usageType: UsageType?,
    val referrer: Referrer?,
    val sid: Any?,
    val filter_reason: Any?,
    val optin: Any?,
    val sale: Any?,
) {
    /**
     * Declared in the body, so `equals`, `hashCode`, `toString` and `copy` ignore it; it starts at
     * 0 for each instance.
     */
    var index: Int = 0

    data class Location(
        val abr: String?,
        val country: String?,
        val city: String?,
        val latitude: Double,
        val longitude: Double,
    )

    /**
     * Shared by `mobile`, `platform` and `browser`; the JSON key "class" maps to `styleClass`
     * because `class` is a Kotlin keyword.
     */
    data class Platform(
        val raw: String?,
        @SerializedName("class")
        val styleClass: String?,
        val icon: String?,
        val hint: String?,
    )

    data class UsageType(
        val raw: String?,
        val isHome: Boolean,
        val isDatacenter: Boolean,
        val isAnonymousProxy: Boolean,
        val text: String?,
        val info: String?,
        val hint: String?,
    )

    data class Referrer(
        val title: String?,
        val link: String?,
    )
}
