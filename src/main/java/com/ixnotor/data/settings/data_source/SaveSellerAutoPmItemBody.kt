/*
 * Writes three properties into a passed JsonObject: key as a string, is_active as a boolean and
 * text as a string.
 */
package com.ixnotor.data.settings.data_source

import com.google.gson.JsonObject

internal class SaveSellerAutoPmItemBody(
    private val key: String,
    private val isActive: Boolean,
    private val text: String,
) : (JsonObject) -> Unit {
    override fun invoke(json: JsonObject) {
        json.addProperty("key", key)
        json.addProperty("is_active", isActive)
        json.addProperty("text", text)
    }
}
