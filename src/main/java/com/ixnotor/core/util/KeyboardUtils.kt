/*
 * Shows or hides the soft keyboard. Showing is posted to the EditText's message queue as a
 * KeyboardRunnable, so it runs on a later pass of the UI thread. Hiding goes straight through
 * InputMethodManager with a window token.
 */
package com.ixnotor.core.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

fun EditText.showKeyboard() {
    post(KeyboardRunnable(this))
}

fun EditText.showKeyboard(callback: () -> Unit) {
    post(KeyboardRunnable(this, callback))
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    imm?.hideSoftInputFromWindow(windowToken, 0)
    clearFocus()
}

/**
 * Uses the content root's window token. A null activity is ignored.
 */
fun hideKeyboard(activity: Activity?) {
    if (activity == null) return
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    imm?.hideSoftInputFromWindow(activity.findViewById<View>(android.R.id.content).windowToken, 0)
}
