/*
 * Bundles a chat's partner, restrictions, special offer, partner context and an optional nested
 * channel with its limits in one immutable value; the numeric limits are never null, while every
 * other field may be.
 */
package com.ixnotor.data.chat.data_source.model

import com.ixnotor.data.base.ClickOption
import com.ixnotor.data.base.PartnerContext
import com.ixnotor.data.user.data_source.model.User

data class ChatInfoApiModel(
    val partner: User?,
    val restrictions: List<Restriction>?,
    val avgResponseTime: Long,
    val maxMessageLength: Int,
    val maxCaptionLength: Int,
    val maxUploadFileSize: Long,
    val templateNameSpecialOffer: String?,
    val maxMessagesToDeletePerRequest:Int,
    val specialOffer: SpecialOffer?,
    val partnerContext: PartnerContext?,
    val channelApiModel: ChannelApiModel?
) {
    /**
     * Name and description of one restriction, both of which may be null.
     */
    data class Restriction(
        val name: String?,
        val description: String?
    )

    /**
     * Three nullable lists of click options, one each for clicks, prices and expiry dates.
     */
    data class SpecialOffer(
        val clicksOptions: List<ClickOption>?,
        val priceOptions: List<ClickOption>?,
        val dateExpireOptions: List<ClickOption>?
    )
}
