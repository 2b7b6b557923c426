/*
 * Serialises one SoloOrder with clicks as a number and the date shifted to UTC and then cut to
 * midnight. For example, 23:30 at UTC-5 becomes 00:00Z on the next day.
 */
package com.ixnotor.data.solo.data_source

import com.google.gson.JsonObject
import com.ixnotor.data.solo.SoloOrder
import org.joda.time.DateTimeZone

class SoloOrderJsonBuilder(private val order: SoloOrder) : (JsonObject) -> Unit {

    override fun invoke(json: JsonObject) {
        json.addProperty("clicks", order.clicks)
        json.addProperty("date", order.date.withZone(DateTimeZone.UTC).withTimeAtStartOfDay().toString())
    }

}
