/*
 * One save slot. An id of 0 means empty, and isSaving marks a running request.
 */
package com.ixnotor.search.save_filters

data class Slot(
        val id: Long,
        var name: String?,
) {
    var isSaving: Boolean = false
}
