/*
 * Shows an alert dialog that edits a user note and hands saving to NoteEditorModel. create() packs
 * the ids, current note and length limit into the arguments under keys that the model also reads
 * from its SavedStateHandle. The Save button passes the edited text to the model. The dialog
 * registers itself as the model's observer; model updates then toggle the button's loading state,
 * dismiss the dialog after a successful save, or show an error alert.
 */
package com.ixnotor.core.note_editor

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.ixnotor.core.databinding.CoreDialogNoteEditorBinding
import com.ixnotor.core.ui.showAlertDialog
import com.ixnotor.core.util.provideText
import org.koin.androidx.viewmodel.ext.android.viewModel

class NoteEditorDialog : DialogFragment(), NoteEditorModel.Observer {

    data class NoteEditorArgs(
        val uid: String,
        val uidProfile: String,
        val note: String,
        val maxLength: Int,
    )

    private var _binding: CoreDialogNoteEditorBinding? = null
    /**
     * Valid only between onCreateDialog and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    private val model by viewModel<NoteEditorModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = CoreDialogNoteEditorBinding.inflate(layoutInflater)

        val dialog = AlertDialog.Builder(context)
            .setView(binding.root)
            .create()

        with(binding) {
            val currentNote = arguments?.getString(ARG_NOTE)
            // The 1024 fallback applies only when arguments are null; with arguments present,
            // getInt supplies the value.
            val maxLength = arguments?.getInt(ARG_MAX_LENGTH) ?: 1024

            binding.tvHeader.text = if (currentNote.isNullOrEmpty()) "Add note" else "Edit note"
            textField.setEditorText(currentNote)
            // Appending with += keeps any filters textField already has.
            textField.filters += InputFilter.LengthFilter(maxLength)

            btnSave.setOnClickListener { model.save(textField.provideText()) }
        }

        // The observer setter immediately pushes the current state, so a recreated dialog shows
        // the loading state of a save still in progress.
        model.observer = this

        return dialog
    }

    override fun onResume() {
        super.onResume()

        // Set in onResume so the keyboard opens each time the dialog becomes active.
        dialog?.window?.setSoftInputMode(SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        _binding?.textField?.requestFocus()
    }

    override fun onDestroyView() {
        _binding = null
        // Detaching stops a pending save from calling back into a view that no longer exists.
        model.observer = null
        super.onDestroyView()
    }

    override fun onModelChanged(model: NoteEditorModel) {
        _binding?.run {
            btnSave.setLoading(model.isSaving)
            // isSaved stays true after success, so any later update also dismisses the dialog.
            if (model.isSaved) dismiss()
        }
    }

    override fun showAlert(message: String) = showAlertDialog(context, message)

    companion object {
        private const val TAG = "NoteEditorDialog."
        const val ARG_UID = "${TAG}uid"
        const val ARG_UID_PROFILE = "${TAG}uid_profile"
        const val ARG_NOTE = "${TAG}note"
        const val ARG_MAX_LENGTH = "${TAG}max_length"

        fun create(args: NoteEditorArgs): NoteEditorDialog {
            val dialog = NoteEditorDialog()
            dialog.arguments = bundleOf(
                ARG_UID to args.uid,
                ARG_UID_PROFILE to args.uidProfile,
                ARG_NOTE to args.note,
                ARG_MAX_LENGTH to args.maxLength,
            )

            return dialog
        }
    }
}
