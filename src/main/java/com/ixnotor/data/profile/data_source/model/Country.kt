package com.ixnotor.data.profile.data_source.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key abr fills telemetryAbr, kept separate from abbr.
 */
data class Country(
    val id: Long,
    val name: String?,
    val abbr: String?,
    @SerializedName("abr")
    val telemetryAbr: String?,
    val clicks: Int, // Количество кликов
    val percent: Int, // Процент от общего потока трафика
)
