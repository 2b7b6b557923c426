/*
 * Plays one chat video full screen with ExoPlayer, with fading controls, a caption bottom sheet
 * and a menu that saves or deletes the message. onCreate builds the player and wires its
 * listeners, asks the view model to load the message named by the "id" extra, and hands the loaded
 * URI to the player when state arrives. One main-thread Handler runs two Runnables: one refreshes
 * the seek bar and the progress text every 200 ms while playing, and the other hides the controls
 * 3 s after the last interaction. Whether controls are shown is read from view alpha, not from a
 * flag. onPause and onResume record whether playback was running, so it restarts when the activity
 * comes back.
 */
package com.ixnotor.chat.chat.video_viewer

import android.Manifest
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.pm.PackageManager
import android.graphics.drawable.Animatable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.view.ContextThemeWrapper
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupMenu
import android.widget.SeekBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.ixnotor.chat.R
import com.ixnotor.chat.databinding.ChatActivityVideoViewerBinding
import com.ixnotor.chat.databinding.ChatDialogDeleteMessageBinding
import com.ixnotor.chat.model.MessageObject
import com.ixnotor.core.UdErrorEventHandler
import com.ixnotor.core.ui.applyUdStyle
import com.ixnotor.core.util.hide
import com.ixnotor.core.util.hideStatusBar
import com.ixnotor.core.util.positionInSecondsToString
import com.ixnotor.core.util.scanFile
import com.ixnotor.core.util.show
import com.ixnotor.core.util.showStatusBar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class VideoViewerActivity : AppCompatActivity() {

    private val viewModel: VideoViewerViewModel by viewModel()

    private lateinit var binding: ChatActivityVideoViewerBinding

    private var player: ExoPlayer? = null
    /**
     * Set only in onPause when the player was playing, and cleared in onResume when playback is
     * restarted.
     */
    private var resumePlaying = false
    /**
     * False when there is no player.
     */
    private val isPlaying: Boolean get() = player?.isPlaying() ?: false
    /**
     * While true, updateProgress leaves the seek bar alone so the thumb does not jump under the
     * finger; the thin indicator and the text still update.
     */
    private var seekBarTouched = false

    /**
     * Set by playback-state callbacks; onIsPlayingChanged ignores changes while buffering, so the
     * icon and the keep-screen-on flag do not flip during a stall.
     */
    private var isBuffering = false

    /**
     * updateProgress reposts this action while playing, which forms a polling loop that ends by
     * itself once playback stops.
     */
    private val updateProgressAction = Runnable { updateProgress() }
    private val hideControlsAction = Runnable { hideControls() }
    /**
     * Only the fade-out is kept, so showControls can cancel a hide that is still running.
     */
    private var hideAnimator: Animator? = null
    private val delayMs = 200L

    private var gestureDetector: GestureDetectorCompat? = null

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Fires after the permission prompt that requestWriteStoragePermission starts; on grant it
     * repeats the save the menu could not do at once.
     */
    private val resultRequestStorageLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { permitted ->
        if (permitted) {
            viewModel.onSaveClick { scanFile(this, it) }
        } else {
            showSnackbar("Saving to Downloads is unabailable due to declined permission")
        }
    }

    /**
     * Receives the activity as its parameter and is registered as a lifecycle observer at the end
     * of onCreate.
     */
    private val errorEventHandler: UdErrorEventHandler by inject { parametersOf(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content draws behind the system bars; the insets listener in initUI adds padding back
        // where the toolbar and info area need it.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        binding = ChatActivityVideoViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A single tap toggles the controls, and a double tap only re-arms the hide timer. onDown
        // returns true because the touch listener returns the detector's result, and a false on
        // ACTION_DOWN would stop the view from getting the rest of the gesture.
        gestureDetector =
            GestureDetectorCompat(this, object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    toggleShowControls()
                    postHideControlsIfPlaying(isPlaying)
                    return true
                }

                override fun onDoubleTap(e: MotionEvent): Boolean {
                    postHideControlsIfPlaying(isPlaying)
                    return true
                }

                override fun onDown(e: MotionEvent): Boolean {
                    return true
                }
            })

        // Kept hidden until the first state arrives, because the menu actions need the loaded
        // message.
        binding.btnMenu.hide()

        player = ExoPlayer.Builder(this)
            .build()
            .also { exoPlayer ->
                exoPlayer.playWhenReady = true
                // playWhenReady makes playback start as soon as prepare finishes, and the video
                // loops.
                exoPlayer.repeatMode = Player.REPEAT_MODE_ONE
                exoPlayer.addListener(object : Player.Listener {
                    override fun onEvents(player: Player, events: Player.Events) {
                        // Restarts the progress loop on these changes; updateProgress itself
                        // decides whether polling continues.
                        if (events.containsAny(
                                Player.EVENT_PLAYBACK_STATE_CHANGED,
                                Player.EVENT_PLAY_WHEN_READY_CHANGED,
                                Player.EVENT_IS_PLAYING_CHANGED
                            )
                        ) {
                            updateProgress()
                        }
                    }

                    override fun onPlaybackStateChanged(playbackState: Int) {
                        when (playbackState) {
                            Player.STATE_BUFFERING -> isBuffering = true

                            Player.STATE_READY -> isBuffering = false
                        }
                    }

                    override fun onIsPlayingChanged(isPlaying: Boolean) {
                        if (isBuffering) return
                        keepScreenOn(isPlaying)
                        val icon = if (isPlaying) R.drawable.chat_play_to_pause_animation
                        else R.drawable.chat_pause_to_play_animation
                        // The tag holds the last icon resource id, so repeated callbacks for the
                        // same state do not restart the animated drawable; the tag starts null, so
                        // the first call always sets an icon.
                        if (icon != binding.playPauseIcon.tag) {
                            binding.playPauseIcon.tag = icon
                            binding.playPauseIcon.setImageResource(icon)
                            (binding.playPauseIcon.drawable as? Animatable)?.start()
                        }
                    }

                    // After releasing the player, both the OK button and any dismissal finish the
                    // activity.
                    override fun onPlayerError(error: PlaybackException) {
                        Timber.e(error)
                        exoPlayer.release()
                        AlertDialog.Builder(this@VideoViewerActivity)
                            .setTitle("Error")
                            .setMessage("App was unable to play this video")
                            .setPositiveButton("OK") { _, _ ->
                                finish()
                            }
                            .setOnDismissListener {
                                finish()
                            }
                            .create()
                            .apply {
                                show()
                                // getButton returns the button only after show(), so styling must
                                // follow it.
                                getButton(AlertDialog.BUTTON_POSITIVE).applyUdStyle()
                            }
                    }
                })
            }

        initUI()

        // Falls back to 0 when the extra is missing.
        viewModel.init(intent.getLongExtra("id", 0L))

        // Each emission shows the menu and updates the caption, hidden when null or empty. When a
        // URI is present, the media item is set and prepared, and playWhenReady then starts it.
        viewModel.state.observe(this) { state ->
            binding.btnMenu.show()
            binding.tvText.text = state.caption
            binding.tvText.isVisible = !state.caption.isNullOrEmpty()
            if (state.uri != null) {
                player?.apply {
                    setMediaItem(MediaItem.Builder().setUri(state.uri).build())
                    prepare()
                }
            }
        }
        viewModel.messageDeleted.observe(this) { isDeleted ->
            if (isDeleted) finish()
        }
        // consume() yields the message once, so re-observing after recreation does not show it
        // again; the alert below works the same way.
        viewModel.snackbarMessage.observe(this) { event ->
            event.consume()?.let {
                showSnackbar(it)
            }
        }
        viewModel.alertMessage.observe(this) { event ->
            event.consume()?.let {
                AlertDialog.Builder(this)
                    .setMessage(it)
                    .setPositiveButton("OK") { _, _ -> }
                    .show()
            }
        }

        lifecycle.addObserver(errorEventHandler)

        // The first auto-hide is armed whether or not playback has started; hideControls keeps the
        // play button visible when paused.
        handler.postDelayed(hideControlsAction, 3000)
    }

    private fun keepScreenOn(keep: Boolean) {
        if (keep) window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        else window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * runCatching swallows any exception from building or showing the Snackbar.
     */
    private fun showSnackbar(message: String) = runCatching {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show()
    }

    private fun initUI() {
        // The top system-bar inset pads the toolbar, and the bottom inset pads the info layout and
        // sets the progress indicator's margin. Returning CONSUMED stops child views from
        // receiving the insets again.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val statusBarInset = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.toolbar.setPadding(0, statusBarInset.top, 0, 0)
            binding.layoutInfo.setPadding(0, 0, 0, statusBarInset.bottom)
            binding.progressIndicator.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = statusBarInset.bottom
            }
            return@setOnApplyWindowInsetsListener WindowInsetsCompat.CONSUMED
        }

        binding.playerView.setPlayer(player)

        with(binding) {
            playButton.setOnClickListener {
                // Read before toggling: paused → true → play() → controls hide in 3 s; playing →
                // false → pause() → controls stay.
                val showControls = !isPlaying
                player?.run {
                    if (isPlaying) pause()
                    else play()
                }
                postHideControlsIfPlaying(showControls)
            }
            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    seekBarTouched = true
                    // Controls stay up while the thumb is dragged.
                    handler.removeCallbacks(hideControlsAction)
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    seekBarTouched = false
                    // Progress is in whole seconds (see updateProgress), so 42 becomes 42000 ms.
                    val position = seekBar.progress * 1000L
                    val showControls = isPlaying
                    player?.seekTo(position)
                    postHideControlsIfPlaying(showControls)
                }
            })
            toolbar.setNavigationOnClickListener {
                onBackPressed()
            }
            btnMenu.setOnClickListener {
                showPopupMenu(it)
            }
            // The transparent click layer feeds every touch to the gesture detector.
            clickHandler.setOnTouchListener { _, event ->
                gestureDetector?.onTouchEvent(event) ?: false
            }
            // The caption is a bottom sheet inside a CoordinatorLayout; the casts throw if its
            // behavior is changed. Any drag or state change re-arms the timer, so controls do not
            // vanish while the user moves the caption.
            val layoutParams = tvText.layoutParams as CoordinatorLayout.LayoutParams
            val bsb = layoutParams.behavior as BottomSheetBehavior<*>
            bsb.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    postHideControlsIfPlaying(isPlaying)
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    postHideControlsIfPlaying(isPlaying)
                }

            })
            // Makes links in the caption clickable.
            tvText.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Removes the pending run first, so there is never more than one polling loop. Milliseconds
     * become whole seconds by integer division, e.g. position 65400 → 65 and duration 120000 →
     * 120, shown as positionInSecondsToString(65) / positionInSecondsToString(120). When not
     * playing, nothing is reposted and the last values stay on screen.
     */
    private fun updateProgress() {
        handler.removeCallbacks(updateProgressAction)

        val player = this.player ?: return

        if (player.isPlaying()) {
            val position = (player.currentPosition / 1000).toInt()
            val duration = (player.duration / 1000).toInt()
            if (!seekBarTouched) {
                binding.seekBar.max = duration
                binding.seekBar.progress = position
            }
            binding.progressIndicator.max = duration
            binding.progressIndicator.progress = position
            binding.tvProgress.text =
                "${positionInSecondsToString(position)} / ${positionInSecondsToString(duration)}"

            handler.postDelayed(updateProgressAction, delayMs)
        }
    }

    override fun onPause() {
        // Only a running video is marked for resuming, so a video the user paused stays paused
        // after returning.
        binding.playerView.onPause()
        if (player?.isPlaying() == true) {
            player?.pause()
            resumePlaying = true
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.playerView.onResume()
        if (resumePlaying) {
            resumePlaying = false
            player?.play()
        }
    }

    override fun onDestroy() {
        // Releases through the PlayerView's reference, which initUI set to the same player.
        binding.playerView.player?.release()
        super.onDestroy()
    }

    /**
     * Reuses the photo viewer's menu resource; icons are forced on only from API 29, where
     * setForceShowIcon exists.
     */
    private fun showPopupMenu(anchor: View) {
        val wrapper = ContextThemeWrapper(this, R.style.ButtonPopupMenu)
        val popup = PopupMenu(wrapper, anchor)
        popup.inflate(R.menu.chat_menu_photo_viewer)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            popup.setForceShowIcon(true)
        }

        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_save -> {
                    // Saves at once only when allowed; otherwise the permission launcher retries
                    // after a grant.
                    if (requestWriteStoragePermission()) {
                        viewModel.onSaveClick { scanFile(this, it) }
                    }
                }
                R.id.action_delete -> {
                    // Does nothing if the view model has no message loaded yet.
                    viewModel.message?.let { showConfirmDeleteMessageDialog(it) }
                }
            }
            // Every item click counts as handled.
            true
        }
        popup.show()
    }

    /**
     * From API 29 this reports true without a check; below that it checks WRITE_EXTERNAL_STORAGE
     * and, if denied, starts the request and returns false, so the caller must not save yet.
     */
    private fun requestWriteStoragePermission(): Boolean {
        val permitted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
        if (!permitted) {
            resultRequestStorageLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        return permitted
    }

    private fun showConfirmDeleteMessageDialog(message: MessageObject) {
        val dialogBinding = ChatDialogDeleteMessageBinding.inflate(LayoutInflater.from(this), null, false)
        // An empty partner name falls back to "partner".
        val name = message.partnerName.run { if (isEmpty()) "partner" else this }
        val partnerIsMe = intent.getBooleanExtra("partnerIsMe", false)
        // When partnerIsMe, the checkbox is hidden and stays unchecked, so the view model receives
        // true.
        dialogBinding.cbDeleteForPartner.isVisible = !partnerIsMe
        dialogBinding.cbDeleteForPartner.text = getString(R.string.also_delete_for, name)
        AlertDialog.Builder(this)
            .setView(dialogBinding.root)
            .setPositiveButton("Delete") { _, _ ->
                viewModel.onDeleteMessageClick(!dialogBinding.cbDeleteForPartner.isChecked)
            }
            .setNegativeButton("Cancel") { _, _ -> }
            .show()
    }

    /**
     * Always cancels a pending hide, and reposts it only for true, so a paused video keeps its
     * controls.
     */
    private fun postHideControlsIfPlaying(isPlaying: Boolean) {
        handler.removeCallbacks(hideControlsAction)
        if (isPlaying) {
            handler.postDelayed(hideControlsAction, 3000)
        }
    }

    private fun View.isTransparent() = alpha == 0f

    /**
     * Only full toolbar alpha counts as shown; mid-fade values make the tap show the controls.
     */
    private fun toggleShowControls() {
        if (binding.toolbar.alpha == 1f) hideControls() else showControls()
    }

    private fun showControls() {
        // Cancelling runs the hide animator's onAnimationEnd, which shows the indicator and hides
        // the status bar. showStatusBar and progressIndicator.hide below must come after it to
        // undo that.
        hideAnimator?.cancel()
        val playing = player?.isPlaying() ?: false
        val playButtonVisible = binding.playButton.alpha == 1f && binding.playButton.isVisible
        // While paused, the play button appears at full alpha at once; while playing, it fades in
        // with the rest below.
        if (!playing && !playButtonVisible) {
            binding.playButton.alpha = 1f
            binding.playButton.show()
            binding.playPauseIcon.alpha = 1f
        }
        showStatusBar()
        binding.progressIndicator.hide()

        ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener {
                val value = it.animatedValue as Float
                binding.run {
                    toolbar.alpha = value
                    layoutInfo.alpha = value
                    clText.alpha = value

                    if (playing && !playButtonVisible) {
                        playButton.alpha = value
                        playButton.show()
                        playPauseIcon.alpha = value
                    }
                }
            }
        }.start()
    }

    /**
     * While paused, the play button is forced fully visible and is neither faded nor hidden at the
     * end, so a paused video always keeps its play control.
     */
    private fun hideControls() {
        val playing = player?.isPlaying() ?: false
        if (!playing) {
            binding.playButton.alpha = 1f
            binding.playButton.show()
            binding.playPauseIcon.alpha = 1f
        }
        ValueAnimator.ofFloat(1f, 0f).apply {
            hideAnimator = this
            addUpdateListener {
                val value = it.animatedValue as Float
                binding.run {
                    // Views already at alpha 0 are skipped, so a hidden play button does not jump
                    // to a value near 1 and fade out again.
                    setAlphaIfNotTransparent(
                        value,
                        toolbar,
                        layoutInfo,
                        clText
                    )
                    if (playing) {
                        setAlphaIfNotTransparent(
                            value,
                            playButton,
                            playPauseIcon
                        )
                    }
                }
            }
            addListener(object: Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}

                // Also runs after cancel(), which showControls relies on as noted there. The play
                // button is hidden only if playback was running when the fade began.
                override fun onAnimationEnd(animation: Animator) {
                    binding.progressIndicator.show()
                    if (playing) {
                        binding.playButton.hide()
                    }
                    this@VideoViewerActivity.hideStatusBar()
                }
            })
        }.start()
    }

    /**
     * Sets the alpha only on views that are not fully transparent; views already at 0 keep that
     * value.
     */
    private fun setAlphaIfNotTransparent(alpha: Float, vararg views: View) {
        views.forEach {
            if (!it.isTransparent()) {
                it.alpha = alpha
            }
        }
    }
}
