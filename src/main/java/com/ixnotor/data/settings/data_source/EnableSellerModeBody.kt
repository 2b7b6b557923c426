/*
 * Writes the enable flag into a passed JsonObject as a boolean property named mode.
 */
package com.ixnotor.data.settings.data_source

import com.google.gson.JsonObject

internal class EnableSellerModeBody(private val enable: Boolean) : (JsonObject) -> Unit {
    override fun invoke(json: JsonObject) {
        json.addProperty("mode", enable)
    }
}
