/*
 * Adds the held password to a passed JsonObject as the string property password.
 */
package com.ixnotor.data.settings.data_source

import com.google.gson.JsonObject

internal class DeleteAccountWithPasswordBody(private val password: String) : (JsonObject) -> Unit {
    override fun invoke(json: JsonObject) {
        json.addProperty("password", password)
    }
}
