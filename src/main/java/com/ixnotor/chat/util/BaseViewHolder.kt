/*
 * A base holder for BaseRecyclerAdapter that exposes the item view's context and string-resource
 * helpers. Subclasses fill the view for each item in bindItem.
 */
package com.ixnotor.chat.util

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<I>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val context: Context
        get() = itemView.context

    fun getString(@StringRes resId: Int): String {
        return context.getString(resId)
    }

    fun getString(@StringRes resId: Int, vararg formatArgs: Any): String {
        return context.getString(resId, *formatArgs)
    }

    abstract fun bindItem(item: I)

}
