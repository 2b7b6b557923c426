/*
 * Splits a requested number of clicks into dated orders and prices the result for a buy form. init
 * loads SoloInitData, resets filters, balance use and discount, rebuilds the per-date capacity
 * list and creates the starting orders. Slider moves, discount changes and date clicks then
 * rebuild or adjust the order list through createOrders and createOrder, which consume and lock
 * entries of orderDates. Each change to the order list ends in applyOrders, which refreshes hints,
 * slider bounds, price detail, click steps and date range before calling onChanged. Limits are
 * read live from initData, so they are zero or empty before init.
 */
package com.ixnotor.profile.buy_form.model

import com.ixnotor.core.util.constrainValue
import com.ixnotor.core.util.removeBy
import com.ixnotor.data.solo.SoloOrder
import com.ixnotor.data.solo.data_source.model.SoloInitData
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import org.joda.time.LocalDate

/**
 * updateUi is called only after a filter check change, and onChanged is called at the end of every
 * applyOrders.
 */
class OrdersModel(
    private val updateUi: () -> Unit,
    private val onChanged: () -> Unit
) {
    var sliderMaxClicks: Int = 0
        private set
    var sliderMinClicks: Int = 0
        private set
    val sliderStepClicks: Int
        get() = orderStepClicks
    var sliderUserMaxClicks: Int = 0
        private set
    var sliderUserMinClicks: Int = 0
        private set
    val sliderValue: Int
        get() = ordersClicks

    var increasedRange: Boolean = false
        private set

    val ordersClicks: Int
        get() = orders.sumBy { it.clicks }
    val orderCount: Int
        get() = orders.size

    var priceDetail: PriceDetail? = null
        private set

    var price: BigDecimal = BigDecimal.ZERO
        private set
    /**
     * Net price is the total minus the applied discount minus the balance used, for example 122 -
     * 10 - 50 = 62.
     */
    val priceOrderNet
        get() = priceOrderTotal.subtract(amountFromDiscount).subtract(amountFromBalance)
    /**
     * Per-click price times clicks, plus the per-order filter fee times the order count. With a
     * 0.60 click price, 200 clicks, a fee of "1.00" and 2 orders, the total is 120 + 2 = 122.
     */
    val priceOrderTotal
        get() = priceClickTotal.times(BigDecimal(ordersClicks)) + priceComClickFilterTotal

    val priceClickTotal
        get() = priceClick + priceClickFilter
    val priceClickTotalOld
        get() = priceClickOld + priceClickFilter

    /**
     * The new per-click total is taken as a percentage of the old one. With an old total of 1.00
     * and a new total of 0.80, part is 80, the discount is 20 and the text is "20% off".
     */
    val priceClickTotalDiscount
        get() = when {
            priceClickTotal < priceClickTotalOld -> {
                val part = BigDecimal("100.00") * priceClickTotal / priceClickTotalOld
                val discount = 100.toBigDecimal() - part
                val discountInt = discount.setScale(0, RoundingMode.HALF_UP).intValueExact()

                // A rounded discount of 1% or less gives no label.
                if (discountInt > 1) "$discountInt% off"
                else null
            }
            else -> null
        }

    var limitHint: String = ""
        private set

    var clicksDetailHint: String? = null
        private set

    private val priceComClickFilterTotal
        get() = priceComClickFilter?.let { priceComClickFilter ->
            BigDecimal(priceComClickFilter).times(orders.size.toBigDecimal())
        } ?: BigDecimal.ZERO

    /**
     * Sums priceValue over filters that are checked and not disabled, and gives zero when there
     * are none.
     */
    private val priceClickFilter
        get() = clickFilters
            .filter { it.isChecked && !it.isDisabled }
            .map { it.priceValue }
            .fold(BigDecimal.valueOf(0)) { sum, priceValue -> sum + priceValue }

    private val amountFromDiscount: BigDecimal
        get() = getDiscountApplied()?.amountDecimal ?: BigDecimal.ZERO

    /**
     * The balance is capped at the amount left after the discount. If 112 is due, a balance of 50
     * uses 50 and a balance of 200 uses 112. Nothing is used unless the user has opted in.
     */
    private val amountFromBalance: BigDecimal
        get() {
            val sumWithDiscount = priceOrderTotal - amountFromDiscount

            return if (amountBalance != BigDecimal.ZERO && useBalance) {
                if ((amountBalance - sumWithDiscount) > BigDecimal.ZERO) sumWithDiscount
                else amountBalance
            } else {
                BigDecimal.ZERO
            }
        }
    var useBalanceEnabled: Boolean = false
        private set

    var clickFilters: List<SoloInitData.ClickFilter> = emptyList()
        private set
    /**
     * Only checkable filters count, even if a non-checkable one is checked.
     */
    val checkedFilterIds: List<Long>
        get() = clickFilters.filter { it.isCheckable && it.isChecked }.map { it.id }
    var orderDateRange: String = ""
        private set
    /**
     * Set by a date click and cleared by a slider move; it decides whether the detail hint names
     * the per-order maximum.
     */
    private var orderDateClicked = false

    val isEmpty
        get() = orders.isEmpty()

    private var initData: SoloInitData? = null

    private val orders = mutableListOf<SoloOrder>()
    /**
     * Working copies of initData.dates. createOrder mutates clicksLeft, newClicks, newSolos and
     * lock on these copies, and clearOrders discards those changes by copying again.
     */
    private val orderDates = mutableListOf<SoloInitData.SoloOrderDate>()

    val discountId: Long
        get() = discount.id

    val discountCode: String?
        get() = discount.code

    private var discount = SoloInitData.Discount()

    val isSoldOut
        get() = orderCount == 0

    /**
     * Order matters here. The discount is set before orders are built, so the first price already
     * reflects it. Default filters are checked before listeners are attached. Balance use can be
     * switched on later only when it is not already on and the balance is positive.
     */
    fun init(initData: SoloInitData?) {
        this.initData = initData
        clickFilters = initData?.filters?.toList() ?: emptyList()
        clickFilters.onEach {
            if (it.isDefault) it.isChecked = true
        }.forEach { filter ->
            filter.onCheckedChangeListener = { onFilterCheckChanged(it) }
        }

        useBalance = this.initData?.isUseBalance == true
        useBalanceEnabled = !(useBalance || amountBalance <= BigDecimal.ZERO)

        priceDetail = null
        initData?.let { initData ->
            initData.discounts?.firstOrNull()?.let { discount = it }
        }
        clearOrders()
        initData?.let { initData ->
            createOrders(initData.orderStartClicks)
        }
    }

    /**
     * Values below the effective floor are ignored. Otherwise the orders are rebuilt from scratch,
     * and the build may fall short when dates or limits run out.
     */
    fun onSliderValueChanged(newValue: Int, direction: Int) {
        orderDateClicked = false
        if (newValue >= max(orderMinClicksActual, orderFirstMinClicksUser)) {
            clearOrders()
            createOrders(newValue)

            // When the build fell short and the slider is not moving down, one extra minimum-size
            // order is tried if it still fits the maximum. With a minimum of 100, a request of
            // 1200 and 1000 built, it tries 100 more if 1100 does not exceed the actual maximum.
            if (newValue > ordersClicks && direction != -1) {
                if (ordersClicks + orderMinClicksUser <= orderMaxClicksActual) {
                    createOrders(orderMinClicksUser)
                }
            }

            // Leaves the increased range once the total drops below its floor. setIncreasedRange
            // calls back into this method with the value constrained to the new range.
            if (increasedRange && ordersClicks < orderMinClicksActual) {
                setIncreasedRange(false, ordersClicks)
            }
        }
    }

    fun toggleIncreasedRange(newValue: Int) {
        setIncreasedRange(!increasedRange, newValue)
    }

    private fun setIncreasedRange(value: Boolean, newValue: Int) {
        increasedRange = value
        onSliderValueChanged(constrainValue(newValue, orderMinClicksActual, orderMaxClicksActual), 0)
    }

    private var useBalance = false

    /**
     * One-way switch: only init can set useBalance back to false.
     */
    fun setUseBalance() {
        useBalance = true
        useBalanceEnabled = false
        formatPrice()
    }

    /**
     * Without initData nothing is reset. Each date starts with its daily maximum minus clicks
     * already booked, clamped to 0 and the per-order maximum. For example, with a daily maximum of
     * 1000, 700 booked and a per-order maximum of 500, it starts at 300, and with 1200 booked it
     * starts at 0.
     */
    private fun clearOrders() {
        val initData = initData ?: return

        orderDates.clear()
        initData.dates.forEach { date ->
            val clicksLeft = orderMaxClicksDailyUser - date.clicks
            orderDates.add(
                date.copy(
                    clicksLeft = min(
                        max(clicksLeft, 0),
                        orderMaxClicksUser
                    )
                )
            )
        }
        orders.clear()
    }

    fun applyDiscount(d: SoloInitData.Discount) {
        discount = d
        // Read before clearOrders empties the list. The slider call then rebuilds with the same
        // count and applies its top-up step.
        val clicks = max(ordersClicks, orderFirstMinClicksUser)
        clearOrders()
        createOrders(clicks)
        onSliderValueChanged(clicks, 0)
    }

    fun resetDiscount() {
        applyDiscount(SoloInitData.Discount())
    }

    /**
     * A discount applies only when its amount is positive and the order total reaches its minimum
     * order amount.
     */
    fun getDiscountApplied() =
        if (discount.amountDecimal > BigDecimal.ZERO && discount.minOrderAmountDecimal <= priceOrderTotal) discount
        else null

    fun getSoloDates(): List<SoloInitData.SoloOrderDate> = orderDates.toList()

    fun getOrders(): List<SoloOrder> = orders.toList()

    /**
     * Appends to the existing orders in chunks of at most the per-order maximum and stops at the
     * first rejected order. With a maximum of 500, 1200 gives 500, 500 and 200, but if the minimum
     * is 250 the 200 is rejected and the total stays 1000.
     */
    private fun createOrders(requestedClicks: Int) {
        var clicks = 0
        while (requestedClicks > clicks) {
            val clicksLeftToCreate = requestedClicks - clicks
            val clicksToCreate = min(clicksLeftToCreate, orderMaxClicksUser)
            val order = createOrder(clicksToCreate) ?: break
            clicks += order.clicks
            orders.add(order)
            // Locks are updated after each order, so the next date search already skips dates
            // ruled out by the solos limit.
            checkMaxSolos()
        }
        if (orders.size > 1) {
            orders.sortBy { it.date }
        }
        applyOrders()
    }

    /**
     * All derived state is refreshed first, so onChanged listeners see consistent values.
     */
    private fun applyOrders() {
        updateLimitHint()
        updateSliderValues()
        formatPrice()
        createDropClicks()
        createOrderDateRange()
        updateClicksDetailHint()
        onChanged()
    }

    private fun updateLimitHint() {
        val sellersMinimum = (ordersClicks == orderFirstMinClicksUser)
        val sellersMaximum = (ordersClicks == orderMaxClicksUser)

        limitHint = when {
            // Shown only for a single order exactly at the minimum.
            orderCount == 1 && sellersMinimum -> "seller's minimum"
            else -> ""
        }
    }

    private fun updateSliderValues() {
        sliderMaxClicks = orderMaxClicksActual
        sliderMinClicks = orderMinClicksActual
        sliderUserMaxClicks = orderMaxClicksUser
        sliderUserMinClicks = orderFirstMinClicksUser
    }

    private fun createOrderDateRange() {
        // Relies on orders being sorted by date. The result reads like "3 Mar - 9 Mar", is one day
        // when both ends match, and is empty with no orders.
        val dateRangeFrom = orders.firstOrNull()?.run { date?.toString("d MMM", Locale.US) }
        val dateRangeTo = orders.lastOrNull()?.run { date?.toString("d MMM", Locale.US) }

        val dateRange = StringBuilder()
        dateRangeFrom?.let {
            dateRange.append(it)
            if (dateRangeTo != null && !dateRangeFrom.contentEquals(dateRangeTo)) {
                dateRange.append(" - ")
                dateRange.append(dateRangeTo)
            }
        }

        orderDateRange = dateRange.toString()
    }

    /**
     * Rejects sizes outside the per-order limits or above the actual total maximum. An explicit
     * date is matched without checking its lock.
     */
    private fun createOrder(clicks: Int, date: LocalDate? = null): SoloOrder? {
        val minClicks = orderMinClicksUser
        if (!(clicks in minClicks..orderMaxClicksUser)) return null
        if (ordersClicks + clicks > orderMaxClicksActual) return null


        val availableOrderDate = if (date != null) {
            orderDates.firstOrNull { it.date.toLocalDate() == date }
        } else {
            findDate(clicks)
        }

        if (availableOrderDate != null) {
            // The order may get fewer clicks than asked when the date has less left, and the
            // caller's loop requests the remainder.
            val newOrderClicks = min(availableOrderDate.clicksLeft, clicks)
            val order = SoloOrder(availableOrderDate.date, newOrderClicks)
            if (order.clicks == 0) return null
            availableOrderDate.newClicks += order.clicks
            // Example: a daily maximum of 1000, 200 already booked and 300 new leaves 500.
            availableOrderDate.clicksLeft =
                (orderMaxClicksDailyUser - availableOrderDate.newClicks) - availableOrderDate.clicks
            availableOrderDate.newSolos += 1

            // A date gets locked once it holds a new order here, or when too few clicks remain for
            // a minimum order.
            if (availableOrderDate.clicksLeft < orderMinClicksUser || availableOrderDate.newSolos > 0) {
                availableOrderDate.lock = true
            }

            return order
        }

        return null
    }

    // First unlocked date that fits all clicks, otherwise the unlocked date with the most clicks left
    private fun findDate(clicks: Int): SoloInitData.SoloOrderDate? {
        var res: SoloInitData.SoloOrderDate? = null
        for (orderDate in orderDates) {
            if (orderDate.lock) continue
            when {
                // The first unlocked date that fits wins immediately.
                orderDate.clicksLeft >= clicks -> {
                    res = orderDate
                    break
                }
                (res != null && orderDate.clicksLeft <= res!!.clicksLeft) -> continue
            }
            // Reached when the date does not fit but has more left than the current best, and ties
            // keep the earlier date. For 300 clicks with 100, 250 and 200 left, the result is the
            // date with 250.
            res = orderDate
        }
        return res
    }

    /**
     * For every order, the date is matched by equality of date values, and orders on unknown dates
     * are skipped.
     */
    private fun checkMaxSolos() {
        orders.forEach { order ->
            val index = orderDates.indexOfFirst { date -> date.date == order.date }
            if (index == -1) return@forEach
            when (val maxSolos = orderMaxSolosUser) {
                "1-2" -> for (i in index - 1..index + 1) {
                    if (i in orderDates.indices) {
                        orderDates[i].lock = true
                    }
                }
                "1-3" -> for (i in index - 2..index + 2) {
                    if (i in orderDates.indices) {
                        orderDates[i].lock = true
                    }
                }
                "unlimited" -> {
                }
                else -> {
                    // A numeric limit locks the date once existing plus new solos reach it, for
                    // example a limit of 2 with 1 existing and 1 new. Other strings, including an
                    // empty one, lock nothing.
                    val maxAllowed = maxSolos.toIntOrNull()

                    if (maxAllowed != null && index in orderDates.indices) {
                        val date = orderDates[index]
                        val newSolos = date.solos + date.newSolos

                        if (newSolos >= maxAllowed) {
                            date.lock = true
                        }
                    }
                }
            }
        }
    }

    /**
     * The per-click totals exclude the per-order filter fee, which is reported separately as
     * serviceFee. isSpecialOffer is true only when specialOffer exists with a null or empty error.
     */
    private fun formatPrice() {
        val price = ordersClicks.toBigDecimal() * priceClickTotal
        val oldPrice = ordersClicks.toBigDecimal() * priceClickTotalOld
        this.price = priceOrderNet
        priceDetail = PriceDetail(
            oldTotalPrice = oldPrice,
            totalPrice = price,
            serviceFee = priceComClickFilterTotal,
            balance = amountFromBalance,
            discount = amountFromDiscount,
            isSpecialOffer = initData?.specialOffer?.let { it.error.isNullOrEmpty() } ?: false
        )
    }

    /**
     * The list starts at the floor, then adds multiples of the step above it up to the maximum.
     * With a floor of 110, a step of 25 and a maximum of 200, it gives 110, 125, 150, 175 and 200.
     * A step of 0 falls back to 250 or 25.
     */
    private fun createDropClicks() {
        val dropClicks = mutableListOf<Int>()
        val beginning = max(orderMinClicksActual, orderFirstMinClicksUser)
        val configuredStep = if (increasedRange) orderStepClicksIncreased else orderStepClicks
        val step = when {
            configuredStep != 0 -> configuredStep
            increasedRange -> 250
            else -> 25
        }
        dropClicks.add(beginning)
        var c = step
        while (c <= orderMaxClicksActual) {
            if (c > beginning) {
                dropClicks.add(c)
            }
            c += step
        }
        this.dropClicks = dropClicks
    }

    /**
     * ONLY_MOBILE and NO_MOBILE exclude each other, and the filter just changed keeps its check
     * while the other is unchecked. Only the price and UI are refreshed here, and onChanged is not
     * called.
     */
    private fun onFilterCheckChanged(filter: SoloInitData.ClickFilter) {
        val checked = clickFilters.filter { it.isCheckable && it.isChecked }
        val onlyFilter = checked.firstOrNull { it.type == SoloInitData.ClickFilter.Type.ONLY_MOBILE }
        val noFilter = checked.firstOrNull { it.type == SoloInitData.ClickFilter.Type.NO_MOBILE }

        if (onlyFilter != null && noFilter != null) {
            when {
                filter.type == SoloInitData.ClickFilter.Type.ONLY_MOBILE -> {
                    noFilter.isChecked = false
                }
                filter.type == SoloInitData.ClickFilter.Type.NO_MOBILE -> {
                    onlyFilter.isChecked = false
                }
            }
        }

        // A new list holding the same filter objects, so clickFilters gets a new instance.
        clickFilters = clickFilters.toList()

        formatPrice()
        updateUi()
    }

    var dropClicks: List<Int> = emptyList()
        private set

    /**
     * Restores the date's entry from initData.dates, dropping its counters and lock, and removes
     * every order on that date.
     */
    private fun removeOrder(date: LocalDate) {
        val initData = initData ?: return
        val order = initData.dates.firstOrNull { it.date.toLocalDate() == date } ?: return

        val index = orderDates.indexOfFirst { it.date.toLocalDate() == date }
        if (index != -1) {
            val clicksLeft = orderMaxClicksDailyUser - order.clicks
            orderDates[index] = order.copy(
                clicksLeft = min(
                    max(clicksLeft, 0),
                    orderMaxClicksUser
                )
            )
            orders.removeBy { it.date.toLocalDate() == date }
            applyOrders()
        }
    }

    fun onOrderDateClick(orderDate: SoloInitData.SoloOrderDate) {
        orderDateClicked = true
        when (orderDate.state) {
            SoloInitData.SoloOrderDate.State.ORDERED -> {
                // Removal is allowed only if the remaining orders still reach the minimum.
                if (ordersClicks - orderDate.newClicks >= orderFirstMinClicksUser) {
                    val date = orderDate.date.toLocalDate()
                    removeOrder(date)
                    // Leaves the increased range once the total fits the normal maximum again.
                    if (ordersClicks <= orderMaxClicks) {
                        increasedRange = false
                        applyOrders()
                    }
                }
            }
            SoloInitData.SoloOrderDate.State.AVAILABLE -> {
                // Switches to the increased range before createOrder, so its total-maximum check
                // uses the larger limit. With a normal maximum of 1000, 900 ordered and 300
                // available, the switch happens.
                if (ordersClicks + orderDate.clicksAvailable > orderMaxClicks) {
                    increasedRange = true
                }
                createOrder(orderDate.clicksAvailable, orderDate.date.toLocalDate())?.let {
                    orders.add(it)
                    if (orders.size > 1) {
                        orders.sortBy { it.date }
                    }
                    applyOrders()
                }
            }
            else -> {
                // do nothing
            }
        }
    }

    private fun updateClicksDetailHint() {
        val detail = StringBuilder()

        detail.append("<ud_info/> $orderCount orders will be placed")

        if (!orderDateClicked) {
            detail.append(", because seller's maximum is $sliderUserMaxClicks clicks per order")
        }

        clicksDetailHint = detail.toString()
    }

    private val priceComClickFilter: String?
        get() = initData?.priceComClickFilter
    private val priceClick: BigDecimal
        get() = initData?.priceClick?.let { BigDecimal(it) } ?: BigDecimal.ZERO
    private val priceClickOld: BigDecimal
        get() = initData?.priceClickOld?.let { BigDecimal(it) } ?: BigDecimal.ZERO
    private val orderMaxClicksDailyUser: Int
        get() = initData?.orderMaxClicksDailyUser ?: 0
    private val orderMinClicksUser: Int
        get() = initData?.orderMinClicksUser ?: 0
    /**
     * Same value as orderMinClicksUser.
     */
    private val orderFirstMinClicksUser
        get() = orderMinClicksUser
    private val orderMaxClicksUser: Int
        get() = initData?.orderMaxClicksUser ?: 0
    private val orderMaxClicks: Int
        get() = initData?.orderMaxClicks ?: 0
    private val orderMaxClicksIncreased: Int
        get() = initData?.orderMaxClicksIncreased ?: 0
    private val orderMaxSolosUser: String
        get() = initData?.orderMaxSolosUser ?: ""
    private val amountBalance: BigDecimal
        get() = initData?.amountBalance?.let { BigDecimal(it) } ?: BigDecimal.ZERO
    private val orderMinClicks: Int
        get() = initData?.orderMinClicks ?: 0
    private val orderMaxClicksActual
        get() = if (increasedRange) orderMaxClicksIncreased else orderMaxClicks
    /**
     * In the increased range the floor is at least the increased step. With a minimum of 100 and
     * an increased step of 250, the floor is 250.
     */
    private val orderMinClicksActual
        get() = if (increasedRange) max(orderMinClicks, orderStepClicksIncreased) else orderMinClicks
    private val orderStepClicks: Int
        get() = initData?.orderStepClicks ?: 0
    private val orderStepClicksIncreased: Int
        get() = initData?.orderStepClicksIncreased ?: 0
}
