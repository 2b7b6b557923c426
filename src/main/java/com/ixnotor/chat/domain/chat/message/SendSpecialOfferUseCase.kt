/*
 * Sends a special offer for the given uid through the chat API. The price, clicks and expiry
 * options are turned into one request body by bodySendSpecialOffer, and action returns the outcome
 * as Result<Unit>.
 */
package com.ixnotor.chat.domain.chat.message

import com.ixnotor.chat.data.ChatApi
import com.ixnotor.chat.domain.BaseUseCase
import com.ixnotor.chat.model.ChatInfo.SpecialOffer
import com.ixnotor.chat.util.bodySendSpecialOffer

interface SendSpecialOfferUseCase {
    suspend operator fun invoke(
        uid: String,
        price: SpecialOffer.Option,
        clicks: SpecialOffer.Option,
        expireDate: SpecialOffer.Option
    ): Result<Unit>

    class Impl(
        private val api: ChatApi
    ) : BaseUseCase(), SendSpecialOfferUseCase {
        override suspend fun invoke(
            uid: String,
            price: SpecialOffer.Option,
            clicks: SpecialOffer.Option,
            expireDate: SpecialOffer.Option
        ): Result<Unit> = action {
            // The helper takes clicks, price and expireDate in that order, which differs from this
            // method's price-first parameter order.
            val bodySendSpecialOffer = bodySendSpecialOffer(clicks, price, expireDate)
            api.sendSpecialOffer(
                uid,
                bodySendSpecialOffer
            )
        }
    }
}
