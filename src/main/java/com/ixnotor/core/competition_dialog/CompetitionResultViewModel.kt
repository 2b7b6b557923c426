/*
 * Loads the neighbor list of competition places for one competition type and hands it to a single
 * observer. Loading starts on creation, and when it ends the loading flag is cleared and the
 * observer notified whether the call succeeded or failed.
 */
package com.ixnotor.core.competition_dialog

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixnotor.core.ApiErrorHandler
import com.ixnotor.core.ModelObserver
import com.ixnotor.data.competitions.CompetitionsRepository
import com.ixnotor.data.competitions.model.CompetitionPlace
import com.ixnotor.data.competitions.model.CompetitionType
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CompetitionResultViewModel(
      savedStateHandle: SavedStateHandle,
      private val competitionsRepository: CompetitionsRepository,
) : ViewModel() {

   var isFetchingCompetitionResults = false
      private set

   var list: List<CompetitionPlace?> = emptyList()
      private set

   init {
      // A missing or unknown type name makes valueOf throw, so the type falls back to AFFILIATE.
      val type = try {
         CompetitionType.valueOf(savedStateHandle.get<String>(CompetitionResultDialog.ARG_TYPE).orEmpty())
      } catch (e: Exception) {
         CompetitionType.AFFILIATE
      }
      fetchCompetitionResults(type)
   }

   private fun fetchCompetitionResults(type: CompetitionType) {
      // Prevents overlapping fetches while one is running.
      if (isFetchingCompetitionResults) {
         return
      }
      isFetchingCompetitionResults = true

      viewModelScope.launch {
         competitionsRepository.getNeighborList(type).onSuccess {
            delay(300)
            // Inserts a null separator before the first own entry whose pos is 0 or null, stopping
            // at any existing null. Example: [pos 1, pos 2, own with pos null] becomes [pos 1, pos
            // 2, null, own].
            val listWithSeparator = it.toMutableList<CompetitionPlace?>()
            for (i in listWithSeparator.indices) {
               val item = listWithSeparator.get(i)
               val position = item?.pos ?: 0
               if (item == null) {
                  break
               }
               if (item.isOwn && position == 0) {
                  listWithSeparator.add(i, null)
                  break
               }
            }
            list = listWithSeparator
         }.onFailure {
            // On failure the previous list is kept.
            observer?.showError(ApiErrorHandler(it).message.orEmpty())
         }
         isFetchingCompetitionResults = false
         notifyChanged()
      }
   }

   var observer: Observer? = null
      set(value) {
         // A new observer receives the current state immediately.
         field = value
         field?.onModelChanged(this)
      }

   private fun notifyChanged() {
      observer?.onModelChanged(this)
   }

   interface Observer : ModelObserver<CompetitionResultViewModel> {
      fun showError(message: String)
   }
}
