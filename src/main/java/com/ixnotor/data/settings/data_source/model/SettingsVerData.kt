/*
 * Carries a phone code and number, plus an optional list of value/label options; every field may
 * be null.
 */
package com.ixnotor.data.settings.data_source.model

data class SettingsVerData(
    val phoneCode: String?,
    val phoneNumber: String?,
    val phoneCodeOptions: List<Option>?
) {
    data class Option(
        val value: String?,
        val label: String?
    )
}
