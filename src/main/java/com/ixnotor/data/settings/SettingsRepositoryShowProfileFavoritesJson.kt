package com.ixnotor.data.settings

import com.google.gson.JsonObject
import com.ixnotor.data.json

/**
 * Takes the same show flag and passes it to the property writer.
 */
internal class SettingsRepositoryShowProfileFavoritesJson(private val show: Boolean) :
    (JsonObject) -> Unit {
    override fun invoke(target: JsonObject) {
        // Builds a separate JSON object; the receiver itself is left untouched.
        json(SettingsRepositoryShowProfileFavoritesJsonProperty(show))
    }
}
