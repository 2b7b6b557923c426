package com.ixnotor.settings.tabs.verification

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import com.ixnotor.core.ApiErrorHandler
import com.ixnotor.core.ModelObserver
import com.ixnotor.core.page_browser.UdPageBrowser
import com.ixnotor.core.page_browser.UdPageViewModel
import com.ixnotor.core.util.CompositeCoroutines
import com.ixnotor.data.events.VeriffStatusChangedEvent
import com.ixnotor.data.prefs.AppPreferences
import com.ixnotor.data.settings.SettingsRepository
import com.ixnotor.data.settings.data_source.model.SettingsVerDataOverview
import com.ixnotor.data.settings.data_source.model.VeriffInitData
import com.ixnotor.settings.SettingsNavigator
import com.ixnotor.settings.tabs.list.ActionItem
import com.ixnotor.settings.tabs.list.ScrollableItem
import com.ixnotor.settings.tabs.list.SpaceItem
import com.ixnotor.settings.tabs.list.TextItem
import com.ixnotor.settings.tabs.list.TitleItem
import com.ixnotor.settings.tabs.list.VerifiedItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Locale

class VerificationPageViewModel(
    private val scope: CoroutineScope,
    private var scrollToUid: String?,
    override val browser: UdPageBrowser
) :
    UdPageViewModel, KoinComponent {

    private val repository: SettingsRepository by inject()
    private val preferences: AppPreferences by inject()

    private val listItems = mutableListOf<Any>()

    var observer: com.ixnotor.settings.tabs.verification.VerificationPageViewModel.Observer? = null

    private val coroutines = CompositeCoroutines()

    private var isRequestVeriffPayment = false
    private var isRequestVeriffUrl = false

    val items: List<Any>
        get() {
            // A copy is returned, so callers never see the list change during a rebuild.
            return listItems.toList()
        }

    init {
        // EventBus keeps this instance registered until dispose unregisters it.
        EventBus.getDefault().register(this)
        fetchInitData()
    }

    /**
     * Events are delivered on the main thread and trigger a full reload of the page state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVeriffStatusChanged(event: VeriffStatusChangedEvent) {
        fetchInitData()
    }

    private fun fetchInitData() {
        isRequestVeriffPayment = false
        isRequestVeriffUrl = false
        // Cancelling the previous jobs also cancels pending payment and session requests, which
        // then never reach their own flag reset. That is why both flags are cleared first;
        // otherwise the buttons would stay ignored after a refresh.
        coroutines.clear()
        coroutines += scope.launch {
            // The list is emptied only inside the new job, so readers of items keep the old
            // content until the rebuild finishes and notifyChanged runs.
            listItems.clear()
            // If this call fails, the identity section is skipped without any error shown. Only a
            // failure of the phone call reaches handleError.
            repository.getVeriffInitData()
                .getOrNull()
                ?.let { data: VeriffInitData ->
                    listItems += TitleItem(
                        title = "Identity verification"
                    )
                    // Any other state adds only the title and the trailing space.
                    when (data.state) {
                        VeriffInitData.State.START,
                        VeriffInitData.State.NEED_PAYMENT -> {
                            listItems += TextItem("You will need a smartphone and a government-issued identification document to complete this verification.")
                            data.lastAttempt?.let { lastAttempt ->
                                if (!lastAttempt.reason.isNullOrEmpty()) {
                                    listItems += SpaceItem(16)
                                    val text = SpannableStringBuilder()
                                        .append("Your most recent attempt at verification, identified as ${lastAttempt.sessionUuid} (${lastAttempt.dtaCreate?.toString("d MMM yyyy", Locale.US)}), has not succeeded. The reason for this is as follows: ")
                                        .apply {
                                            // the rejection reason is shown in italics
                                            val start = length
                                            append(lastAttempt.reason)
                                            // start is captured before the reason is appended, so
                                            // the italics cover only the reason. The end is
                                            // exclusive, so the trailing '.' stays upright.
                                            setSpan(StyleSpan(Typeface.ITALIC), start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                                        }
                                        .append('.')
                                    listItems += TextItem(
                                        text = text
                                    )
                                }
                            }
                            if (data.state == VeriffInitData.State.NEED_PAYMENT) {
                                listItems += ActionItem(
                                    label = "Pay $${data.price}",
                                    onClickListener = this@VerificationPageViewModel::requestVeriffPayment
                                )
                                listItems += SpaceItem(16)
                                listItems += TextItem("By proceeding with verification you agree to pay non-refundable $${data.price} fee for this verification attempt.")
                            } else {
                                listItems += ActionItem(
                                    label = "Start",
                                    onClickListener = this@VerificationPageViewModel::createVeriffSessionUrl
                                )
                            }
                        }
                        VeriffInitData.State.PENDING -> {
                            listItems += TextItem("Thank you for submitting your verification request. It will undergo review within ${data.decissionInMins} minutes. The outcome will be displayed on this page.")
                            listItems += SpaceItem(16)
                            listItems += TextItem("If you enounter problems during the verification process, please contact the customer support and give the reference ID: ${data.lastAttempt?.sessionUuid}.")
                        }
                        VeriffInitData.State.VERIFIED -> {
                            listItems += VerifiedItem("ID verification")
                        }
                        else -> {}
                    }
                    listItems += SpaceItem(32)
                }
            repository.getVerPhoneDataOverview()
                .onSuccess { data: SettingsVerDataOverview ->
                    listItems += TitleItem(
                        title = "Phone verification"
                    )
                    if (data.isVerPhone) {
                        listItems += VerifiedItem("Phone number: +${data.phone}")
                    } else {
                        listItems += TextItem("You will receive short code via SMS to your phone.")
                        listItems += ActionItem(
                            label = "Start verification",
                            onClickListener = { browser.navigate("/settings/verification/phone", false) }
                        )
                    }
                    listItems += SpaceItem(32)
                    // The scroll target is used once, and only after the phone data loads. It is
                    // cleared even when no matching item exists, so later refreshes never scroll.
                    if (scrollToUid != null) {
                        listItems.indexOfFirst { it is ScrollableItem && it.uid == scrollToUid }
                            .takeIf { it != -1 }
                            ?.let { index ->
                                (listItems[index] as ScrollableItem).animateView()
                                observer?.scrollToPosition(index)
                            }
                        scrollToUid = null
                    }
                }
                .onFailure {
                    browser.handleError(it)
                }

            // This runs on success and on failure, so the observer always receives the rebuilt
            // list.
            notifyChanged()
        }
    }

    private fun requestVeriffPayment(view: View) {
        // The flag ignores repeated taps while a request is running. It is reset after either
        // outcome.
        if (!isRequestVeriffPayment) {
            isRequestVeriffPayment = true
            coroutines += scope.launch {
                repository.requestVeriffPayment(
                    completeUrl = "/settings/verification?clearTask=true",
                    repeatUrl = "/settings/verification?clearTask=true"
                ).onSuccess {
                    getNavigator(view)?.navigate("/payments/${it.payment.hash}")
                }.onFailure {
                    browser.handleError(it)
                }
                isRequestVeriffPayment = false
            }
        }
    }

    private fun createVeriffSessionUrl(view: View) {
        if (!isRequestVeriffUrl) {
            isRequestVeriffUrl = true
            coroutines += scope.launch {
                repository.createVeriffSessionUrl()
                    .onSuccess {
                        getNavigator(view)?.startVeriffSession(sessionUrl = it)
                    }
                    .onFailure {
                        // HTTP 410 (Gone) reloads the page state instead of showing an error.
                        if (ApiErrorHandler(it).code == 410) {
                            refresh()
                        } else {
                            browser.handleError(it)
                        }
                    }
                isRequestVeriffUrl = false
            }
        }
    }

    private fun getNavigator(view: View): SettingsNavigator? {
        // Navigation happens only when the view's context implements SettingsNavigator. Otherwise
        // the result is dropped without notice.
        return view.context as? SettingsNavigator
    }

    private fun notifyChanged() {
        observer?.onModelChanged(this)
    }

    override fun refresh() {
        fetchInitData()
    }

    /**
     * Unregistering and cancelling the jobs stops later events or results from touching the list
     * or the observer.
     */
    override fun dispose() {
        EventBus.getDefault().unregister(this)
        isRequestVeriffPayment = false
        isRequestVeriffUrl = false
        coroutines.clear()
    }

    interface Observer: ModelObserver<VerificationPageViewModel> {
        fun scrollToPosition(position: Int)
    }
}
