/*
 * Holds one ranked row ready for display and builds it from the API model, adding a position
 * fallback, a type-dependent rating, masked names for privacy rows and own-row amount text.
 */
package com.ixnotor.data.competitions.model

import com.ixnotor.data.user.buyerRatingFormatted
import com.ixnotor.data.user.sellerRatingFormatted

data class CompetitionPlace(
    val id: Long? = null,
    val pos: Int? = null,
    val posFormated: String? = null,
    val isOnline: Boolean = false,
    val name: String? = null,
    val avatar: String? = null,
    val rating: CharSequence? = null,
    val amount: String? = null,
    val nextLevelAmount: String? = null,
    val isOwn: Boolean = false,
    val fullNameHidden: Boolean = false,
    val uidProfile: String? = null,
) {
    companion object {

        /**
         * posFormated falls back to pos, or to maxPlaces plus "+" when pos is null, so maxPlaces
         * 50 gives "50+"; own rows show the raw amount with a dollar prefix instead of
         * amountFormated.
         */
        fun from(model: CompetitionPlaceApiModel, type: CompetitionType, maxPlaces: Int, isOwn: Boolean): CompetitionPlace {
            return CompetitionPlace(
                id = model.id,
                pos = model.pos,
                posFormated = model.posFormated ?: (if (model.pos == null) "${maxPlaces}+" else model.pos.toString()),
                isOnline = model.user?.isOnline == true,
                name = formatName(model.user?.fullname, model.isPrivacy),
                avatar = model.user?.avatarUrl,
                rating = when (type) {
                    CompetitionType.BUYER -> model.user?.buyerRatingFormatted
                    CompetitionType.SELLER -> model.user?.sellerRatingFormatted
                    // Affiliate rows reuse the buyer rating.
                    CompetitionType.AFFILIATE -> model.user?.buyerRatingFormatted
                },
                amount = if (isOwn) "$${model.amount}" else model.amountFormated,
                nextLevelAmount = if (model.amountDiff.isNullOrEmpty()) null else "+$${model.amountDiff} to achieve higher pos",
                isOwn = isOwn,
                fullNameHidden = model.isPrivacy,
                uidProfile = model.user?.uidProfile
            )
        }

        private fun formatName(name: String?, isPrivacy: Boolean): String? {
            if (name.isNullOrEmpty()) return null
            return if (isPrivacy) {
                // Privacy keeps only the first space-separated token, so "Ann Lee" becomes "Ann
                // ***"; a leading space makes that token empty, and then the whole name is kept
                // before the mask.
                val names = name.split(" ")
                val firstName = names.getOrNull(0)
                if (firstName.isNullOrEmpty()) {
                    "$name ***"
                } else {
                    "$firstName ***"
                }
            } else {
                name
            }
        }

    }
}
