/*
 * Turns one solo deal post from the remote API model into display-ready values: dollar price,
 * discount label, position text and color, creation and bump dates, order count and the section
 * the post is listed under. The companion function from() is the only way shown to build an
 * instance, and the class itself only holds the results. When the API sends highlighted
 * attributes, formatHighlights converts their markers into HTML and parses it into styled text,
 * which replaces the plain name and description.
 */
package com.ixnotor.data.wts

import android.graphics.Color
import androidx.core.text.HtmlCompat
import com.ixnotor.data.user.sellerRatingFormatted
import com.ixnotor.data.wts.data_source.remote.model.SoloDealPostApiModel
import java.util.Locale
import kotlin.math.roundToInt

class SoloDealPost(
    val id: Int,
    val uid: String?,
    val userUidProfile: String?,
    val isOwn: Boolean,
    val isOpen: Boolean,
    val position: String,
    val positionColor: Int,
    val postDate: String?,
    val bumpDate: String?,
    val clickPrice: String?,
    val discount: String?,
    val name: CharSequence?,
    val description: CharSequence?,
    val avatarUrl: String?,
    val userOnline: Boolean,
    val userName: String?,
    val userRating: CharSequence?,
    val orderCount: String?,
    val sectionName: String,
) {

    companion object {

        /**
         * Null text gives null. Otherwise each "{*" … "*}" pair becomes either a strong tag or an
         * orange-tinted span, and the whole string is then parsed in legacy mode into a styled
         * CharSequence.
         */
        private fun formatHighlights(text: String?, boldHighlight: Boolean): CharSequence? {
            return text
                ?.let {
                    if (boldHighlight) {
                        it.replace("{*", "<strong>")
                            .replace("*}", "</strong>")
                    } else {
                        it.replace("{*", "<span style=\"background-color: #fbdbcf\">")
                            .replace("*}", "</span>")
                    }
                }
                ?.run { HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY) }
        }

        fun from(model: SoloDealPostApiModel, isOwn: Boolean, boldHighlight: Boolean = false): SoloDealPost {
            // Prices that are missing or fail to parse count as 0, so they take part in the
            // comparison below without throwing.
            val price = model.price?.toFloatOrNull() ?: 0f
            val soldPrice = model.priceSellerSetup?.toFloatOrNull() ?: 0f
            val discount = if (soldPrice > price) {
                // For example, price 60 and seller price 80 give 100 - 75 = 25, so the label is
                // "25% OFF". A discount of 1 or less after rounding gives no label.
                val discount = (100f - (price * 100f / soldPrice)).roundToInt()
                if (discount > 1) "$discount% OFF"
                else null
            } else null

            var name: CharSequence? = model.name
            var description: CharSequence? = model.description
            // The highlighted values replace the plain ones even when a highlighted field is null.
            model.attributesWithHighlights?.let { attributes ->
                name = formatHighlights(attributes.name, boldHighlight)
                description = formatHighlights(attributes.description, boldHighlight)
            }

            return SoloDealPost(
                id = model.id,
                uid = model.uid,
                userUidProfile = model.user?.uidProfile,
                isOwn = isOwn,
                isOpen = model.isOpen,
                clickPrice = model.price?.let { "$" + it },
                discount = discount,
                position = when {
                    // A positive position takes precedence over the draft flag. A post that is
                    // neither ranked nor a draft shows "Closed".
                    model.position > 0 -> "POSITION: #" + model.position
                    model.isDraft -> "Draft"
                    else -> "Closed"
                },
                positionColor = if (model.position > 0) Color.parseColor("#c44512") else Color.parseColor("#a1a1a1"),
                postDate = (if (model.isDraft) "Created on #" else "Posted on #")
                    .replace("#", model.dateCreate?.toString("d MMM yyyy", Locale.US).orEmpty()),
                bumpDate = model.dateLastBump
                    ?.toString("d MMM yyyy", Locale.US)
                    ?.let { "Last bumped on $it" },
                name = name,
                description = description,
                avatarUrl = model.user?.avatarUrl,
                userOnline = model.user?.isOnline ?: false,
                userName = model.user?.fullname,
                userRating = model.user?.sellerRatingFormatted,
                orderCount = with(model.cntOrders) {
                    // 0 gives no label, 1 gives "1 order", and 3 gives "3 orders".
                    if (this == 0) null
                    else "$this order" + if (this > 1) "s" else ""
                },
                sectionName = when {
                    // The draft check comes first, so a draft goes under "Drafts" even when isOpen
                    // is true.
                    model.isDraft -> "Drafts"
                    model.isOpen -> "Active solo deals"
                    else -> "Closed solo deals"
                }
            )
        }
    }
}
