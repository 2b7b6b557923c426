/*
 * Full-screen activity that plays one video from the URL passed in its launch intent, with an
 * optional caption below it. onCreate builds the ExoPlayer, binds it to the player view and starts
 * playback; with no URL the player is released and the activity closes. The start and stop
 * callbacks detach and reattach the view and pause or resume playback, a playback error releases
 * the player and shows an alert, and the player can be handed to a separate fullscreen activity
 * through DataPool.
 */
package com.ixnotor.profile.about_my_offer.view.video_player

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone

import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.EventLogger
import com.ixnotor.core.CurrentActivityObserver
import com.ixnotor.core.DataPool
import com.ixnotor.core.ui.applyUdStyle
import com.ixnotor.core.video_player.FullscreenVideoPlayerActivity
import com.ixnotor.core.video_player.UdPlayerControllerView
import com.ixnotor.core.video_player.UdPlayerView
import com.ixnotor.profile.R
import com.ixnotor.profile.databinding.ProfileActivityAboutMyOfferVideoPlayerBinding

import org.koin.android.ext.android.getKoinScope

@OptIn(org.koin.core.annotation.KoinInternalApi::class)
class AboutMyOfferVideoPlayer : AppCompatActivity() {
    /**
     * Looked up lazily from the Koin scope; onStop uses it to decide whether to record playback
     * state and pause.
     */
    private val currentActivityObserver by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get<CurrentActivityObserver>() }
    private var player: ExoPlayer? = null
    /**
     * Remembers whether the video was playing when last stopped, so onStart can resume it.
     */
    private var wasPlaying = false
    private var playerView: UdPlayerView? = null
    private var controllerView: UdPlayerControllerView? = null
    private lateinit var binding: ProfileActivityAboutMyOfferVideoPlayerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ProfileActivityAboutMyOfferVideoPlayerBinding.inflate(layoutInflater)
        binding.apply {
            setContentView(root)
            // A tap on the root view closes the player.
            root.setOnClickListener { finish() }
            val player = ExoPlayer.Builder(this@AboutMyOfferVideoPlayer).apply {
                setRenderersFactory(
                    DefaultRenderersFactory(this@AboutMyOfferVideoPlayer)
                        .setAllowedVideoJoiningTimeMs(300)
                        .forceEnableMediaCodecAsynchronousQueueing()
                )
            }.build().apply {
                addAnalyticsListener(EventLogger())
                playWhenReady = true
                addListener(object : Player.Listener {
                    // Controls are hidden below and shown only once the first frame renders; the
                    // activity's controllerView field is assigned later in onCreate.
                    override fun onRenderedFirstFrame() {
                        super.onRenderedFirstFrame()
                        controllerView?.setControlsVisible(true)
                    }

                    override fun onPlayerError(error: PlaybackException) {
                        // After an error the player is released and the user only sees the alert;
                        // this activity does not prepare it again.
                        release()
                        showErrorAlert()
                    }
                })
            }

            val view = root.findViewById<UdPlayerView>(R.id.playerView).apply {
                useController = false
                controllerView?.apply {
                    setTimeVisible(true)
                    setIconPlayVisible(false)
                    setControlsVisible(false)
                }
                setOnEnterFullscreenClickListener {
                    // The live player instance is stored under this key so the fullscreen activity
                    // can pick it up and continue the same playback.
                    DataPool.set("fullscreen_player", player)
                    startActivity(Intent(this@AboutMyOfferVideoPlayer, FullscreenVideoPlayerActivity::class.java))
                }
                controllerShowTimeoutMs = -1
                setPlayer(player)
                setShutterBackgroundColor(Color.TRANSPARENT)
            }

            val url = intent.getStringExtra(ARG_URL)
            // Returning here leaves every field except binding unset, so the lifecycle callbacks
            // below find null references and do nothing.
            if (url == null) {
                player.release()
                finish()
                return
            }
            player.apply {
                setMediaItem(MediaItem.Builder().setUri(Uri.parse(url)).build())
                prepare()
                play()
            }

            this@AboutMyOfferVideoPlayer.player = player
            controllerView = view.controllerView
            this@AboutMyOfferVideoPlayer.playerView = view
            caption.text = intent.getStringExtra(ARG_CAPTION)
            // A missing caption extra leaves the text empty, which hides the caption.
            caption.isGone = caption.text.isEmpty()
        }
    }

    override fun onStart() {
        super.onStart()
        playerView?.setPlayer(player)
        if (wasPlaying) player?.play()
    }

    override fun onStop() {
        super.onStop()
        // The view is detached from the player while stopped and reattached in onStart.
        playerView?.setPlayer(null)
        // Playback state is recorded and paused only when the observer reports this activity as
        // current; otherwise the player is left as it is.
        if (currentActivityObserver.isCurrentActivity(this)) {
            wasPlaying = player?.isPlaying ?: false
            player?.pause()
        }
    }

    override fun onDestroy() {
        player?.release()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        playerView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        playerView?.onPause()
    }


    private fun showErrorAlert() {
        AlertDialog.Builder(this).apply {
            setTitle("Error")
            setMessage("App was unable to play this video")
            setPositiveButton("Ok") { _, _ -> }
        }.create().apply {
            show()
            // The positive button can only be fetched after show, so styling has to follow it.
            getButton(AlertDialog.BUTTON_POSITIVE).applyUdStyle()
        }
    }

    companion object {
        /**
         * Extra keys are prefixed with the class tag, giving keys like
         * "AboutMyOfferVideoPlayer.url".
         */
        private const val TAG = "AboutMyOfferVideoPlayer."
        const val ARG_URL = TAG + "url"
        const val ARG_CAPTION = TAG + "caption"
    }
}
