/*
 * Writes a numeric id and a string price into the JSON body object.
 */
package com.ixnotor.data.solo.data_source

import com.google.gson.JsonObject

class SettingsFilterBodyBuilder(private val id: Long, private val price: String) :
    (JsonObject) -> Unit {

    override fun invoke(json: JsonObject) {
        json.addProperty("id", id)
        json.addProperty("price", price)
    }

}
