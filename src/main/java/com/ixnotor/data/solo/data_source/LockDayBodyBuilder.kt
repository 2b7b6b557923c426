/*
 * Fills a lock-day body: the date as yyyy-MM-dd with US-locale digits, or JSON null when absent,
 * plus the is_locked flag.
 */
package com.ixnotor.data.solo.data_source

import com.google.gson.JsonObject
import org.joda.time.LocalDate
import java.util.Locale

class LockDayBodyBuilder(
    private val date: LocalDate?,
    private val isLocked: Boolean
) : (JsonObject) -> Unit {

    override fun invoke(json: JsonObject) {
        json.addProperty("date", date?.toString("yyyy-MM-dd", Locale.US))
        json.addProperty("is_locked", isLocked)
    }

}
