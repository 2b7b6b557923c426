/*
 * Groups the dashboard main page into optional sections: a top summary, affiliate data, an
 * affiliates intro, and buyer and seller blocks. Any section may be null, so each must be checked
 * before use.
 */
package com.ixnotor.data.dashboard.model

import com.ixnotor.data.base.SoloApiModel
import com.ixnotor.data.competitions.model.CompetitionPlaceApiModel
import com.ixnotor.data.solo.data_source.model.SoloInitData
import org.joda.time.DateTime

data class DashboardMainPage(
    val top: DashboardTop?,
    val affiliates: Affiliates?,
    val affiliatesIntro: AffiliatesIntro?,
    val buyer: Buyer?,
    val seller: Seller?
) {
    data class Seller(
        val proposalsCount: Int,
        val mas: CompetitionPlaceApiModel?,
        val dateTo: DateTime?,
        val latestSolos: List<SoloApiModel>?
    )

    /**
     * Same shape as Seller, except that a discounts list replaces the proposal count.
     */
    data class Buyer(
        val mas: CompetitionPlaceApiModel?,
        val dateTo: DateTime?,
        val discounts: List<SoloInitData.Discount>?,
        val latestSolos: List<SoloApiModel>?
    )

    data class Affiliates(
        val mas: CompetitionPlaceApiModel?
    )
}
