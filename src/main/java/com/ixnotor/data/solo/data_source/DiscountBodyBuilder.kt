/*
 * Writes a discount amount and code as string properties into the JSON object passed to invoke.
 */
package com.ixnotor.data.solo.data_source

import com.google.gson.JsonObject

class DiscountBodyBuilder(private val amount: String, private val code: String) :
    (JsonObject) -> Unit {

    override fun invoke(json: JsonObject) {
        json.addProperty("amount", amount)
        json.addProperty("code", code)
    }

}
