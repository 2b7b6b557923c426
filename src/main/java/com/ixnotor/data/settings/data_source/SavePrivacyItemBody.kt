/*
 * Adds a single boolean property, keyed by the given name, to a passed JsonObject.
 */
package com.ixnotor.data.settings.data_source

import com.google.gson.JsonObject

internal class SavePrivacyItemBody(
    private val name: String,
    private val value: Boolean,
) : (JsonObject) -> Unit {
    override fun invoke(json: JsonObject) {
        json.addProperty(name, value)
    }
}
