/*
 * Writes a verification uid and a code into a passed JsonObject as the string properties
 * uid_verification and code.
 */
package com.ixnotor.data.settings.data_source

import com.google.gson.JsonObject

internal class ConfirmCodeBody(private val uid: String, private val code: String) : (JsonObject) -> Unit {
    override fun invoke(json: JsonObject) {
        json.addProperty("uid_verification", uid)
        json.addProperty("code", code)
    }
}
