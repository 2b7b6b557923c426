/*
 * Shows one video rating row and keeps it in step with a VideoRatingItem by acting as that item's
 * observer. setItem switches which item points at this view, and attaching to or detaching from
 * the window sets and clears that link. onModelChanged copies the item's fields into the bound
 * child views. Clicks go back to the current item: load more, or opening the rater's profile
 * through the item's model.
 */
package com.ixnotor.profile.video_ratings.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.ixnotor.core.ModelObserver
import com.ixnotor.core.ui.loadAvatar
import com.ixnotor.core.video_player.FloatVideoView
import com.ixnotor.profile.ProfileDataHolder
import com.ixnotor.profile.databinding.ProfileItemVideoRatingBinding
import com.ixnotor.profile.video_ratings.model.VideoRatingItem

class VideoRatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ModelObserver<VideoRatingItem> {

    /**
     * Set in onFinishInflate, so the view must be inflated from XML, and a model change delivered
     * before inflation finishes would hit an uninitialized binding.
     */
    private lateinit var binding: ProfileItemVideoRatingBinding

    private var item: VideoRatingItem? = null

    fun setItem(value: VideoRatingItem) {
        // The previous item is unhooked first so a reused view stops receiving its changes. The
        // new item's observer is set at once, even before the view is attached.
        item?.observer = null
        item = value
        value.observer = this
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ProfileItemVideoRatingBinding.bind(this)
        binding.btnLoadMore.setOnClickListener { item?.loadMore() }
        binding.profileLayout.setOnClickListener {
            // Does nothing when no item is set or the item has no profile uid.
            item?.let { it.userUidProfile?.let { uid -> it.model.showProfile(uid) } }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Detaching clears the item's observer but keeps the item reference, so attaching again
        // restores the link.
        item?.observer = this
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        item?.observer = null
    }

    override fun onModelChanged(model: VideoRatingItem) {
        binding.tvTitle.text = model.title
        binding.tvTitle.isVisible = !model.title.isNullOrEmpty()
        binding.initLoaderLayout.root.isVisible = model.initLoading
        // While initLoading, the content is removed from layout and only the init loader shows.
        binding.content.visibility = if (model.initLoading) View.GONE else View.VISIBLE
        binding.tvName.text = model.userName
        binding.ivAvatar.loadAvatar(model.avatarUrl)
        binding.ratingBar.rating = model.rateStars
        binding.tvComment.text = model.comment
        binding.tvComment.isVisible = !model.comment.isNullOrEmpty()
        binding.videoView.videoPlayerHelper = ProfileDataHolder.getVideoPlayerHelper(context)
        // The video item is rebuilt only when the model id differs from the one already set.
        // Updates for the same id keep the existing FloatVideoView.Item.
        if (binding.videoView.item?.id != model.id) {
            binding.videoView.item = FloatVideoView.Item(model.id, model.videoUrl, model.thumbUrl, null, null)
        }
        binding.btnLoadMore.isVisible = model.loadMoreButtonVisible
        // For loadMoreCount 7 the button reads "Load more (7)". The text is set even when the
        // button is hidden.
        binding.btnLoadMore.text = "Load more (${model.loadMoreCount})"
        binding.loaderLayout.root.isVisible = model.isLoading
    }
}
