/*
 * Models an editable text field. Changes to visibility and saving state notify the observer. Save
 * clicks pass the item itself to the listener, and validation errors are forwarded only when
 * non-empty.
 */
package com.ixnotor.settings.tabs.list

import com.ixnotor.core.ModelObserver

class TextFieldItem(
    val uid: String?,
    var text: String?,
    private val onSaveClickListener: (TextFieldItem) -> Unit
) {
    interface Observer : ModelObserver<TextFieldItem> {
        fun showValidationError(err: String?)
    }

    var observer: Observer? = null

    fun showValidationError(err: String?) {
        // Null or empty errors are dropped, so this call cannot clear an error that is already
        // shown.
        if (err.isNullOrEmpty()) return
        observer?.showValidationError(err)
    }

    /**
     * The listener gets this item, so it can read text and set isSaving.
     */
    fun onSaveClick() = onSaveClickListener(this)

    var isVisible: Boolean = false
        set(value) {
            field = value
            notifyChanged()
        }

    var isSaving: Boolean = false
        set(value) {
            field = value
            notifyChanged()
        }

    private fun notifyChanged() {
        observer?.onModelChanged(this)
    }
}
