/*
 * Adds one boolean property to a passed JsonObject, using the caller-supplied name itself as the
 * key.
 */
package com.ixnotor.data.settings.data_source

import com.google.gson.JsonObject

internal class SaveNotificationItemBody(
    private val name: String,
    private val value: Boolean,
) : (JsonObject) -> Unit {
    override fun invoke(json: JsonObject) {
        json.addProperty(name, value)
    }
}
