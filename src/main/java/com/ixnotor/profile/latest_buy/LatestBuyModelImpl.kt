/*
 * Purchase section for a profile: it uses the tag "buy", a title of the form "My orders from
 * <name>", and pages from profileRepository.getLatestBuy.
 */
package com.ixnotor.profile.latest_buy

import android.content.Context
import com.ixnotor.data.base.PagingList
import com.ixnotor.data.base.SoloApiModel
import com.ixnotor.data.profile.ProfileRepository
import com.ixnotor.profile.profile_list.model.ProfileModelDelegate
import kotlinx.coroutines.CoroutineScope

class LatestBuyModelImpl(
    context: Context,
    scope: CoroutineScope,
    profileRepository: ProfileRepository,
    delegate: ProfileModelDelegate?
) : BaseLatestBuyModel(context, scope, profileRepository, delegate) {

    /**
     * A null name is rendered by the template as the text "null".
     */
    override fun formatTitle(name: String?): String =
        "My orders from $name"

    override suspend fun fetch(uidProfile: String?, page: Int): Result<PagingList<SoloApiModel>> {
        return profileRepository.getLatestBuy(uidProfile, page)
    }

    override fun createItemTag(): Any? = "buy"
}
