/*
 * Shared view-model base that routes user-facing messages into three LiveData channels of one-shot
 * Events: plain snackbar, action snackbar and alert. handleError logs an error and then picks the
 * channel and the text. BaseFragment's Event overloads can display what these channels hold.
 */
package com.ixnotor.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixnotor.core.util.isConnectionError
import com.ixnotor.data.base.ApiError
import com.ixnotor.data.events.Event
import timber.log.Timber

open class BaseViewModel : ViewModel() {
    private val _snackbarMessage = MutableLiveData<Event<String>>()
    val snackbarMessage: LiveData<Event<String>> = _snackbarMessage

    private val _actionSnackbarMessage = MutableLiveData<Event<String>>()
    val actionSnackbarMessage: LiveData<Event<String>> = _actionSnackbarMessage

    private val _alertMessage = MutableLiveData<Event<String>>()
    val alertMessage: LiveData<Event<String>> = _alertMessage

    /**
     * postValue allows calls from background threads; if several values are posted before the main
     * thread runs, only the latest one is delivered.
     */
    fun showSnackbarMessage(message: String) {
        _snackbarMessage.postValue(Event(message))
    }

    fun showAlertMessage(message: String) {
        _alertMessage.postValue(Event(message))
    }

    /**
     * Uses the same text as the non-API branch of handleError, for callers that display the
     * message themselves.
     */
    protected fun getErrorMessage(error: Throwable): String {
        if (error.isConnectionError()) {
            return "Network error"
        }

        return error.message ?: "Error"
    }

    fun handleError(
        error: Throwable,
        showSnackbar: Boolean = true,
        actionSnackbar: Boolean = false,
    ) {
        Timber.e(error)

        // Validation errors always go to the alert channel, even when showSnackbar is false. Other
        // API errors reach a snackbar channel only when showSnackbar is true, and nothing is
        // posted when shouldShowMessage is false.
        if (error is ApiError) {
            // A 404 replaces the server text with Not found.
            val message = Event(if (error.code == 404) "Not found" else error.message)

            if (error.shouldShowMessage) {
                if (error.isValidationError) {
                    _alertMessage.postValue(message)
                } else if (showSnackbar) {
                    if (actionSnackbar) {
                        _actionSnackbarMessage.postValue(message)
                    } else {
                        _snackbarMessage.postValue(message)
                    }
                }
            }
        } else if (showSnackbar) {
            if (error.isConnectionError()) {
                if (actionSnackbar) {
                    _actionSnackbarMessage.postValue(Event("Network error"))
                } else {
                    _snackbarMessage.postValue(Event("Network error"))
                }
            } else {
                if (actionSnackbar) {
                    _actionSnackbarMessage.postValue(Event(error.message ?: "Error"))
                } else {
                    _snackbarMessage.postValue(Event(error.message ?: "Error"))
                }
            }
        }
    }
}
