/*
 * Builds a settings body from a map and sends it through SoloApi.saveSettings, leaving out
 * null-valued entries instead of sending JSON null.
 */
package com.ixnotor.data.solo.data_source

import com.google.gson.JsonObject
import retrofit2.Response

suspend fun saveSettingsRequest(
    values: Map<String, String?>,
    source: SoloRemoteDataSource
): Response<Unit> {
    val result = JsonObject()
    values.forEach { (key, value) ->
        if (value == null) return@forEach
        result.addProperty(key, value)
    }
    return source.api.saveSettings(result)
}
