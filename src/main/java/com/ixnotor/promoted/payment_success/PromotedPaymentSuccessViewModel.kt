/*
 * Completes a payment once, when the view model is created, using the "hash" saved-state value. It
 * publishes the result as LiveData for the activity.
 */
package com.ixnotor.promoted.payment_success

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixnotor.data.promoted.PromotedRepository
import kotlinx.coroutines.launch

class PromotedPaymentSuccessViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val promotedRepository: PromotedRepository
) : ViewModel() {

    val expireDate = MutableLiveData<String>()
    val success = MutableLiveData<Boolean>()

    init {
        fetch()
    }

    private fun fetch() {
        viewModelScope.launch {
            // A missing hash becomes an empty string and is still sent to the repository.
            val hash = savedStateHandle.get<String>("hash") ?: ""
            val response = promotedRepository.completePayment(hash)
            if (response.isSuccess) {
                val payment = response.getOrThrow().payment
                // True only when the call succeeded and the payment is marked as made.
                success.value = payment.isMade

                if (payment.isMade) {
                    // The date is formatted as day, short month name and year. A null date posts
                    // null.
                    expireDate.value = payment.expireDate?.toString("d MMM yyyy")
                }
            }
            // Any failure sets success to false, so the activity shows the error layout.
            response.exceptionOrNull()?.let {
                success.value = false
            }
        }
    }

}
