package com.ixnotor.core.util

import android.graphics.Paint
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner

/**
 * The same as `android.widget.TextView.doAfterTextChanged(...)`
 * but doesn't call action when the view's lifecycle owner isn't resumed
 */
fun EditText.afterTextChanged(block: (String) -> Unit) {
    // The watcher is never removed, so each call adds another one.
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // The owner is looked up on each change rather than at registration. With no owner,
            // for example while the view is detached, block always runs.
            val lifecycle = this@afterTextChanged.findViewTreeLifecycleOwner()?.lifecycle
            val text = s?.toString().orEmpty()
            if (lifecycle != null) {
                // Changes made while not resumed, such as state restoration, are dropped rather
                // than queued.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    block(text)
                }
            } else {
                block(text)
            }
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}

/**
 * Sets text to EditText if it was really changed.
 * After setText() moves cursor to the end of the text.
 */
fun EditText.setTextIfChanged(text: CharSequence?) {
    // Equal text, including both being null, skips setText, so the cursor stays put and watchers
    // don't fire.
    if (!getText()?.toString().contentEquals(text)) {
        setText(text)
        setSelection(length())
    }
}

/**
 * Provides text string or empty string if there is no text in EditText
 */
fun EditText.provideText(): String {
    return text?.toString().orEmpty()
}

fun TextView.setTextIfChanged(newText: CharSequence?) {
    // Skipping equal text avoids a needless relayout and extra watcher calls.
    if (text.contentEquals(newText)) {
        return
    }
    text = newText
}

var TextView.strike: Boolean
    get() = paintFlags and Paint.STRIKE_THRU_TEXT_FLAG == Paint.STRIKE_THRU_TEXT_FLAG
    set(visible) {
        // Only the strike-through bit is toggled; other paint flags are kept.
        paintFlags = if (visible) {
            paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
    }
