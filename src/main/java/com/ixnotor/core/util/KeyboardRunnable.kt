package com.ixnotor.core.util

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * Focuses the field and opens the soft keyboard for it, then runs the callback.
 */
class KeyboardRunnable(private val editText: EditText, private val callback: (() -> Unit)? = null) : Runnable {
    override fun run() {
        editText.requestFocus()
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        callback?.invoke()
    }
}
