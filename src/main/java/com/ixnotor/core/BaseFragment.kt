/*
 * Base fragment that shows messages either as an alert dialog or as a short Snackbar.
 */
package com.ixnotor.core

import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.ixnotor.core.ui.showAlertDialog
import com.ixnotor.data.events.Event

open class BaseFragment : Fragment() {
    /**
     * Event overloads show a message only when consume() returns one, and skip display on null.
     */
    fun showAlertMessage(event: Event<String>) {
        event.consume()?.let { showAlertMessage(it) }
    }

    fun showAlertMessage(message: String) {
        context.showAlertDialog(message)
    }

    fun showSnackbarMessage(event: Event<String>) {
        // A Snackbar needs an attached view; without one this returns before consume(), so the
        // event stays unconsumed.
        val view = view ?: return
        event.consume()?.let {
            Snackbar.make(view, it, Snackbar.LENGTH_SHORT).show()
        }
    }

    fun showSnackbarMessage(message: String) {
        val view = view ?: return
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
    }
}
