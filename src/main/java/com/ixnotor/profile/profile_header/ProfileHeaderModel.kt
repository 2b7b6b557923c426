/*
 * Backs a profile header view. setData stores a ProfileMainPage, computes the last-seen,
 * local-time, night, register-date and note fields, then notifies the observer once. Most public
 * getters read through initData.top.userInfo each time they are called, so they always reflect the
 * latest stored page. The toggle methods launch repository calls on the given scope and change
 * partnerContext flags in place on success. They report back through the delegate and track their
 * jobs in compositeCoroutines, which is cleared on every setData and on dispose.
 */
package com.ixnotor.profile.profile_header

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import com.ixnotor.core.ModelObserver
import com.ixnotor.core.R
import com.ixnotor.core.moment.Moment
import com.ixnotor.core.note_editor.NoteEditorDialog
import com.ixnotor.core.ui.PopupContextMenu
import com.ixnotor.core.ui.UdColors
import com.ixnotor.core.util.CompositeCoroutines
import com.ixnotor.data.base.Achievements
import com.ixnotor.data.base.PartnerContext
import com.ixnotor.data.prefs.AppPreferences
import com.ixnotor.data.profile.data_source.model.Country
import com.ixnotor.data.profile.data_source.model.ProfileMainPage
import com.ixnotor.data.profile.data_source.model.ProfileTop
import com.ixnotor.data.user.UserRepository
import com.ixnotor.data.user.data_source.model.User
import com.ixnotor.data.wts.data_source.remote.model.SoloDealPostApiModel
import com.ixnotor.profile.profile_list.model.noteEditorArgs
import com.ixnotor.profile.profile_list.model.ProfileModelDelegate

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalTime

class ProfileHeaderModel(
    private val scope: CoroutineScope,
    private val preferences: AppPreferences,
    private val userRepository: UserRepository,
    private var delegate: ProfileModelDelegate?
) {

    /**
     * Stays null until setData runs, so every getter that reads through it yields null, false or 0
     * before then.
     */
    private var initData: ProfileMainPage? = null

    var uidProfile: String? = null
        private set

    private val compositeCoroutines = CompositeCoroutines()

    /**
     * The setter pushes the current state to a new observer right away, so it renders without
     * waiting for the next setData or setNote.
     */
    var observer: ModelObserver<ProfileHeaderModel>? = null
        set(value) {
            field = value
            field?.onModelChanged(this)
        }

    /**
     * Shown in the viewing user's timezone from preferences, while localTime uses the profile
     * owner's timezone.
     */
    var lastSeenDt: DateTime? = null
        private set

    var lastSeen: String? = null
        private set

    var localTime: String? = null
        private set

    var isNight: Boolean = false
        private set

    var registerDate: DateTime? = null
        private set

    var registerDateFormatted: String? = null
        private set

    var noteFormatted: CharSequence? = null
        private set

    val userUid: String?
        get() = user?.uid

    val userName: String?
        get() = user?.fullname

    val avatarUrl: String?
        get() = user?.avatarUrl

    val iconVerifiedVisible: Boolean
        get() = achievements?.verified?.exists == true

    val iconMasVisible: Boolean
        get() = achievements?.mas?.exists == true

    val iconHofVisible: Boolean
        get() = achievements?.hof?.exists == true

    val iconPrimeVisible: Boolean
        get() = achievements?.prime?.exists == true

    val iconPromotedVisible: Boolean
        get() = achievements?.promoted?.exists == true

    val iconReferred: Achievements.Referred?
        get() = achievements?.referred

    val iconReferredVisible: Boolean
        get() = achievements?.referred?.exists == true

    val likes: Int
        get() = currentRating?.success ?: 0

    val dislikes: Int
        get() = currentRating?.fail ?: 0

    /**
     * Picks which rating side feeds likes and dislikes: a seller with seller.success = 12 and
     * buyer.success = 3 shows 12 likes.
     */
    private val currentRating: User.UserRatings.Rating?
        get() = if (isSeller) user?.ratings?.seller else user?.ratings?.buyer

    val dislikesVisible: Boolean
        get() = dislikes > 0

    val likesHint: String
        get() = if (isSeller) "Verified ratings from buyers of this person" else "Ratings from seller's for this person"

    val salesPercent: Int
        get() = userInfo?.salesPercent?.value ?: 0

    val salesPercentVisible: Boolean
        get() = userInfo?.isSeller == true

    /**
     * Reads the same path as userInfo, spelled out in full.
     */
    val salesPercentHint: String?
        get() = initData?.top?.userInfo?.salesPercent?.hint

    val repeatOrdersRate: Int
        get() = userInfo?.repeatOrdersRate?.value ?: 0

    val repeatOrdersRateVisible: Boolean
        get() = userInfo?.isSeller == true

    val repeatOrdersRateHint: String?
        get() = initData?.top?.userInfo?.repeatOrdersRate?.hint

    val country: Country?
        get() = userInfo?.location?.country

    private val partnerContext: PartnerContext?
        get() = userInfo?.partnerContext

    private val isSeller: Boolean
        get() = userInfo?.isSeller == true

    val noteVisible: Boolean
        get() = partnerContext?.note?.exists == true

    private val user: User?
        get() = userInfo?.user

    private val userInfo: ProfileTop.UserInfo?
        get() = initData?.top?.userInfo

    val achievements: Achievements?
        get() = userInfo?.achievements

    val isOnline: Boolean
        get() = user?.isOnline == true

    val noteEditorArgs: NoteEditorDialog.NoteEditorArgs?
        get() = userInfo?.noteEditorArgs

    /**
     * Set from outside and never reset by setData. It changes shareDialogTitle and which items
     * createContextMenu offers.
     */
    var isSoloDeal: Boolean = false
        set(value) {
            field = value
        }

    val shareDialogTitle: String
        get() = if (isSoloDeal) "Solo deal link" else "Your profile link"

    /**
     * A solo-deal post, when present, takes priority over the profile link. The return inside the
     * elvis exits the whole getter, so with no post and no uidProfile the result is null.
     */
    val shareLink: String?
        get() {
            val post: SoloDealPostApiModel? = initData?.top?.post

            return if (post != null) {
                "https://market.example/solodeals/${post.id}-${post.uid}"
            } else {
                "https://market.example/p/${uidProfile ?: return null}"
            }
        }

    val shareMoneyLink: String?
        get() {
            // Checked before the post, so without an affiliate uid there is no money link even for
            // a solo deal.
            val userUidAff = preferences.getAppInitData()?.user?.uidAff ?: return null
            val post: SoloDealPostApiModel? = initData?.top?.post

            return if (post != null) {
                "https://market.example/solodeals/${post.id}-${post.uid}?aff=${userUidAff}"
            } else {
                "https://market.example/p/${uidProfile ?: return null}?aff=${userUidAff}"
            }
        }

    fun setData(uidProfile: String?, data: ProfileMainPage) {
        // Jobs are cleared before the new data is stored, and updateUi runs only after all derived
        // fields are recomputed, so the observer never sees a mix of old and new values.
        compositeCoroutines.clear()
        this.uidProfile = uidProfile
        initData = data

        // last seen
        lastSeenDt = this.user?.dtaLastSeen?.let {
            val customTimezone = preferences.getAppInitData()?.user?.customTimezone
            // Joda's forID(null) returns the default zone, so a missing custom timezone falls back
            // to the device zone.
            it.withZone(DateTimeZone.forID(customTimezone))
        }

        // time and setup night icon
        val now = DateTime.now().withZone(DateTimeZone.forID(user?.customTimezone))
        // Uses the 24-hour pattern, so 21:05 renders as "21:05" rather than "9:05".
        localTime = now.toString("HH:mm")

        val nowTime = now.toLocalTime()
        val morningBoundary = LocalTime(8, 0)  // 8 AM
        val nightBoundary = LocalTime(21, 0)      // 9 PM

        // Night runs from 21:00 inclusive to 08:00 exclusive. For example, 21:00 and 07:59 count
        // as night, while 08:00 and 20:59 do not.
        isNight = nowTime >= nightBoundary || nowTime < morningBoundary

        formatLastSeenTime()
        formatRegisterDate()
        formatNote()

        updateUi()
    }

    /**
     * The prefix "My note:" is exactly 8 characters, so the spans covering indices 0 to 8 (end
     * exclusive) turn just that label red and bold.
     */
    private fun formatNote() {
        val sequence = "My note: ${partnerContext?.note?.note}"
        val str = SpannableString(sequence)
        str.setSpan(ForegroundColorSpan(UdColors.red), 0, 8, 0);
        str.setSpan(StyleSpan(Typeface.BOLD), 0, 8, 0);
        noteFormatted = str
    }

    /**
     * Builds two different menus. When partnerContext exists, the actions concern another user;
     * without it, only Share and, for sellers, Promote appear. Items appear in the order they are
     * added.
     */
    fun createContextMenu(): List<PopupContextMenu.ContextMenuItem> {
        val partnerContext = partnerContext

        val items = ArrayList<PopupContextMenu.ContextMenuItem>()

        if (partnerContext != null) {
            items.add(
                PopupContextMenu.ContextMenuItem(
                    PopupContextMenu.ContextMenuItem.Type.SEND_MESSAGE,
                    R.drawable.ud_paper_plane,
                    "Send message"
                )
            )
            if (isSoloDeal) {
                items.add(
                    PopupContextMenu.ContextMenuItem(
                        PopupContextMenu.ContextMenuItem.Type.VIEW_PROFILE,
                        R.drawable.ud_user,
                        "View profile"
                    )
                )
            }

            // Each optional flag object adds its item only when present, and its exists value
            // picks the full or empty icon and the opposite-action label.
            val note = partnerContext.note
            if (note != null) {
                items.add(
                    PopupContextMenu.ContextMenuItem(
                        PopupContextMenu.ContextMenuItem.Type.NOTE,
                        if (note.exists) R.drawable.ud_notes_full else R.drawable.ud_notes_empty,
                        if (note.exists) "Edit note" else "Add note"
                    )
                )
            }

            val searchHidden = partnerContext.searchHidden
            if (searchHidden != null) {
                items.add(
                    PopupContextMenu.ContextMenuItem(
                        PopupContextMenu.ContextMenuItem.Type.SEARCH_HIDDEN,
                        if (searchHidden.exists) R.drawable.ud_hide_full else R.drawable.ud_hide_empty,
                        if (searchHidden.exists) "Unhide from search results" else "Hide from search results"
                    )
                )
            }

            val favourites = partnerContext.favourites
            if (favourites != null) {
                items.add(
                    PopupContextMenu.ContextMenuItem(
                        PopupContextMenu.ContextMenuItem.Type.FAVORITES,
                        if (favourites.exists) R.drawable.ud_heart_full else R.drawable.ud_heart_empty,
                        if (favourites.exists) "Remove from favorites" else "Add to favorites"
                    )
                )
            }

            // Offered only for sellers outside solo-deal mode.
            if (isSeller && !isSoloDeal) {
                items.add(
                    PopupContextMenu.ContextMenuItem(
                        PopupContextMenu.ContextMenuItem.Type.MAKE_MONEY,
                        R.drawable.ud_share,
                        "Share and make money"
                    )
                )
            }

            val block = partnerContext.block
            if (block != null) {
                items.add(
                    PopupContextMenu.ContextMenuItem(
                        PopupContextMenu.ContextMenuItem.Type.REPORT,
                        R.drawable.ud_report,
                        if (block.exists) "Report or unblock" else "Report or block"
                    )
                )
            }
        } else {
            items.add(
                PopupContextMenu.ContextMenuItem(
                    PopupContextMenu.ContextMenuItem.Type.SHARE,
                    R.drawable.ud_share,
                    "Share"
                )
            )
            if (isSeller) {
                // The promoted status stored in preferences chooses between the extend and
                // first-time labels.
                val hasPromoted = preferences.getAppInitData()?.authItems?.promotedStatus == true
                items.add(
                    PopupContextMenu.ContextMenuItem(
                        PopupContextMenu.ContextMenuItem.Type.PROMOTE,
                        R.drawable.ud_arrow_up,
                        if (hasPromoted) "Extend promo" else "Promote me"
                    )
                )
            }
        }

        return items
    }

    private fun formatRegisterDate() {
        // registerDate is converted to the viewer's timezone, while the "Member for" text passes
        // the raw dtaReg to Moment.
        val dt = user?.dtaReg?.let {
            val customTimezone = preferences.getAppInitData()?.user?.customTimezone
            it.withZone(DateTimeZone.forID(customTimezone))
        }

        registerDate = dt

        registerDateFormatted = "Member for " + Moment(user?.dtaReg).fromNow()
    }

    private fun formatLastSeenTime() {
        // An online user shows "Online" in place of any relative last-seen text.
        lastSeen = if (user?.isOnline == true) {
            "Online"
        } else {
            "Seen " + Moment(user?.dtaLastSeen).fromNow() + " ago"
        }
    }

    /**
     * Returns silently when there is no user uid or no favourites object. The target value is
     * computed before launching, from the state at call time.
     */
    fun toggleFavorite() {
        val uid = user?.uid ?: return
        val oldFavorites = partnerContext?.favourites ?: return

        val newValue = !oldFavorites.exists

        scope.launch {
            val result = userRepository.setPartnerFavorite(uid, newValue)

            result.onSuccess {
                // partnerContext is read anew when the call completes, so the flag is written into
                // whatever initData holds then. On failure the flag is left unchanged.
                partnerContext?.favourites?.exists = newValue
                if (newValue) {
                    delegate?.showMessage("${userName} has been added to favorites")
                } else {
                    delegate?.showMessage("${userName} has been removed from favorites")
                }
            }

            result.onFailure {
                delegate?.errorHandler(it)
            }

        }.let { compositeCoroutines.add(it) }
    }

    /**
     * Same flow as toggleFavorite, applied to the search-hidden flag and the setHideFromSearch
     * call.
     */
    fun toggleHideFromSearch() {
        val uid = user?.uid ?: return
        val oldHidden = partnerContext?.searchHidden ?: return

        val newValue = !oldHidden.exists

        scope.launch {
            val result = userRepository.setHideFromSearch(uid, newValue)

            result.onSuccess {
                partnerContext?.searchHidden?.exists = newValue
                if (newValue) {
                    delegate?.showMessage("${userName} has been hidden")
                } else {
                    delegate?.showMessage("${userName} has been unhidden")
                }
            }

            result.onFailure {
                delegate?.errorHandler(it)
            }

        }.let { compositeCoroutines.add(it) }
    }

    private fun updateUi() {
        observer?.onModelChanged(this)
    }

    /**
     * With delegate nulled, any later showMessage or errorHandler calls through delegate?. do
     * nothing.
     */
    fun dispose() {
        delegate = null
        compositeCoroutines.clear()
    }

    fun showProfile(uidProfile: String?) {
        delegate?.showProfile(uidProfile)
    }

    fun showRecommends(uidProfile: String?) {
        delegate?.showRecommends(uidProfile)
    }

    /**
     * Does nothing when partnerContext or its block object is missing. The new value shows up in
     * the report item label the next time createContextMenu builds the menu.
     */
    fun setUserBlocked(block: Boolean) {
        partnerContext?.block?.exists = block
    }

    fun setNote(note: String?) {
        // exists is true only for a non-empty note, so both null and "" mark the note as absent.
        // The span text is then rebuilt and the observer notified.
        partnerContext?.note?.exists = !note.isNullOrEmpty()
        partnerContext?.note?.note = note
        formatNote()
        updateUi()
    }
}
