/*
 * A page of items of any type, paired with optional metadata that holds page and cursor positions,
 * counts, filters, trade summary figures, unpublished ratings and promoted users; the types only
 * hold values.
 */
package com.ixnotor.data.base

import com.ixnotor.data.profile.data_source.model.ProfileTop
import com.ixnotor.data.profile.data_source.model.Rating

/**
 * data is a var, so the item list can be reassigned in place, while meta stays fixed and may be
 * null.
 */
data class PagingList<T : Any?>(
    var data: List<T>,
    val meta: Meta?,
) {
    /**
     * unpublished is the only var in Meta; every other field keeps its constructor value.
     */
    data class Meta(
        val hasPages: Boolean,
        val hasMorePages: Boolean,
        val totalItems: Int,
        val currentPageItems: Int,
        val perPageItems: Int,
        val currentPage: Int,
        val totalPages: Int,
        val summary: Summary?,
        val filters: List<Filter>?,
        var unpublished: List<Rating>?,
        val nextCursor: String?,
        val prevCursor: String?,
        val countOnline: Int,
        val countHidden: Int,
        val countRegular: Int,
        val hash: String?,
        val promoted: List<ProfileTop.UserInfo>?,
    ) {

        data class Filter(
            val name: String?,
            val sname: String?,
            val count: Int,
            val percent: Float
        )

        data class Summary(
            val sellerSuccess: Int,
            val sellerFail: Int,
            val buyerSuccess: Int,
            val buyerFail: Int
        )
    }
}
