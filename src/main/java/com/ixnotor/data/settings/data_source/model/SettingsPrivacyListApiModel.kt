/*
 * Holds the privacy settings as five boolean flags, nested one level down under an items wrapper
 * object.
 */
package com.ixnotor.data.settings.data_source.model

data class SettingsPrivacyListApiModel(
    val items: Items
) {
    data class Items(
        val privacyHideNewsBuy: Boolean,
        val privacyHideNewsRate: Boolean,
        val privacyHideNewsLogin: Boolean,
        val privacyHideMas: Boolean,
        val privacyHideProfileFavorites: Boolean
    )
}
