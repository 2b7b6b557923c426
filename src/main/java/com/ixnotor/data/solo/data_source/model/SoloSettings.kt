/*
 * Holds the solo order settings. The var fields carry the current choices and can be edited in
 * place. The val fields carry the offered options and upper limits, which stay fixed once the
 * object is built.
 */
package com.ixnotor.data.solo.data_source.model

import com.ixnotor.data.base.ClickOption

data class SoloSettings(
    var clickPrice: String?,
    var clicksMin: Int,
    var clicksMax: Int,
    var clicksMaxDaily: Int,
    var orderUrgency: Int,
    var solosNumber: String?,
    var lockedWeekDays: List<Int>?,
    var customFilters: List<CustomFilter>?,
    val clickPriceOptions: List<ClickOption>?,
    val clicksOptions: List<ClickOption>?,
    val clicksMaxDailyOptions: List<ClickOption>?,
    val orderUrgencyOptions: List<ClickOption>?,
    val solosNumberOptions: LinkedHashMap<String, String>?,
    val customFilterPriceOptions: List<ClickOption>?,
    val outServiceMaxRange: Int,
    val outServiceMaxUrgency: Int,
    val orderTtlMax: Int
) {
    /**
     * Only the price can be changed after creation.
     */
    data class CustomFilter(
        val id: Long,
        var price: String?,
        val label: String?,
        val clickOption: ClickOption?
    )
}
