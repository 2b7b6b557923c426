/*
 * Adds one caller-chosen string key and value to a JSON body, replacing any existing key.
 */
package com.ixnotor.data.solo.data_source

import com.google.gson.JsonObject

class SettingsBodyBuilder(private val key: String, private val value: String) : (JsonObject) -> Unit {

    override fun invoke(json: JsonObject) {
        json.addProperty(key, value)
    }

}
