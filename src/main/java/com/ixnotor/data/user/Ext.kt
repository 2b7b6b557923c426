/*
 * Turns a user's buyer or seller counts into styled rating text through HtmlCompat, returning null
 * when that role's ratings are absent.
 */
package com.ixnotor.data.user

import androidx.core.text.HtmlCompat
import com.ixnotor.data.user.data_source.model.User

/**
 * Uses the seller figures when isSeller is true, otherwise the buyer ones.
 */
val User.ratingFormatted: CharSequence?
    get() {
        return if (isSeller) sellerRatingFormatted else buyerRatingFormatted
    }

val User.buyerRatingFormatted: CharSequence?
    get() {
        val buyer = ratings?.buyer ?: return null
        // Success 12 with fail 3 renders as "12 / 3" with the " / 3" part grey, while a fail of 0
        // or less gives just "12".
        val ratingString = if (buyer.fail > 0) {
            "${buyer.success} <font color=\"#a1a1a1\">/ ${buyer.fail}</font>"
        } else {
            "${buyer.success}"
        }
        return HtmlCompat.fromHtml(ratingString, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

val User.sellerRatingFormatted: CharSequence?
    get() {
        val seller = ratings?.seller ?: return null
        val ratingString = if (seller.fail > 0) {
            "${seller.success} <font color=\"#a1a1a1\">/ ${seller.fail}</font>"
        } else {
            "${seller.success}"
        }
        return HtmlCompat.fromHtml(ratingString, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
