/*
 * A dialog for typing one tag. It forwards text changes and save taps to TagEditorModel and
 * redraws itself when the model calls onModelChanged. The binding and the model's observer are set
 * in onCreateDialog and both are cleared in onDestroyView. The dialog closes itself once the model
 * reports isSaved.
 */
package com.ixnotor.profile.about_my_offer.view.tag_editor

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.view.WindowManager
import androidx.core.view.isGone
import androidx.fragment.app.DialogFragment
import com.ixnotor.core.util.provideText
import com.ixnotor.profile.databinding.ProfileDialogTagEditorBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class TagEditorDialog : DialogFragment(), TagEditorModel.Observer {
    private val viewModel by viewModel<TagEditorModel>()
    /**
     * The 16 fallback applies only when the fragment has no arguments bundle at all.
     */
    private val maxTagLength: Int
        get() = arguments?.getInt(ARG_MAX_TAG_LENGTH) ?: 16

    /**
     * This is nullable so that it can be dropped in onDestroyView. Callbacks use binding?. so they
     * do nothing after that.
     */
    private var binding: ProfileDialogTagEditorBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = ProfileDialogTagEditorBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(context)
            .setView(binding!!.root)
            .create()
        binding!!.apply {
            // This caps both typed and pasted text at maxTagLength characters.
            textField.filters = arrayOf(InputFilter.LengthFilter(maxTagLength))
            // Text reaches the model only when the listener reports ok as true.
            textField.setOnEditorTextChangedListener { text, ok ->
                if (ok) viewModel.onTagChanged(text)
            }
            btnSave.setOnClickListener {
                viewModel.save(textField.provideText())
            }
        }
        // The observer is registered after the binding exists, so onModelChanged always has views
        // to update.
        viewModel.observer = this
        return dialog
    }

    override fun onResume() {
        super.onResume()
        // The window is available here once the dialog is shown. This keeps the soft keyboard open
        // while the field takes focus.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        binding?.textField?.requestFocus()
    }

    override fun onDestroyView() {
        // The observer is detached before the binding is dropped, so the model cannot call back
        // into a destroyed view.
        viewModel.observer = null
        binding = null
        super.onDestroyView()
    }

    override fun onModelChanged(model: TagEditorModel) {
        binding?.apply {
            tvHint.text = model.hint
            tvHint.isActivated = model.isErrorHint
            // An empty hint collapses the hint view entirely.
            tvHint.isGone = model.hint.isEmpty()
            textField.setBackgroundResource(
                if (model.isErrorHint) com.ixnotor.core.R.drawable.bg_text_field_error
                else com.ixnotor.core.R.drawable.bg_text_field
            )
            // Disabling the button while loading stops repeated save calls.
            btnSave.isEnabled = !model.isLoading
            btnSave.setLoading(model.isLoading)
            if (model.isSaved) dismiss()
        }
    }

    companion object {
        private const val TAG = "TagEditorDialog."
        /**
         * The keys are prefixed with the class name, for example "TagEditorDialog.max_tag_length".
         */
        const val ARG_MAX_TAG_LENGTH = "${TAG}max_tag_length"
        const val ARG_MIN_TAG_LENGTH = "${TAG}min_tag_length"
    }
}
