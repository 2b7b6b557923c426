/*
 * Lists entries that each have a nullable key, nullable text and an active flag, plus a single
 * maxLength value.
 */
package com.ixnotor.data.settings.data_source.model

data class SettingsSellerAutoPmList(
    val items: List<Item>,
    val maxLength: Int
) {
    data class Item(
        val key: String?,
        val isActive: Boolean,
        val text: String?
    )
}
