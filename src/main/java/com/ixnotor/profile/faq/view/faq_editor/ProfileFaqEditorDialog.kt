/*
 * Shows a dialog for adding or editing one FAQ question-and-answer pair, prefilled from its
 * arguments, and passes save and delete taps to ProfileFaqEditorModel. The model reports back
 * through the Observer callbacks. onModelChanged redraws the error text and button states, and it
 * dismisses the dialog once the item is saved or deleted. setResult stores the updated profile in
 * ProfileDataHolder under KEY_DATA and signals the caller with an empty fragment result under the
 * same key. The observer is attached in onCreateDialog after the binding exists and is detached in
 * onDestroyView.
 */
package com.ixnotor.profile.faq.view.faq_editor

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.google.android.material.snackbar.Snackbar
import com.ixnotor.core.ui.showAlertDialog
import com.ixnotor.core.ui.showConfirmDialog
import com.ixnotor.core.util.provideText
import com.ixnotor.data.profile.data_source.model.ProfileFaq
import com.ixnotor.profile.ProfileDataHolder
import com.ixnotor.profile.R
import com.ixnotor.profile.databinding.ProfileDialogFaqEditorBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileFaqEditorDialog : DialogFragment(), ProfileFaqEditorModel.Observer {

    companion object {
        /**
         * Every key is prefixed with TAG, so KEY_DATA becomes "ProfileFaqEditorDialog.data". The
         * model reads ARG_INDEX from its SavedStateHandle, so it shares these keys with this
         * dialog.
         */
        private const val TAG = "ProfileFaqEditorDialog."
        const val KEY_DATA = "${TAG}data"
        const val ARG_QUESTION = "${TAG}question"
        const val ARG_ANSWER = "${TAG}answer"
        const val ARG_INDEX = "${TAG}index"
    }

    private val viewModel: ProfileFaqEditorModel by viewModel()

    private var binding: ProfileDialogFaqEditorBinding? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the fragment, and with it the shown dialog, across configuration changes. This
        // works together with the dismiss-message clearing in onDestroyView.
        retainInstance = true
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val contentView: View =
            layoutInflater.inflate(R.layout.profile_dialog_faq_editor, null)
        val dialog: Dialog = AlertDialog.Builder(context)
            .setView(contentView)
            .create()

        binding = ProfileDialogFaqEditorBinding.bind(contentView)
        setupUi()
        // Assigning the observer immediately calls onModelChanged, so a recreated dialog shows any
        // save or delete that is still running. It must come after binding is set.
        viewModel.observer = this
        return dialog
    }


    private fun setupUi() {
        binding?.let { binding ->
            binding.etQuestion.setText(arguments?.getString(ARG_QUESTION))
            binding.etAnswer.setText(arguments?.getString(ARG_ANSWER))


            binding.btnSave.setOnClickListener {
                viewModel.save(
                    question = binding.etQuestion.provideText(),
                    answer = binding.etAnswer.provideText()
                )
            }

            // A missing index falls back to -1, which marks a new question. The delete button only
            // appears for existing items, such as index 0 or higher.
            val index = arguments?.getInt(ARG_INDEX, -1) ?: -1
            binding.btnDelete.visibility = if (index >= 0) View.VISIBLE else View.GONE

            binding.btnDelete.setOnClickListener {
                showConfirmDialog(
                    binding.root.context,
                    "Are you sure to delete the question?",
                ) { viewModel.delete() }
            }
        }
    }

    override fun onDestroyView() {
        binding = null
        viewModel.observer = null
        // Clears the dismiss message on the retained dialog. Otherwise, destroying the view during
        // a configuration change would dismiss the dialog.
        if (dialog != null && retainInstance) {
            dialog!!.setDismissMessage(null)
        }
        super.onDestroyView()
    }

    override fun onModelChanged(model: ProfileFaqEditorModel) {
        // After dismiss is called, the binding is still updated below until onDestroyView clears
        // it.
        if (model.isSaved) dismiss()
        if (model.isDeleted) dismiss()
        binding?.apply {
            tvValidationError.visibility =
                if (model.validationError.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            tvValidationError.text = model.validationError
            // Both buttons are disabled while either operation runs, which matches the model's own
            // guard against overlapping calls.
            btnSave.isEnabled = model.isSaving.not()
                    && model.isDeleting.not()
            btnSave.setLoading(model.isSaving)
            btnDelete.isEnabled = model.isSaving.not()
                    && model.isDeleting.not()
            btnDelete.setLoading(model.isDeleting)
        }
    }

    override fun showMessage(model: ProfileFaqEditorModel, message: String) {

        // The snackbar attaches to the activity's content view, so it stays visible after the
        // dialog dismisses right after a successful save or delete.
        activity
            ?.findViewById<View?>(android.R.id.content)
            ?.let { Snackbar.make(it, message, Snackbar.LENGTH_SHORT).show() }

    }

    override fun showAlert(profileModel: ProfileFaqEditorModel, message: String) {
        showAlertDialog(context, message)
    }

    /**
     * The profile travels through ProfileDataHolder rather than the bundle. A listener for
     * KEY_DATA has to read it back from the holder.
     */
    override fun setResult(data: ProfileFaq) {
        ProfileDataHolder.put(KEY_DATA, data)
        setFragmentResult(KEY_DATA, bundleOf())
    }

}
