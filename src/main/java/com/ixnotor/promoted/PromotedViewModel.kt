/*
 * Owns the PromotedForm for the promoted screen and turns the form's failures into observer calls.
 * The form runs in viewModelScope with the repositories. It loads once when the view model is
 * created and again on each refresh. Every error it reports goes through errorHandler, which
 * chooses between navigating, showing an alert and showing a short message.
 */
package com.ixnotor.promoted

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixnotor.core.ApiErrorHandler
import com.ixnotor.core.ModelObserver
import com.ixnotor.data.app.AppRepository
import com.ixnotor.data.payments.PaymentsRepository
import com.ixnotor.data.prefs.AppPreferences
import com.ixnotor.data.promoted.PromotedRepository
import com.ixnotor.payment.promoted.PromotedForm

class PromotedViewModel(
    paymentsRepository: PaymentsRepository,
    private val promotedRepository: PromotedRepository,
    private val appRepository: AppRepository,
    private val preferences: AppPreferences
) : ViewModel() {

    /**
     * Each non-null assignment calls onModelChanged at once, so a new observer does not wait for a
     * change.
     */
    var observer: Observer? = null
        set(value) {
            field = value
            value?.onModelChanged(this)
        }

    /**
     * Passing ::errorHandler routes the form's failures back here; its coroutines are cancelled
     * when the view model is cleared.
     */
    val promotedForm: PromotedForm =
        PromotedForm(
            viewModelScope,
            paymentsRepository,
            appRepository,
            promotedRepository,
            preferences,
            ::errorHandler
        )

    init {
        // Runs once per view model instance, so a fragment recreated after a configuration change
        // does not trigger a reload.
        promotedForm.init()
    }

    fun refresh() {
        promotedForm.init()
    }

    private fun errorHandler(error: Throwable) {
        val errorHandler = ApiErrorHandler(error)
        // Order matters because 410 is checked first. For example, code 410 opens the profile, a
        // validation error shows an alert dialog, and anything else shows a snackbar.
        when {
            errorHandler.code == 410 -> {
                // Falls back to an empty uid when no init data or user is stored.
                observer?.showProfile(preferences.appInitData?.user?.uidProfile ?: "")
            }
            errorHandler.isValidationError -> {
                observer?.showAlert(error.message)
            }
            else -> {
                observer?.showMessage(error.message)
            }
        }
    }

    /**
     * If no observer is set, each of these callbacks is skipped.
     */
    interface Observer : ModelObserver<PromotedViewModel> {
        fun showMessage(message: String?)
        fun showAlert(message: String?)
        fun showProfile(uidProfile: String)
    }
}
