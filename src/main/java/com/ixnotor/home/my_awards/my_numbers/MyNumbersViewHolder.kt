/*
 * Renders a home-list row of account statistics from the MyNumbersApiModel inside a
 * MyNumbersViewModel. bind writes amounts, counts and yes/no flags straight into the views, then
 * passes each seller rate to a helper that shows "n/a" for zero or the value plus a coloured,
 * signed difference from the Ixnotor figure built by formatDelta. The seller-only rows are then
 * dimmed unless the app init data held in AppPreferences marks the user as a seller.
 */
package com.ixnotor.home.my_awards.my_numbers

import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import com.ixnotor.core.ui.UdColors
import com.ixnotor.core.util.createDecimalFormatter
import com.ixnotor.core.util.inflate
import com.ixnotor.core.util.round
import com.ixnotor.core.util.stringPluralize
import com.ixnotor.data.prefs.AppPreferences
import com.ixnotor.home.HomeAdapter
import com.ixnotor.home.R
import com.ixnotor.home.databinding.HomeItemMyNumbersBinding
import java.math.BigDecimal
import kotlin.math.absoluteValue
import kotlin.math.roundToInt
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@SuppressLint("SetTextI18n")
class MyNumbersViewHolder(parent: ViewGroup) : HomeAdapter.ItemViewHolder(parent.inflate(R.layout.home_item_my_numbers)), KoinComponent {
    private val binding = HomeItemMyNumbersBinding.bind(itemView)
    private val currencyFormatter = createDecimalFormatter("0.00")
    /**
     * Resolved lazily through Koin on first use in bind.
     */
    private val preferences by inject<AppPreferences>()

    @SuppressLint("SetTextI18n")
    override fun bind(item: Any) {
        // Any other item type throws ClassCastException here.
        val data = (item as MyNumbersViewModel).data
        binding.apply {
            // The first "$" is a literal dollar sign; a null or unparseable amount shows "$0.00".
            myOrders.text = "$${currencyFormatter.format(data.amountSpent?.toBigDecimalOrNull() ?: BigDecimal.ZERO)}"
            myEarnings.text = "$${currencyFormatter.format(data.amountEarned?.toBigDecimalOrNull() ?: BigDecimal.ZERO)}"
            forumLikes.text = data.countForumLikes.toString()
            forumPosts.text = data.countForumPosts.toString()
            awards.text = data.countAwards.toString()
            hof.text = if (data.isHof) "Yes" else "No"
            prime.text = if (data.isPrime) "Yes" else "No"

            formatGotSalesRatio(data.salesPercent, data.salesPercentIxnotor)
            formatRepeatOrdersRate(data.repeatOrdersRate, data.repeatOrdersRateIxnotor)
            formatOrderAccept(data.acceptInSec, data.acceptInSecIxnotor)
            // Only exactly 0 shows "n/a"; 12.6 shows "13%".
            avgFilteredClicks.text = if (data.filteredPercent == 0f) "n/a" else "${data.filteredPercent.roundToInt()}%"
            // Rounding means a delivery time under 0.5 hours also shows "n/a".
            data.deliveryTime.roundToInt().let {
                avgDelivered.text = if (it == 0) "n/a" else it.stringPluralize("hour")
            }

            // Missing init data counts as not a seller, so these rows are dimmed rather than
            // hidden.
            val isSeller = preferences.appInitData?.user?.isSeller ?: false
            labelGotSalesRatio.setEnabledAlpha(isSeller)
            gotSalesRatio.setEnabledAlpha(isSeller)
            labelRepeatCustomers.setEnabledAlpha(isSeller)
            repeatCustomers.setEnabledAlpha(isSeller)
            labelAvgOrderAccept.setEnabledAlpha(isSeller)
            avgOrderAccept.setEnabledAlpha(isSeller)
            labelAvgFilteredClicks.setEnabledAlpha(isSeller)
            avgFilteredClicks.setEnabledAlpha(isSeller)
            labelAvgDelivered.setEnabledAlpha(isSeller)
            avgDelivered.setEnabledAlpha(isSeller)
        }
    }

    private fun formatRepeatOrdersRate(repeatOrdersRate: Int, repeatOrdersRateIxnotor: Int) {
        with(binding.repeatCustomers) {
            // Zero shows "n/a" without a comparison, whatever the Ixnotor rate is.
            text = if (repeatOrdersRate == 0) "n/a"
            else SpannableStringBuilder().apply {
                append("$repeatOrdersRate%")
                // For 40% against an Ixnotor 55%, the delta is -15 and shows " (-15%)" in red.
                append(formatDelta(repeatOrdersRate - repeatOrdersRateIxnotor))
            }
        }
    }

    private fun formatGotSalesRatio(sellerPercent: Int, ixnotorSellerPercent: Int) {
        with(binding.gotSalesRatio) {
            text = if (sellerPercent == 0) "n/a" else SpannableStringBuilder().apply {
                append("$sellerPercent%")
                append(formatDelta(sellerPercent - ixnotorSellerPercent))
            }
        }
    }

    private fun formatOrderAccept(acceptInSec: Int, acceptInSecIxnotor: Int) {
        with(binding.avgOrderAccept) {
            text = if (acceptInSec == 0) "n/a" else SpannableStringBuilder().apply {
                // For example, 5400 seconds gives 1.5 hours.
                val hoursVal = acceptInSec / 3600.0
                val hoursText = hoursVal.round(if (hoursVal < 1) 2 else 0).let {
                    // Any rounded value below 1 is shown as "1 hour", so a short average never
                    // reads as zero.
                    if (it < 1) "1 hour" else it.toInt().stringPluralize("hour")
                }
                append(hoursText)
                // Accepting faster than the Ixnotor average gives a negative delta, so negative is
                // green here.
                append(formatDelta(acceptInSec - acceptInSecIxnotor, inSec = true, negativeGreen = true))
            }
        }
    }

    /**
     * Builds a signed, coloured suffix such as " (+5%)", or an empty builder when the delta is 0.
     * Its span survives being appended to the caller's SpannableStringBuilder.
     */
    private fun formatDelta(delta: Int, inSec: Boolean = false, negativeGreen: Boolean = false): CharSequence =
        SpannableStringBuilder().apply {
            if (delta == 0)
                // Returns from formatDelta itself, because apply is inline.
                return this
            val absDelta = delta.absoluteValue
            val negative = delta < 0
            val minutes = absDelta / 60.0
            val hours = absDelta / 3600.0
            // With inSec, 45 stays in seconds, 150 rounds to 3 minutes and 7200 gives 2 hours;
            // otherwise the delta is a percentage.
            val deltaStr = if (inSec) {
                when {
                    absDelta < 60 -> absDelta.stringPluralize("sec", '\u0000')
                    minutes < 60 -> minutes.roundToInt().stringPluralize("min", '\u0000')
                    else -> hours.roundToInt().stringPluralize("hour")
                }
            } else
                "$absDelta%"
            val colors = if (negativeGreen) listOf(UdColors.green, UdColors.red) else listOf(UdColors.red, UdColors.green)
            val plusMinus = if (negative) "-" else "+"
            // Negative deltas take the first colour, positive ones the second
            val color = ForegroundColorSpan(colors[if (negative) 0 else 1])
            val start = this.length
            append(" ($plusMinus$deltaStr)")
            // start is 0 because the builder is still empty here, so the span colours the whole
            // suffix.
            setSpan(color, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

    private fun View.setEnabledAlpha(enabled: Boolean) {
        alpha = if (enabled) 1f else 0.5f
    }

    override fun onAttach() {
    }

    override fun onDetach() {
    }
}
