/*
 * Shows a dialog for entering a link URL and, optionally, a title, and reports the outcome to the
 * parent through fragment results. The view inflates its binding in onCreateDialog, fills the
 * inputs from the arguments and only then registers itself as the LinkEditorModel observer. The
 * observer setter pushes state at once, so the views must already exist. Save sends only the URL
 * to the model. The model answers through setFixedLink, and a saved link closes the dialog with a
 * RESULT_SAVE bundle.
 */
package com.ixnotor.profile.buy_form.view.link_editor

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.ixnotor.core.util.provideText
import com.ixnotor.core.util.setTextIfChanged
import com.ixnotor.profile.databinding.ProfileDialogInsertLinkBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class LinkEditorDialog : DialogFragment(), LinkEditorModel.Observer {

    /**
     * Non-null from onCreateDialog until onDestroyView; every callback goes through binding?. so
     * late model callbacks do nothing.
     */
    private var binding: ProfileDialogInsertLinkBinding? = null
    private val viewModel by viewModel<LinkEditorModel>()

    // While set, the title input follows the URL input; cleared once the user edits the title
    private var mirror: Boolean = false

    /**
     * When an argument is missing, the text values are null and the flags read as false.
     */
    private val argText: String? get() = arguments?.getString(ARG_TEXT)
    private val argLink: String? get() = arguments?.getString(ARG_LINK)
    private val argHasTitleInput: Boolean get() = arguments?.getBoolean(ARG_HAS_TITLE_INPUT) ?: false
    private val argHasRemoveButton: Boolean get() = arguments?.getBoolean(ARG_HAS_REMOVE_BUTTON) ?: false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = ProfileDialogInsertLinkBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(context)
            .setView(binding!!.root)
            .create()

        setupUi()
        // Registering calls onModelChanged at once, so this must come after setupUi has bound the
        // views.
        viewModel.observer = this

        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Every dismissal posts this result, including those that follow a save or a remove.
        setFragmentResult(RESULT_DISMISS, bundleOf())
    }

    override fun onDestroyView() {
        // Detaching stops the model's coroutine from calling into a view that no longer exists.
        viewModel.observer = null
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Opens the keyboard with the cursor in the URL field.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        binding?.etUrl?.requestFocus()
    }

    private fun setupUi() = binding?.run {
        etUrl.setEditorText(argLink)
        // With an empty title, typing "a.com" in the URL copies "a.com" into the title. Mirroring
        // stops once the user edits the title and resumes when the title is cleared.
        etUrl.setOnEditorTextChangedListener { text, hasFocus ->
            if (hasFocus) {
                viewModel.hideError()
            }
            if (argHasTitleInput) {
                if (etText.provideText().isEmpty()) {
                    mirror = true
                }
                if (mirror) {
                    etText.setTextIfChanged(text)
                }
            }
        }
        etText.setTextIfChanged(argText)
        etText.doAfterTextChanged {
            // The focus check tells user typing apart from the mirrored copy, which happens while
            // the URL field holds focus.
            if (etText.hasFocus()) {
                mirror = false
            }
        }
        btnRemoveLink.isVisible = argHasRemoveButton

        btnSave.setOnClickListener {
            // The title is not sent; it is read only when the model reports a saved link.
            viewModel.save(etUrl.provideText())
        }
        btnRemoveLink.setOnClickListener {
            setFragmentResult(RESULT_REMOVE_LINK, bundleOf())
            dismiss()
        }
        btnClose.setOnClickListener {
            dismiss()
        }
    }

    override fun onModelChanged(model: LinkEditorModel) {
        binding?.run {
            btnSave.isEnabled = !model.isSaving
            btnSave.isLoading = model.isSaving

            // INVISIBLE keeps the error row's space, so the layout does not jump when the message
            // appears.
            tvValidationError.isInvisible = model.errorMessage.isNullOrEmpty()
            tvValidationError.setTextIfChanged(model.errorMessage)
        }
    }

    /**
     * The URL field always takes the model's link. Only a saved link returns the current title and
     * that link, then closes the dialog.
     */
    override fun setFixedLink(link: String, saved: Boolean) {
        binding?.run {
            etUrl.setEditorText(link)
            if (saved) {
                setFragmentResult(RESULT_SAVE, bundleOf(
                    EXTRA_TEXT to etText.provideText(),
                    EXTRA_URL to link,
                ))
                dismiss()
            }
        }
    }

    companion object {

        /**
         * Every key is prefixed with this string so it stays distinct from other keys in shared
         * bundles.
         */
        private const val TAG = "LinkEditorDialog."

        const val ARG_TEXT = TAG + "text"
        const val ARG_LINK = TAG + "link"
        const val ARG_HAS_TITLE_INPUT = TAG + "has_title_input"
        const val ARG_HAS_REMOVE_BUTTON = TAG + "has_remove_button"

        const val RESULT_DISMISS = TAG + "dismiss"
        const val RESULT_SAVE = TAG + "save"
        const val RESULT_REMOVE_LINK = TAG + "remove_link"

        const val EXTRA_TEXT = TAG + "extra_text"
        const val EXTRA_URL = TAG + "extra_url"

    }

}
