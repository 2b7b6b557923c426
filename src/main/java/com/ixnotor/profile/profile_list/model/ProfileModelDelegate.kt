/*
 * Declares the callbacks through which profile screen logic asks an implementer to scroll,
 * navigate, refresh rating and purchase lists, edit FAQ entries, show messages and handle errors.
 * The interface holds no state and fixes no call order; all behaviour lives in the implementer.
 */
package com.ixnotor.profile.profile_list.model

import com.ixnotor.data.profile.data_source.model.ProfileFaq
import com.ixnotor.profile.latest_buy.LatestBuyItem
import com.ixnotor.profile.ratings.model.RatingItem
import com.ixnotor.profile.video_ratings.model.VideoRatingItem

interface ProfileModelDelegate {

    fun scrollToViewWithId(id: Int)

    fun scrollToBuyForm()

    fun showSoloDeal(uidProfile: String?, id: Int, uid: String?)

    fun showProfile(uidProfile: String?)

    fun showRecommends(uidProfile: String?)

    fun openSoloDeal()

    fun openNavigationMenu()

    fun showDashboard()

    fun updateRatingItems(list: List<RatingItem>)

    fun updateVideoRatingItems(list: List<VideoRatingItem>)

    fun updateLatestBuyItems(list: List<LatestBuyItem>, tag: Any?)

    fun showRatingsPage(asSeller: Boolean)

    fun editFaqItem(item: ProfileFaq.Faq)

    fun addFaqItem()

    fun showMessage(message: String)

    fun showAlert(message: String)

    fun errorHandler(error: Throwable)

    /**
     * When called without clearBackStack, the back stack is kept.
     */
    fun pushLink(link: String?, clearBackStack: Boolean = false)
}
