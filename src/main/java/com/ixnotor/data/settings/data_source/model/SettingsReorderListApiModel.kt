/*
 * Carries a list of settings as pairs of a string key and a boolean value.
 */
package com.ixnotor.data.settings.data_source.model

data class SettingsReorderListApiModel(
    val items: List<Item>
) {
    data class Item(
        val key: String,
        val value: Boolean
    )
}
