/*
 * Wraps a SharedPreferences instance with typed read and write helpers that subclasses use to map
 * properties onto keys. Primitive and String values are stored natively with apply. Any other type
 * is converted to JSON by a Gson configured for underscore field names and Joda DateTime strings.
 */
package com.ixnotor.data.prefs

import android.content.SharedPreferences
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import org.joda.time.DateTime

abstract class BasePreferences {

    abstract val preferences: SharedPreferences

    /**
     * Operator get allows index syntax such as this["key", 0]; the type of the default picks both
     * the overload and the matching SharedPreferences getter.
     */
    protected operator fun get(key: String, defaultValue: Int): Int {
        return preferences.getInt(key, defaultValue)
    }

    protected operator fun get(key: String, defaultValue: Long): Long {
        return preferences.getLong(key, defaultValue)
    }

    protected operator fun get(key: String, defaultValue: Float): Float {
        return preferences.getFloat(key, defaultValue)
    }

    /**
     * The elvis operator covers the platform type of getString, so callers always get a non-null
     * String.
     */
    protected operator fun get(key: String, defaultValue: String): String {
        return preferences.getString(key, defaultValue) ?: defaultValue
    }

    protected fun getString(key: String): String? {
        return preferences.getString(key, null)
    }

    protected operator fun get(key: String, defaultValue: Boolean): Boolean {
        return preferences.getBoolean(key, defaultValue)
    }

    /**
     * apply updates the in-memory map at once and writes to disk in the background.
     */
    protected fun put(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    protected fun put(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }

    protected fun put(key: String, value: Float) {
        preferences.edit().putFloat(key, value).apply()
    }

    protected fun put(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }

    protected fun put(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    /**
     * Kotlin prefers the specific overloads above for Int, Long, Float, String and Boolean, so
     * only other types reach this function and are stored as JSON.
     */
    fun <T> put(key: String, value: T) {
        preferences.edit().putString(key, gson().toJson(value)).apply()
    }

    /**
     * As a public inline function, it can only use public members such as preferences and gson.
     * Any parse error returns null.
     */
    inline fun <reified T> get(key: String): T? {
        return runCatching {
            gson().fromJson(preferences.getString(key, ""), T::class.java)
        }.getOrNull()
    }

    /**
     * Builds a new Gson on every call. A field such as imageUrl maps to image_url, and a DateTime
     * is written with toString and read back through the DateTime(String) constructor.
     */
    fun gson(): Gson = GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .registerTypeAdapter(DateTime::class.java, JsonSerializer<DateTime> { src, _, _ -> JsonPrimitive(src.toString()) })
            .registerTypeAdapter(DateTime::class.java, JsonDeserializer { json, _, _ ->
                DateTime(json.asString)
            })
            .create()

}
