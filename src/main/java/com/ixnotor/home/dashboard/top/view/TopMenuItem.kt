/*
 * Holds one menu entry: an icon, a title and a tag that are fixed, plus two mutable value texts.
 * applyValues refreshes those texts from a MenuItem.
 */
package com.ixnotor.home.dashboard.top.view

import com.ixnotor.data.app.data_source.model.MenuItem

open class TopMenuItem(
    val iconResId: Int,
    val title: String,
    val tag: Tag,
    var primaryValue: String? = null,
    var secondaryValue: String? = null
) {

    enum class Tag {
        ATTENTIONS,
        HOME,
        SEARCH,
        SOLO_DEALS,
        SOLOS,
        MESSAGES,
        MONEY,
        AFFILIATES,
        FORUM,
        PRIME,
        HELP,
        SETTINGS
    }

    /**
     * Both values are overwritten even when null, and a null value hides its text in the row.
     */
    fun applyValues(item: MenuItem) {
        primaryValue = item.primaryValue
        secondaryValue = item.secondaryValue
    }

    override fun toString(): String {
        return "TopMenuItem(tag=$tag, primaryValue=$primaryValue, secondaryValue=$secondaryValue)"
    }

}
