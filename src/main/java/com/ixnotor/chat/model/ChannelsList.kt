/*
 * Holds one page of chat channels with paging metadata; every Meta field defaults to false or
 * zero.
 */
package com.ixnotor.chat.model

data class ChannelsList(
    val data: List<ChatInfo.Channel>,
    val meta: Meta
) {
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
