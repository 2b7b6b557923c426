/*
 * Writes the niche id as a number under id_niche and the checked flag as a boolean under
 * niche_value.
 */
package com.ixnotor.data.settings.data_source

import com.google.gson.JsonObject

internal class SaveSellerAboutMeNicheBody(
    private val nicheId: Int,
    private val checked: Boolean,
) : (JsonObject) -> Unit {
    override fun invoke(json: JsonObject) {
        json.addProperty("id_niche", nicheId)
        json.addProperty("niche_value", checked)
    }
}
