/*
 * Wraps a niche with a checked flag. Every assignment to isChecked, even one that repeats the
 * current value, calls the optional listener with the new value.
 */
package com.ixnotor.settings.tabs.list

import com.ixnotor.data.settings.data_source.model.SettingsSellerAboutMe

class NicheItem (
    val niche: SettingsSellerAboutMe.Niche,
    private var _isChecked: Boolean,
    private val onCheckedChangeListener: ((checked: Boolean) -> Unit)? = null
) {

    var isChecked
        get() = _isChecked
        set(checked) {
            _isChecked = checked
            onCheckedChangeListener?.invoke(checked)
        }
}
