/*
 * Renders the stats row above search results: a label naming the query, a notice when no sellers
 * match the keyword, a seller warning with a tappable link, and a button that opens the promote
 * screen through the hosting context. The warning text and its link span never change, so init
 * builds them once. bind only toggles visibility and the label text for each SearchStatsItem.
 */
package com.ixnotor.search.stats

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.ixnotor.core.util.BrowsableUtil
import com.ixnotor.core.util.inflate
import com.ixnotor.search.R
import com.ixnotor.search.SearchListAdapter
import com.ixnotor.search.SearchNavigator
import com.ixnotor.search.databinding.SearchItemStatsBinding

class SearchStatsViewHolder(
    parent: ViewGroup
): SearchListAdapter.ItemViewHolder(parent.inflate(R.layout.search_item_stats)) {

    private val binding = SearchItemStatsBinding.bind(itemView)

    private lateinit var stats: SearchStatsItem

    /**
     * Resolved on each access; it is null when the context does not implement SearchNavigator, and
     * the button click then does nothing.
     */
    private val navigator: SearchNavigator?
        get() {
            return itemView.context as? SearchNavigator
        }

    init {

        binding.btnGrabBestSpot.setOnClickListener {
            navigator?.let {
                it.showPromoteMe()
            }
        }

        val spannableString = SpannableStringBuilder()
        spannableString.append("You have enabled Seller mode, but buyers are not able to find you, because you have " +
                "nothing written in \"About me\" field. ")
        val linkSpan = object: ClickableSpan() {
            override fun onClick(widget: View) {
                BrowsableUtil.openUrlDirectlyInBrowser(
                    itemView.context,
                    "https://adexchange.example/settings/seller")
            }
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Keeps the link colour applied by super but removes the underline.
                ds.isUnderlineText = false
            }
        }
        // The span starts after the first sentence, so only the second sentence is clickable and
        // opens the seller settings page in the browser.
        val linkStart = spannableString.length
        spannableString.append("Please fill \"About me\" on your Seller settings screen" +
                " or turn off Seller mode.")
        spannableString.setSpan(
            linkSpan,
            linkStart,
            spannableString.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        binding.notSearchableWarning.text = spannableString
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        binding.notSearchableWarning.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun bind(item: Any) {
        this.stats = item as SearchStatsItem

        binding.noSellersByKeyword.isVisible = stats.noSellersByKeyword
        binding.notSearchableWarning.isVisible = stats.searchableWarning
        binding.btnGrabBestSpot.isVisible = stats.grabBestSpotVisible
        binding.searchResultsLabel.isVisible = !stats.searchQuery.isNullOrEmpty()
        binding.searchResultsLabel.text =
            "${if (stats.noSellersByKeyword) "No" else "Found"} search results for ${stats.searchQuery}"
    }

    override fun onAttach() {}

    override fun onDetach() {}
}
