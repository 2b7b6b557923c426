/*
 * Writes the held string into a passed JsonObject under the key fullname.
 */
package com.ixnotor.data.settings.data_source

import com.google.gson.JsonObject

internal class SaveFullnameBody(private val value: String) : (JsonObject) -> Unit {
    override fun invoke(json: JsonObject) {
        json.addProperty("fullname", value)
    }
}
