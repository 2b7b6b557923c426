/*
 * Shows the form's products as selectable cards and reports taps by position. The list is replaced
 * wholesale through setItems, which is skipped when both the change stamp and the selected index
 * match the previous call.
 */
package com.ixnotor.payment.prime

import android.graphics.Color
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.ixnotor.core.util.inflate
import com.ixnotor.data.prime.PrimeProducts
import com.ixnotor.payment.R
import com.ixnotor.payment.databinding.PaymentItemProductBinding

class ProductAdapter : RecyclerView.Adapter<ProductAdapter.ItemViewHolder>() {

    private val items: MutableList<PrimeProducts.Product> = mutableListOf()
    private var currentProductIndex: Int = -1
    private var hashCode: Long = 0

    var onProductClickListener: ((Int) -> Unit)? = null

    fun setItems(list: List<PrimeProducts.Product>, currentProductIndex: Int, hashCode: Long) {
        // For example, a reselection from 0 to 1 with the same stamp still redraws, while a repeat
        // notify with stamp and index both unchanged does nothing.
        if (this.hashCode == hashCode && this.currentProductIndex == currentProductIndex) return
        this.hashCode = hashCode
        this.currentProductIndex = currentProductIndex
        this.items.clear()
        this.items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val holder = ItemViewHolder(parent)
        holder.binding.content.setOnClickListener {
            // The position is read at click time rather than captured at creation, since one
            // holder is reused across positions.
            onProductClickListener?.invoke(holder.bindingAdapterPosition)
        }
        return holder
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position], position == currentProductIndex)
    }

    class ItemViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.payment_item_product)) {

        val binding: PaymentItemProductBinding = PaymentItemProductBinding.bind(itemView)

        fun bind(item: PrimeProducts.Product, isCurrent: Boolean) {
            binding.root.setCardBackgroundColor(
                if (isCurrent) Color.parseColor("#f0f0f0") else Color.WHITE
            )
            binding.checkBox.setImageResource(
                if (isCurrent) com.ixnotor.core.R.drawable.ud_dot_circled else com.ixnotor.core.R.drawable.ud_circle_empty
            )
            binding.title.text = item.title
            // A product with discountPercent 20 shows "20% OFF"; at 0 the badge is hidden.
            binding.discount.text = "${item.discountPercent}% OFF"
            binding.discount.isVisible = item.discountPercent != 0
            // The first dollar sign is literal, so an amount of 9.99 shows as $9.99.
            binding.amount.text = "$${item.amount}"
        }
    }
}
