/*
 * Writes the held text into a passed JsonObject under the key aboutme.
 */
package com.ixnotor.data.settings.data_source

import com.google.gson.JsonObject

internal class SaveSellerAboutMeTextBody(private val text: String) : (JsonObject) -> Unit {
    override fun invoke(json: JsonObject) {
        json.addProperty("aboutme", text)
    }
}
