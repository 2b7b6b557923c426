/*
 * Lists auto-accept settings as pairs of a nullable key and a boolean value.
 */
package com.ixnotor.data.settings.data_source.model

data class SettingsSellerAutoAcceptList(
    val items: List<Item>
) {
    data class Item(
        val key: String?,
        val value: Boolean
    )
}
