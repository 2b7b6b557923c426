/*
 * Holds four boolean allow flags for seller setup and a verification price that is kept as a
 * String, not a number.
 */
package com.ixnotor.data.settings.data_source.model

data class SettingsSellerSetupList(
    val allowTurnOn: Boolean,
    val allowByBaned: Boolean,
    val allowByReadRules: Boolean,
    val allowByVerFullname: Boolean,
    val verificationPrice: String
)
