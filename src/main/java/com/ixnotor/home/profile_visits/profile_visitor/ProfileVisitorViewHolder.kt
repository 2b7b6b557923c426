/*
 * Binds one ProfileVisitorCard into a layout with three boxes: premium upsell, visitor details and
 * guest count. Only the box that matches the card's subtype is shown. Click listeners are set once
 * in init and read the current card, so bind must run before any click arrives. The visitor-area
 * and message listeners cast that card to VisitorCard. When a visibility marker becomes visible,
 * it calls the card's loadNextPage for paging. Disabled visitor cards are covered by a blur view.
 */
package com.ixnotor.home.profile_visits.profile_visitor

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import com.ixnotor.core.util.inflate
import com.ixnotor.core.ui.loadAvatar
import com.ixnotor.data.user.buyerRatingFormatted
import com.ixnotor.home.HomeAdapter
import com.ixnotor.home.HomeNavigator
import com.ixnotor.home.R
import com.ixnotor.home.databinding.HomeItemProfileVisitorBinding
import org.joda.time.DateTime
import java.util.Locale

class ProfileVisitorViewHolder(parent: ViewGroup)
    : HomeAdapter.ItemViewHolder(parent.inflate(R.layout.home_item_profile_visitor)) {

    // null if the context is not a HomeNavigator
    private val navigator get() = itemView.context as? HomeNavigator

    private val binding = HomeItemProfileVisitorBinding.bind(itemView)
    /**
     * This is assigned only in bind. A listener that fires before bind has run would find it
     * uninitialized and throw.
     */
    private lateinit var card: ProfileVisitorCard

    /**
     * Blurs the root content behind the overlay with a radius of 3. It starts disabled, and
     * setVisitor switches it on only for cards that are not enabled.
     */
    private val blurViewController = binding.blurView.setupWith(binding.root)
            .setBlurEnabled(false)
            .setBlurRadius(3f)

    init {
        binding.premiumBox.setOnClickListener { navigator?.showPrime() }
        binding.visitorClickArea.setOnClickListener {
            // Visitors without a user, or without uidProfile, do nothing when clicked.
            val user = (card as VisitorCard).visitor.user ?: return@setOnClickListener
            user.uidProfile?.let { navigator?.showProfile(it, "") }
        }
        binding.btnMessage.setOnClickListener {
            (card as VisitorCard).visitor.user?.uid?.let { uid ->
                navigator?.showChat(uid)
            }
        }
        binding.visibilityMarker.setOnWindowVisibilityChangedListener {
            // Only VisitorCard entries with a loadNextPage callback react. Other card kinds ignore
            // this visibility change.
            if (it) {
                (card as? VisitorCard)?.loadNextPage?.invoke()
            }
        }
        binding.ref.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun bind(item: Any) {
        this.card = item as ProfileVisitorCard
        binding.premiumBox.visibility = if (card is UpgradeProfileCard) View.VISIBLE else View.GONE
        // INVISIBLE rather than GONE keeps the visitor box's space in the layout for the other
        // card kinds.
        binding.visitorBox.visibility = if (card is VisitorCard) View.VISIBLE else View.INVISIBLE
        binding.guestsBox.visibility = if (card is GuestsCard) View.VISIBLE else View.GONE
        // The overlay shows only for a VisitorCard whose isEnabled is false.
        binding.blurView.visibility = if ((card as? VisitorCard)?.isEnabled == false) View.VISIBLE else View.GONE
        when (val card = card) {
            is GuestsCard -> setGuests(card)
            is UpgradeProfileCard -> {}
            is VisitorCard -> setVisitor(card)
        }
    }

    override fun onAttach() {}

    override fun onDetach() {}

    private fun setGuests(guests: GuestsCard) {
        // A count of 1 gives "1 Ixnotor user", while 0 or 3 give "0 Ixnotor users" and "3 Ixnotor
        // users".
        binding.guests.text = "${guests.count} Ixnotor user${if (guests.count == 1) "" else "s"}"
    }

    private fun setVisitor(visitorCard: VisitorCard) {
        val visitor = visitorCard.visitor
        binding.avatar.loadAvatar(visitor.user?.avatarUrl)
        binding.name.text = visitor.user?.fullname
        binding.rating.text = visitor.user?.buyerRatingFormatted
        binding.visitTimes.text = "Visited your profile ${visitor.uvisits} time${if (visitor.uvisits == 1) "" else "s"}"
        binding.firstVisitDate.text = "First visit on " + formatDateTime(visitor.dtaFirst)
        // The last-visit line shows only when uvisits is above 1. Its text is still set, so a
        // recycled view never keeps an old value.
        binding.lastVisitDate.visibility = if (visitor.uvisits > 1) View.VISIBLE else View.GONE
        binding.lastVisitDate.text = "Last visit on " + formatDateTime(visitor.dtaLast)
        // Visibility depends on the raw visitor.ref, while the text shown comes from refFormatted.
        binding.ref.visibility = if (visitor.ref.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.ref.text = visitorCard.refFormatted
        blurViewController.setBlurEnabled(!visitorCard.isEnabled)
    }

    private fun formatDateTime(date: DateTime?): String? {
        // Dates in the current year use "d MMM, HH:mm" and other years add yyyy. Locale.US keeps
        // the month names in English, and a null date returns null.
        return date?.toString(
            "${if(DateTime.now().year == date.year) "d MMM" else "d MMM yyyy"}, HH:mm",
            Locale.US
        )
    }
}
