/*
 * Writes a key string and a boolean into a passed JsonObject as properties named key and value.
 */
package com.ixnotor.data.settings.data_source

import com.google.gson.JsonObject

internal class SaveSellerAutoAcceptItemBody(
    private val key: String,
    private val value: Boolean,
) : (JsonObject) -> Unit {
    override fun invoke(json: JsonObject) {
        json.addProperty("key", key)
        json.addProperty("value", value)
    }
}
