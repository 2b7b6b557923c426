/*
 * Wraps one Rating for display in a video ratings list, exposing the fields a row needs and a
 * styled comment. Setting isLoading or loadMoreCount pushes the item to its observer, and
 * assigning an observer delivers the current state at once. loadMore only forwards to the owning
 * VideoRatingsModel. The comment is styled once, at construction.
 */
package com.ixnotor.profile.video_ratings.model

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.ixnotor.core.ModelObserver
import com.ixnotor.core.ui.UdColors
import com.ixnotor.data.profile.data_source.model.Rating
import java.util.Locale

class VideoRatingItem(
        private val initData: Rating,
        val model: VideoRatingsModel
) {
    val id: Long get() = initData.id
    /**
     * The button shows only while more items remain and no load is running.
     */
    val loadMoreButtonVisible: Boolean
        get() = loadMoreCount > 0 && !isLoading
    val thumbUrl: String? get() = initData.video?.thumb
    val videoUrl: String? get() = initData.video?.url
    val avatarUrl: String? get() = initData.userFrom?.avatarUrl
    val userName: String? get() = initData.userFrom?.fullname
    val userUidProfile: String? get() = initData.userFrom?.uidProfile
    val rateStars: Int get() = initData.rateStars
    var title: String? = null

    var comment: CharSequence? = null
        private set

    var initLoading = false

    var isLoading = false
        set(value) {
            // Every assignment notifies the observer, even when the value is unchanged.
            field = value
            updateUi()
        }

    var loadMoreCount: Int = 0
        set(value) {
            field = value
            updateUi()
        }

    fun loadMore() {
        model.loadMore()
    }

    var observer: ModelObserver<VideoRatingItem>? = null
        set(value) {
            // Pushing the current state immediately lets a newly bound view render without waiting
            // for the next change.
            field = value
            value?.onModelChanged(this)
        }

    init {
        initData.comment?.let {
            val spannable = SpannableStringBuilder(it)
            // Highlights mentions of sales (e.g. "I got 3 sales") in bold green
            val infoTag = "((\\bi)?( *\\bgot +)?\\b(\\d*|a|one))?( *\\bsales?)"
            val regex = Regex(infoTag)
            regex.findAll(it.lowercase(Locale.ROOT)).forEach { m ->
                val start = m.range.first
                // range.last is inclusive, so one is added to get setSpan's exclusive end.
                val end = m.range.last + 1
                spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, 0)
                spannable.setSpan(ForegroundColorSpan(UdColors.green), start, end, 0)
            }

            comment = spannable
        }
    }

    fun updateUi() {
        observer?.onModelChanged(this)
    }
}
