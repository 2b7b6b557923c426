/*
 * Writes the old and new passwords into a passed JsonObject as old_password and new_password
 * string properties.
 */
package com.ixnotor.data.settings.data_source

import com.google.gson.JsonObject

internal class SavePasswordBody(private val oldPassword: String, private val newPassword: String) : (JsonObject) -> Unit {
    override fun invoke(json: JsonObject) {
        json.addProperty("old_password", oldPassword)
        json.addProperty("new_password", newPassword)
    }
}
