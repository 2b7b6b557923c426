/*
 * Models the about-me row: its niche choices, its text, and an observer told about saves and
 * validation errors. Text edits are debounced on the main looper before they reach the listener.
 */
package com.ixnotor.settings.tabs.list

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.ixnotor.core.ModelObserver

class AboutMeItem(
    val niches: List<NicheItem>,
    var text: String?,
    private val onTextChangedListener: (String) -> Unit
) {

    var observer: Observer? = null

    interface Observer : ModelObserver<AboutMeItem> {
        fun setSaved()
        fun showValidationError(err: String)
    }

    // Debounces text changes before passing them to the listener
    private val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            onTextChangedListener(msg.obj as String)
        }
    }

    fun setSaved() {
        observer?.setSaved()
    }

    fun showValidationError(err: String?) {
        if (err.isNullOrEmpty()) return
        observer?.showValidationError(err)
    }

    fun onTextChanged(text: String) {
        // Removing any pending message 255 restarts the 800 ms wait, so typing "a" and then "ab"
        // 300 ms later delivers only "ab".
        handler.removeMessages(255)
        handler.sendMessageDelayed(handler.obtainMessage(255, text), 800)
    }
}
