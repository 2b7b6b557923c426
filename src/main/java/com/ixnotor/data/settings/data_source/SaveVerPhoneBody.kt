/*
 * Writes phone code and number into a passed JsonObject as the string properties phone_code and
 * phone_number.
 */
package com.ixnotor.data.settings.data_source

import com.google.gson.JsonObject

internal class SaveVerPhoneBody(
    private val code: String,
    private val number: String,
) : (JsonObject) -> Unit {
    override fun invoke(json: JsonObject) {
        json.addProperty("phone_code", code)
        json.addProperty("phone_number", number)
    }
}
