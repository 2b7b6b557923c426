/*
 * Seller action row data. onClick does nothing when no listener was given.
 */
package com.ixnotor.settings.tabs.list

import android.view.View

class SellerActionItem(
    val uid: String,
    val text: CharSequence? = null,
    var label: CharSequence? = null,
    var isDone: Boolean? = null,
    private val onClickListener: ((View) -> Unit)? = null
) {
    fun onClick(view: View) {
        onClickListener?.invoke(view)
    }
}
