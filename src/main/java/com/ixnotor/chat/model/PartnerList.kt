/*
 * Pairs a page of ChatInfo.User entries with its paging metadata.
 */
package com.ixnotor.chat.model

data class PartnerList(
    val data: List<ChatInfo.User>,
    val meta: Meta,
) {

    /**
     * All fields default to false or zero, so Meta() builds an empty value.
     */
    data class Meta(
        val hasPages: Boolean = false,
        val hasMorePages: Boolean = false,
        val totalItems: Int = 0,
        val currentPageItems: Int = 0,
        val perPageItems: Int = 0,
        val currentPage: Int = 0,
        val totalPages: Int = 0,
    )


}
