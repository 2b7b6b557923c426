/*
 * Shows a dialog of competition places, with links to live results and the hall of fame; tapping a
 * row opens that profile. Placeholder rows size the list first, then the dialog observes
 * CompetitionResultViewModel, which pushes the loaded list and loading flag through onModelChanged
 * until the view is destroyed.
 */
package com.ixnotor.core.competition_dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.DialogFragment
import com.ixnotor.core.BaseNavigator
import com.ixnotor.core.R
import com.ixnotor.core.databinding.CoreDialogCompetitionResultBinding
import com.ixnotor.core.ui.showAlertDialog
import com.ixnotor.data.competitions.model.CompetitionPlace
import com.ixnotor.data.competitions.model.CompetitionType
import org.joda.time.LocalDate
import org.koin.androidx.viewmodel.ext.android.viewModel

class CompetitionResultDialog : DialogFragment(), CompetitionResultViewModel.Observer {
   private var binding: CoreDialogCompetitionResultBinding? = null

   private val adapter = CompetitionResultAdapter()

   private val viewModel by viewModel<CompetitionResultViewModel>()

   override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
      binding = CoreDialogCompetitionResultBinding.inflate(layoutInflater).apply {

         // Placeholder rows only size the container. Place 0, also used when arguments are
         // missing, gives six rows including a null separator and a "-" row; any other place gives
         // five rows, the last showing "-" except for place 1.
         val place = arguments?.getInt(ARG_PLACE) ?: 0
         if (place == 0) {
            adapter.items = listOf(
                  CompetitionPlace(),
                  CompetitionPlace(),
                  CompetitionPlace(),
                  CompetitionPlace(),
                  null,
                  CompetitionPlace(posFormated = "-")
            )
         } else {
            adapter.items = listOf(
                  CompetitionPlace(),
                  CompetitionPlace(),
                  CompetitionPlace(),
                  CompetitionPlace(),
                  CompetitionPlace(posFormated = place.takeIf { it != 1 }?.let { _ -> "-" })
            )
         }
         recyclerView.adapter = adapter
         // Unspecified bounds make measuredHeight the full placeholder height, which then fixes
         // the container so later data and the loader fit without resizing the dialog.
         recyclerView.measure(
               View.MeasureSpec.makeMeasureSpec(0 /* any */, View.MeasureSpec.UNSPECIFIED),
               View.MeasureSpec.makeMeasureSpec(0 /* any */, View.MeasureSpec.UNSPECIFIED)
         )
         listContent.updateLayoutParams {
            height = recyclerView.measuredHeight
         }

         // Month name and year in US English, whatever the device locale.
         val month = LocalDate().toString("MMMM yyyy", java.util.Locale.US)
         title.text = "$month live result"
         linkLiveResults.text = "$month live results"
         linkLiveResults.setOnClickListener {
            navigator?.showMoversAndShakers()
            dismiss()
         }
         linkHallOfFame.setOnClickListener {
            navigator?.showHallOfFame()
            dismiss()
         }
      }
      adapter.onItemClickListener = {
         navigator?.showProfile(it.uidProfile ?: "", "")
         dismiss()
      }
      // Must follow the binding assignment, because the setter calls onModelChanged at once and
      // replaces the placeholders with the view model's current list.
      viewModel.observer = this
      return AlertDialog.Builder(requireContext(), R.style.CustomAlert)
            .setView(binding!!.root)
            .create()
   }

   override fun onDestroyView() {
      viewModel.observer = null
      binding = null
      super.onDestroyView()
   }

   /**
    * Null if the host is not a BaseNavigator, in which case clicks only dismiss.
    */
   private val navigator get() = context as? BaseNavigator

   override fun showError(message: String) {
      context.showAlertDialog(message)
   }

   override fun onModelChanged(model: CompetitionResultViewModel) {
      binding?.apply {
         adapter.items = model.list
         loader.visibility = if (model.isFetchingCompetitionResults) VISIBLE else GONE
         // INVISIBLE keeps the list's space, so the loader sits within the fixed height.
         recyclerView.visibility = if (model.isFetchingCompetitionResults) INVISIBLE else VISIBLE
      }
   }

   companion object {
      const val TAG = "CompetitionResultDialog."

      const val ARG_TYPE = "${TAG}type"
      const val ARG_PLACE = "${TAG}place"

      /**
       * The type is stored by enum name, which the view model reads from its SavedStateHandle.
       */
      fun create(type: CompetitionType, place: Int) = CompetitionResultDialog().apply {
         arguments = bundleOf(ARG_TYPE to type.name, ARG_PLACE to place)
      }
   }
}
