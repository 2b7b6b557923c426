/*
 * Invoked on a JsonObject, sets its "text" property to the stored text.
 */
package com.ixnotor.data.profile.data_source

import com.google.gson.JsonObject

internal class AboutMyOfferTextJsonBuilder(private val text: String) : (JsonObject) -> Unit {
    override fun invoke(json: JsonObject) {
        json.addProperty("text", text)
    }
}
