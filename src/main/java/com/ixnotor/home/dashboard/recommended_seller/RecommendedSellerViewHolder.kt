/*
 * Renders a recommended seller card from a RecommendedSellerItem and sends taps either to the item
 * or to the HomeNavigator. bind stores the item, onAttach registers this holder as the item's
 * observer and onDetach clears it, so the item can push changes into onModelChanged only while the
 * holder is registered. The click listeners are set once in init and read whichever item is stored
 * when the click happens.
 */
package com.ixnotor.home.dashboard.recommended_seller

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.ixnotor.core.ModelObserver
import com.ixnotor.core.RecommendedSellerItem
import com.ixnotor.core.ui.UdHintPopup
import com.ixnotor.core.ui.loadAvatar
import com.ixnotor.core.util.inflate
import com.ixnotor.home.HomeAdapter
import com.ixnotor.home.HomeNavigator
import com.ixnotor.home.R
import com.ixnotor.home.databinding.HomeItemRecommendedSellerBinding

/**
 * View holder displaying a recommended seller card.
 */
class RecommendedSellerViewHolder(parent: ViewGroup) : HomeAdapter.ItemViewHolder(
    parent.inflate(R.layout.home_item_recommended_seller)
), ModelObserver<RecommendedSellerItem> {
    private val binding = HomeItemRecommendedSellerBinding.bind(itemView)
    /**
     * Resolved on each access and null when the context is not a HomeNavigator; navigation taps
     * then do nothing.
     */
    private val navigator get() = (itemView.context as? HomeNavigator)

    /**
     * Set by bind; reading it before bind, for example from onAttach or a click, throws.
     */
    private lateinit var recommendedSeller: RecommendedSellerItem

    override fun bind(item: Any) {
        // The cast throws if the adapter gives this holder any other item type.
        recommendedSeller = item as RecommendedSellerItem
    }

    override fun onAttach() {
        recommendedSeller.observer = this
    }

    override fun onDetach() {
        // After this, the item keeps no reference to the holder, so updates stop reaching a row
        // that is off screen or being reused.
        recommendedSeller.observer = null
    }


    override fun onModelChanged(model: RecommendedSellerItem) = with(binding) {
        initLoaderLayout.root.isVisible = model.initLoading
        card.isGone = model.initLoading
        info.text = model.infoBoxMessage
        // Null and empty messages both hide the box.
        info.isGone = model.infoBoxMessage.isNullOrEmpty()
        loaderLayout.root.isVisible = model.loaderVisible
        seller.isGone = model.noSellersVisible
        noSellers.isVisible = model.noSellersVisible
        bookedSolo.text = model.bookedSoloDescription
        bookedSolo.isGone = model.bookedSoloDescription.isNullOrEmpty()
        rejectedSolo.text = model.rejectedSoloDescription
        rejectedSolo.isGone = model.rejectedSoloDescription.isNullOrEmpty()
        avatar.loadAvatar(model.avatarUrl)
        fullname.text = model.fullname
        online.isVisible = model.isOnline
        verified.isVisible = model.isVerified
        favorite.isVisible = model.favorites != null
        favorite.setImageResource(
            if (model.isFavorite) com.ixnotor.core.R.drawable.ud_heart_full else com.ixnotor.core.R.drawable.ud_heart_empty
        )
        likes.text = model.likes
        clickPrice.text = model.clickPrice
        promoted.isVisible = model.isPromoted
        percent.text = "${model.salesPercent}%"
        aboutMe.text = model.aboutMe
        note.isGone = model.note.isNullOrEmpty()
        note.text = model.note
        // Shown only on the last card when another page exists and no load is running; with isLast
        // true, shouldLoadNextPage true and loaderVisible true, it stays hidden.
        btnLoadMore.isVisible = model.isLast && model.shouldLoadNextPage && !model.loaderVisible

        root.findViewById<View>(R.id.divider).isVisible = model.isLast

        // with returns the block's last value, and Unit gives the expression body a Unit result.
        Unit
    }

    init {
        binding.verified.setOnClickListener {
            UdHintPopup.show(
                anchor = it,
                verified = recommendedSeller.verified
            )
        }

        binding.favorite.setOnClickListener {
            recommendedSeller.toggleFavorite()
        }

        binding.clickArea.setOnClickListener {
            // A null profile uid is passed as an empty string.
            navigator?.showProfile(recommendedSeller.uidProfile.orEmpty(), "")
        }

        binding.note.setOnClickListener {
            // Nothing opens when noteEditorArgs is null.
            recommendedSeller.noteEditorArgs?.also {
                navigator?.showNoteEditorDialog(it)
            }
        }

        binding.bookedSolo.setOnClickListener {
            // The solo info opens only when both bookedSolo and its trackUid are non-null.
            recommendedSeller.bookedSolo?.trackUid?.also {
                navigator?.showSoloInfo(it)
            }
        }

        binding.btnLoadMore.setOnClickListener {
            recommendedSeller.loadMore()
        }
    }
}
