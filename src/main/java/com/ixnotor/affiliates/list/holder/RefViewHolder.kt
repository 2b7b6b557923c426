/*
 * Renders one referrer row of the affiliates table from a RefItem. The row shows an avatar,
 * online, hardcoded and prime markers, a country flag, the registration date in the user's custom
 * timezone, the spent and cut amounts, and a name. bind stores the AffiliateReferrer in ref. The
 * click listeners created in init read ref at tap time, so they act on the row currently bound.
 * Because ref is lateinit, bind must run before any tap.
 */
package com.ixnotor.affiliates.list.holder

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.ixnotor.affiliates.R
import com.ixnotor.affiliates.databinding.AffItemRefBinding
import com.ixnotor.affiliates.list.AffiliatesListAdapter
import com.ixnotor.affiliates.list.item.RefItem
import com.ixnotor.core.BaseNavigator
import com.ixnotor.core.ui.UdHintPopup
import com.ixnotor.core.ui.getCountryFlagRes
import com.ixnotor.core.ui.loadAvatar
import com.ixnotor.core.util.Dimension
import com.ixnotor.core.util.inflate
import com.ixnotor.data.affiliate.model.AffiliateReferrer
import com.ixnotor.data.prefs.AppPreferences
import org.joda.time.DateTimeZone
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Locale

class RefViewHolder(parent: ViewGroup) :
    AffiliatesListAdapter.ItemViewHolder(parent.inflate(R.layout.aff_item_ref)), KoinComponent {

    private val prefs: AppPreferences by inject()
    private val binding = AffItemRefBinding.bind(itemView)
    private val navigator get() = itemView.context as? BaseNavigator
    private lateinit var ref: AffiliateReferrer

    /**
     * This is read once when the holder is built, so later preference changes don't reach it. A
     * null id makes Joda's forID return the default zone.
     */
    private val tz = prefs.appInitData?.user?.customTimezone

    init {
        binding.countryFlag.setOnClickListener { view ->
            UdHintPopup.show(
                anchor = view,
                text = ref.country?.name,
                verticalOffset = Dimension.dpToPx(6),
            )
        }
        binding.userName.setOnClickListener {
            // A missing uidProfile is passed as an empty string.
            navigator?.showProfile(ref.uidProfile.orEmpty(), "")
        }

    }

    override fun onAttach() {
    }

    override fun onDetach() {
    }

    override fun bind(item: Any, position: Int) {
        val data = (item as RefItem).data
        ref = data
        with(binding) {
            // Rows are striped by data.index. Index 3 gets aff_table_odd, and index 4 clears the
            // background with resource 0.
            root.setBackgroundResource(if (data.index % 2 == 0) 0 else R.drawable.aff_table_odd)
            avatar.loadAvatar(data.avatar?.conversionsImages?.get("big"))
            ivStatusOnline.isVisible = data.isOnline
            hardcoded.isVisible = data.isHardcoded
            // A missing country or abbreviation gives resource 0, which clears the flag image.
            countryFlag.setImageResource(
                data.country?.telemetryAbr?.getCountryFlagRes(itemView.context) ?: 0
            )
            iconPrime.isVisible = data.isPrime
            date.text = data.dtaReg
                ?.withZone(DateTimeZone.forID(tz))
                ?.toString("d MMM yyyy", Locale.US)
            spent.text = "$" + data.spent
            // Only the exact string "0.00" is dimmed to 0.6 alpha, so "0" or "0.0" stays fully
            // opaque. The cut field below follows the same rule.
            spent.alpha = if (data.spent == "0.00") 0.6f else 1f
            cut.text = "$" + data.cut
            cut.alpha = if (data.cut != "0.00") 1f else 0.6f
            userName.text = data.fullname
        }
    }
}
