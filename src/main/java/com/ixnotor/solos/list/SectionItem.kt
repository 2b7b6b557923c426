/*
 * Holds a section header row's data and forwards sort and open clicks, with the clicked view, to
 * optional listeners.
 */
package com.ixnotor.solos.list

import android.view.View

class SectionItem(
    val title: String?,
    val titleOnly: Boolean = false,
    val orderCount: Int = 0,
    var sortAsc: Boolean = false,
    private val onSortClickListener: ((View, SectionItem) -> Unit)? = null,
    private val onOpenClickListener: ((View, SectionItem) -> Unit)? = null,
) {

    fun onSortClick(v: View) {
        // The flag flips before the listener runs, so the listener sees the new order.
        sortAsc = !sortAsc
        onSortClickListener?.invoke(v, this)
    }

    fun onOpenClick(v: View) {
        onOpenClickListener?.invoke(v, this)
    }

}
