/*
 * A dashboard row that hosts a nested discount list and opens an alert dialog with a help link
 * when any discount is tapped. bind casts the item to DiscountBoxViewModel and hands its discounts
 * to the inner adapter. The adapter is created once per holder, so rebinding only replaces its
 * items. The dialog content is the same whichever discount is tapped.
 */
package com.ixnotor.home.dashboard.discounts

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixnotor.core.ui.showAlertDialog
import com.ixnotor.core.util.BrowsableUtil
import com.ixnotor.core.util.inflate
import com.ixnotor.home.HomeAdapter
import com.ixnotor.home.R
import com.ixnotor.home.databinding.HomeDialogDiscountAlertBinding
import com.ixnotor.home.databinding.HomeItemDiscountBoxBinding

class DiscountBoxViewHolder(parent: ViewGroup) :
  HomeAdapter.ItemViewHolder(parent.inflate(R.layout.home_item_discount_box)) {

  private val binding = HomeItemDiscountBoxBinding.bind(itemView)
  private val discountAdapter = DiscountAdapter()

  init {
    binding.rvDiscounts.adapter = discountAdapter

    discountAdapter.onItemClickListener = {
      showDiscountAlert()
    }
  }

  private fun showDiscountAlert() {
    val context = itemView.context
    val binding = HomeDialogDiscountAlertBinding.inflate(LayoutInflater.from(context))
    // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
    binding.helpLink.movementMethod = LinkMovementMethod.getInstance()
    // The dialog exists before the text is set, so the span's onClick can dismiss it before
    // opening the browser.
    val dialog = binding.root.showAlertDialog()
    binding.helpLink.text = SpannableStringBuilder()
      .append("Just in case: ")
      .append(
        "How to use discount or balance",
        object : ClickableSpan() {
          override fun onClick(widget: View) {
            dialog.dismiss()
            BrowsableUtil.openUrlDirectlyInBrowser(
              context,
              "https://app.example/help/a/discount-balance"
            )
          }

          override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Keeps the link colour set by super but removes the underline.
            ds.isUnderlineText = false
          }
        },
        Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
      )
  }

  override fun bind(item: Any) {
    // Any other item type throws ClassCastException here.
    item as DiscountBoxViewModel
    discountAdapter.setItems(item.discounts)
  }

  override fun onAttach() {}

  override fun onDetach() {}
}
