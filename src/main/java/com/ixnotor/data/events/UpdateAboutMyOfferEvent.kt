/*
 * Value pairing an AboutMyOffer payload with a message; equality compares both.
 */
package com.ixnotor.data.events

import com.ixnotor.data.profile.data_source.model.AboutMyOffer

data class UpdateAboutMyOfferEvent(
    val data: AboutMyOffer,
    val message: String
)
