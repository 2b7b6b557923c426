/*
 * Tracks page against totalPages and, on a prev or next click within bounds, moves one page and
 * passes the new page to the listener.
 */
package com.ixnotor.search.simple_pagination

class SimplePaginationItem {

    var page: Int = 0
    var totalPages: Int = 0

    val hasPrevPage: Boolean
        get() {
            return page > 1
        }

    val hasNextPage: Boolean
        get() {
            // Example: at page 3 of 3 this is false, so onNextClick changes nothing and calls no
            // listener.
            return page < totalPages
        }

    var onPageChangeListener: ((page: Int) -> Unit)? = null

    fun onPrevClick() {
        if (hasPrevPage) {
            page--
            onPageChangeListener?.invoke(page)
        }
    }

    fun onNextClick() {
        if (hasNextPage) {
            page++
            onPageChangeListener?.invoke(page)
        }
    }

}
