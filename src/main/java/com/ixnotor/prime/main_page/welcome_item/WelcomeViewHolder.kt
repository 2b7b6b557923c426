/*
 * Binds the welcome row: an HTML offer text with the discount percent, a struck-through old price
 * and the new price. It also slides a floating top layout, supplied by the host, in and out as the
 * row's visibility marker reports. The layout's tag records an animation in flight, so repeated
 * visibility events do not restart it.
 */
package com.ixnotor.prime.main_page.welcome_item

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.text.HtmlCompat
import com.ixnotor.core.util.inflate
import com.ixnotor.prime.R
import com.ixnotor.prime.databinding.PrimeItemWelcomeBinding
import com.ixnotor.prime.main_page.MainPageAdapter
import com.ixnotor.prime.main_page.data.MainWelcomeItem

internal class WelcomeViewHolder(parent: ViewGroup) :
    MainPageAdapter.ItemViewHolder(parent.inflate(R.layout.prime_item_welcome)) {
    val binding = PrimeItemWelcomeBinding.bind(itemView)
    /**
     * Set by the host; it receives the whole row view, not the clicked button.
     */
    var onPrimeClickListener: ((View) -> Unit)? = null
    /**
     * Queried on every visibility change, so the host can supply the layout lazily or return null
     * to skip animating.
     */
    var floatingTopLayoutProvider: (() -> LinearLayout?)? = null

    init {
        // Registered once here rather than in bind, so a recycled row keeps a single click
        // handler.
        binding.primeMembership.setOnClickListener {
            onPrimeClickListener?.invoke(itemView)
        }
    }

    override fun onAttach() {
        // NOP
    }

    override fun onDetach() {
        // NOP
    }

    override fun bind(item: Any) {
        val data = (item as MainWelcomeItem).data

        binding.description.text = HtmlCompat.fromHtml(
            binding.description.resources.getString(R.string.prime_welcome_offer, data.offPercent),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )

        // The discountedPrice field is drawn struck through with a dollar sign, next to the new
        // price.
        binding.discountedPrice.text =
            HtmlCompat.fromHtml(
                "<strike>$${data.discountedPrice}</strike>",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        binding.newPrice.text = "$" + data.newPrice

        // Replaced on each bind, so only the latest bound row drives the floating layout.
        binding.visibilityMarker.onLocationVisibilityChangedListener = { visible ->
            onScroll(visible)
        }
    }

    private fun onScroll(contentVisible: Boolean) {
        // With no provider, or a null layout, there is nothing to animate.
        val layout = floatingTopLayoutProvider?.invoke() ?: return

        // Skip if already animating towards this state
        if (layout.tag == contentVisible) return

        // When the welcome content scrolls out of view, the floating layout slides down into
        // place.
        if (!contentVisible) {
            // Slide in only if fully hidden
            if (layout.translationY != -layout.height.toFloat()) {
                return
            }

            // The tag means false for sliding in, true for sliding out, and null when idle.
            layout.tag = false
            // For a layout 120 px tall, translationY goes from -120 to 0 over 200 ms.
            layout.animate()
                .setDuration(200L)
                .translationY(0f)
                .withEndAction {
                    // Clearing the tag at the end lets the next visibility change start an
                    // animation.
                    layout.tag = null
                }
                .start()
        } else {
            // Slide out only if fully shown
            if (layout.translationY != 0f) {
                return
            }

            layout.tag = true
            layout.animate()
                .setDuration(200L)
                .translationY(-layout.height.toFloat())
                .withEndAction {
                    layout.tag = null
                }
                .start()
        }
    }

}
