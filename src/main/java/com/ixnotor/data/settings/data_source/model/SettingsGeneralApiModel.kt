/*
 * Carries general settings: the full-name length limits, the subscription status, and the option
 * lists for the after-login page and the custom timezone.
 */
package com.ixnotor.data.settings.data_source.model

data class SettingsGeneralApiModel(
    val fullnameMinLength: Int,
    val fullnameMaxLength: Int,
    val isActiveSubscription: Boolean,
    val afterLoginPageOptions: List<DropOption>,
    val customTimezoneOptions: List<DropOption>
) {

    data class DropOption(val value: String, val label: String) {}

}
