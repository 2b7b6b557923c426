/*
 * Runs the upload dialog as a view of UploadFileModel. onCreateDialog builds an AlertDialog around
 * the binding, fills title and caption from the model, and sends caption edits, replace, close and
 * submit to it. The model reports back through onModelChanged, which dismisses once the upload is
 * done and otherwise redraws the preview, caption counter, submit state and progress. Alerts
 * arrive both through alertMessage and through showAlert. onDestroyView clears the observer link
 * and the binding set up in onCreateDialog.
 */
package com.ixnotor.profile.about_my_offer.view.upload_file_dialog

import android.app.AlertDialog
import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import coil.load
import com.ixnotor.core.ui.showAlertDialog
import com.ixnotor.profile.databinding.ProfileDialogUploadFileBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Uploads a new image or video of "about my offer", or replaces one and edits its caption. The
 * arguments are read by UploadFileModel from the "UploadFileDialog.*" keys.
 */
class UploadFileDialog : DialogFragment(), UploadFileModel.Observer {
    /**
     * Koin ties the model to this fragment's ViewModelStore, so it outlives configuration changes
     * while the dialog's views are rebuilt.
     */
    private val viewModel by viewModel<UploadFileModel>()
    private var binding: ProfileDialogUploadFileBinding? = null

    // Picks a replacement file of the allowed types.
    private val picker = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri: Uri? ->
        uri?.let { viewModel.setFileUri(it) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = ProfileDialogUploadFileBinding.inflate(layoutInflater)
        this.binding = binding
        val dialog = AlertDialog.Builder(context).setView(binding.root).create()
        binding.apply {
            tvTitle.text = viewModel.title
            val maxLength = viewModel.argCaptionMaxLength
            // A limit of 0 or less means no filter. The filter is set before setText, so an
            // initial caption longer than the limit is cut too.
            if (maxLength > 0) etCaption.filters = arrayOf(InputFilter.LengthFilter(maxLength))
            etCaption.setText(viewModel.caption)
            // Each edit is copied back into the model, which keeps the caption there in step with
            // the field.
            etCaption.doAfterTextChanged { viewModel.caption = it?.toString() }
            btnClose.setOnClickListener { dismiss() }
            // A null allowed list launches the picker with an empty type array.
            btnReplace.setOnClickListener { picker.launch(viewModel.argAllowedExt.orEmpty().toTypedArray()) }
            btnSubmit.setOnClickListener { viewModel.onSubmitClick() }
        }
        // Observed with the fragment as lifecycle owner, so alerts stop when it is destroyed.
        viewModel.alertMessage.observe(this) { showAlertDialog(context, it) }
        // From here on, model changes call onModelChanged.
        viewModel.observer = this
        return dialog
    }

    override fun onDestroyView() {
        viewModel.observer = null
        binding = null
        super.onDestroyView()
    }

    override fun onModelChanged(model: UploadFileModel) {
        // A finished upload closes the dialog and skips the redraw.
        if (model.isUploaded) {
            dismiss()
            return
        }
        binding?.apply {
            mediaPreview.load(model.previewUri)
            val maxLength = model.argCaptionMaxLength
            captionMaxLengthCounter.isVisible = maxLength > 0
            // For example, a 12-character caption with a limit of 200 shows "12/200"; a null
            // caption counts as 0.
            captionMaxLengthCounter.text = "${model.caption?.length ?: 0}/$maxLength"
            etCaption.isEnabled = !model.isUploading
            btnReplace.isVisible = !model.isUploading
            // While uploading, the submit button's label reads "Cancel".
            tvSubmit.text = if (model.isUploading) "Cancel" else "Submit"
            // isInvisible keeps the bar's space, so the layout does not shift when an upload
            // starts.
            submitProgress.isInvisible = !model.isUploading
            submitProgress.progress = model.progress
            processingLoader.isVisible = model.isProcessing
        }
    }

    override fun showAlert(message: String) {
        showAlertDialog(context, message)
    }
}
