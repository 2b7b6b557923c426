/*
 * Turns one solo deal post from the API into display strings: a relative link, a labelled
 * position, an order count, a dollar price and two dates.
 */
package com.ixnotor.home.dashboard.seller.model

import com.ixnotor.data.wts.data_source.remote.model.SoloDealPostApiModel
import java.util.Locale

class MySoloDeal(data: SoloDealPostApiModel) {
    val link = "/solodeals/${data.id}-${data.uid}"
    val position = "Pos #${data.position}"
    val orderCount = "Orders: #${data.cntOrders}"
    val clickPrice = "$${data.price}"
    val name = data.name
    /**
     * Null when the post has no last bump. Both dates use day, short month and year in US English.
     */
    val bumpDate = data.dateLastBump?.toString("d MMM yyyy", Locale.US)
    val postDate = data.dateCreate?.toString("d MMM yyyy", Locale.US)

}
