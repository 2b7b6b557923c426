package com.ixnotor.data.base

/**
 * Class for wrapping paginated data
 *
 */

data class DataFragment<T>(val data: Data<T>) {
    /**
     * The fragment list and either cursor may be null, so callers must check each.
     */
    data class Data<T>(
            val prevCursor: String?,
            val nextCursor: String?,
            val fragment: List<T>?)
}
