/*
 * Edits the user's full name in a popup and saves it through the injected SettingsRepository, with
 * the same chained setters followed by show. On save, the trimmed text is sent from a coroutine in
 * the caller's scope. Success closes the popup and passes the listener the full name from the
 * returned user; failure re-arms the button and reports the error.
 */
package com.ixnotor.settings.tabs.general.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixnotor.core.ApiErrorHandler
import com.ixnotor.core.ui.showAlertDialog
import com.ixnotor.core.util.afterTextChanged
import com.ixnotor.core.util.provideText
import com.ixnotor.data.settings.SettingsRepository
import com.ixnotor.settings.databinding.SettingsDialogChangeNameBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ChangeUserNameDialog(private val scope: CoroutineScope) : KoinComponent {
    private val repository: SettingsRepository by inject()

    private var name: String? = null
    fun setName(name: String?) = apply { this.name = name }

    private var onSuccessListener: ((name: String) -> Unit)? = null
    fun setOnSuccessListener(listener: (name: String) -> Unit) = apply { onSuccessListener = listener }

    fun show(context: Context?) {
        if (context == null) {
            return
        }

        val binding = SettingsDialogChangeNameBinding.inflate(LayoutInflater.from(context))
        // The field starts with whatever setName stored.
        binding.text.setText(name)
        val dialog = showAlertDialog(
            binding.root,
            FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        )

        binding.text.afterTextChanged {
            binding.btnSave.isEnabled = true
            // Errors in this dialog only change the text; the error view's visibility is never
            // toggled.
            binding.error.text = ""
        }

        binding.btnSave.setOnClickListener {
            // This local shadows the name field, which is used only to pre-fill the text.
            val name = binding.text.provideText().trim()
            if (name.isEmpty()) {
                binding.error.text = "Name is required"
                return@setOnClickListener
            }

            binding.btnSave.setLoading(true)
            binding.btnSave.isEnabled = false
            scope.launch {
                repository.saveFullname(name).onSuccess { user ->
                    dialog.dismiss()
                    // Unlike the link dialog, this passes the saved user's fullname rather than
                    // the typed text, and an empty string when that fullname is null.
                    onSuccessListener?.invoke(user.fullname ?: "")
                }.onFailure {
                    binding.btnSave.setLoading(false)
                    binding.btnSave.isEnabled = true
                    val handler = ApiErrorHandler(it)
                    // Validation messages replace the inline error text; other failures open a
                    // separate alert.
                    if (handler.isValidationError) {
                        binding.error.text = handler.message
                    } else {
                        showAlertDialog(context, handler.message)
                    }
                }
            }
        }
    }
}
