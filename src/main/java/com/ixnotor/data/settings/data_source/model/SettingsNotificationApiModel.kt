/*
 * Holds one notification settings group by id, with a nullable name and a nullable list of child
 * switches that are each on or off.
 */
package com.ixnotor.data.settings.data_source.model

data class SettingsNotificationApiModel(
    val id: Int,
    val name: String?,
    val child: List<Child>?
) {
    data class Child(
        val id: Int,
        val name: String?,
        val sname: String?,
        val value: Boolean
    )
}
