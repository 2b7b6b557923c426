/*
 * Puts the two held URLs into a passed JsonObject under complete_url and repeat_url, the same keys
 * RequestVeriffPaymentBody writes.
 */
package com.ixnotor.data.settings.data_source

import com.google.gson.JsonObject

internal class RequestDebtPaymentBody(
    private val completeUrl: String,
    private val repeatUrl: String,
) : (JsonObject) -> Unit {
    override fun invoke(json: JsonObject) {
        json.addProperty("complete_url", completeUrl)
        json.addProperty("repeat_url", repeatUrl)
    }
}
