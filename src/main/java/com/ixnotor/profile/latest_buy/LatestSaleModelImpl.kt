/*
 * Supplies the sale variant of the latest-buy model by overriding three members of
 * BaseLatestBuyModel: a fixed title, the "sale" item tag, and a page fetch from
 * ProfileRepository.getLatestSale.
 */
package com.ixnotor.profile.latest_buy

import android.content.Context
import com.ixnotor.data.base.PagingList
import com.ixnotor.data.base.SoloApiModel
import com.ixnotor.data.profile.ProfileRepository
import com.ixnotor.profile.profile_list.model.ProfileModelDelegate
import kotlinx.coroutines.CoroutineScope

class LatestSaleModelImpl(
    context: Context,
    scope: CoroutineScope,
    profileRepository: ProfileRepository,
    delegate: ProfileModelDelegate?,
) : BaseLatestBuyModel(context, scope, profileRepository, delegate) {
    /**
     * The name argument is ignored, so every profile gets the same title.
     */
    override fun formatTitle(name: String?): String {
        return "Orders of this person"
    }

    override fun createItemTag() = "sale"

    /**
     * The repository Result is returned unchanged, so any failure passes straight to the caller.
     */
    override suspend fun fetch(uidProfile: String?, page: Int): Result<PagingList<SoloApiModel>> {
        return profileRepository.getLatestSale(uidProfile, page)
    }
}
