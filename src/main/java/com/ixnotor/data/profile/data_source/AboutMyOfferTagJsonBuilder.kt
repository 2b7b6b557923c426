/*
 * Invoked on a JsonObject, sets its "tag" property to the stored tag.
 */
package com.ixnotor.data.profile.data_source

import com.google.gson.JsonObject

internal class AboutMyOfferTagJsonBuilder(private val tag: String) : (JsonObject) -> Unit {
    override fun invoke(json: JsonObject) {
        json.addProperty("tag", tag)
    }
}
