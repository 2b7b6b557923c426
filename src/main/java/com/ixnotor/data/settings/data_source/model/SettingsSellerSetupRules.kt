/*
 * Holds one text string; as a data class, equality and copying go by that text.
 */
package com.ixnotor.data.settings.data_source.model

data class SettingsSellerSetupRules(
    val text: String
)
