/*
 * Writes the held uid into a passed JsonObject under the key uid_verification.
 */
package com.ixnotor.data.settings.data_source

import com.google.gson.JsonObject

internal class ResendVerCodeBody(private val uid: String) : (JsonObject) -> Unit {
    override fun invoke(json: JsonObject) {
        json.addProperty("uid_verification", uid)
    }
}
