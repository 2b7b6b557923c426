/*
 * Pairs a non-null isVerPhone flag with a nullable phone string.
 */
package com.ixnotor.data.settings.data_source.model

data class SettingsVerDataOverview(
    val isVerPhone: Boolean,
    val phone: String?
)
