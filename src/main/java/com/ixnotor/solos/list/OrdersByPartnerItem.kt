/*
 * Holds a partner name for a list row and passes itself back on close clicks.
 */
package com.ixnotor.solos.list

class OrdersByPartnerItem(
    val partnerName: String?,
    private val onCloseClickListener: (OrdersByPartnerItem) -> Unit
) {

    fun onCloseClick() {
        onCloseClickListener(this)
    }

}
