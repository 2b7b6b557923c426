/*
 * Copies a ClientSetting's type, name and value into a passed JsonObject, writing the value with
 * the addProperty overload that matches its runtime type.
 */
package com.ixnotor.data.settings.data_source

import com.google.gson.JsonObject
import com.ixnotor.data.settings.data_source.model.ClientSetting

internal class SaveClientSettingBody(
    private val setting: ClientSetting,
) : (JsonObject) -> Unit {
    override fun invoke(json: JsonObject) {
        json.addProperty(KEY_TYPE, setting.type)
        json.addProperty(KEY_NAME, setting.name)
        // Each branch smart-casts the value so the matching overload is chosen; any other value,
        // null included, hits else, so value is omitted and only type and name are written.
        when (val value: Any? = setting.value) {
            is Number -> json.addProperty(KEY_VALUE, value)
            is Char -> json.addProperty(KEY_VALUE, value)
            is String -> json.addProperty(KEY_VALUE, value)
            is Boolean -> json.addProperty(KEY_VALUE, value)
            else -> {}
        }
    }
}

private const val KEY_NAME = "name"
private const val KEY_TYPE = "type"
private const val KEY_VALUE = "value"
