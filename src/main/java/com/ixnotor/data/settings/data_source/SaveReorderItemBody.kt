/*
 * Writes name under key and the boolean under value, so the item name travels as data rather than
 * as the key.
 */
package com.ixnotor.data.settings.data_source

import com.google.gson.JsonObject

internal class SaveReorderItemBody(
    private val name: String,
    private val value: Boolean,
) : (JsonObject) -> Unit {
    override fun invoke(json: JsonObject) {
        json.addProperty("key", name)
        json.addProperty("value", value)
    }
}
