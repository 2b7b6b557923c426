/*
 * Holds the list-row state for one recommended seller and turns its ProfileTop.UserInfo into
 * display texts such as click price, likes, note and the nearest booked and rejected solos.
 * updateData rebuilds every derived text and then tells the observer, and the observer and
 * loaderVisible setters also push changes to it. toggleFavorite starts a coroutine in the given
 * scope, hands the job to compositeCoroutines, calls the repository, and on success flips the
 * stored flag and reports through the delegate. loadMore forwards to loadNextPage only while the
 * owner has set shouldLoadNextPage.
 */
package com.ixnotor.core

import android.content.Context

import androidx.core.text.HtmlCompat

import com.ixnotor.core.util.CompositeCoroutines
import com.ixnotor.data.base.PagingList
import com.ixnotor.data.profile.data_source.model.ProfileTop
import com.ixnotor.data.user.UserRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RecommendedSellerItem(
    var data: ProfileTop.UserInfo,
    var initLoading: Boolean,
    val isSearchPromoted: Boolean,

    private val scope: CoroutineScope,
    private val compositeCoroutines: CompositeCoroutines,
    private val userRepository: UserRepository,
    private val delegate: Delegate?,
    private val loadNextPage: () -> Unit
) : KoinComponent {

    var isLast = false
    var shouldLoadNextPage = false

    var observer: ModelObserver<RecommendedSellerItem>? = null
        set(value) {
            field = value
            // Setting an observer pushes the current state to it at once, so a new binding renders
            // without waiting for the next change.
            value?.onModelChanged(this)
        }

    var loaderVisible = false
        set(value) {
            // The observer is told only on a real change, so setting the same value again does not
            // redraw.
            if (field != value) {
                field = value
                observer?.onModelChanged(this)
            }
        }

    var noSellersVisible = false
    var noSellersHint: CharSequence? = null
    var infoBoxMessage: String? = null
    var clickPrice: CharSequence? = null
        private set
    var likes: CharSequence? = null
        private set
    var note: CharSequence? = null
        private set
    var bookedSoloDescription: CharSequence? = null
        private set
    var rejectedSoloDescription: CharSequence? = null
        private set
    private val context: Context by inject()

    // Runs after the properties above are initialized so the derived texts are not reset
    init {
        updateData(data)
    }

    fun updateData(data: ProfileTop.UserInfo) {
        this.data = data

        // Each derived text is cleared before it is rebuilt, so a value from earlier data does not
        // survive when the new data lacks that field.
        clickPrice = null
        // "$$it" is a literal dollar sign followed by the value, so a click price of 5 shows as
        // "$5".
        data.clickPrice?.let { clickPrice = "$$it" }

        likes = null
        data.user?.ratings?.seller?.let { seller ->
            likes =
                if (seller.fail == 0) {
                    "${seller.success}"
                } else {
                    HtmlCompat.fromHtml(
                        "${seller.success} <font color=#a1a1a1>/ ${seller.fail}</font>",
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                }
        }

        note = null
        data.partnerContext?.note?.note?.let { note ->
            if (note.isNotEmpty()) {
                this.note = HtmlCompat.fromHtml(
                    "<font color=#c44512>My note: </font>$note",
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )

            }
        }

        bookedSoloDescription = null
        rejectedSoloDescription = null
        data.partnerContext?.solosNearest?.let { solosNearest ->
            this.bookedSoloDescription = solosNearest.booked?.format(context)
            this.rejectedSoloDescription = solosNearest.rejected?.format(context, true)
        }

        // The observer is told only after all derived texts are set, so it never sees a
        // half-updated row.
        observer?.onModelChanged(this)
    }

    val fullname get() = data.user?.fullname

    val isOnline get() = data.user?.isOnline ?: false

    val avatarUrl get() = data.user?.avatarUrl

    /**
     * This is false when there is no partner context or no favourites entry.
     */
    val isFavorite get() = favorites?.exists ?: false

    fun openProfile() {
        data.user?.uidProfile?.let { delegate?.showProfile(it) }
    }

    fun toggleFavorite() {
        // No request is made when the uid or the current favourite flag is missing.
        val uid = data.user?.uid ?: return
        val newValue = !(favorites?.exists ?: return)

        val job = scope.launch {
            val result = userRepository.setPartnerFavorite(uid, newValue)

            if (result.isSuccess) {
                // The local flag flips only after the repository reports success, so a failed call
                // leaves the shown state unchanged.
                favorites?.exists = newValue
                observer?.onModelChanged(this@RecommendedSellerItem)

                data.user?.fullname?.let {
                    if (newValue) {
                        delegate?.showMessage("$it has been added to favorites")
                    } else {
                        delegate?.showMessage("$it has been removed from favorites")
                    }
                }
            }

            // On success exceptionOrNull is null, so only a failure reaches errorHandler.
            result.exceptionOrNull()?.let { delegate?.errorHandler(it) }
        }
        compositeCoroutines.add(job)
    }

    val isVerified get() = verified?.exists ?: false

    val isPromoted get() = data.achievements?.promoted?.exists ?: false

    /**
     * This falls back to 0 when the sales percent is missing.
     */
    val salesPercent get() = data.salesPercent?.value ?: 0

    val aboutMe get() = data.aboutme

    val noteEditorArgs get() = data.noteEditorArgs

    val favorites get() = data.partnerContext?.favourites

    val uidProfile get() = data.user?.uidProfile

    val verified get() = data.achievements?.verified

    val bookedSolo get() = solosNearest?.booked

    private val solosNearest get() = data.partnerContext?.solosNearest

    fun loadMore() {
        // This does nothing until the owner sets shouldLoadNextPage.
        if (shouldLoadNextPage) {
            loadNextPage()
        }
    }

    /**
     * The host implements this to show profiles, messages and errors, and to fetch and apply pages
     * of sellers.
     */
    interface Delegate {
        suspend fun fetch(page: Int): Result<PagingList<ProfileTop.UserInfo>>
        fun updateRecommendedSellersItems(list: List<RecommendedSellerItem>, meta: PagingList.Meta?)
        fun showProfile(uidProfile: String)
        fun errorHandler(error: Throwable)
        fun showMessage(message: String)
    }
}
