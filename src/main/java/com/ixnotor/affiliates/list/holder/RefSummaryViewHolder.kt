/*
 * Binds the AffiliateTotals of one RefSummaryItem into a summary row. The row holds a two-slice
 * pie chart, counts of hardcoded, cookied and prime referrals, earned, pending and total earnings,
 * and the expected monthly prime profit. bind fills the referrals and earnings blocks only when
 * that part of the totals is non-null. A null block keeps whatever text the recycled holder showed
 * before.
 */
package com.ixnotor.affiliates.list.holder

import android.graphics.Color
import android.view.ViewGroup
import com.ixnotor.affiliates.R
import com.ixnotor.affiliates.databinding.AffItemRefSummaryBinding
import com.ixnotor.affiliates.list.AffiliatesListAdapter
import com.ixnotor.affiliates.list.UdPieChartView
import com.ixnotor.affiliates.list.item.RefSummaryItem
import com.ixnotor.core.BaseNavigator
import com.ixnotor.core.util.createDecimalFormatter
import com.ixnotor.core.util.inflate
import com.ixnotor.data.affiliate.model.AffiliateTotals
import java.math.BigDecimal
import java.text.DecimalFormat

class RefSummaryViewHolder(parent: ViewGroup) :
    AffiliatesListAdapter.ItemViewHolder(parent.inflate(R.layout.aff_item_ref_summary)) {

    private val binding = AffItemRefSummaryBinding.bind(itemView).apply {
        lifetimeEarnings.setOnClickListener {
            //todo
        }
        myReferrals.setOnClickListener {
            //todo
        }
        primes.setOnClickListener {
            //todo
        }
    }
    private val navigator get() = itemView.context as? BaseNavigator
    /**
     * The two formatCurrency overloads share this formatter, which uses the "0.00" pattern and
     * prefixes a dollar sign.
     */
    private val currencyFormatter: DecimalFormat = createDecimalFormatter("0.00")

    /**
     * A null or unparseable string falls back to zero instead of throwing, so the field still
     * shows a dollar amount.
     */
    private fun formatCurrency(v: String?): String {
        val currency = v?.toBigDecimalOrNull() ?: BigDecimal.ZERO
        return "$" + currencyFormatter.format(currency)
    }

    private fun formatCurrency(v: BigDecimal?): String {
        return "$" + currencyFormatter.format(v ?: BigDecimal.ZERO)
    }

    override fun onAttach() {
    }

    override fun onDetach() {
    }

    override fun bind(item: Any, position: Int) {
        // The cast throws if the adapter sends any item other than a RefSummaryItem to this holder
        // type.
        val data = (item as RefSummaryItem).totals
        with(binding) {
            data.referrals?.let { referrals ->
                pieChart.setItems(
                    UdPieChartView.Item(
                        "Cookied: ${referrals.cookied}",
                        referrals.cookied,
                        Color.parseColor("#5470c6"),
                    ),
                    UdPieChartView.Item(
                        "Hardcoded: ${referrals.hardcoded}",
                        referrals.hardcoded,
                        Color.parseColor("#91cc75"),
                    ),
                )
                refsHardcoded.text = referrals.hardcoded.toString()
                refsCookied.text = referrals.cookied.toString()
                refsPrime.text = referrals.prime.toString()
            }

            data.earnings?.let { earnings ->
                this.earnings.text = formatCurrency(earnings.earned)
                this.earningsPending.text = formatCurrency(earnings.pending)

                // The total is summed from the raw strings with the same zero fallback, not from
                // the formatted text. For example, earned "10.5" and pending "2.25" give 12.75.
                val earned = earnings.earned?.toBigDecimalOrNull() ?: BigDecimal.ZERO
                val pending = earnings.pending?.toBigDecimalOrNull() ?: BigDecimal.ZERO
                this.totalEarnings.text = formatCurrency(earned.add(pending))
            }
            // This value is set on every bind, outside both null checks, and is appended as-is
            // without the currency formatter.
            primeProfit.text = "$" + data.primeExpectedMonthlyProfit
        }
    }
}
