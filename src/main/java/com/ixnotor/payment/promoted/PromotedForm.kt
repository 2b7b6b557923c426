/*
 * Holds the state of a paid promotion purchase: promoted status, how many members are active, the
 * formatted expiry and the selectable week options. It works as the delegate of its own
 * PaymentComponent, which takes the total and gets the payment hash from paymentRequest. Call init
 * first: it sets initLoading, loads auth and promotion data in the coroutine scope, then fills the
 * fields and starts the component with the amount for the first option. Picking another week index
 * sets the total to week count times price. Every state change is pushed to the single observer.
 */
package com.ixnotor.payment.promoted

import com.ixnotor.core.ModelObserver
import com.ixnotor.data.app.AppRepository
import com.ixnotor.data.base.ClickOption
import com.ixnotor.data.payments.PaymentsRepository
import com.ixnotor.data.prefs.AppPreferences
import com.ixnotor.data.promoted.PromotedRepository
import com.ixnotor.payment.component.PaymentComponent
import com.ixnotor.payment.component.PaymentComponentDelegate
import java.math.BigDecimal
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.joda.time.DateTimeZone

class PromotedForm(
    private val scope: CoroutineScope,
    paymentsRepository: PaymentsRepository,
    private val appRepository: AppRepository,
    private val promotedRepository: PromotedRepository,
    private val preferences: AppPreferences,
    private val errorHandler: (Throwable) -> Unit
) : PaymentComponentDelegate {

    var isPromoted = false
        private set
    var activeCount = 0
        private set
    var expireDate: String? = null
        private set
    var weeksOptions: List<ClickOption>? = null
        private set
    var selectedWeekOptionIndex: Int = 0
        set(position) {
            if (field != position) {
                field = position
                paymentComponent.totalAmount = BigDecimal(selectedWeek) * initPrice
                notifyChanged()
            }
        }

    val selectedWeekOption: ClickOption?
        get() = weeksOptions?.get(selectedWeekOptionIndex)
    private val selectedWeek: Int
        get() = selectedWeekOption?.key?.toIntOrNull() ?: 0

    val paymentComponent = PaymentComponent(scope, paymentsRepository, "user_promote", false, this)

    private var initPrice: BigDecimal = BigDecimal.ZERO
    var initLoading = false
        private set

    var observer: Observer? = null
        set(value) {
            field = value
            value?.onModelChanged(this)
        }

    override suspend fun actionBeforePayment() = true

    override suspend fun paymentRequest(): String? = promotedRepository.requestPayment(
        paymentComponent.topupAmount,
        paymentComponent.totalAmount,
        selectedWeek,
        "/promoted?clearTask=true",
        "/promoted/success?clearTask=true"
    ).run {
        // A success returns the payment hash; a failure goes to errorHandler and null is returned
        // instead.
        onSuccess { return it.payment.hash }
        onFailure { onError(it) }
        return null
    }

    override fun onError(err: Throwable) = errorHandler(err)

    fun init() {
        initLoading = true
        notifyChanged()
        scope.launch {
            // A null auth result or a null status counts as not promoted.
            isPromoted = appRepository.getAuthItems().getOrNull()?.promotedStatus == true
            promotedRepository.getInitData().run {
                onSuccess { data ->
                    activeCount = data.activeCount
                    // Formatted in UTC with a US locale as day, short month, year, then 24-hour
                    // time, followed by the suffix " UTC".
                    expireDate = data.expireDate
                        ?.withZone(DateTimeZone.UTC)
                        ?.toString("d MMM yyyy, HH:mm", Locale.US)
                        ?.let { "$it UTC" }
                    weeksOptions = data.weeks
                    selectedWeekOptionIndex = 0
                    // A missing price counts as zero; the initial amount uses the first option's week count.
                    initPrice = data.price ?: BigDecimal.ZERO
                    paymentComponent.init(initPrice * BigDecimal(selectedWeek))
                }
                onFailure { onError(it) }
            }
            // This runs on failure too, so the loader is always cleared once both requests finish.
            initLoading = false
            notifyChanged()
        }
    }

    private fun notifyChanged() {
        observer?.onModelChanged(this)
    }

    interface Observer : ModelObserver<PromotedForm>

}
