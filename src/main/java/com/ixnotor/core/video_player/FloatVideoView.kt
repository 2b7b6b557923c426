/*
 * Shows a poster thumbnail for one Item and, when tapped, plays its video inline using the shared
 * player view from a FloatVideoPlayerHelper. The helper records which item id holds the player.
 * While attached, each view observes the helper and gives up the player view when its id is
 * released, so the single view moves between instances. On attach, a view whose item matches the
 * current id takes the player view back, so a recycled or re-attached view keeps showing playback.
 * A fullscreen click passes the player to FullscreenVideoPlayerActivity through DataPool.
 */
package com.ixnotor.core.video_player

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import coil.Coil
import coil.request.ImageRequest
import com.ixnotor.core.DataPool
import com.ixnotor.core.databinding.CoreLayoutFloatVideoBinding

class FloatVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): FrameLayout(context, attrs),
    FloatVideoPlayerHelper.Observer {

    /**
     * Created only in onFinishInflate, so this view must be inflated from XML, and item may be set
     * only after inflation.
     */
    private lateinit var binding: CoreLayoutFloatVideoBinding

    /**
     * If both width and height are given, the thumbnail gets those dimensions. If either is null,
     * the root and the thumbnail are stretched to fill this view. A null item leaves the current
     * layout and image unchanged.
     */
    var item: Item? = null
        set(value) {
            field = value
            if (value != null) {
                val width = value.width
                val height = value.height
                with(binding.ivThumb) {
                    if (width != null && height != null) {
                        setImageDimensions(width, height)
                    } else {
                        binding.root.run {
                            // Inside a FrameLayout subclass, LayoutParams means
                            // FrameLayout.LayoutParams. Assigning the params back is what applies
                            // the change.
                            val layoutParams = this.layoutParams as LayoutParams
                            layoutParams.width = LayoutParams.MATCH_PARENT
                            layoutParams.height = LayoutParams.MATCH_PARENT
                            this.layoutParams = layoutParams
                        }
                        binding.ivThumb.run {
                            val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
                            layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                            layoutParams.height = ConstraintLayout.LayoutParams.MATCH_PARENT
                            this.layoutParams = layoutParams
                        }
                    }
                    // Coil loads the poster into ivThumb, the receiver of the enclosing with
                    // block, asynchronously.
                    Coil.imageLoader(context).enqueue(
                        ImageRequest.Builder(context)
                            .data(value.poster)
                            .target(this)
                            .build()
                    )
                }
            }
        }

    /**
     * The helper holds a single fullscreen listener, so when several views share a helper, the one
     * assigned last receives the click.
     */
    var videoPlayerHelper: FloatVideoPlayerHelper? = null
        set(value) {
            field = value
            value?.onEnterFullscreenClickListener = { enterFullscreenVideoPlayer() }
        }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = CoreLayoutFloatVideoBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        binding.ivThumb.setOnClickListener {
            playVideo()
        }
    }

    /**
     * Does nothing without both a helper and an item. createPlayer first notifies observers of the
     * old id, so another view holding playerView removes it before it is added here. If this view
     * already shows it (same id), its container is not empty and is left alone.
     */
    private fun playVideo() {
        val videoPlayerHelper = videoPlayerHelper ?: return
        val item = item ?: return
        videoPlayerHelper.createPlayer(item.id, item.url)
        videoPlayerHelper.playerView?.let { playerView ->
            if (binding.playerContainer.childCount == 0) {
                setPlayerContainerVisible(true)
                binding.playerContainer.addView(playerView, LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                ))
            }
        }
    }

    /**
     * Hides the container first and shows it again only when this item's id is the helper's
     * current id.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setPlayerContainerVisible(false)
        // The helper gets pause, resume and destroy events from the hosting lifecycle. If no
        // lifecycle owner is found, that registration is skipped.
        videoPlayerHelper?.let { videoPlayerHelper ->
            findViewTreeLifecycleOwner()?.lifecycle?.addObserver(videoPlayerHelper)
            binding.playerContainer.let { playerContainer ->
                videoPlayerHelper.addObserver(this)
                videoPlayerHelper.playerView?.let { playerView ->
                    item?.let { item ->
                        if (item.id == videoPlayerHelper.id) {
                            if (playerContainer.childCount == 0) {
                                // The player view is taken from any previous parent before being
                                // added, since a view can have only one parent.
                                setPlayerContainerVisible(true)
                                (playerView.parent as? ViewGroup)?.removeView(playerView)
                                playerContainer.addView(playerView, LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.MATCH_PARENT
                                ))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Stops observing and empties the container, so a detached view never keeps the shared player
     * view. The next attach decides again whether to take it back.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        videoPlayerHelper?.removeObserver(this)
        setPlayerContainerVisible(false)
        binding.playerContainer.removeAllViews()
    }

    /**
     * Acts only when the released id is this item's and the container holds the player view.
     * Example: if the helper id is 3 and createPlayer(7, …) runs, the view with item id 3 empties
     * its container and shows the play icon again.
     */
    override fun onFloatPlayerReleased(id: Long) {
        binding.playerContainer.let { playerContainer ->
            item?.let { item ->
                if (item.id == id) {
                    if (playerContainer.childCount > 0) {
                        playerContainer.removeAllViews()
                        setPlayerContainerVisible(false)
                    }
                }
            }
        }
    }

    /**
     * The player container and the play icon are never visible together; showing one hides the
     * other.
     */
    private fun setPlayerContainerVisible(visible: Boolean) {
        binding.playerContainer.visibility =
            when (visible) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        binding.iconPlay.visibility =
            when (visible) {
                true -> View.GONE
                false -> View.VISIBLE
            }
    }

    /**
     * Needs both a helper and a live player. Setting enterFullscreen before starting the activity
     * makes the helper skip pausing on the coming onPause, so playback continues. The player
     * itself is handed over through DataPool under KEY_PLAYER.
     */
    private fun enterFullscreenVideoPlayer() {
        val videoPlayerHelper = videoPlayerHelper ?: return
        val player = videoPlayerHelper.player ?: return
        videoPlayerHelper.enterFullscreen = true
        DataPool[FullscreenVideoPlayerActivity.KEY_PLAYER] = player
        context.startActivity(Intent(context, FullscreenVideoPlayerActivity::class.java))
    }

    /**
     * width and height are both needed for setImageDimensions; if either is missing, the thumbnail
     * fills the view.
     */
    data class Item(
        val id: Long,
        val url: String?,
        val poster: String?,
        val width: Int? = null,
        val height: Int? = null
    )
}
