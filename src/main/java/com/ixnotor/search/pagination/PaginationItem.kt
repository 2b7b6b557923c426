/*
 * Mutable page state plus a page-change callback that PaginationViewHolder binds into a
 * PaginationView.
 */
package com.ixnotor.search.pagination

class PaginationItem {
    var page = 0
    var totalPages = 0
    var onPageChangeListener: ((Int) -> Unit)? = null

    override fun toString(): String {
        return "PaginationItem(page=$page, totalPages=$totalPages, onPageChangeListener=$onPageChangeListener)"
    }
}
