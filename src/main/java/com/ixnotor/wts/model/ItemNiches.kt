/*
 * Keeps the niche list and the selected niche id, and reports selection changes to a callback and
 * an optional observer. setData rebuilds the list and then forces a new selection. selectNiche
 * checks the id against the list and falls back to the first entry if it is not found. It notifies
 * only when the stored id actually changes, calling the callback before the observer.
 */
package com.ixnotor.wts.model

import com.ixnotor.core.ModelObserver
import com.ixnotor.data.wts.data_source.remote.model.Niche

class ItemNiches(private val onNicheSelected: (nicheId: Int) -> Unit) {

    var observer: ModelObserver<ItemNiches>? = null
        set(value) {
            field = value
            // A new observer receives the current state right away, without waiting for the next
            // change.
            value?.onModelChanged(this)
        }

    var items: List<Niche> = emptyList()
        private set

    var selectedNicheId = 0
        private set

    fun setData(data: List<Niche>, isSeller: Boolean, initNicheId: Int) {
        setDataImpl(data, isSeller)
        selectNiche(initNicheId, forced = true)
    }

    fun selectNiche(nicheId: Int, forced: Boolean = false) {
        // Resetting to 0 makes the later comparison differ, so setData re-notifies even when
        // initNicheId equals the current selection; this does not happen if the chosen id is
        // itself 0.
        if (forced) selectedNicheId = 0

        // For example, if initNicheId 42 is not in the list, this falls back to the first item,
        // which after setData is the all entry with id -1.
        val nicheValidatedId = if (items.none { it.id == nicheId }) {
            selectedNicheId = 0
            items.firstOrNull()?.id ?: 0
        } else {
            nicheId
        }

        if (selectedNicheId != nicheValidatedId) {
            selectedNicheId = nicheValidatedId
            onNicheSelected(nicheValidatedId)
            observer?.onModelChanged(this)
        }
    }

    // Wraps the loaded niches with the synthetic "all", "own" (sellers only) and "search" entries
    private fun setDataImpl(data: List<Niche>, isSeller: Boolean) {
        val list: MutableList<Niche> = ArrayList()
        list.add(NicheExt.all())
        if (isSeller) {
            list.add(NicheExt.own())
        }
        list.addAll(data)
        list.add(NicheExt.search())
        items = list
    }

    val selectedNiche: Niche?
        get() = items.firstOrNull { it.id == selectedNicheId }
}
