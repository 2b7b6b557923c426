/*
 * Shows discounts in a RecyclerView, each row with its title, code and a green bold sentence about
 * expiry and minimum order, and reports row taps through onItemClickListener. setItems swaps the
 * backing list and redraws every row, but does nothing when it gets the same list instance again.
 */
package com.ixnotor.home.dashboard.discounts

import android.text.SpannableStringBuilder
import android.view.ViewGroup

import androidx.core.text.bold
import androidx.core.text.color
import androidx.recyclerview.widget.RecyclerView

import com.ixnotor.core.ui.UdColors
import com.ixnotor.core.util.inflate
import com.ixnotor.data.solo.data_source.model.SoloInitData
import com.ixnotor.home.R
import com.ixnotor.home.databinding.HomeItemDiscountBinding

import java.math.RoundingMode
import java.util.Locale

class DiscountAdapter : RecyclerView.Adapter<DiscountAdapter.ItemViewHolder>() {

  var onItemClickListener: ((SoloInitData.Discount) -> Unit)? = null

  private var items = emptyList<SoloInitData.Discount>()

  fun setItems(list: List<SoloInitData.Discount>) {
    // This is a reference check only, so a different list with equal content still triggers a full
    // refresh.
    if (items === list) return
    items = list
    notifyDataSetChanged()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
    ItemViewHolder(parent).apply {
      itemView.setOnClickListener {
        // The position is read at tap time through getOrNull, so a tap while the position is
        // unknown (-1) or out of range is ignored.
        items.getOrNull(bindingAdapterPosition)
          ?.let {
            onItemClickListener?.invoke(it)
          }
      }
    }

  override fun getItemCount() = items.size

  override fun onBindViewHolder(holder: ItemViewHolder, position: Int) =
    holder.bind(items[position])

  class ItemViewHolder(
    parent: ViewGroup,
  ) : RecyclerView.ViewHolder(parent.inflate(R.layout.home_item_discount)) {
    private val binding = HomeItemDiscountBinding.bind(itemView)

    fun bind(item: SoloInitData.Discount) {
      binding.title.setText(item.title)
      binding.code.setText(item.code)

      with(binding.description) {
        setText(
          SpannableStringBuilder().append("Valid until ")
            .color(UdColors.green) {
              bold { append(item.expireDta?.toString("d MMMM yyyy", Locale.US)) }
            }
            .append(" and works on any ")
            .color(UdColors.green) {
              bold {
                // The minimum amount is rounded half up to whole dollars, so 49.50 becomes "$50+
                // solo".
                append("$" + item.minOrderAmountDecimal.setScale(0, RoundingMode.HALF_UP) + "+ solo")
              }
            }
        )
      }
    }
  }
}
