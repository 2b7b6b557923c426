/*
 * Shows the main affiliate link and the liked-sellers link, each with a copy button, plus an HTML
 * hint about adding a sid parameter. All of it sits in a collapsible block. The collapsed state
 * lives in the LinksItem. The collapse button toggles it and re-runs bind on the same item, so
 * visibility and button text refresh at once without the adapter. The copy buttons put a link on
 * the clipboard and confirm with a Snackbar.
 */
package com.ixnotor.affiliates.list.holder

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import com.google.android.material.snackbar.Snackbar
import com.ixnotor.affiliates.R
import com.ixnotor.affiliates.databinding.AffItemLinksBinding
import com.ixnotor.affiliates.list.AffiliatesListAdapter
import com.ixnotor.affiliates.list.item.LinksItem
import com.ixnotor.core.util.inflate

class LinksViewHolder(parent: ViewGroup) : AffiliatesListAdapter.ItemViewHolder(parent.inflate(R.layout.aff_item_links)) {

    private lateinit var linksItem: LinksItem
    private val binding: AffItemLinksBinding = AffItemLinksBinding.bind(itemView)

    init {
        binding.btnCollapse.setOnClickListener {
            linksItem.toggleCollapsed()
            // bind ignores its position argument, so 0 is passed.
            bind(linksItem, 0)
        }
    }

    override fun onAttach() {
        // NOP
    }

    override fun onDetach() {
        // NOP
    }

    override fun bind(item: Any, position: Int) {
        item as LinksItem; linksItem = item

        // When collapsed, the two link blocks and the hint are hidden and the button reads
        // "Expand".
        binding.btnCollapse.text = if (item.isCollapsed) "Expand" else "Collapse"
        binding.mainLink.root.isVisible = !item.isCollapsed
        binding.mainLink.title.text = "Main link:"
        binding.mainLink.link.text = item.mainLink
        binding.mainLink.info.text = HtmlCompat.fromHtml(
            "Visitors will see <strong>Acme landing page</strong> and get your affiliate cookie",
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        // Copy listeners are replaced on every bind, and each captures the item given to that
        // bind, so a recycled holder copies the new item's link.
        binding.mainLink.btnCopyLink.setOnClickListener {
            copyTextToClipboard((item as LinksItem).mainLink)
        }

        binding.likedSellersLink.root.isVisible = !item.isCollapsed
        binding.likedSellersLink.title.text = "My favorite sellers list:"
        binding.likedSellersLink.link.text = item.likedSellersLink
        binding.likedSellersLink.info.text = HtmlCompat.fromHtml(
            "Shows a <strong>page with sellers</strong> you’ve added to your favorites. To favorite a seller, click heart button on search results page",
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        binding.likedSellersLink.btnCopyLink.setOnClickListener {
            copyTextToClipboard((item as LinksItem).likedSellersLink)
        }

        binding.warning.isVisible = !item.isCollapsed
        // The example in the hint is built from the current main link: a main link L is shown as
        // "L?sid=emailpromo.".
        binding.warning.text = HtmlCompat.fromHtml(
            "You can add <b>?sid=any-word</b> at the end of your affiliate link to specify your advertising campaign name. For example:<br/>" +
                    "${item.mainLink}?sid=emailpromo.<br/>" +
                    "This tag will be recorded on referral's account for easier tracking. <a href=\"https://affiliate-help.example/help/a/sid\">Learn more</a>",
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        // LinkMovementMethod makes the anchor in the hint respond to taps; without it the link is
        // styled but inert.
        binding.warning.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun copyTextToClipboard(text: String?) {
        // A null or empty link copies nothing and shows no Snackbar.
        if (text.isNullOrEmpty()) return
        val clipboard = itemView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // "Link" is the clip's label, not its content.
        val clip = ClipData.newPlainText("Link", text)
        clipboard.setPrimaryClip(clip)
        Snackbar.make(itemView, "Copied to clipboard", Snackbar.LENGTH_SHORT).show()
    }
}
