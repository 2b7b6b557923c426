/*
 * Shows one contest award row in the home list. bind stores the row's ContestAwardViewModel and
 * fills avatar, name, title, place with its ordinal, and month from it. The model is kept so the
 * visibility marker can later call its loadNextPage.
 */
package com.ixnotor.home.my_awards.contest_award

import android.view.ViewGroup
import com.ixnotor.core.ui.loadAvatar
import com.ixnotor.core.util.getNumberOrdinal
import com.ixnotor.core.util.inflate
import com.ixnotor.home.HomeAdapter
import com.ixnotor.home.R
import com.ixnotor.home.databinding.HomeItemContestAwardBinding
import java.util.Locale

class ContestAwardViewHolder(parent: ViewGroup) : HomeAdapter.ItemViewHolder(parent.inflate(R.layout.home_item_contest_award)) {

    private val binding = HomeItemContestAwardBinding.bind(itemView)
    private lateinit var model: ContestAwardViewModel

    init {
        // One of a page's last items coming into the window asks for the next page.
        binding.visibilityMarker.onWindowVisibilityChangedListener = { if (it) model.loadNextPage?.invoke() }
    }

    override fun bind(item: Any) {
        model = item as ContestAwardViewModel
        val data = model.data
        binding.avatar.loadAvatar(model.user?.avatarUrl)
        binding.userName.text = model.user?.fullname
        // For example, a type of "Seller" gives "Top seller of the month". A null type sets null
        // text.
        binding.title.text = data.type?.let { "Top ${it.lowercase(Locale.US)} of the month" }
        binding.place.text = data.place.toString()
        // The ordinal comes from the same number as place, so the two always match.
        binding.placeOrdinal.text = getNumberOrdinal(data.place)
        // Formats as the full month name and year in US English; a null date sets null text.
        binding.date.text = data.date?.toString("MMMM yyyy", Locale.US)
    }

    override fun onAttach() {
    }

    override fun onDetach() {
    }
}
