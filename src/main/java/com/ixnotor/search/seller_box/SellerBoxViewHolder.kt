/*
 * Displays one recommended seller card in the search list and keeps it in step with its
 * RecommendedSellerItem. bind stores the item, onAttach registers the holder as the item's
 * observer so onModelChanged redraws the views from the model, and onDetach unregisters it. Click
 * listeners are set once at creation and read whichever item is bound at click time, sending
 * favorite toggles to the item and profile, note and solo actions to the navigator taken from the
 * host context.
 */
package com.ixnotor.search.seller_box

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.ixnotor.core.ModelObserver
import com.ixnotor.core.RecommendedSellerItem
import com.ixnotor.core.ui.UdHintPopup
import com.ixnotor.core.ui.loadAvatar
import com.ixnotor.core.util.formatUdHighlights
import com.ixnotor.core.util.getAsJsonObjectOrNull
import com.ixnotor.core.util.getString
import com.ixnotor.core.util.inflate
import com.ixnotor.search.R
import com.ixnotor.search.SearchListAdapter
import com.ixnotor.search.SearchNavigator
import com.ixnotor.search.databinding.SearchItemSellerBoxBinding

class SellerBoxViewHolder(
    parent: ViewGroup,
) : SearchListAdapter.ItemViewHolder(parent.inflate(R.layout.search_item_seller_box)),
    ModelObserver<RecommendedSellerItem> {

    private val binding: SearchItemSellerBoxBinding = SearchItemSellerBoxBinding.bind(itemView)
    /**
     * Looked up from the context on every access; null when the host is not a SearchNavigator, so
     * navigation clicks then do nothing.
     */
    private val navigator: SearchNavigator?
        get() = itemView.context as? SearchNavigator
    /**
     * Listeners and onAttach read this, so bind must run first or an
     * UninitializedPropertyAccessException is thrown.
     */
    private lateinit var item: RecommendedSellerItem

    init {
        binding.verified.setOnClickListener {
            UdHintPopup.show(
                anchor = it,
                verified = item.verified,
            )
        }

        binding.favorite.setOnClickListener {
            item.toggleFavorite()
        }

        binding.clickArea.setOnClickListener {
            // A missing profile uid is passed on as an empty string rather than skipping
            // navigation.
            navigator?.showProfile(item.uidProfile ?: "", "")
        }

        binding.note.setOnClickListener {
            item.noteEditorArgs?.let { navigator?.showNoteEditorDialog(it) }
        }

        binding.bookedSolo.setOnClickListener {
            item.bookedSolo?.trackUid?.let { navigator?.showSoloInfo(it) }
        }
    }

    override fun bind(item: Any) {
        this.item = item as RecommendedSellerItem
    }

    override fun onAttach() {
        item.observer = this
    }

    /**
     * Clearing the observer stops a recycled holder from receiving updates for an item it no
     * longer shows.
     */
    override fun onDetach() {
        item.observer = null
    }

    override fun onModelChanged(model: RecommendedSellerItem) {
        // Null when the user or its highlight attributes are absent, and the plain fields below
        // are then used.
        val highlights = model.data.user?.attributesWithHighlights?.getAsJsonObjectOrNull()

        // The first-load placeholder and the card are shown mutually exclusively.
        binding.initLoaderLayout.root.visibility = if (model.initLoading) View.VISIBLE else View.GONE
        binding.card.visibility = if (model.initLoading) View.GONE else View.VISIBLE

        binding.info.text = model.infoBoxMessage
        binding.info.isVisible = !model.infoBoxMessage.isNullOrEmpty()

        binding.loaderLayout.root.visibility = if (model.loaderVisible) View.VISIBLE else View.GONE
        binding.seller.visibility = if (model.noSellersVisible) View.GONE else View.VISIBLE
        binding.noSellers.visibility = if (model.noSellersVisible) View.VISIBLE else View.GONE
        binding.noSellers.text = model.noSellersHint ?: "No results"

        binding.bookedSolo.text = model.bookedSoloDescription
        binding.bookedSolo.isVisible = !model.bookedSoloDescription.isNullOrEmpty()

        binding.rejectedSolo.text = model.rejectedSoloDescription
        binding.rejectedSolo.isVisible = !model.rejectedSoloDescription.isNullOrEmpty()

        binding.avatar.loadAvatar(model.avatarUrl)
        // Falls back to the plain full name when no highlighted value is produced.
        binding.fullname.text = highlights?.getString("fullname").formatUdHighlights(false) ?: model.fullname
        binding.online.isVisible = model.isOnline
        binding.verified.isVisible = model.isVerified
        binding.notVerifiedWarning.isVisible = false
        // The heart appears only when favorites is non-null; isFavorite picks full or empty.
        binding.favorite.isVisible = model.favorites != null
        binding.favorite.setImageResource(
            if (model.isFavorite) com.ixnotor.core.R.drawable.ud_heart_full else com.ixnotor.core.R.drawable.ud_heart_empty
        )
        binding.likes.text = model.likes
        binding.clickPrice.text = model.clickPrice
        binding.promoted.isVisible = model.isSearchPromoted
        // A salesPercent of 87, for example, is shown as "87%".
        binding.percent.text = "${model.salesPercent}%"
        binding.aboutMe.text = highlights?.getString("aboutme").formatUdHighlights(false) ?: model.aboutMe
        // Visibility is judged from the text actually set, whether it came from the highlight or
        // from aboutMe.
        binding.aboutMe.isVisible = !binding.aboutMe.text.isNullOrEmpty()
        // The spacer takes the place of an empty "about me" block
        binding.space.isVisible = binding.aboutMe.text.isNullOrEmpty()
        binding.note.isVisible = !model.note.isNullOrEmpty()
        binding.note.text = model.note
    }
}
