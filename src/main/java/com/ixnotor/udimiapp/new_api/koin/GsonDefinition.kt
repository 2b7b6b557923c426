/*
 * Builds the Gson instance as a Koin definition, so every mapped class uses snake_case JSON keys
 * and Joda DateTime and LocalDate values cross JSON as plain strings. Each date type gets a
 * separate serializer and deserializer.
 */
package com.ixnotor.udimiapp.new_api.koin

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import com.google.gson.JsonDeserializer

import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GsonDefinition : (Scope, ParametersHolder) -> Gson {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Gson {
        // Field names are lower-cased with underscores, so createdAt reads and writes the key
        // created_at. Dates are written with toString() and read by passing json.asString to the
        // Joda string constructor, so a malformed or non-string date makes parsing throw.
        return GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .registerTypeAdapter(
                DateTime::class.java,
                JsonSerializer<DateTime> { src, _, _ -> JsonPrimitive(src.toString()) })
            .registerTypeAdapter(
                DateTime::class.java,
                JsonDeserializer<DateTime> { json, _, _ ->
                    DateTime(json.asString)
                })
            .registerTypeAdapter(
                LocalDate::class.java,
                JsonSerializer<LocalDate> { src, _, _ -> JsonPrimitive(src.toString()) })
            .registerTypeAdapter(
                LocalDate::class.java,
                JsonDeserializer<LocalDate> { json, _, _ ->
                    LocalDate(json.asString)
                })
            .create()
    }
}
