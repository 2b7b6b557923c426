/*
 * Fills a JsonObject with one FAQ item's question, answer and, conditionally, index.
 */
package com.ixnotor.data.profile.data_source

import com.google.gson.JsonObject
import com.ixnotor.data.profile.data_source.model.ProfileFaq

internal class SaveFaqItemBodyBuilder(private val item: ProfileFaq.Faq) : (JsonObject) -> Unit {
    override fun invoke(json: JsonObject) {
        // An index of -1 or lower is omitted, while 0 is sent.
        if (item.index >= 0) json.addProperty("index", item.index)
        json.addProperty("answer", item.answer)
        json.addProperty("question", item.question)
    }
}
