/*
 * Binds one traffic-click row of the affiliates list: location, timestamp, IP, usage-type badges,
 * referrer link and device icons. Click listeners are attached once in init and read the item
 * stored by bind when they fire, so they act on whatever row the holder currently shows. Taps open
 * a map dialog for the location, the referrer in a browser, or hint popups. bind sets each view
 * for both the present and the absent case, since one holder is reused across many rows.
 */
package com.ixnotor.affiliates.list.holder

import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.ixnotor.affiliates.R
import com.ixnotor.affiliates.databinding.AffItemTrafficClickBinding
import com.ixnotor.affiliates.list.AffiliatesListAdapter
import com.ixnotor.affiliates.list.ClickMapDialog
import com.ixnotor.affiliates.list.item.TrafficClickItem
import com.ixnotor.core.ui.UdHintPopup
import com.ixnotor.core.ui.getCountryFlagRes
import com.ixnotor.core.util.BrowsableUtil
import com.ixnotor.core.util.Dimension
import com.ixnotor.core.util.inflate
import java.util.Locale

class TrafficClickViewHolder(parent: ViewGroup) : AffiliatesListAdapter.ItemViewHolder(parent.inflate(R.layout.aff_item_traffic_click)) {

    private val binding = AffItemTrafficClickBinding.bind(itemView)

    private lateinit var clickItem: TrafficClickItem

    init {
        // When the marker at the row's end becomes visible, the item's optional callback requests
        // the next page; rows without the callback do nothing.
        binding.visibilityMarker.setOnWindowVisibilityChangedListener {
            if (it) {
                clickItem.loadNextPage?.invoke()
            }
        }

        binding.locationArea.setOnClickListener { view ->
            clickItem.data.location?.let { location ->
                ClickMapDialog(view.context)
                    .setLocation(location.latitude, location.longitude)
                    .setIp(clickItem.data.ip)
                    .show()
            }
        }

        binding.refUrl.setOnClickListener { view -> clickItem.data.referrer?.link?.let { BrowsableUtil.openUrlDirectlyInBrowser(view.context, it) } }
        binding.iconMobile.setOnClickListener { view -> UdHintPopup.show(view, text = clickItem.data.mobile?.hint, verticalOffset = Dimension.dpToPx(6)) }
        binding.iconPlatform.setOnClickListener { view -> UdHintPopup.show(view, text = clickItem.data.platform?.hint, verticalOffset = Dimension.dpToPx(6)) }
        binding.iconBrowser.setOnClickListener { view -> UdHintPopup.show(view, text = clickItem.data.browser?.hint, verticalOffset = Dimension.dpToPx(6)) }
        // The hint shows only for the same three usage types that bind marks with a badge and a "-
        // info" suffix, so plain usage text gets no popup.
        binding.infoText.setOnClickListener { view ->
            clickItem.data.usageType?.let { usageType ->
                if (usageType.isHome || usageType.isDatacenter || usageType.isAnonymousProxy) {
                    UdHintPopup.show(view, text = usageType.hint)
                }
            }
        }
    }

    // Resolves a drawable named "aff_icon_<id>" with dashes turned into underscores
    @DrawableRes
    private fun getIcon(id: String?): Int {
        // A null id leaves res null. getIdentifier returns 0 when no drawable matches, and
        // setImageResource(0) then clears the icon.
        val res = id?.replace('-', '_')?.lowercase(Locale.ROOT)
        return itemView.context.resources.getIdentifier("aff_icon_$res", "drawable", itemView.context.packageName)
    }

    override fun onAttach() {
    }

    override fun onDetach() {
    }

    override fun bind(item: Any, position: Int) {
        clickItem = item as TrafficClickItem
        val data = clickItem.data

        // Odd indexes get the striped background. Resource 0 clears it, which is needed because a
        // recycled holder may still carry a stripe.
        binding.root.setBackgroundResource(if ((data.index % 2) != 0) R.drawable.aff_table_odd else 0)

        binding.countryFlag.setImageResource(data.location?.abr?.let { it.getCountryFlagRes(itemView.context) } ?: 0)

        binding.countryName.text = data.location?.country ?: "-"

        binding.cityName.text = data.location?.city ?: "-"

        // A fixed US locale keeps the month abbreviation independent of the device language.
        binding.date.text = data.dta?.toString("dd MMM, HH:mm", Locale.US)

        binding.ip.text = data.ip

        data.usageType?.let {
            binding.infoHome.text = it.text
            binding.infoHome.isVisible = it.isHome

            binding.infoDatacenter.text = it.text
            binding.infoDatacenter.isVisible = it.isDatacenter || it.isAnonymousProxy

            // For example, a home connection shows the home badge with the usage text, and
            // infoText reads "- " plus the extra info. Any other type hides both badges and shows
            // only its text.
            binding.infoText.text = if (it.isHome || it.isDatacenter || it.isAnonymousProxy) "- ${it.info}" else it.text
        } ?: run {
            binding.infoHome.isVisible = false
            binding.infoDatacenter.isVisible = false
            binding.infoText.text = ""
        }

        binding.refUrl.text = data.referrer?.title
        binding.refUrl.isVisible = data.referrer != null

        binding.iconMobile.isVisible = data.mobile != null
        // The mobile icon is the same drawable for every row; only its visibility depends on the
        // data.
        binding.iconMobile.setImageResource(getIcon("mobile_phone"))

        binding.iconBrowser.isVisible = data.browser != null
        binding.iconBrowser.setImageResource(getIcon(data.browser?.styleClass))

        binding.iconPlatform.isVisible = data.platform != null
        binding.iconPlatform.setImageResource(getIcon(data.platform?.styleClass))
    }
}
