/*
 * Fetches a payment by hash and exposes its redirect URLs, error and outcome as read-only state.
 * obtainUrls fills only the URLs without signalling; onPaymentCompleted refreshes all fields, then
 * sets modelChanged so observers reread them. Failed lookups go to handleError and keep earlier
 * values.
 */
package com.ixnotor.payment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixnotor.core.BaseViewModel
import com.ixnotor.data.payments.PaymentsRepository
import com.ixnotor.data.payments.data_source.model.Payment
import kotlinx.coroutines.launch

class PaymentCheckoutViewModel(
    private val paymentsRepository: PaymentsRepository
) : BaseViewModel() {

    var completeUrl: String? = null
        private set
    var repeatUrl: String? = null
        private set
    var paymentError: Payment.PaymentError? = null
        private set
    /**
     * Stays null until onPaymentCompleted gets a payment, so null means the outcome is unknown
     * rather than failed.
     */
    var paymentSucceeded: Boolean? = null
        private set
    val modelChanged = MutableLiveData<Boolean>()

    fun obtainUrls(hash: String) {
        viewModelScope.launch {
            paymentsRepository.getPayment(hash)
                .onSuccess {
                    completeUrl = it.completeUrl
                    repeatUrl = it.repeatUrl
                }
                .onFailure {
                    handleError(it)
                }
        }
    }

    fun onPaymentCompleted(hash: String) {
        viewModelScope.launch {
            paymentsRepository.getPayment(hash)
                .onSuccess {
                    paymentError = it.error
                    paymentSucceeded = it.status == Payment.Status.SUCCESS
                    completeUrl = it.completeUrl
                    repeatUrl = it.repeatUrl
                    // Set last so observers reading the properties see all four values already
                    // updated.
                    modelChanged.value = true
                }
                .onFailure {
                    handleError(it)
                }
        }
    }
}
