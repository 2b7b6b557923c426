package com.ixnotor.data.settings.data_source.model

data class SettingsPrivacy(
    val items: Items?,

    val liveContestUrl: String?
) {
    /**
     * Only privacyHideProfileFavorites is var, so it alone can change in place; changing any other
     * flag needs copy().
     */
    data class Items(
        // Hide buys from my news
        val privacyHideNewsBuy: Boolean,
        // Hide rating from my news
        val privacyHideNewsRate: Boolean,
        // Hide logins from my news
        val privacyHideNewsLogin: Boolean,
        val privacyHideMas: Boolean,
        var privacyHideProfileFavorites: Boolean
    )
}
