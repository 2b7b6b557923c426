/*
 * Adds the given link under track_dest_url to a JSON request body.
 */
package com.ixnotor.data.solo.data_source

import com.google.gson.JsonObject

class LinkBodyBuilder(private val link: String) : (JsonObject) -> Unit {

    override fun invoke(json: JsonObject) {
        json.addProperty("track_dest_url", link)
    }

}
