/*
 * Models the setup data for a solo order: click limits, prices and balances kept as strings,
 * early-start times, per-day availability, discounts, click filters and a special offer. Nested
 * types turn string amounts into BigDecimal values and derive display state. ClickFilter keeps a
 * checked flag that only checkable filters can change, and reports each change to a listener.
 * SoloOrderDate maps its flags and counts to one of four states.
 */
package com.ixnotor.data.solo.data_source.model

import com.google.gson.annotations.SerializedName
import com.ixnotor.data.base.RestrictionApiModel
import java.math.BigDecimal
import org.joda.time.DateTime

data class SoloInitData  constructor(
    val orderMinClicks: Int,
    val orderMaxClicks: Int,
    val orderMaxClicksIncreased: Int,
    val orderStepClicks: Int,
    val orderStepClicksIncreased: Int,
    val orderMinClicksUser: Int,
    val orderMaxClicksUser: Int,
    val orderMaxClicksDailyUser: Int,
    val orderStartClicks: Int,
    val orderMaxSolosUser: String?,
    val priceClick: String?,
    val priceClickOld: String?,
    val priceComClickFilter: String?,
    val amountBalance: String?,
    val amountTopupMinimum: String?,
    val timeEarlyYes: DateTime?,
    val timeEarlyNo: DateTime?,
    val isEarlyStart: Boolean,
    val isUseBalance: Boolean,
    val adType: Swipe.AdType?,
    val dates: MutableList<SoloOrderDate>,
    val discounts: MutableList<Discount>?,
    var swipes: MutableList<Swipe>?,
    var restriction: RestrictionApiModel?,
    val filters: MutableList<ClickFilter>?,
    val specialOffer: SpecialOffer?,
    val warning: String?
) {


    /**
     * The filter's type is read from the JSON key "class", and each Type constant maps to its own
     * serialized string.
     */
    data class ClickFilter(
        val id: Long,
        @SerializedName("class")
        val type: Type?,
        val label: String?,
        val price: String?,
        val isDisabled: Boolean,
        val isDefault: Boolean,
        val hint: String?,
        val filters: List<Int>?
    ) {

    /**
     * Called from the isChecked setter, and only when the stored flag actually changes.
     */
    var onCheckedChangeListener: ((ClickFilter)->Unit)? = null

    val isEnabled: Boolean
        get() = !isDisabled

    /**
     * Both disabled and default filters are fixed, so neither can be toggled.
     */
    val isCheckable: Boolean
        get() = isEnabled && !isDefault

    // Missing or malformed prices count as zero
    val priceValue: BigDecimal
        get() = try {
            price?.let { BigDecimal(it) } ?: BigDecimal.ZERO
        } catch (e: Exception) {
            BigDecimal.ZERO
        }

    private var checked: Boolean = false

    /**
     * A disabled filter always reads false and a default filter always reads true, whatever the
     * stored flag holds.
     */
    var isChecked: Boolean
        get() = when {
            isDisabled -> false
            isDefault -> true
            else -> checked
        }
        set(value) {
            // Assigning to a filter that is not checkable is ignored, and no listener fires.
            // Setting the current value again also fires nothing.
            if (isCheckable) {
                val oldValue = checked
                checked = value
                if (oldValue != checked) onCheckedChangeListener?.invoke(this)

            }
        }

        enum class Type {
            @SerializedName("prime-filter")
            PRIME_FILTER,
            @SerializedName("toptieronly")
            TOP_TIER,
            @SerializedName("only-mobile")
            ONLY_MOBILE,
            @SerializedName("mobile")
            NO_MOBILE
        }

    }

    /**
     * Every field has a default, so an empty Discount can be built.
     */
    data class Discount  constructor(
        val id: Long = 0L,
        val type: String? = null,
        val code: String? = null,
        val amount: String? = null,
        val expireDta: DateTime? = null,
        val minOrderAmount: String? = null,
        val title: String? = null
    ) {
        /**
         * A null or empty amount counts as zero. Any other string is parsed as-is.
         */
        val amountDecimal: BigDecimal
            get() = if (amount.isNullOrEmpty()) BigDecimal.ZERO else amount.toBigDecimal()

        val minOrderAmountDecimal: BigDecimal
            get() = if (minOrderAmount.isNullOrEmpty()) BigDecimal.ZERO else minOrderAmount.toBigDecimal()
    }

    data class SoloOrderDate  constructor(
        var date: DateTime,
        var lock: Boolean = false,
        var clicks: Int = 0,
        var solos: Int = 0,
        var newClicks: Int = 0,
        var newSolos: Int = 0,
        var clicksLeft: Int = 0,
        val isAvailable: Boolean = false,
        val clicksAvailable: Int = 0
    ) {

        enum class State {
            NOT_AVAILABLE,
            SOLD_OUT,
            ORDERED,
            AVAILABLE
        }

        /**
         * Computed once at construction from the first date, as the day of month without padding,
         * e.g. "5". Reassigning date later leaves it unchanged.
         */
        val dayNumber: String = date.toString("d") ?: ""

        /**
         * For example, available, locked with newClicks 0 gives SOLD_OUT. Available with newClicks
         * 3 gives ORDERED whether locked or not. Not available gives NOT_AVAILABLE whatever the
         * counts.
         */
        val state: State
            get() = if (isAvailable) {
                if (lock && newClicks == 0) {
                    State.SOLD_OUT
                } else if (newClicks > 0) {
                    State.ORDERED
                } else {
                    State.AVAILABLE
                }
            } else {
                State.NOT_AVAILABLE
            }
    }

    data class SpecialOffer  constructor(
        val clicks: Int,
        val price: String?,
        val error: String?
    )
}
