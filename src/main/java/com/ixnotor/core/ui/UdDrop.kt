/*
 * Builds and shows a dropdown list in a PopupWindow below or above an anchor view. The setters
 * store options and return the same builder so calls can be chained. show() reads all the options
 * at that moment, so setters called afterwards affect only the next show(). show() uses a custom
 * RecyclerView adapter if one is set, otherwise a text adapter built on the first show() from the
 * stored items. It sizes the popup from the anchor or the list, to at most seven row heights, and
 * routes item clicks to close the popup and forward the position.
 */
package com.ixnotor.core.ui

import android.content.Context
import android.graphics.Color
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixnotor.core.R
import com.ixnotor.core.databinding.CoreUdDropBinding
import com.ixnotor.core.util.hideKeyboard
import com.ixnotor.core.util.inflate

class UdDrop {
    /**
     * Lets show() push the selected index into an adapter and install its click handler; a custom
     * adapter that does not implement this interface gets neither.
     */
    interface DropAdapter {
        var onItemClickListener: ((position: Int) -> Unit)?
        var selectedItemIndex: Int
    }

    class Adapter(private val layoutId: Int) : RecyclerView.Adapter<Adapter.ViewHolder>(), DropAdapter {
        override var onItemClickListener: ((position: Int) -> Unit)? = null
        /**
         * -1 highlights no row, since no bound position equals it; each assignment rebinds every
         * row so the colour change becomes visible.
         */
        override var selectedItemIndex: Int = -1
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        var items = listOf<String>()
            set(value) {
                // The identity check skips the rebind only when the same list instance is assigned
                // again; an equal but distinct list still refreshes.
                if (field === value) return
                field = value
                notifyDataSetChanged()
            }

        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            private val selectedColor = UdColors.red

            fun bind(value: String, isSelected: Boolean) {
                (itemView as TextView).run {
                    text = value
                    setTextColor(if (isSelected) selectedColor else Color.BLACK)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val viewHolder = ViewHolder(parent.inflate(layoutId))
            viewHolder.itemView.setOnClickListener {
                // The position is read at click time rather than captured at creation, because
                // holders are recycled across rows; getOrNull also filters out NO_POSITION (-1)
                // for a holder that is not currently bound.
                val position = viewHolder.bindingAdapterPosition
                if (items.getOrNull(position) != null) {
                    onItemClickListener?.invoke(position)
                }
            }
            return viewHolder
        }

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            items.getOrNull(position)?.let {
                holder.bind(it, position == selectedItemIndex)
            }
        }
    }

    private var items: List<String>? = null
    private var customAdapter: RecyclerView.Adapter<*>? = null
    private var listAdapter: Adapter? = null
    private var onItemClickListener: ((position: Int) -> Unit)? = null
    /**
     * measurePopupHeight inflates this layout to get a row height, so the height is computed from
     * it even when a custom adapter is used.
     */
    private var layoutItemId = R.layout.core_item_drop
    private var popupWindow: PopupWindow? = null
    private var yOffset: Int = 0
    private var minWidth: Int = 0
    private var selectedItemIndex = -1
    private var useAnchorWidth = true
    private var onDismissListener: ((Parcelable?) -> Unit)? = null
    private var clipBackgroundSide = false

    fun setAdapter(adapter: RecyclerView.Adapter<*>): UdDrop {
        customAdapter = adapter
        return this
    }

    fun setItems(list: List<String>): UdDrop {
        items = list
        return this
    }

    fun setSelectedItemIndex(index: Int): UdDrop {
        selectedItemIndex = index
        return this
    }

    fun setOnItemClickListener(listener: (position: Int) -> Unit): UdDrop {
        onItemClickListener = listener
        return this
    }

    /**
     * The root view of the item layout must be a TextView
     */
    fun setLayoutItemId(id: Int): UdDrop {
        layoutItemId = id
        return this
    }

    fun setMinWidth(minWidth: Int): UdDrop {
        this.minWidth = minWidth
        return this
    }

    fun setUseAnchorWidth(use: Boolean): UdDrop {
        useAnchorWidth = use
        return this
    }

    fun setOnDismissListener(listener: (Parcelable?) -> Unit): UdDrop {
        onDismissListener = listener
        return this
    }

    fun setYOffset(y: Int): UdDrop {
        yOffset = y
        return this
    }

    fun setClipBackgroundSide(value: Boolean): UdDrop {
        clipBackgroundSide = value
        return this
    }

    fun show(anchor: View): PopupWindow? {
        // Closes any popup this instance already shows, so one instance keeps at most one popup
        // open.
        dismiss()

        // The built-in adapter is created once and keeps the items and layout id present at that
        // first call.
        if (listAdapter == null) {
            listAdapter = Adapter(layoutItemId)
            listAdapter!!.items = items ?: listOf()
        }
        val dropAdapter = customAdapter ?: listAdapter
        // An empty list opens nothing and returns null.
        if (dropAdapter != null && dropAdapter.itemCount == 0) return null
        if (dropAdapter == null && layoutItemId == 0) return null

        (dropAdapter as? DropAdapter)?.let {
            it.selectedItemIndex = selectedItemIndex
        }

        val binding = CoreUdDropBinding.inflate(LayoutInflater.from(anchor.context))
        binding.recyclerView.adapter = dropAdapter

        val width: Int
        if (useAnchorWidth) {
            width = maxOf(anchor.measuredWidth, minWidth)
        } else {
            // measure(0, 0) passes UNSPECIFIED for both dimensions, so the list reports its
            // natural width.
            binding.recyclerView.measure(0, 0)
            width = maxOf(binding.recyclerView.measuredWidth, minWidth)
        }
        // Height covers at most seven rows; for example, 12 items with 40px rows give 7 * 40 = 280
        // and the rest scroll. A result of 0 (no layout id) falls back to WRAP_CONTENT.
        val height = measurePopupHeight(anchor.context, dropAdapter?.itemCount ?: 0).run {
            if (this == 0) {
                WindowManager.LayoutParams.WRAP_CONTENT
            } else this
        }
        // Centres a popup that is wider than the anchor: an anchor of 200 and a width of 300 give
        // (200 - 300) / 2 = -50, so the popup overhangs by 50 on each side.
        val xOffset = if (width > anchor.measuredWidth) (anchor.measuredWidth - width) / 2 else 0
        anchor.hideKeyboard()
        val window = PopupWindow(binding.root, width, height, true).apply {
            // Restores the anchor's normal background if show() replaced it, then hands the list's
            // saved layout-manager state to the caller.
            setOnDismissListener {
                if (clipBackgroundSide) {
                    anchor.setBackgroundResource(R.drawable.drop_clicks_default)
                }
                onDismissListener?.invoke(binding.recyclerView.layoutManager?.onSaveInstanceState())
            }
            showAsDropDown(anchor, xOffset, yOffset)
        }
        // When the popup opens above the anchor instead of below, the offset is negated so the gap
        // still points away from the anchor.
        if (window.isAboveAnchor && yOffset != 0) {
            window.update(anchor, xOffset, -yOffset, window.width, window.height)
        }
        // Only lists longer than the seven visible rows need scrolling to show the selected row.
        // Above the anchor, that row is placed six row heights from the top, near the edge beside
        // the anchor. Below the anchor, scrollToPosition only brings it into view.
        if ((dropAdapter?.itemCount ?: 0) > 7) {
            if (window.isAboveAnchor) {
                val offset = measurePopupHeight(anchor.context, 6).toInt()
                (binding.recyclerView.layoutManager as LinearLayoutManager)
                    .scrollToPositionWithOffset(selectedItemIndex, offset)
            } else {
                binding.recyclerView.scrollToPosition(selectedItemIndex)
            }
        }

        (dropAdapter as? DropAdapter)?.let { adapter ->
            adapter.onItemClickListener = { position ->
                window.dismiss()
                onItemClickListener?.invoke(position)
            }
        }

        // The popup's shaped side and the anchor's expanded background depend on whether the popup
        // opened above or below, so both are chosen after it is shown.
        if (clipBackgroundSide) {
            binding.root.setBackgroundResource(if (window.isAboveAnchor) R.drawable.bg_drop_clicks_above else R.drawable.bg_drop_clicks_below)
            anchor.setBackgroundResource(if (window.isAboveAnchor) R.drawable.drop_clicks_expanded_above else R.drawable.drop_clicks_expanded)
        } else {
            binding.root.setBackgroundResource(R.drawable.bg_drop_clicks)
        }
        popupWindow = window
        return window
    }

    /**
     * Does nothing when no popup is open.
     */
    fun dismiss() {
        popupWindow?.dismiss()
        popupWindow = null
    }

    /**
     * Inflates one row and measures it unconstrained to get its height, then multiplies by the row
     * count capped at seven; returns 0 when no layout id is set.
     */
    private fun measurePopupHeight(context: Context, itemCount: Int): Int {
        if (layoutItemId == 0) return 0

        val view = LayoutInflater.from(context).inflate(layoutItemId, null, false)
        view.measure(0, 0)
        val itemHeight = view.measuredHeight
        return minOf(7, itemCount) * itemHeight
    }
}
