/*
 * Edits a profile link in a popup and saves it through the injected SettingsRepository. Callers
 * chain setLink and setOnSuccessListener, then call show, which inflates the layout, pre-fills the
 * field and wires the save button. A save runs in the caller's CoroutineScope. On success the
 * popup closes and the listener runs; on failure the button is re-armed and the error is reported.
 */
package com.ixnotor.settings.tabs.general.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.ixnotor.core.ApiErrorHandler
import com.ixnotor.core.R
import com.ixnotor.core.ui.showAlertDialog
import com.ixnotor.core.util.afterTextChanged
import com.ixnotor.core.util.provideText
import com.ixnotor.data.settings.SettingsRepository
import com.ixnotor.settings.databinding.SettingsDialogChangeProfileLinkBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ChangeProfileLinkDialog(private val scope: CoroutineScope) : KoinComponent {
    private val repository: SettingsRepository by inject()

    private var link: String? = null
    /**
     * Returns this dialog so the setters can be chained before show.
     */
    fun setLink(link: String?) = apply { this.link = link }

    private var onSuccessListener: ((link: String) -> Unit)? = null
    fun setOnSuccessListener(listener: (link: String) -> Unit) = apply { onSuccessListener = listener }

    fun show(context: Context?) {
        // With a null context nothing is inflated or shown.
        if (context == null) {
            return
        }

        val binding = SettingsDialogChangeProfileLinkBinding.inflate(LayoutInflater.from(context))
        binding.text.setText(link)
        val dialog = showAlertDialog(
            binding.root,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        )

        // Any edit re-enables the save button, which a started save disables, and clears the
        // inline error.
        binding.text.afterTextChanged {
            binding.btnSave.isEnabled = true
            showSetError(binding, null)
        }

        binding.btnSave.setOnClickListener {
            val uid = binding.text.provideText().trim()
            // Input of only spaces trims to empty, so it is rejected before any request.
            if (uid.isEmpty()) {
                return@setOnClickListener showSetError(binding, "Required.")
            }

            // Disabling the button blocks a second save while this one is in flight.
            binding.btnSave.setLoading(true)
            binding.btnSave.isEnabled = false
            scope.launch {
                repository.saveProfileUid(uid).onSuccess { user ->
                    dialog.dismiss()
                    // The listener gets the trimmed input, not a value from the returned user.
                    onSuccessListener?.invoke(uid)
                }.onFailure {
                    binding.btnSave.setLoading(false)
                    binding.btnSave.isEnabled = true
                    val handler = ApiErrorHandler(it)
                    // Validation errors stay inline under the field; any other failure gets its
                    // own alert.
                    if (handler.isValidationError) {
                        showSetError(binding, handler.message)
                    } else {
                        showAlertDialog(context, handler.message)
                    }
                }
            }
        }
    }

    /**
     * A null or empty message hides the error and restores the normal field background; any other
     * text shows the error and switches the field to the error background.
     */
    private fun showSetError(binding: SettingsDialogChangeProfileLinkBinding, s: String?) {
        binding.error.text = s
        binding.error.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.text.setBackgroundResource(if (s.isNullOrEmpty()) R.drawable.bg_text_field else R.drawable.bg_text_field_error)
    }
}
