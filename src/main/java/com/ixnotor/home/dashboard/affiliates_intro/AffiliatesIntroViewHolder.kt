/*
 * Binds a dashboard list row that introduces the affiliate program. It fills the link and
 * description from an AffiliatesIntroViewModel and loads a bundled image with Coil. Both click
 * listeners are attached once, when the holder is created, so they keep working across rebinds.
 */
package com.ixnotor.home.dashboard.affiliates_intro

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.ViewGroup
import coil.Coil
import coil.request.ImageRequest
import com.ixnotor.core.BaseNavigator
import com.ixnotor.core.util.inflate
import com.ixnotor.home.HomeAdapter
import com.ixnotor.home.R
import com.ixnotor.home.databinding.HomeItemAffiliatesIntroBinding
import org.koin.core.component.KoinComponent

class AffiliatesIntroViewHolder(
    parent: ViewGroup
) : HomeAdapter.ItemViewHolder(parent.inflate(R.layout.home_item_affiliates_intro)), KoinComponent {

    private val binding = HomeItemAffiliatesIntroBinding.bind(itemView)

    /**
     * Resolved on each access. If the hosting context is not a BaseNavigator this is null and the
     * affiliate-area click does nothing.
     */
    private val navigator: BaseNavigator?
        get() = itemView.context as? BaseNavigator

    init {
        binding.apply {
            btnCopyLink.setOnClickListener {
                val clipboard = it.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Reads the link from the view at click time, so it copies whatever the latest
                // bind wrote there.
                clipboard.setPrimaryClip(ClipData.newPlainText(link.text, link.text))
            }

            btnAffiliateArea.setOnClickListener {
                navigator?.navigate("/affiliates")
            }
        }
    }

    override fun bind(item: Any) {
        // Throws ClassCastException if the adapter hands this holder any other item type.
        item as AffiliatesIntroViewModel
        binding.apply {
            link.text = item.link

            imageBear.let { view ->
                Coil.imageLoader(view.context).enqueue(
                    ImageRequest.Builder(view.context)
                        .data("file:///android_asset/home_aff_bear.webp")
                        .target(view)
                        .build()
                )
            }

            description.text = item.text
        }
    }

    override fun onAttach() {}

    override fun onDetach() {}
}
