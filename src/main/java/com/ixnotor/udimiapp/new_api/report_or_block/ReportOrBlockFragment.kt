/*
 * Shows a screen where the user can report another user, named by the "uid" argument, as spam,
 * undo that report, and switch message blocking on or off. Clicks on the toolbar, text buttons and
 * checkbox go to ReportOrBlockViewModel. The fragment then copies that view model's LiveData back
 * into the views as visibility, enabled state, checked state, input limits and messages. The view
 * model keeps the state, and the fragment holds the binding only from onCreateView to
 * onDestroyView.
 */
package com.ixnotor.udimiapp.new_api.report_or_block

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixnotor.core.BaseFragment
import com.ixnotor.core.BaseNavigator
import com.ixnotor.core.util.hideKeyboard
import com.ixnotor.core.util.provideText
import com.ixnotor.udimiapp.databinding.FragmentReportOrBlockBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReportOrBlockFragment : BaseFragment() {

    /**
     * Holds a value only while the view exists, so each use goes through ?. and a late callback
     * does nothing.
     */
    private var binding: FragmentReportOrBlockBinding? = null
    private val viewModel: ReportOrBlockViewModel by viewModel()

    /**
     * Returns null when the host activity is not a BaseNavigator, and then the toolbar back click
     * does nothing.
     */
    private fun getNavigator(): BaseNavigator? = activity as? BaseNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        // The uid is set before any view exists, so every click handler below can rely on it, and
        // a missing argument leaves it empty.
        super.onCreate(savedInstanceState)

        // Устанавливаем UID пользователя
        viewModel.uid = arguments?.getString("uid") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentReportOrBlockBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // *** Toolbar ***
        binding?.toolbar?.setNavigationOnClickListener {
            getNavigator()?.navigateUp()
        }

        // *** Report Spam Section ***
        binding?.textViewReportSpam?.setOnClickListener {
            viewModel.onReportSpamClick()
        }

        binding?.textViewSendReport?.setOnClickListener {
            // A null text from the field is sent as an empty comment.
            val comment = binding?.editTextRatingComment?.provideText() ?: ""
            viewModel.sendReport(comment)
        }

        binding?.textViewUndoReportSpam?.setOnClickListener {
            viewModel.undoReport()
        }

        // *** Block Messaging Section ***
        binding?.checkboxBlockMessaging?.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onBlockToUserChecked(isChecked)
        }

        // --- Observers ---

        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding?.progressBar?.visibility =
                if (isLoading) View.VISIBLE else View.GONE
        }

        // Устанавливаем максимальную длину комментария
        viewModel.maxComplaintCommentLength.observe(viewLifecycleOwner) { maxLength ->
            binding?.editTextRatingComment?.filters = arrayOf(
                InputFilter.LengthFilter(maxLength)
            )
        }

        // Управляет видимостью текстовых кнопок
        viewModel.spamReportExists.observe(viewLifecycleOwner) { exists ->
            binding?.textViewReportSpam?.visibility = if (exists) View.GONE else View.VISIBLE
            // The report and undo buttons always show opposite visibility, so only one of them is
            // visible at a time.
            binding?.textViewUndoReportSpam?.visibility = if (exists) View.VISIBLE else View.GONE
        }

        // Управляет видимостью контейнера с формой блокировки
        viewModel.showReportBlockForm.observe(viewLifecycleOwner) { visible ->
            binding?.containerBlockForm?.visibility = if (visible) View.VISIBLE else View.GONE
        }

        // Управляет видимостью формы отчета о спаме
        viewModel.showReportSpamForm.observe(viewLifecycleOwner) { visible ->
            binding?.containerBlockForm?.visibility = if (visible) View.GONE else View.VISIBLE
            // Both this observer and the one above set containerBlockForm, so whichever LiveData
            // emits last decides whether it is visible.
            binding?.containerReportSpamForm?.visibility = if (visible) View.VISIBLE else View.GONE
        }

        // Управляет enabled состоянием кнопок
        viewModel.sendReportButtonEnabled.observe(viewLifecycleOwner) { enabled ->
            binding?.textViewSendReport?.isEnabled = enabled
        }
        // The view model decides whether these buttons are enabled.
        viewModel.reportSpamButtonEnabled.observe(viewLifecycleOwner) { enabled ->
            binding?.textViewReportSpam?.isEnabled = enabled
        }
        viewModel.undoReportSpamButtonEnabled.observe(viewLifecycleOwner) { enabled ->
            binding?.textViewUndoReportSpam?.isEnabled = enabled
        }

        // Управляет состоянием чекбокса блокировки
        viewModel.blockMeToUser.observe(viewLifecycleOwner) { isChecked ->
            binding?.checkboxBlockMessaging?.isChecked = isChecked
        }
        // When blockMeToUser sets a new checked value, the checkbox listener passes it back to
        // onBlockToUserChecked.
        viewModel.blockMeToUserEnabled.observe(viewLifecycleOwner) { enabled ->
            binding?.checkboxBlockMessaging?.isEnabled = enabled
        }

        // Сообщения
        viewModel.alertMessage.observe(viewLifecycleOwner, ::showAlertMessage)
        // These observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are added again on the next onViewCreated.
        viewModel.snackbarMessage.observe(viewLifecycleOwner, ::showSnackbarMessage)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The keyboard is hidden here so it does not stay open after leaving the comment field.
        hideKeyboard(requireActivity())
        // Setting binding to null frees the views, and the ?. calls above then do nothing.
        binding = null
    }
}
