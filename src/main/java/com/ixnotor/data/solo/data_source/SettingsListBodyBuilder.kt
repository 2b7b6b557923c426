/*
 * Puts the integers under the given key as a JSON array, keeping list order; an empty list gives
 * an empty array.
 */
package com.ixnotor.data.solo.data_source

import com.google.gson.JsonArray
import com.google.gson.JsonObject

class SettingsListBodyBuilder(private val value: List<Int>, private val key: String) :
    (JsonObject) -> Unit {

    override fun invoke(json: JsonObject) {
        val array = JsonArray()
        for (item: Int in value) {
            array.add(item)
        }
        json.add(key, array)
    }

}
