/*
 * A generic RecyclerView adapter that keeps a mutable item list and binds each position through
 * the holder's bindItem. Each mutator changes the list and then sends the matching notify call.
 * Bulk changes use notifyDataSetChanged, while single changes notify one position. Subclasses
 * still supply onCreateViewHolder and may use layoutInflate for it.
 */
package com.ixnotor.chat.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerAdapter<I, VH : BaseViewHolder<I>> : RecyclerView.Adapter<VH>() {

    /**
     * Open so a subclass can supply its own list; every method here reads through this property.
     */
    protected open val items: MutableList<I> = arrayListOf()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bindItem(items[position])
    }

    fun layoutInflate(@LayoutRes resource: Int, parent: ViewGroup): View {
        // attachToRoot is false because RecyclerView attaches item views itself; the parent still
        // supplies layout params.
        return LayoutInflater.from(parent.context).inflate(resource, parent, false)
    }


    open fun addItems(items: List<I>) {
        // The qualified this is needed because the parameter shadows the property.
        this@BaseRecyclerAdapter.items.addAll(items)
        notifyDataSetChanged()
    }

    open fun addItem(item: I) {
        val position = items.size
        items.add(position, item)
        notifyItemInserted(position)
    }

    open fun addItem(position: Int, item: I) {
        // The position must be in 0..size, or the list throws.
        items.add(position, item)
        notifyItemInserted(position)
    }

    open fun removeItemAt(position: Int) {
        // Out-of-range positions are ignored silently.
        if (position in 0 until items.size) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    open fun replaceItems(items: List<I>) {
        this@BaseRecyclerAdapter.items.clear()
        this@BaseRecyclerAdapter.items.addAll(items)
        notifyDataSetChanged()
    }

    open fun updateItem(item: I, index: Int) {
        if (index in 0 until items.size) {
            items[index] = item
            // The item is passed as the change payload.
            notifyItemChanged(index, item)
        }
    }

    open fun updateItem(item: I) {
        // The lookup uses equals, so only the first equal element is replaced; if none matches,
        // nothing happens.
        val index = getIndex(item)
        if (index != -1) {
            updateItem(item, index)
        }
    }

    fun clear() {
        items.clear()
        notifyDataSetChanged()
    }

    open fun getIndex(item: I): Int {
        return items.indexOf(item)
    }

    fun getItem(index: Int): I {
        // Throws when the index is out of range, where obtainItem returns null instead.
        return items[index]
    }

    fun obtainItem(index: Int): I? {
        return if (index in 0 until itemCount) {
            items[index]
        } else {
            null
        }
    }

    fun items(): List<I> {
        // Returns the backing list itself, so changes made through it send no notify calls.
        return items
    }

    val isEmpty: Boolean
        get() = items.isEmpty()

    val isNotEmpty: Boolean
        get() = items.isNotEmpty()

}
