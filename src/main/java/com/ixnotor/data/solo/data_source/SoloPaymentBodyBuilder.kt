/*
 * Builds the request body for SoloApi.requestPayment from the order list, the amounts and the ad
 * details. Required values are always written. Optional ones are written only when non-null, and
 * strings and lists only when non-empty, so absent values are left out rather than sent as null or
 * blank. Whether the link fields or the swipe fields are written depends on adType.
 */
package com.ixnotor.data.solo.data_source

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ixnotor.data.solo.SoloOrder
import com.ixnotor.data.solo.data_source.model.Swipe
import java.math.BigDecimal

class SoloPaymentBodyBuilder(
    private val orders: List<SoloOrder>,
    private val amount: BigDecimal,
    private val totalAmount: BigDecimal,
    private val adType: Swipe.AdType,
    private val swipeId: Long,
    private val destUrl: String?,
    private val swipeSubject: String?,
    private val swipeText: String?,
    private val isChangedSwipe: Boolean?,
    private val isNewSwipe: Boolean?,
    private val discountCode: String?,
    private val isSkipBl: Boolean?,
    private val isEarlyStart: Boolean?,
    private val filters: List<Long>?,
    private val repeatUrl: String?,
    private val completeUrl: String?
) : (JsonObject) -> Unit {

    override fun invoke(json: JsonObject) {
        json.add("orders", JsonArray().apply {
            // Each order becomes its own object via SoloOrderJsonBuilder, keeping list order. An
            // empty list still sends an empty orders array.
            orders.forEach { order -> add(com.ixnotor.data.json(SoloOrderJsonBuilder(order))) }
        })
        // Amounts go as BigDecimal strings, keeping their scale, so 10.50 is sent as "10.50"
        // rather than as a rounded double.
        json.addProperty("amount", amount.toString())
        json.addProperty("total_amount", totalAmount.toString())
        // The enum name is lowercased, so LINK is sent as "link".
        json.addProperty("ad_type", adType.name.lowercase())
        // Zero stands for no existing swipe, so id_swipe is omitted.
        if (swipeId != 0L) {
            json.addProperty("id_swipe", swipeId)
        }
        // Only LINK and SWIPE add content fields. The destination URL is dropped for swipe ads,
        // and the swipe texts are dropped for link ads, whatever was passed.
        when (adType) {
            Swipe.AdType.LINK -> {
                destUrl?.let { json.addProperty("track_dest_url", it) }
            }
            Swipe.AdType.SWIPE -> {
                swipeSubject?.let { json.addProperty("swipe_subject", it) }
                swipeText?.let { json.addProperty("swipe_text", it) }
                isChangedSwipe?.let { json.addProperty("is_changed_swipe", it) }
                isNewSwipe?.let { json.addProperty("is_new_swipe", it) }
            }
            else -> Unit
        }
        // isNullOrEmpty skips both null and empty codes, so an empty string is never sent.
        if (discountCode.isNullOrEmpty().not()) {
            json.addProperty("discount_code", discountCode)
        }
        isSkipBl?.let { json.addProperty("is_skip_bl", it) }
        isEarlyStart?.let { json.addProperty("is_early_start", it) }
        if (filters.isNullOrEmpty().not()) {
            // The !! relies on the null check just above, and the ids keep list order.
            json.add("filters", JsonArray().apply { filters!!.forEach { filterId -> add(filterId) } })
        }
        if (repeatUrl.isNullOrEmpty().not()) {
            json.addProperty("repeat_url", repeatUrl)
        }
        if (completeUrl.isNullOrEmpty().not()) {
            json.addProperty("complete_url", completeUrl)
        }
    }

}
