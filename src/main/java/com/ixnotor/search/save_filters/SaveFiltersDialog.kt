/*
 * A dialog that lists save slots and hands each slot's save click, with the typed name, to
 * SaveFiltersViewModel. The fragment is the view model's observer between onCreateDialog and
 * onDestroyView. While nothing is saved yet, each change refreshes the slot list and enables or
 * disables it. Once the model reports isSaved, the dialog posts the saved version under
 * RESULT_SAVED and dismisses itself.
 */
package com.ixnotor.search.save_filters

import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.ixnotor.core.R
import com.ixnotor.core.ui.showAlertDialog
import com.ixnotor.search.databinding.SearchDialogSaveFiltersBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class SaveFiltersDialog : DialogFragment(), SaveFiltersViewModel.Observer {

    companion object {
        const val RESULT_SAVED = "result_saved"
        const val MAX_SLOT_COUNT = "max_slot_count"
        const val SLOT_NAME_LENGTH = "slot_name_length"
    }

    private val viewModel: SaveFiltersViewModel by viewModel<SaveFiltersViewModel>()
    private val adapter = SlotAdapter()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The default of 10 applies only when arguments is null. If arguments exist without this
        // key, getInt returns 0.
        adapter.slotNameLength = arguments?.getInt(SLOT_NAME_LENGTH) ?: 10
        val binding = SearchDialogSaveFiltersBinding.inflate(layoutInflater)
        binding.recyclerView.adapter = adapter
        adapter.onSaveClickListener = { slot, name ->
            viewModel.save(slot, name)
        }
        viewModel.observer = this
        return AlertDialog.Builder(requireContext(), R.style.CustomAlert)
            .setView(binding.root)
            .create().apply {
                // The flag is cleared once the dialog is shown, when its window exists.
                setOnShowListener {
                    // let the soft keyboard show for the slot name fields
                    window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
                }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the observer stops model callbacks from reaching this fragment once its view is
        // gone.
        viewModel.observer = null
    }

    override fun showMessage(message: String?) {
        showAlertDialog(context, message)
    }

    override fun onModelChanged(model: SaveFiltersViewModel) {
        if (model.isSaved) {
            // A fragment result listener for RESULT_SAVED reads the saved version from the
            // "version" key of the bundle.
            setFragmentResult(RESULT_SAVED, bundleOf("version" to model.savedVersion))
            dismiss()
        } else {
            adapter.setItems(model.slots)
            // The slots stay disabled while a save is in progress, so a second save cannot start
            // mid-request.
            adapter.isEnabled = !model.isSaving()
        }
    }
}
