/*
 * Holds one client setting record whose value may be of any type, and gives every field a default.
 */
package com.ixnotor.data.settings.data_source.model

import org.joda.time.DateTime

data class ClientSetting(
    val id: Long = 0,
    val client: String? = null,
    val dtaCreate: DateTime? = null,
    val type: String? = null,
    val name: String? = null,
    val value: Any? = null
)
