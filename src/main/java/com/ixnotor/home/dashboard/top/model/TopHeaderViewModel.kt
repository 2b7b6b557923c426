/*
 * Turns the top section of a dashboard page into display values for the header. Flags and hints
 * are read from the page on each access, while avatar, awards, rating, sales percent and repeat
 * rate are formatted once in init and cached. Construction registers the model with EventBus, so
 * onCleared must be called to unregister it. An avatar-deleted event clears the cached avatar and
 * notifies the observer. The model also builds the profile context menu and starts logout.
 */
package com.ixnotor.home.dashboard.top.model

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.ixnotor.core.R
import com.ixnotor.core.ui.PopupContextMenu
import com.ixnotor.data.auth.AuthRepository
import com.ixnotor.data.base.Achievements
import com.ixnotor.data.dashboard.DashboardRepository
import com.ixnotor.data.dashboard.model.DashboardMainPage
import com.ixnotor.data.events.AvatarDeletedEvent
import com.ixnotor.data.user.data_source.model.User
import com.ixnotor.home.dashboard.DashboardModelDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

class TopHeaderViewModel(
    private val scope: CoroutineScope,
    private val page: DashboardMainPage,
    private val authRepository: AuthRepository,
    private val repository: DashboardRepository,
    private val delegate: DashboardModelDelegate
) : SubViewModel {

    private var job: Job? = null

    /**
     * Null when the page has no top section; every flag derived from it then falls back to false.
     */
    private val user: User?
        get() = page.top?.user

    val fullName: String?
        get() = user?.fullname

    val isVerified: Boolean
        get() = user?.isVerifiedFullname ?: false

    val achievements: Achievements?
        get() = page.top?.achievements

    val isMas: Boolean
        get() = achievements?.mas?.exists ?: false

    val isHof: Boolean
        get() = achievements?.hof?.exists ?: false

    val isPrime: Boolean
        get() = achievements?.prime?.exists ?: false

    val isPromoted: Boolean
        get() = achievements?.promoted?.exists ?: false

    val isReferred: Boolean
        get() = achievements?.referred?.exists ?: false

    /**
     * Chooses which rating set formatRating uses and which likes hint is shown, and gates both
     * seller metrics.
     */
    private val isSeller: Boolean
        get() = user?.isSeller ?: false

    val salesPercentVisible: Boolean
        get() = isSeller

    val repeatOrdersRateVisible: Boolean
        get() = isSeller

    val likesHint: String
        get() = if (isSeller) "Verified ratings from buyers of this person" else "Ratings from seller's for this person"

    val salesPercentHint: String?
        get() = page.top?.salesPercent?.hint

    val repeatOrdersRateHint: String?
        get() = page.top?.repeatOrdersRate?.hint

    /**
     * Seeded from the user in init; onAvatarDeleted sets it to null.
     */
    private var _avatar: String? = null
    val avatar: String?
        get() = _avatar

    private var _awards: String? = null
    val awards: String?
        get() = _awards

    private var _rating: CharSequence? = null
    val rating: CharSequence?
        get() = _rating

    private var _salesPercent: String? = null
    val salesPercent: String?
        get() = _salesPercent

    private var _repeatOrdersRate: String? = null
    val repeatOrdersRate: String?
        get() = _repeatOrdersRate

    /**
     * Assigning a non-null observer calls it at once with this model, so a newly attached view
     * renders current state; assigning null only detaches.
     */
    var observer: Observer? = null
        set(value) {
            field = value
            field?.onModelChanged(this)
        }

    /**
     * A missing count counts as 0, and only exactly 1 is singular: 1 gives "1 award", 0 gives "0
     * awards", 5 gives "5 awards".
     */
    private fun formatAwards() {
        val v = page.top?.awardsCount ?: 0
        this._awards = "$v award${if (v == 1) "" else "s"}"
    }

    /**
     * A zero, negative or missing value shows "n/a"; 42 gives "42%".
     */
    private fun formatSalesPercent() {
        val v = page.top?.salesPercent?.value ?: 0
        this._salesPercent = if (v <= 0) "n/a" else "$v%"
    }

    /**
     * Same rule as sales percent: 0 or missing gives "n/a", 7 gives "7%".
     */
    private fun formatRepeatOrdersRate() {
        val v = page.top?.repeatOrdersRate?.value ?: 0
        this._repeatOrdersRate = if (v <= 0) "n/a" else "$v%"
    }

    /**
     * Sellers show their seller ratings and others their buyer ratings. The success count is
     * always shown, and the fail count is appended in grey only when positive: success 12 and fail
     * 3 give "12 / 3" with " / 3" grey, while fail 0 gives "12".
     */
    private fun formatRating() {
        val ratings: User.UserRatings.Rating? = if (isSeller)
            user?.ratings?.seller
            else user?.ratings?.buyer
        val success = ratings?.success ?: 0
        val fail = ratings?.fail ?: 0

        val ssb = SpannableStringBuilder()
        ssb.append(success.toString())
        if (fail > 0) {
            val color = Color.parseColor("#a1a1a1")
            val placeholderColor = ForegroundColorSpan(color)
            // Start is taken before appending, so the span covers only the " / fail" part and not
            // the success number.
            val start = ssb.length
            ssb.append(" / $fail")
            val end = ssb.length
            ssb.setSpan(placeholderColor, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        this._rating = ssb
    }

    /**
     * Registration here pairs with the unregister in onCleared; until then EventBus holds this
     * model. The format calls read only the page, so their order among themselves does not matter.
     */
    init {
        EventBus.getDefault().register(this)

        this._avatar = user?.avatarUrl
        formatAwards()
        formatSalesPercent()
        formatRepeatOrdersRate()
        formatRating()
    }

    /**
     * Delivered on the main thread; clears the avatar and notifies the observer so the view can
     * drop the image.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAvatarDeleted(event: AvatarDeletedEvent) {
        this._avatar = null
        observer?.onModelChanged(this)
    }


    interface Observer {
        fun onModelChanged(model: TopHeaderViewModel)
    }

    /**
     * Builds a new list on every call, in a fixed order: profile, visits, awards, log out.
     */
    fun createContextMenu(): List<PopupContextMenu.ContextMenuItem> {
        return ArrayList<PopupContextMenu.ContextMenuItem>().apply {
            add(PopupContextMenu.ContextMenuItem(
                PopupContextMenu.ContextMenuItem.Type.VIEW_PROFILE,
                R.drawable.ud_user,
                "My profile")
            )
            add(PopupContextMenu.ContextMenuItem(
                PopupContextMenu.ContextMenuItem.Type.PROFILE_VISITS,
                R.drawable.ud_chart_line,
                "Profile visits")
            )
            add(PopupContextMenu.ContextMenuItem(
                PopupContextMenu.ContextMenuItem.Type.MY_AWARDS,
                R.drawable.ud_fire,
                "My awards")
            )
            add(PopupContextMenu.ContextMenuItem(
                PopupContextMenu.ContextMenuItem.Type.LOG_OUT,
                R.drawable.ud_logout,
                "Log out")
            )
        }
    }

    /**
     * Runs on GlobalScope, so onCleared does not cancel it; the result is only logged and no
     * observer is notified.
     */
    fun logOut() {
        GlobalScope.launch {
            authRepository.logout().apply {
                onSuccess { Timber.e("logout onSuccess") }
                onFailure { e -> Timber.e("logout onFailure=%s", e) }
            }
        }
    }

    /**
     * Stops event delivery to this model and cancels the job if one is set.
     */
    override fun onCleared() {
        EventBus.getDefault().unregister(this)
        job?.cancel()
    }

    /**
     * Two models are equal only if their dependencies, observer, cached display values and job all
     * match; the same page with different observers gives unequal models.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TopHeaderViewModel

        if (scope != other.scope) return false
        if (page != other.page) return false
        if (authRepository != other.authRepository) return false
        if (repository != other.repository) return false
        if (delegate != other.delegate) return false
        if (observer != other.observer) return false
        if (_avatar != other._avatar) return false
        if (_awards != other._awards) return false
        if (_rating != other._rating) return false
        if (_salesPercent != other._salesPercent) return false
        if (_repeatOrdersRate != other._repeatOrdersRate) return false
        if (job != other.job) return false

        return true
    }

    /**
     * Combines the same fields as equals, with 31 as multiplier and 0 for nulls. The hash changes
     * when the observer or avatar changes.
     */
    override fun hashCode(): Int {
        var result = scope.hashCode()
        result = 31 * result + page.hashCode()
        result = 31 * result + authRepository.hashCode()
        result = 31 * result + repository.hashCode()
        result = 31 * result + delegate.hashCode()
        result = 31 * result + (observer?.hashCode() ?: 0)
        result = 31 * result + (_avatar?.hashCode() ?: 0)
        result = 31 * result + (_awards?.hashCode() ?: 0)
        result = 31 * result + (_rating?.hashCode() ?: 0)
        result = 31 * result + (_salesPercent?.hashCode() ?: 0)
        result = 31 * result + (_repeatOrdersRate?.hashCode() ?: 0)
        result = 31 * result + (job?.hashCode() ?: 0)
        return result
    }
}
