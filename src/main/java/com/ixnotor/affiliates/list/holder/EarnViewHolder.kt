/*
 * Fills one row of an earnings table from EarnItem.data: a month label, pluralized order, click
 * and payment counts, dollar sums and the total earn. Rows alternate their background by
 * data.index. The whole row is dimmed when earn parses to zero. Tapping the date forwards to the
 * item's onDateClickListener.
 */
package com.ixnotor.affiliates.list.holder

import android.view.ViewGroup
import com.ixnotor.affiliates.R
import com.ixnotor.affiliates.databinding.AffItemEarnBinding
import com.ixnotor.affiliates.list.AffiliatesListAdapter
import com.ixnotor.affiliates.list.item.EarnItem
import com.ixnotor.core.util.inflate
import com.ixnotor.core.util.isZero
import com.ixnotor.core.util.stringPluralize
import java.math.BigDecimal
import java.util.Locale

class EarnViewHolder(parent: ViewGroup) : AffiliatesListAdapter.ItemViewHolder(parent.inflate(R.layout.aff_item_earn)) {

    private lateinit var item: EarnItem
    private val binding: AffItemEarnBinding = AffItemEarnBinding.bind(itemView)

    init {
        // item is read at click time, so the listener set once here follows every rebind.
        binding.date.setOnClickListener { item.onDateClickListener() }
    }

    override fun onAttach() {
        // NOP
    }

    override fun onDetach() {
        // NOP
    }

    override fun bind(item: Any, position: Int) {
        item as EarnItem; this.item = item
        val data = item.data

        // Even indexes pass resource 0, which clears the background; odd ones get the striped
        // drawable, so index 3 is striped.
        binding.root.setBackgroundResource(if (data.index % 2 == 0) 0 else R.drawable.aff_table_odd)
        // A null or unparseable earn counts as zero: "abc" gives alpha .6, while "12.50" keeps
        // full opacity.
        val earnZero = (data.earn?.toBigDecimalOrNull() ?: BigDecimal.ZERO).isZero()
        val alpha = if (earnZero) .6f else 1f
        binding.date.text = data.date?.toString("MMM yyyy", Locale.US)
        binding.date.alpha = alpha
        binding.orderCnt.text = data.ordersCount.stringPluralize("order")
        binding.orderCnt.alpha = alpha
        binding.clickCnt.text = data.solosClicks.stringPluralize("click")
        binding.clickCnt.alpha = alpha
        binding.orderSum.text = "$" + data.ordersSum
        binding.orderSum.alpha = alpha
        binding.primeCnt.text = data.paymentsCnt.stringPluralize("prime payment")
        binding.primeCnt.alpha = alpha
        binding.primeSum.text = "$" + data.paymentsSum
        binding.primeSum.alpha = alpha
        // A null earn is shown as "$0".
        binding.earn.text = "$" + (data.earn ?: "0")
        binding.earn.alpha = alpha
    }
}
