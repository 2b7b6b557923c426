/*
 * A popup window that lists menu entries in a vertical RecyclerView and passes the tapped entry to
 * a callback. The caller fills it with setItems and sets setItemClickListener, and both return the
 * popup so the calls can be chained. The Adapter keeps its own copy of the items and binds each
 * one as an icon and title row, with the icon tinted by entry type.
 */
package com.ixnotor.core.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixnotor.core.R
import com.ixnotor.core.databinding.CoreItemPopupContextMenuBinding
import com.ixnotor.core.util.Dimension
import com.ixnotor.core.util.inflate
import com.ixnotor.core.util.setPaddingVertical

class PopupContextMenu(context: Context) : PopupWindow() {

    data class ContextMenuItem(
        val type: Type,
        @DrawableRes val icon: Int,
        val title: String
    ) {
        enum class Type {
            SEND_MESSAGE, VIEW_PROFILE, SPECIAL_OFFER, NOTE, SEARCH_HIDDEN, FAVORITES,
            MAKE_MONEY, REPORT, SHARE, PROMOTE, DELETE_DIALOG, PROFILE_VISITS, MY_AWARDS,
            LOG_OUT
        }
    }

    /**
     * Holds the popup's entries and forwards row taps to onItemClickListener. The listener is read
     * when the click happens, so it may be set before or after the rows are created.
     */
    class Adapter : RecyclerView.Adapter<Adapter.ViewHolder>() {
        private val items = mutableListOf<ContextMenuItem>()
        var onItemClickListener: ((ContextMenuItem) -> Unit)? = null
        fun setItems(list: List<ContextMenuItem>) {
            items.clear()
            items.addAll(list)
            // The whole list is replaced, so every row is bound again.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(parent.inflate(R.layout.core_item_popup_context_menu)).apply {
                itemView.setOnClickListener {
                    // bindingAdapterPosition is -1 while the row is not bound, so getOrNull
                    // returns null and the click is dropped instead of throwing.
                    onItemClickListener?.invoke(items.getOrNull(bindingAdapterPosition) ?: return@setOnClickListener)
                }
            }
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
            viewHolder.bind(items[position])
        }

        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val binding = CoreItemPopupContextMenuBinding.bind(itemView)
            fun bind(item: ContextMenuItem) {
                val drawable = if (item.icon != 0) {
                    // mutate gives this row its own drawable state, so the tint below does not
                    // change other drawables loaded from the same resource.
                    ContextCompat.getDrawable(binding.root.context, item.icon)?.mutate()
                } else {
                    null
                }
                // Only REPORT entries get the red tint; every other type is tinted black.
                val drawableColor = when (item.type) {
                    ContextMenuItem.Type.REPORT -> UdColors.red
                    else -> UdColors.black
                }
                drawable?.setTint(drawableColor)
                // The icon goes to the left of the text at its own size; a null drawable clears
                // any icon left over from a recycled row.
                binding.root.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null,null)
                binding.root.text = item.title
            }
        }
    }

    private val adapter = Adapter()

    init {
        val rv = RecyclerView(context)
        rv.adapter = adapter
        rv.layoutManager = LinearLayoutManager(context)
        rv.overScrollMode = View.OVER_SCROLL_NEVER
        rv.setPaddingVertical(Dimension.dpToPx(4))
        rv.clipToPadding = false
        contentView = rv
        // Because the popup is focusable, it receives the back key and closes when the user
        // touches outside it.
        isFocusable = true
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        inputMethodMode = INPUT_METHOD_NOT_NEEDED
        setBackgroundDrawable(
            ContextCompat.getDrawable(
            context,
            R.drawable.bg_popup_window_corners
        )
        )
        elevation = Dimension.dpToPx(4f)
    }

    fun setItems(list: List<ContextMenuItem>) = apply { adapter.setItems(list) }
    fun setItemClickListener(listener: (ContextMenuItem) -> Unit) = apply {
        adapter.onItemClickListener = listener

    }
}
