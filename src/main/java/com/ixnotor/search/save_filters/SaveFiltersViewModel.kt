/*
 * Builds a fixed number of save slots from versions found in DataPool, then saves the pooled
 * filter JsonObject into a chosen slot through the repository. Each save marks its slot busy and
 * notifies the observer once before the request and once after it. Failures reach the observer as
 * a message. isSaved and savedVersion record the outcome of the last successful save.
 */
package com.ixnotor.search.save_filters

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.ixnotor.core.ApiErrorHandler
import com.ixnotor.core.DataPool
import com.ixnotor.core.ModelObserver
import com.ixnotor.core.util.getLong
import com.ixnotor.core.util.getObject
import com.ixnotor.data.search.SearchRepository
import com.ixnotor.data.search.data_source.remote.model.SearchVersion
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class SaveFiltersViewModel(
        savedStateHandle: SavedStateHandle,
        private val repository: SearchRepository,
) : ViewModel() {
    var isSaved: Boolean = false
        private set

    /**
     * Assigning an observer pushes the current state to it at once, so a newly attached view
     * renders without waiting for the next change.
     */
    var observer: SaveFiltersViewModel.Observer? = null
        set(value) {
            field = value
            value?.onModelChanged(this)
        }

    var savedVersion: Long? = null
        private set

    val slots = mutableListOf<Slot>()

    /**
     * The save method writes each slot's id and name into this same object, so it always carries
     * the values from the most recent save.
     */
    private val data: JsonObject? = DataPool.get<JsonObject?>("data")

    init {
        val versions = DataPool.get<List<SearchVersion>?>("versions")
        // Defaults to 3 slots when the argument is absent. Versions past that count are ignored,
        // and a slot with no matching version gets id 0 and a null name.
        val maxSlotCount = savedStateHandle.get<Int>("max_slot_count") ?: 3
        for (i in 0 until maxSlotCount) {
            val version = versions?.getOrNull(i)
            slots.add(Slot(
                    id = version?.id ?: 0L,
                    name = version?.name,
            ))
        }
    }

    /**
     * True while the request of any slot is still running.
     */
    fun isSaving(): Boolean {
        return slots.any { it.isSaving }
    }

    fun save(slot: Slot, name: String) {
        // Without pooled data the call returns before any state change or notification.
        val data = data ?: return

        slot.isSaving = true
        slot.name = name
        notifyChanged()

        data.addProperty("id", slot.id)
        data.addProperty("name", name)

        viewModelScope.launch {
            delay(300)

            val result = repository.saveVersion(data)

            result.onSuccess {
                Timber.e("save=$it")
                isSaved = true
                // Reads filters.version from the response and falls back to 0 when either part is
                // missing.
                savedVersion = it.getObject("filters")?.getLong("version") ?: 0L
            }
            result.onFailure {
                handleError(it)
            }

            // The flag is cleared after both success and failure, so the following notification
            // always shows the slot idle again.
            slot.isSaving = false

            notifyChanged()
        }
    }

    private fun handleError(error: Throwable) {
        val apiError = ApiErrorHandler(error)
        observer?.showMessage(apiError.message)
    }

    private fun notifyChanged() {
        observer?.onModelChanged(this)
    }

    interface Observer : ModelObserver<SaveFiltersViewModel> {
        fun showMessage(message: String?)
    }
}
