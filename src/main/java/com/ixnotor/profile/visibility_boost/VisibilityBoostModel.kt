/*
 * Drives the visibility-boost part of a profile: the deal position, the promotion label, an
 * auto-bump description, and requests to open the bump screen. It observes a SoloDealForm. When
 * the form reports a different post, it updates the open state, then either reloads the active
 * bump or clears its text, and notifies its own observer. Bumping a closed deal first asks the
 * observer for confirmation, then has the delegate open the deal and sets bumpDeal. The next form
 * update whose model is active then opens the bump screen after a short delay.
 */
package com.ixnotor.profile.visibility_boost

import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.ixnotor.core.ModelObserver
import com.ixnotor.core.util.getNumberWithOrdinal
import com.ixnotor.data.prefs.AppPreferences
import com.ixnotor.data.wts.WtsRepository
import com.ixnotor.data.wts.data_source.remote.model.SoloDealPostApiModel
import com.ixnotor.payment.wts.SoloDealForm
import com.ixnotor.profile.profile_list.model.ProfileModelDelegate
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.joda.time.DateTimeZone

class VisibilityBoostModel(
    private val scope: CoroutineScope,
    private val preferences: AppPreferences,
    private val wtsRepository: WtsRepository,
    private var post: SoloDealPostApiModel? = null,
    private var delegate: ProfileModelDelegate?
) : SoloDealForm.Observer {

    interface Observer : ModelObserver<VisibilityBoostModel> {
        fun showConfirmOpenSoloDealDialog()
    }

    /**
     * The open state last acted on, so onModelChanged can tell whether it really changed.
     */
    private var isOpen: Boolean = false
    private var bumpDeal: Boolean = false

    val positionVisible: Boolean
        get() = post?.isOpen ?: false

    /**
     * Setting an observer hands it the current state right away.
     */
    var observer: Observer? = null
        set(value) {
            field = value
            value?.onModelChanged(this)
        }

    /**
     * A missing post or a position of 0 or below shows a dash; position 3 shows #3.
     */
    val position: String
        get() = post?.position?.takeIf { it > 0 }?.let { "#$it" } ?: "-"

    /**
     * Falls back to the promote label when init data or the promoted flag is absent.
     */
    val promoted: String
        get() = preferences.appInitData?.authItems?.promotedStatus
            ?.let { if (it) "Extend promo" else "Promote my profile" } ?: "Promote my profile"

    private val handler = Handler(Looper.getMainLooper())

    init {
        isOpen = post?.isOpen ?: false
        fetchActiveBump()
    }

    var autoBumpText: CharSequence? = null

    /**
     * An open deal goes straight to the bump screen. A closed deal without confirmation asks the
     * observer to confirm. A confirmed closed deal is opened through the delegate, and the bump
     * waits for the form to report it active.
     */
    fun bump(confirmed: Boolean) {
        val post = post ?: return
        if (post.isOpen) {
            showBumpScreen(false)
        } else if (!confirmed) {
            observer?.showConfirmOpenSoloDealDialog()
        } else {
            bumpDeal = true
            delegate?.openSoloDeal()
        }
    }

    private fun fetchActiveBump() {
        val post = post ?: return
        scope.launch {
            wtsRepository
                .getActiveBump(post.id)
                .onSuccess { bump ->
                    autoBumpText = null
                    bump?.let {
                        val click = object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                showBumpScreen(false)
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                ds.isUnderlineText = false
                            }

                        }
                        autoBumpText = SpannableStringBuilder().apply {
                            var start = length
                            append("Autobump active. ")
                            // Only the first sentence is clickable and opens the bump screen;
                            // updateDrawState removes its underline.
                            setSpan(click, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            append("Next bump will occur ")
                            // Any other schedule value, or a date schedule without a scheduled
                            // time, leaves only the two opening sentences.
                            when (it.schedule) {
                                "position" -> {
                                    append("once your deal drops below ${getNumberWithOrdinal(it.pos)} place.")
                                }
                                "date" -> {
                                    it
                                        .dtaScheduled
                                        ?.withZone(DateTimeZone.UTC)
                                        ?.let {
                                            // Date and time are formatted in UTC with the US
                                            // locale, so the text does not depend on device
                                            // settings.
                                            append(
                                                "on ${it.toString("d MMM YYYY", Locale.US)} approximately at ${
                                                    it.toString(
                                                        "HH:mm",
                                                        Locale.US
                                                    )
                                                } UTC."
                                            )
                                        }
                                }
                            }
                        }
                    }
                    // Notified on every success, whether or not a bump exists.
                    observer?.onModelChanged(this@VisibilityBoostModel)
                }
                .onFailure { delegate?.errorHandler(it) }
        }
    }

    override fun onModelChanged(model: SoloDealForm) {
        if (post != model.post) {
            post = model.post
            // True when the post is null or its open state differs from the last one handled. A
            // new post with the same open state only replaces the reference and notifies.
            if (!(post != null && isOpen == post?.isOpen)) {
                isOpen = post?.isOpen ?: false
                if (isOpen) {
                    fetchActiveBump()
                } else {
                    autoBumpText = null
                }
            }
            observer?.onModelChanged(this)
        }
        // Checked on every form update, not only on post changes, so the deferred bump fires once
        // the opened deal turns active. The flag is then cleared so it fires only once.
        if (bumpDeal && model.isActive) {
            showBumpScreen(true)
            bumpDeal = false
        }
    }

    override fun showSavedLabel() = Unit

    internal fun showBumpScreen(delayed: Boolean) {
        val post = post ?: return
        val id = post.id
        if (delayed) {
            // The delayed path waits 500 ms on the main looper and is used right after the deal
            // has been opened.
            handler.postDelayed({
                delegate?.pushLink("https://marketplace.example/solodeals/bump/$id")
            }, 500)
        } else {
            delegate?.pushLink("https://marketplace.example/solodeals/bump/$id")
        }
    }
}
