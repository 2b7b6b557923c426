/*
 * Holds the attention list from the shared AppController, obtained through Koin, and pushes it to
 * a single Observer. On creation it loads the controller's current list, subscribes to the
 * controller and forces a fetch. Each successful fetch replaces items and notifies the observer.
 * It can also request a debt payment and ask the observer to open the resulting payment.
 */
package com.dralalia.attentions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ixnotor.core.AppController
import com.ixnotor.core.AppControllerObserver
import com.ixnotor.core.ModelObserver
import com.ixnotor.data.app.data_source.model.AppInit
import com.ixnotor.data.settings.SettingsRepository

import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AttentionsViewModel : ViewModel(), KoinComponent, AppControllerObserver {

    var observer: Observer? = null
        set(value) {
            field = value
            // A newly attached observer gets the current state straight away.
            value?.onModelChanged(this)
        }

    private val appController: AppController by inject()
    private val repository: SettingsRepository by inject()

    var items: List<AppInit.Attention> = listOf()
        private set

    init {
        items = appController.attentions
        appController.addObserver(this)
        appController.fetch(true)
    }

    fun refresh() {
        appController.fetch(true)
    }

    override fun onSuccessFetch(controller: AppController?) {
        // A null controller clears the list.
        items = controller?.attentions.orEmpty()
        notifyChanged()
    }

    fun payDebt() {
        viewModelScope.launch {
            val result = repository.requestDebtPayment(
                "/attention?clearTask=true",
                "/money?clearTask=true"
            )
            // Only a successful result navigates; a failed result does nothing.
            result.onSuccess { paymentInfo ->
                observer?.navigate("/payments/${paymentInfo.payment.hash}")
            }
        }
    }

    override fun onCleared() {
        // Unsubscribing here means the controller no longer calls back into a cleared model.
        appController.removeObserver(this)
        super.onCleared()
    }

    private fun notifyChanged() {
        observer?.onModelChanged(this)
    }

    interface Observer : ModelObserver<AttentionsViewModel> {
        fun navigate(url: String)
    }
}
