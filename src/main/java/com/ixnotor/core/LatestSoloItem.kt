/*
 * Builds a display-ready row for one solo order from a SoloApiModel. Partner fields and the date
 * are copied out, then the order's life state picks a color along with colored status and
 * click-count texts. The description markup becomes styled text with tinted thumb icons.
 * Everything is computed once in init, so the item does not change after construction. Koin must
 * be able to supply a Context before an item is built, because parsing the description uses it.
 */
package com.ixnotor.core

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.text.HtmlCompat
import com.ixnotor.core.ui.UdColors
import com.ixnotor.core.ui.UdIconTagHandler
import com.ixnotor.core.util.Dimension
import com.ixnotor.core.util.getTintedDrawable
import com.ixnotor.data.base.OrderLifeState
import com.ixnotor.data.base.SoloApiModel
import java.util.Locale
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LatestSoloItem(data: SoloApiModel) : KoinComponent {
    /**
     * Resolved lazily from Koin on first access, which happens inside init when the description is
     * parsed.
     */
    private val context: Context by inject()
    
    val fullname: String?
    val avatarUrl: String?
    val soloTrackUid: String?
    val orderDate: CharSequence?
    val isProposal: Boolean
    val statusColor: Int
    val status: CharSequence
    val deliveryClicks: CharSequence
    val description: CharSequence

    init {
        fullname = data.partner?.fullname
        avatarUrl = data.partner?.avatarUrl
        soloTrackUid = data.trackUid
        // Null when the order has no date; otherwise formatted with US month names.
        orderDate = data.dta?.toString("d MMM yyyy", Locale.US)

        val statusResultSpan = SpannableStringBuilder()
        val deliveryClicksSpan = SpannableStringBuilder()
        // Only the FINISHED branch uses this combined delivered / ordered text.
        val delivered = "${data.deliveryClicks} / ${data.orderClicks}"

        isProposal = data.lifeState === OrderLifeState.PROPOSAL

        // Each branch sets the color, then appends text and spans it. The start argument is read
        // before append runs, since Kotlin evaluates arguments left to right, so each span covers
        // exactly the appended part. PROPOSAL and ACCEPTED show only the ordered count. DELIVERING
        // colors the delivered count and grays the ' / ordered' suffix.
        when (data.lifeState) {
            OrderLifeState.PROPOSAL -> {
                statusColor = UdColors.gray
                deliveryClicksSpan.setSpan(ForegroundColorSpan(statusColor), deliveryClicksSpan.length, deliveryClicksSpan.append(data.orderClicks.toString()).length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                statusResultSpan.setSpan(ForegroundColorSpan(statusColor), statusResultSpan.length, statusResultSpan.append("Waiting").length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            OrderLifeState.ACCEPTED -> {
                statusColor = UdColors.black
                deliveryClicksSpan.setSpan(ForegroundColorSpan(statusColor), deliveryClicksSpan.length, deliveryClicksSpan.append(data.orderClicks.toString()).length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                statusResultSpan.setSpan(ForegroundColorSpan(statusColor), statusResultSpan.length, statusResultSpan.append("Accepted").length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            OrderLifeState.DELIVERING -> {
                statusColor = UdColors.blue
                deliveryClicksSpan.setSpan(ForegroundColorSpan(statusColor), deliveryClicksSpan.length, deliveryClicksSpan.append(data.deliveryClicks.toString()).length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                deliveryClicksSpan.setSpan(ForegroundColorSpan(UdColors.gray), deliveryClicksSpan.length, deliveryClicksSpan.append(" / ${data.orderClicks}").length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                statusResultSpan.setSpan(ForegroundColorSpan(statusColor), statusResultSpan.length, statusResultSpan.append("Delivering").length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            OrderLifeState.FINISHED -> {
                // Green when delivery met or exceeded the order, e.g. 100 of 100 or 120 of 100;
                // red for 80 of 100.
                statusColor = if (data.deliveryClicks.compareTo(data.orderClicks) >= 0) UdColors.green else UdColors.red
                deliveryClicksSpan.setSpan(ForegroundColorSpan(statusColor), deliveryClicksSpan.length, deliveryClicksSpan.append(delivered).length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                statusResultSpan.setSpan(ForegroundColorSpan(statusColor), statusResultSpan.length, statusResultSpan.append("Finished").length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            else -> {
                // Any other state gets color 0 and leaves the status and click texts empty.
                statusColor = 0
            }
        }

        status = statusResultSpan
        deliveryClicks = deliveryClicksSpan
        description = getParsedDescription(data, context)
    }

    // Turns **bold** and *italic* markers and icon tokens into HTML with inline thumb icons.
    private fun getParsedDescription(data: SoloApiModel, context: Context): CharSequence {
        // Bold must be replaced before italic, because on **x** the single-star pattern would
        // match the inner *x* and leave stray stars. A null description yields empty text.
        // Example: '**Done** *now* [ico-success]' becomes '<strong>Done</strong> <i>now</i>
        // <ud_thumb_up/> '.
        val desc = (data.description ?: "")
                .replace(Regex("""\*{2}[^*]+\*{2}""")) { match -> "<strong>${match.value.trim('*')}</strong>" }
                .replace(Regex("""\*[^*]+\*""")) { match -> "<i>${match.value.trim('*')}</i>" }
                .replace("[ico-success]", "<ud_thumb_up/> ")
                .replace("[ico-fail]", "<ud_thumb_down/> ")

        // The lambda maps each custom tag name to a drawable: the thumbs are tinted green or red
        // at 14dp, and unknown tags get null.
        return HtmlCompat.fromHtml(desc, HtmlCompat.FROM_HTML_MODE_LEGACY, null, UdIconTagHandler { tag ->
            when (tag) {
                "ud_thumb_up" -> UdColors.green.let { color ->
                    context.getTintedDrawable(R.drawable.ud_thumbs_up_40, color, Dimension.dpToPx(14))
                }
                "ud_thumb_down" -> UdColors.red.let { color ->
                    context.getTintedDrawable(R.drawable.ud_thumbs_down_40, color, Dimension.dpToPx(14))
                }
                else -> null
            }
        })
    }
}
