/*
 * Holds a hot-sales count and an about text, mapped by Gson from snake_case JSON keys.
 */
package com.ixnotor.udimiapp.profile.data

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ProfileSolos(
    @SerializedName("hot_sales_cnt")
    val hotSalesCnt: Int,
    @SerializedName("about")
    val about: String
) : Serializable
