/*
 * Drives a purchase form. It loads setup data from SoloRepository, builds discount, swipe, orders,
 * payment and calendar sub-models from that data, sends user actions to them and submits the
 * checkout. Each sub-model gets updateUi as a callback, so every state change, here or in a
 * sub-model, reaches the registered observers through onModelChanged. init must finish before
 * checkout can send anything, because checkout returns early while uidProfile is null. Coroutines
 * started here go into one CompositeCoroutines, which init and dispose clear.
 */
package com.ixnotor.profile.buy_form.model

import com.ixnotor.core.ModelObserver
import com.ixnotor.core.util.CompositeCoroutines
import com.ixnotor.core.util.isConnectionError
import com.ixnotor.core.util.removeBy
import com.ixnotor.data.base.ApiError
import com.ixnotor.data.payments.PaymentsRepository
import com.ixnotor.data.payments.data_source.model.PaymentCheckout
import com.ixnotor.data.solo.SoloRepository
import com.ixnotor.data.solo.data_source.model.SoloInitData
import com.ixnotor.data.solo.data_source.model.SoloPaymentRequestResult
import com.ixnotor.data.solo.data_source.model.Swipe
import com.ixnotor.profile.profile_list.model.ProfileModelDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import timber.log.Timber
import java.math.BigDecimal

class BuyFormModel(
    private val viewModelScope: CoroutineScope,
    private val soloRepository: SoloRepository,
    private val paymentsRepository: PaymentsRepository,
    private var delegate: ProfileModelDelegate?
) {
    /**
     * Shared with DiscountModel and PaymentModel, which receive the same instance. It is cleared
     * at the start of every init and in dispose.
     */
    private val compositeCoroutines = CompositeCoroutines()
    /**
     * Observers are kept in a set, so adding the same observer twice registers it once. Each
     * notification loops over all of them.
     */
    private val observers: MutableSet<Observer> = mutableSetOf()

    private var uidProfile: String? = null
    var specialOffer: SoloInitData.SpecialOffer? = null
        private set
    private var specialOfferUid: String? = null
    /**
     * Null when the deal id given to init was zero or negative.
     */
    private var soloDealId: Int? = null
    private var aff: String? = null
    private var link: String? = null

    var isLoading: Boolean = false
        private set
    private var initData: SoloInitData? = null
    val hasRestriction: Boolean
        get() = initData?.restriction != null
    /**
     * Falls back to the default text when the restriction has no text or an empty text.
     */
    val restrictionText: String
        get() = initData?.restriction?.text.orEmpty().ifEmpty { "Your account is limited. Contact support via Help > Support" }
    var warning: String? = null
        private set

    var checkoutProgress: Boolean = false
        private set
    /**
     * Set inline by checkout error handling or by handleError with showAlert false. Most user
     * edits reset it to null.
     */
    var validationError: ValidationError? = null
    var isEarlyStart: Boolean = false
        private set

    /**
     * These defaults make the sub-models non-null before the first load. A successful init
     * replaces every one of them.
     */
    var discountModel = DiscountModel(
        scope = viewModelScope,
        soloRepository = soloRepository,
        compositeCoroutines = compositeCoroutines,
        updateUi = ::updateUi,
        showValidationError = ::showDiscountError
    )
        private set
    var swipeModel = SwipeModel(
        scope = viewModelScope,
        soloRepository = soloRepository,
        updateUi = ::updateUi
    )
        private set
    var ordersModel = OrdersModel(
        updateUi = ::updateUi,
        onChanged = ::onOrdersChanged
    )
        private set
    var paymentModel = PaymentModel(
        scope = viewModelScope,
        paymentsRepository = paymentsRepository,
        compositeCoroutines = compositeCoroutines,
        updateUi = ::updateUi,
        proceedToPayment = ::proceedToPayment,
        delegate = delegate
    )
        private set
    var calendarModel = CalendarModel(updateUi = ::updateUi)
        private set

    /**
     * The order of the checks decides the mode when several apply. For example, a sold-out order
     * with payment visible gives SOLD_OUT. While a reload runs, initData is null again, so the
     * mode is INIT.
     */
    val currentMode: Mode
        get() = when {
            initData == null -> Mode.INIT
            ordersModel.isSoldOut -> Mode.SOLD_OUT
            paymentModel.isVisible -> Mode.PAYMENT
            calendarModel.isVisible -> Mode.CALENDAR
            else -> Mode.FORM
        }

    /**
     * Stays true until setup data arrives. Then it becomes false if the data carries a
     * restriction.
     */
    var checkoutVisible = true
        private set

    /**
     * Resets the load state and notifies observers with isLoading true before the request starts.
     * On success, all five sub-models are rebuilt from scratch, so nothing carries over from an
     * earlier load.
     */
    fun init(
        uidProfile: String,
        soloDealId: Int,
        specialOfferUid: String?,
        aff: String?,
        link: String?
    ) {
        compositeCoroutines.clear()
        this.uidProfile = uidProfile
        // Only the stored value is normalised. The request below gets the raw parameter.
        this.soloDealId = soloDealId.takeIf { it > 0 }
        this.specialOfferUid = specialOfferUid
        this.aff = aff
        this.link = link
        initData = null
        isLoading = true
        updateUi()
        compositeCoroutines += viewModelScope.launch {
            soloRepository.getSoloInitData(uidProfile, soloDealId, specialOfferUid, aff)
                .onSuccess { data ->
                    initData = data
                    isEarlyStart = data.isEarlyStart
                    checkoutProgress = false
                    validationError = null
                    checkoutVisible = !hasRestriction
                    specialOffer = data.specialOffer
                    warning = data.warning

                    // The new DiscountModel is wired to the same callbacks as the default one, so
                    // observers keep receiving its updates.
                    discountModel = DiscountModel(
                        scope = viewModelScope,
                        soloRepository = soloRepository,
                        compositeCoroutines = compositeCoroutines,
                        updateUi = ::updateUi,
                        showValidationError = ::showDiscountError
                    )
                    discountModel.setDiscounts(data.discounts)

                    swipeModel = SwipeModel(
                        scope = viewModelScope,
                        soloRepository = soloRepository,
                        updateUi = ::updateUi
                    )
                    swipeModel.init(data)

                    // The calendar is replaced before ordersModel. Any onOrdersChanged call coming
                    // from the new orders model then fills the new calendar, since it reads the
                    // field when it runs.
                    calendarModel = CalendarModel(updateUi = ::updateUi)

                    ordersModel = OrdersModel(
                        updateUi = ::updateUi,
                        onChanged = ::onOrdersChanged
                    )
                    ordersModel.init(data)

                    paymentModel = PaymentModel(
                        scope = viewModelScope,
                        paymentsRepository = paymentsRepository,
                        compositeCoroutines = compositeCoroutines,
                        updateUi = ::updateUi,
                        proceedToPayment = ::proceedToPayment,
                        delegate = delegate
                    )

                    // Observers hear about the refresh before isLoading is cleared and the final
                    // updateUi is sent.
                    observers.forEach { it.setRefreshed(this@BuyFormModel) }
                    isLoading = false
                    updateUi()
                }.onFailure { e ->
                    handleError(e)
                }
        }
    }

    /**
     * Does nothing before the first init. A null deal id is passed as 0, which init stores back as
     * null.
     */
    fun refresh() {
        uidProfile?.let { init(it, soloDealId ?: 0, specialOfferUid, aff, link) }
    }

    /**
     * Every error is logged. An ApiError whose shouldShowMessage is false is only logged.
     * Validation errors show as an alert, or inline through validationError when showAlert is
     * false. Other API messages go to showMessage. Connection failures show "Network error", and
     * any other throwable shows its message or "Error".
     */
    private fun handleError(e: Throwable, showAlert: Boolean = true) {
        Timber.e(e)
        when(e) {
            is ApiError -> {
                if (e.shouldShowMessage) {
                    if (e.isValidationError) {
                        if (showAlert) {
                            delegate?.showAlert(e.message)
                        } else {
                            validationError = ValidationError(message = e.message)
                            updateUi()
                        }
                    } else {
                        delegate?.showMessage(e.message)
                    }
                }
            }
            else -> delegate?.showMessage(when { e.isConnectionError() -> "Network error"; else -> e.message ?: "Error" })
        }
    }

    /**
     * The new observer gets the current state at once, without waiting for the next change.
     */
    fun addObserver(observer: Observer) {
        observers += observer
        observer.onModelChanged(this)
    }

    fun removeObserver(observer: Observer) {
        observers -= observer
    }

    /**
     * Returns without notifying anyone when there are no orders or init has not run.
     */
    fun checkout(
        swipeText: String,
        firstLink: String
    ) {
        if (ordersModel.isEmpty) return
        val uidProfile = uidProfile ?: return
        swipeModel.firstLink = firstLink
        validationError = null
        checkoutProgress = true
        updateUi()
        // Rebuilds the stored link on the fixed host and adds clearTask=true unless the link
        // already has that parameter. Then it keeps everything after the host, with a leading
        // slash. For example, path /solo/5 with query x=1 gives /solo/5?x=1&clearTask=true. A link
        // that is not an http or https URL gives a null repeatUrl.
        var uri = link?.toHttpUrlOrNull()?.newBuilder()?.host("ixnotor.com")?.build()
        if (uri != null && uri.queryParameter("clearTask") == null) uri = uri.newBuilder().addQueryParameter("clearTask", "true").build()
        val repeatUrl = uri?.toString()?.substringAfter("ixnotor.com/")?.let { "/$it" }
        compositeCoroutines += viewModelScope.launch {
            soloRepository.requestPayment(
                uidProfile = uidProfile,
                soloDealId = soloDealId,
                specialOfferUid = specialOfferUid,
                aff = aff,
                orders = ordersModel.getOrders(),
                amount = ordersModel.priceOrderNet,
                totalAmount = ordersModel.priceOrderTotal,
                adType = swipeModel.adType,
                destUrl = swipeModel.currentLink,
                swipeId = swipeModel.swipeId,
                swipeSubject = swipeModel.swipeSubject,
                swipeText = swipeText,
                isChangedSwipe = swipeModel.swipeChanged,
                isNewSwipe = swipeModel.saveAdText,
                discountCode = ordersModel.getDiscountApplied()?.code,
                isSkipBl = swipeModel.linkValidationSkipped,
                isEarlyStart = isEarlyStart,
                filters = ordersModel.checkedFilterIds,
                repeatUrl = repeatUrl,
                completeUrl = "/solopaymentsuccess",
            ).onSuccess { handleCheckoutResult(it) }
                .onFailure {
                    // Progress is hidden before error routing, so an error set inline appears with
                    // the form already usable.
                    hideCheckoutProgress()
                    handleCheckoutError(it)
                }
        }
    }

    /**
     * Applies any swipe, subject or text the server returned before it decides how to pay.
     */
    private suspend fun handleCheckoutResult(data: SoloPaymentRequestResult) {
        data.swipe?.let { swipeModel.addSwipe(it) }
        data.trackDestUrl?.let { swipeModel.setSwipeSubject(it) }
        data.swipeText?.let { setEditorText(it) }
        // Nothing left to pay by other methods: the order is checked out from the balance
        if (ordersModel.priceOrderNet.compareTo(BigDecimal.ZERO) == 0) checkoutFromBalance(data.hash)
        else {
            paymentModel.showPaymentMethods(data.hash)
            hideCheckoutProgress()
        }
    }

    /**
     * An empty or missing tokenUrl shows a retry message and goes no further. Otherwise observers
     * get the checkout data, and progress stays on for 500 ms after that. Failures go through
     * handleError with the alert default.
     */
    private suspend fun checkoutFromBalance(hash: String) {
        paymentsRepository.prepareBalanceCheckout(hash)
            .onSuccess { paymentResult ->
                if (paymentResult.tokenUrl.isNullOrEmpty()) delegate?.showMessage("Try again later")
                else {
                    proceedToPayment(hash, paymentResult)
                    delay(500)
                }
                hideCheckoutProgress()
            }
            .onFailure {
                handleError(it)
                hideCheckoutProgress()
            }
    }

    private fun hideCheckoutProgress() {
        checkoutProgress = false
        updateUi()
    }

    private fun onOrdersChanged() {
        calendarModel.setSoloDates(ordersModel.getSoloDates())
    }

    /**
     * Server-supplied subject and swipe text are applied whatever the error key is. The keys are
     * checked in order, and only the first match is handled.
     */
    private fun handleCheckoutError(error: Throwable) {
        var handled = false
        if (error is ApiError) {
            error.getData("track_dest_url")?.let { swipeModel.setSwipeSubject(it) }
            error.getData("swipe_text")?.let { setEditorText(it) }

            if (error.hasErrorKey("expired")) {
                // An expired session reloads the whole form, which rebuilds every sub-model.
                refresh()
                handled = true
            } else if (error.hasErrorKey("code")) {
                // Removes the rejected discount from the loaded list, clears it from the orders
                // and gives the shortened list back to the discount model. When initData is null,
                // the removal is skipped and the discount model gets null.
                initData?.discounts?.removeBy { it.id == ordersModel.discountId }
                ordersModel.resetDiscount()
                discountModel.setDiscounts(initData?.discounts)
                validationError = ValidationError(message = error.message)
                updateUi()
                handled = true
            } else if (error.hasErrorKey("swipe_extra_links")) {
                validationError = ValidationError(message = error.message, code = ValidationError.Code.EXTRA_LINKS, link = swipeModel.actualLink)
                updateUi()
                handled = true
            } else if (error.hasErrorKey("broken_link")) {
                validationError = ValidationError(message = error.message, code = ValidationError.Code.BROKEN_LINK, link = swipeModel.actualLink)
                updateUi()
                handled = true
            }
        }
        // Unmatched errors use inline validation instead of an alert, because showAlert is false.
        if (!handled) handleError(error, false)
    }

    /**
     * Only edits made by the user clear the validation error. Changes made by code keep it.
     */
    fun setEditorTextChanged(changed: Boolean, fromUser: Boolean) {
        swipeModel.setSwipeTextChanged(changed)
        if (changed && fromUser) validationError = null
        updateUi()
    }

    fun toggleAdType() {
        swipeModel.toggleAdType()
        validationError = null
        updateUi()
    }

    fun onSliderValueChanged(value: Int, direction: Int) {
        ordersModel.onSliderValueChanged(value, direction)
        updateUi()
    }

    fun toggleIncreasedRange(value: Int) {
        ordersModel.toggleIncreasedRange(value)
        updateUi()
    }

    fun setUseBalance() {
        ordersModel.setUseBalance()
        updateUi()
    }

    fun setCurrentSubject(subject: String) {
        swipeModel.setSwipeSubject(subject)
        validationError = null
        updateUi()
    }

    /**
     * Unlike the other setters, this does not notify observers. The flag is read at the next
     * checkout as isNewSwipe.
     */
    fun setSaveAdText(checked: Boolean) {
        swipeModel.saveAdText = checked
    }

    fun showDiscountEnterField() {
        discountModel.showEnterField()
        updateUi()
    }

    fun setEnteredDiscountCode(code: String) {
        discountModel.setCode(code)
        updateUi()
    }

    /**
     * The discount is checked against the total before any discount. Failures are shown as alerts
     * through handleError.
     */
    fun applyDiscount(code: String) {
        discountModel.setCode(code)
        discountModel.apply(ordersModel.priceOrderTotal) { result -> result
            .onSuccess {
                ordersModel.applyDiscount(it)
                updateUi()
            }
            .onFailure { error ->  handleError(error) }
        }
    }

    fun hideDiscountEnterField() {
        discountModel.hideEnterField()
        updateUi()
    }

    fun addNewSwipe() {
        swipeModel.addNewSwipe()
        updateUi()
    }

    fun selectSwipe(swipe: Swipe) {
        swipeModel.selectSwipe(swipe)
        validationError = null
        updateUi()
    }

    /**
     * Observers are notified after the delete finishes, whether it succeeded or failed.
     */
    fun deleteSwipe(swipe: Swipe) {
        swipeModel.deleteSwipe(swipe) { result ->
            result.onFailure { error -> handleError(error) }
            updateUi()
        }
    }

    fun closePaymentMethods() {
        paymentModel.hide()
        updateUi()
    }

    /**
     * The outcome comes back through the proceedToPayment callback given to PaymentModel.
     */
    fun payWithCard() {
        paymentModel.payWithCard()
    }

    fun payWithPaypal() {
        paymentModel.payWithPaypal()
    }

    fun dismissValidationError() {
        validationError = null
        updateUi()
    }

    fun skipLinkValidation() {
        validationError = null
        swipeModel.skipLinkValidation()
        updateUi()
    }

    /**
     * The value is sent as isEarlyStart with the next checkout. A successful reload takes it again
     * from the setup data.
     */
    fun toggleEarlyStart() {
        isEarlyStart = !isEarlyStart
        updateUi()
    }

    /**
     * Uses the current click counts of the orders as input for the calendar.
     */
    fun showCalendar() {
        delegate?.scrollToBuyForm()
        calendarModel.show(ordersModel.ordersClicks)
    }

    fun hideCalendar() {
        calendarModel.show(ordersModel.ordersClicks)
        calendarModel.hide()
    }

    fun showPrevCalendarMonth() {
        delegate?.scrollToBuyForm()
        calendarModel.showPrevMonth()
    }

    fun showNextCalendarMonth() {
        delegate?.scrollToBuyForm()
        calendarModel.showNextMonth()
    }

    fun onOrderDateClick(date: SoloInitData.SoloOrderDate) {
        ordersModel.onOrderDateClick(date)
    }

    /**
     * Clearing the delegate turns later delegate?. calls here into no-ops. Observers stay
     * registered.
     */
    fun dispose() {
        delegate = null
        compositeCoroutines.clear()
    }

    /**
     * These helpers fan each event out to every registered observer, in the order they were added.
     */
    private fun showDiscountError(error: String) { observers.forEach { it.showDiscountError(this, error) } }
    private fun proceedToPayment(hash: String?, data: PaymentCheckout) { observers.forEach { it.proceedToPayment(this, hash, data) } }
    private fun setEditorText(text: String) { observers.forEach { it.setEditorText(text) } }
    private fun updateUi() { observers.forEach { it.onModelChanged(this) } }

    /**
     * Besides general change notices, observers receive one-off events: editor text to set,
     * discount errors, payment handoff and the refresh signal from init.
     */
    interface Observer : ModelObserver<BuyFormModel> {
        fun setEditorText(text: String)
        fun showDiscountError(model: BuyFormModel, error: String?)
        fun proceedToPayment(model: BuyFormModel, hash: String?, data: PaymentCheckout)
        fun setRefreshed(model: BuyFormModel)
    }

    /**
     * Computed on demand by currentMode, never stored.
     */
    enum class Mode { INIT, FORM, PAYMENT, CALENDAR, SOLD_OUT }
    /**
     * code stays null for plain messages. Link errors carry the code and the swipe link that was
     * checked.
     */
    data class ValidationError(
        val message: String?,
        val code: Code? = null,
        val link: String? = null
    ) { enum class Code { BROKEN_LINK, EXTRA_LINKS } }
}
