/*
 * Renders a mixed list of header and item rows, choosing each row's layout from the element's
 * runtime type. setItems replaces the whole list and redraws every row. Each view holder casts its
 * element back to the expected type, so the list may hold only ThankYouPageHeader and
 * ThankYouPageItem objects, and any other type throws when its view type is requested.
 */
package com.ixnotor.prime.thank_you_page

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.ixnotor.core.BaseNavigator
import com.ixnotor.core.util.inflate
import com.ixnotor.prime.R
import com.ixnotor.prime.databinding.PrimeItemThankYouHeaderBinding
import com.ixnotor.prime.databinding.PrimeItemThankYouItemBinding
import com.ixnotor.prime.thank_you_page.data.ThankYouPageHeader
import com.ixnotor.prime.thank_you_page.data.ThankYouPageItem

class ThankYouPageAdapter : RecyclerView.Adapter<ThankYouPageAdapter.BaseViewHolder>() {

    private val items = mutableListOf<Any>()

    // 0 = header, 1 = item
    override fun getItemViewType(position: Int): Int = when (items.getOrNull(position)) {
        is ThankYouPageHeader -> 0
        is ThankYouPageItem -> 1
        else -> throw IllegalArgumentException()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            0 -> HeaderViewHolder(parent)
            1 -> ItemViewHolder(parent)
            else -> throw IllegalArgumentException()
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // getOrNull guards against a position past the end of the list, leaving the holder unbound
        // instead of throwing.
        items.getOrNull(position)?.let(holder::bind)
    }

    fun setItems(items: List<Any>?) {
        this.items.clear()
        // A null list simply empties the adapter.
        if (items != null) this.items.addAll(items)
        notifyDataSetChanged()
    }

    abstract class BaseViewHolder(parent: ViewGroup, layoutRes: Int) :
        RecyclerView.ViewHolder(parent.inflate(layoutRes)) {

        abstract fun bind(item: Any)
    }

    class HeaderViewHolder(parent: ViewGroup) :
        BaseViewHolder(parent, R.layout.prime_item_thank_you_header) {

        private val binding = PrimeItemThankYouHeaderBinding.bind(itemView)

        override fun bind(item: Any) {
            item as ThankYouPageHeader
            binding.apply {
                date.isGone = item.date.isNullOrEmpty()
                date.text = item.date
            }
        }
    }

    class ItemViewHolder(parent: ViewGroup) :
        BaseViewHolder(parent, R.layout.prime_item_thank_you_item) {

        private val binding = PrimeItemThankYouItemBinding.bind(itemView)
        /**
         * Looked up from the view's context on each click, so when that context is not a
         * BaseNavigator a click does nothing.
         */
        private val navigator get() = itemView.context as? BaseNavigator

        override fun bind(item: Any) {
            item as ThankYouPageItem
            binding.apply {
                title.text = item.title
                text.text = item.text
                saveAmount.isGone = item.savedAmount.isNullOrEmpty()
                saveAmount.text = item.savedAmount
                // A listener is set only for a non-empty link and cleared otherwise, because a
                // recycled holder would keep the previous item's listener. isClickable is reset
                // below as well, since setting a listener makes the view clickable and clearing it
                // does not undo that.
                root.setOnClickListener(item.link.takeIf { !it.isNullOrEmpty() }?.let {
                    View.OnClickListener { navigator?.navigate(item.link!!) }
                })
                root.isClickable = !item.link.isNullOrEmpty()
            }
        }
    }
}
