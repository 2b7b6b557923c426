/*
 * Keeps one shared ExoPlayer and one inflated player view, which several list items reuse in turn,
 * tagged with the id of the item whose media is loaded. createPlayer builds both on first use and
 * tells observers that the previous id is released, so any view still holding the player view
 * removes it. It then loads and starts the new URL. As a lifecycle observer it remembers whether
 * playback was running on pause and restarts it on resume, unless enterFullscreen was set just
 * before the player moved to another screen. release frees the player and the view and notifies
 * observers with the current id.
 */
package com.ixnotor.core.video_player

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout.RESIZE_MODE_ZOOM
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.util.EventLogger
import com.ixnotor.core.R
import com.ixnotor.core.ui.applyUdStyle
import timber.log.Timber

class FloatVideoPlayerHelper(private val context: Context):
    DefaultLifecycleObserver {

    var player: ExoPlayer? = null
        private set
    var playerView: StyledPlayerView? = null
        private set
    /**
     * True only if playback was running at the last onPause that was not skipped for fullscreen;
     * onResume reads it and then clears it.
     */
    private var resumePlay: Boolean = false
    private var url: String? = null
    /**
     * Id of the item whose media was last loaded. It starts at 0 and release does not reset it, so
     * observers are still told the last item's id.
     */
    var id: Long = 0
        private set
    private val observers = mutableSetOf<Observer>()

    var container: ViewGroup? = null
    var onEnterFullscreenClickListener: (() -> Unit)? = null
    var onExitFullscreenClickListener: (() -> Unit)? = null

    /**
     * Set by the caller just before the player moves to a fullscreen screen. The next onPause or
     * onResume skips its pause/resume handling and resets the flag to false, so it covers exactly
     * one transition.
     */
    var enterFullscreen = false

    override fun onResume(owner: LifecycleOwner) {
        playerView?.player = player
        playerView?.onResume()
        if (!enterFullscreen) {
            if (resumePlay) player?.play()
            resumePlay = false
        }
        enterFullscreen = false
    }

    override fun onPause(owner: LifecycleOwner) {
        if (!enterFullscreen) {
            // Reads isPlaying before pausing, because pause() would make it false.
            resumePlay = player?.isPlaying == true
            player?.pause()
        }
        enterFullscreen = false
        playerView?.onPause()
        playerView?.player = null
    }

    override fun onDestroy(owner: LifecycleOwner) {
        release()
    }

    /**
     * With no player, the release calls do nothing, but observers are still notified with the
     * current id.
     */
    fun release() {
        player?.release()
        player = null
        playerView?.player = null
        playerView = null
        url = null
        observers.forEach { it.onFloatPlayerReleased(id) }
    }

    fun addObserver(observer: Observer) {
        observers.add(observer)
    }

    fun removeObserver(observer: Observer) {
        observers.remove(observer)
    }

    /**
     * The player and the view are built only once and reused for later ids; only the media item
     * changes. Observers hear that the old id is released before anything else, so a view still
     * holding playerView drops it and the caller can add it to its own container.
     */
    fun createPlayer(id: Long, url: String?) {
        this.url = url
        observers.forEach { it.onFloatPlayerReleased(this.id) }
        if (player == null) {
            // Allows up to 300 ms of video joining when renderers change, and turns on
            // asynchronous MediaCodec buffer queueing.
            val renderersFactory: RenderersFactory = DefaultRenderersFactory(context)
                .setAllowedVideoJoiningTimeMs(300L)
                .forceEnableMediaCodecAsynchronousQueueing()
            player = ExoPlayer.Builder(context)
                .setRenderersFactory(renderersFactory)
                .build()
                .also { it.addAnalyticsListener(EventLogger()) }
                .also { it.playWhenReady = true }
                .also {
                    it.addListener(object : Player.Listener {
                        // Any playback error frees the player and the view, and observers take
                        // them out of their containers. A dialog is then shown, and the next
                        // createPlayer builds a fresh player.
                        override fun onPlayerError(error: PlaybackException) {
                            release()
                            showErrorAlert()
                        }

                        override fun onIsPlayingChanged(isPlaying: Boolean) {
                            Timber.d("onIsPlayingChanged=$isPlaying")
                        }

                        override fun onPlaybackStateChanged(state: Int) {
                            when (state) {
                                Player.STATE_IDLE -> Timber.d("STATE_IDLE")
                                Player.STATE_BUFFERING -> Timber.d("STATE_BUFFERING")
                                Player.STATE_READY -> Timber.d("STATE_READY")
                                Player.STATE_ENDED -> Timber.d("STATE_ENDED")
                            }
                        }
                    })
                }
            playerView = LayoutInflater.from(context).inflate(R.layout.core_layout_ud_video_player, null, false)
                .let { view -> view as UdPlayerView }
                .also { view ->
                    view.setOnEnterFullscreenClickListener {
                        onEnterFullscreenClickListener?.invoke()
                    }
                    view.setOnExitFullscreenClickListener {
                        onExitFullscreenClickListener?.invoke()
                    }
                    // A non-positive timeout keeps the controls visible until the user hides them.
                    view.controllerShowTimeoutMs = -1
                    // Fills the view and crops the video to keep its aspect ratio.
                    view.resizeMode = RESIZE_MODE_ZOOM
                    view.player = player
                    // A transparent shutter means the surface shows no opaque color before the
                    // first frame.
                    view.setShutterBackgroundColor(Color.TRANSPARENT)
                }
        }
        this.id = id
        // A null url is passed on as a null Uri rather than skipped.
        player?.setMediaItem(MediaItem.Builder().setUri(url?.let { Uri.parse(it) }).build())
        player?.prepare()
        player?.play()
    }

    /**
     * The button is styled only after show(), once the dialog's views exist.
     */
    private fun showErrorAlert() {
        AlertDialog.Builder(context)
            .setTitle("Error")
            .setMessage("App was unable to play this video")
            .setPositiveButton("Ok") { _, _ -> }
            .create()
            .apply { show() }
            .also { it.getButton(AlertDialog.BUTTON_POSITIVE).applyUdStyle() }
    }

    /**
     * Receives the id whose player view must be dropped, both when createPlayer moves to a new id
     * and when release runs.
     */
    interface Observer {
        fun onFloatPlayerReleased(id: Long)
    }
}
