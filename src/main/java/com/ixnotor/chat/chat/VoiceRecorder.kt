/*
 * Runs a hold-to-record voice message gesture on a chat screen and records microphone audio to an
 * AAC file in the app cache. With permission, a press waits 300 ms and then shows the recording
 * panel and starts a MediaRecorder. While the finger moves, dragging up 48 dp on the lock button
 * locks recording so the finger can lift. Sliding left past 100 dp discards the recording, and a
 * plain release keeps or discards it based on how far the circle moved. A main-thread Handler
 * drives the elapsed-time and voice-level display and stops recording at maxAudioSec.
 * stopRecording runs at most once per gesture, releases the recorder, and either passes the file
 * to onDoneListener or deletes it.
 */
package com.ixnotor.chat.chat

import android.Manifest
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.RectF
import android.graphics.Typeface
import android.media.MediaRecorder
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentActivity

import com.ixnotor.chat.databinding.ChatFragmentBinding
import com.ixnotor.core.util.Dimension
import com.ixnotor.core.util.FileHelper
import com.ixnotor.core.util.constrainValue
import com.ixnotor.core.util.convertRange
import com.ixnotor.core.util.hide
import com.ixnotor.core.util.show
import com.ixnotor.core.util.vibrateOneShot

import java.io.File
import java.util.Locale

import kotlin.math.abs
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.min

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import timber.log.Timber

/**
 * Holds no state across instances; all gesture flags below are reset on each ACTION_DOWN or in
 * showRecordUi, so onTouch must receive the full down/move/up sequence of the record button.
 */
internal class VoiceRecorder(
    private val activity: FragmentActivity,
    private val binding: ChatFragmentBinding,
    private val maxAudioSec: Int,
) : KoinComponent {
    private val fileHelper: FileHelper by inject()

    /**
     * Every delayed runnable here (the press delay, updateTimer, the hint hide) is posted to the
     * main looper, so each can touch binding views directly.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Direction and current offset, in dp, of the bouncing start padding that countDownTimer
     * applies to slideTextLayout, kept between 0 and 16.
     */
    private var increasing = false
    private var paddingStart = 0
    /**
     * Vertical baseline for dragging the lock button; 0f means not yet taken, and it is reset
     * whenever the lock is shown again or hidden.
     */
    private var lockStartY = 0f
    /**
     * Taken from the copied down event in showRecordUi, so the horizontal slide is measured from
     * where the press began.
     */
    private var initialRawX = 0f
    private var initialRawY = 0f

    /**
     * Set true when the record UI appears and cleared after the first slide-cancel or release
     * vibration, so that vibration and the slide-cancel stop each fire once.
     */
    private var vibrateOnSlide = false
    private var recordingStarted = false
    /**
     * True once stopRecording has run, or when permission was missing on press; it makes later
     * MOVE and UP events of the same gesture do nothing.
     */
    private var recordingStopped = false
    /**
     * While locked, ACTION_UP returns early and recording continues until the send icon or the
     * cancel button is pressed.
     */
    private var isLockedRecording = false
    /**
     * False from ACTION_DOWN until showRecordUi sets it, so lock dragging is skipped before
     * recording starts.
     */
    private var lockVisible = true
    /**
     * Non-null only during the 300 ms between press and start; ACTION_UP and the slide-cancel
     * remove it so a short tap never starts recording.
     */
    private var touchRunnable: Runnable? = null
    private var touchTime = 0L
    /**
     * Guards against starting a show or hide lock animation while another one is still running.
     */
    private var lockAnimating = false
    /**
     * Becomes true only after the vertical move exceeds touchSlop, so small jitter does not move
     * the lock button.
     */
    private var lockDragging = false

    private val animDuration = 150L
    private val touchSlop =
        ViewConfiguration
            .get(binding.tvRecordAudioHint.context)
            .scaledTouchSlop

    private var audioRecorder: MediaRecorder? = null
    private var outputFilePath: String? = null

    /**
     * startHTime is the uptime when recording began. timeSwapBuff is added to the elapsed time,
     * and this class only ever assigns it 0. recordingTime holds whole elapsed seconds.
     */
    private var startHTime = 0L
    private var timeSwapBuff = 0L
    private var recordingTime = 0L

    /**
     * Ring sizes passed to voiceCircleView; updateTimer keeps them between 80 and 120 for the
     * small ring and between 80 and 200 for the big one.
     */
    private var smallSize = 80f
    private var bigSize = 80f

    var onStartListener: (() -> Unit)? = null
    var onStopListener: (() -> Unit)? = null
    var onDoneListener: ((audioFile: File) -> Unit)? = null


    /**
     * True from startRecording until stopRecording, not while the 300 ms press delay is pending.
     */
    val isRecording get() = recordingStarted

    init {
        binding.btnCancelRecord.setOnClickListener {
            cancelRecording()
        }
        // The circle icon acts as send only in locked mode; clicks during a held recording are
        // ignored.
        binding.voiceCircleView.onIconClickListener = {
            if (isLockedRecording) {
                binding.voiceCircleView.vibrateOneShot()
                stopRecording(true)
            }
        }
    }

    /**
     * Discards the recording without saving; it does nothing unless a recording is active.
     */
    fun cancelRecording() {
        if (isRecording) {
            binding.btnCancelRecord.vibrateOneShot()
            stopRecording(false)
        }
    }

    fun onTouch(
        view: View,
        event: MotionEvent,
    ) {
        // Press, release and move are handled separately, and each one reads the flags the others
        // set.
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchTime = System.currentTimeMillis()
                recordingStarted = false
                isLockedRecording = false
                lockVisible = false
                recordingStopped = false
                if (hasPermission()) {
                    // A copy is taken because the system reuses the original event after dispatch;
                    // the copy is recycled inside the runnable once showRecordUi has read its raw
                    // coordinates.
                    val downEvent = MotionEvent.obtain(event)
                    touchRunnable =
                        Runnable {
                            touchRunnable = null
                            showRecordUi(view, downEvent)
                            downEvent.recycle()
                            startRecording()
                        }
                    handler.postDelayed(touchRunnable!!, 300)
                } else {
                    // Without permission this gesture is marked finished, so the user must press
                    // again after granting it.
                    recordingStopped = true
                    requestPermission()
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touchRunnable?.let {
                    handler.removeCallbacks(it)
                }
                touchRunnable = null
                // If the press was shorter than 300 ms, isRecording is false, so the hint is
                // shown. stopRecording still runs to reset state and hide the panel, but it has no
                // recorder to stop.
                if (!recordingStopped) {
                    if (isLockedRecording) {
                        return
                    }
                    touchTime = 0L
                    if (!isRecording) {
                        showHint()
                    }
                    countDownTimer.cancel()
                    if (vibrateOnSlide) {
                        view.vibrateOneShot()
                        vibrateOnSlide = false
                    }
                    // Keeps the file only if the circle sits right of -48 dp. For example, a
                    // release at -30 dp saves and a release at -60 dp discards.
                    stopRecording(binding.voiceCircleView.translationX > Dimension.dpToPx(-48f))
                }
            }

            MotionEvent.ACTION_MOVE -> {
                val moveX = event.x
                val moveY = event.y

                // Before recording starts, moves that leave the button bounds are ignored; event.x
                // and event.y are relative to the view.
                if (!isRecording) {
                    val rect = RectF()
                    rect.set(
                        0f,
                        0f,
                        view.width.toFloat(),
                        view.height.toFloat(),
                    )
                    val contains = rect.contains(moveX, moveY)
                    if (!contains) {
                        return
                    }
                }
                if (isLockedRecording || recordingStopped) {
                    return
                }
                if (lockVisible) {
                    // The first move sets the baseline. Once the drag passes touchSlop, the
                    // baseline is reset to the current point so the lock starts moving from zero
                    // instead of jumping by the slop.
                    if (lockStartY == 0f) {
                        lockStartY = event.rawY
                    }
                    val dist = event.rawY - lockStartY
                    if (!lockDragging && abs(dist) >= touchSlop) {
                        lockDragging = true
                        lockStartY = event.rawY
                    }
                    val lockDist = event.rawY - lockStartY
                    if (lockDragging) {
                        val minLockDist = Dimension.dpToPx(-48f)
                        // The lock offset is held between -48 dp and 0. The button height is
                        // derived from the same offset, using 40 dp at the top end and 52 dp at
                        // rest.
                        val newLockDist = lockDist.constrainValue(minLockDist, 0f)
                        binding.btnLockRecord.translationY = newLockDist
                        val lockSize =
                            convertRange(
                                minLockDist,
                                0f,
                                Dimension.dpToPx(40f),
                                Dimension.dpToPx(52f),
                                newLockDist,
                            )
                        binding.btnLockRecord.updateLayoutParams {
                            height = lockSize.toInt()
                        }
                        // Locking happens only when the clamped offset reaches exactly -48 dp,
                        // meaning the finger moved at least 48 dp up past the slop point.
                        val locked = newLockDist == minLockDist
                        if (locked) {
                            view.vibrateOneShot()
                            isLockedRecording = true
                            binding.tvSlideText.hide()
                            binding.btnCancelRecord.show()
                            binding.voiceCircleView.setIcon(
                                com.ixnotor.core.R.drawable.ic_send_white_24dp,
                            )
                            // Both animators bring the lock button back to 0 over animDuration,
                            // and the first also slides the circle back from wherever the
                            // horizontal slide left it.
                            val initLockX = binding.voiceCircleView.translationX
                            ValueAnimator
                                .ofFloat(1f, 0f)
                                .apply {
                                    duration = animDuration
                                    addUpdateListener { va ->
                                        val animatedFloat =
                                            va.animatedValue as Float
                                        binding.btnLockRecord.translationY =
                                            animatedFloat * minLockDist
                                        binding.voiceCircleView.translationX =
                                            animatedFloat * initLockX
                                    }
                                }.start()

                            ValueAnimator
                                .ofFloat(minLockDist, 0f)
                                .apply {
                                    duration = animDuration
                                    addUpdateListener { va ->
                                        val animatedFloat =
                                            va.animatedValue as Float
                                        binding.btnLockRecord.translationY =
                                            animatedFloat
                                    }
                                }.start()
                        }
                        val icon =
                            if (locked) {
                                com.ixnotor.core.R.drawable.ic_baseline_lock_24
                            } else {
                                com.ixnotor.core.R.drawable.ic_outline_lock_open_24
                            }
                        binding.btnLockRecord.setImageResource(icon)
                    }
                }

                // Horizontal distance from the press point, negative when sliding left. Passing
                // -100 dp while vibrateOnSlide is still set discards the recording once.
                val dist = (event.rawX - initialRawX)
                val maxDist = -Dimension.dpToPx(100f)
                if (vibrateOnSlide && dist < maxDist) {
                    view.vibrateOneShot()
                    vibrateOnSlide = false
                    touchTime = 0L
                    touchRunnable?.let {
                        handler.removeCallbacks(it)
                    }
                    touchRunnable = null
                    stopRecording(false)
                }
                // The circle follows the finger, clamped to between -100 dp and 0, and shrinks
                // from scale 1 at rest toward 0.65 at the limit.
                val x =
                    dist.constrainValue(maxDist, 0f)
                val xs =
                    convertRange(maxDist, 0f, 0.65f, 1f, x)

                binding.voiceCircleView.translationX = x
                binding.voiceCircleView.setScale(xs)

                // The lock stays visible only while the circle is within 48 dp of its start.
                // Because changes are skipped while lockAnimating is true, a crossing during an
                // animation is picked up on a later move.
                val visibleX = Dimension.dpToPx(48f)
                val visible = x > -visibleX
                if (lockVisible != visible && !lockAnimating) {
                    lockAnimating = true
                    lockVisible = visible
                    if (!visible) {
                        // Hiding the lock drops any vertical drag, so showing it again starts a
                        // fresh drag baseline.
                        lockDragging = false
                        lockStartY = 0f
                        hideLockAnim()
                    } else {
                        showLockAnim()
                    }
                }

                // Slide text padding grows with the slide and alpha fades linearly. For example,
                // dist = -50 dp gives alpha 1 + (-50/100) = 0.5, and the value is clamped to
                // between 0 and 1.
                if (dist < 0) {
                    binding.tvSlideText.setPaddingRelative(0, 0, (-dist).toInt(), 0)
                    val alpha = 1f + dist / abs(maxDist)
                    val max = if (alpha > 1) {
                        1f
                    } else if (alpha < 0) {
                        0f
                    } else {
                        alpha
                    }
                    binding.tvSlideText.alpha = max.toFloat()
                }
            }
        }
    }

    private fun hasPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.RECORD_AUDIO,
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestPermission() {
        // Uses request code 76; this class does not wait for the result, and the current gesture
        // ends without recording.
        ActivityCompat.requestPermissions(
            activity,
            arrayOf(
                Manifest.permission.RECORD_AUDIO,
            ),
            76,
        )
    }

    // animations
    private fun showLockAnim(): ValueAnimator {
        // Scales the lock button from 0 to 1 while it slides up from 48 dp below rest;
        // lockAnimating is cleared only when the animation ends.
        lockAnimating = true
        val ani =
            ValueAnimator
                .ofFloat(0f, 1f)
                .apply {
                    duration = animDuration
                    addUpdateListener { animator ->
                        val va = animator.animatedValue as Float
                        binding.btnLockRecord.translationY =
                            Dimension.dpToPx(48f) * (1f - va)
                        binding.btnLockRecord.scaleX = va
                        binding.btnLockRecord.scaleY = va
                    }
                    addListener(
                        object : Animator.AnimatorListener {
                            override fun onAnimationCancel(animation: Animator) {
                            }

                            override fun onAnimationRepeat(animation: Animator) {
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                lockAnimating = false
                            }

                            override fun onAnimationStart(animation: Animator) {
                            }
                        },
                    )
                }
        ani.start()
        return ani
    }

    private fun hideLockAnim(): ValueAnimator {
        // Mirror of showLockAnim. On end it also restores the open-lock icon, so a locked icon
        // left from a previous recording does not carry over.
        lockAnimating = true
        val ani =
            ValueAnimator
                .ofFloat(0f, 1f)
                .apply {
                    duration = animDuration
                    addUpdateListener { animator ->
                        val va = animator.animatedValue as Float
                        binding.btnLockRecord.translationY = Dimension.dpToPx(48f) * va
                        binding.btnLockRecord.scaleX = 1f - va
                        binding.btnLockRecord.scaleY = 1f - va
                    }
                    addListener(
                        object : Animator.AnimatorListener {
                            override fun onAnimationCancel(animation: Animator) {
                            }

                            override fun onAnimationRepeat(animation: Animator) {
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                lockAnimating = false
                                binding.btnLockRecord
                                    .setImageResource(
                                        com.ixnotor.core.R.drawable.ic_outline_lock_open_24,
                                    )
                            }

                            override fun onAnimationStart(animation: Animator) {
                            }
                        },
                    )
                }
        ani.start()
        return ani
    }

    /**
     * Held in a field so showHint can remove a pending hide before posting a new one.
     */
    private val hideHintRunnable = Runnable { hideHintAnim() }

    /**
     * Shows the hold-to-record hint for 2 s, and does nothing if it is already visible, so
     * repeated taps do not restart the fade.
     */
    private fun showHint() {
        if (binding.tvRecordAudioHint.visibility == View.VISIBLE) {
            return
        }
        handler.removeCallbacks(hideHintRunnable)
        showHintAnim()
        handler.postDelayed(hideHintRunnable, 2_000L)
    }

    private fun showHintAnim() {
        binding.tvRecordAudioHint.alpha = 0f
        binding.tvRecordAudioHint.show()
        binding.tvRecordAudioHint
            .animate()
            .alpha(1f)
            .start()
    }

    private fun hideHintAnim() {
        // Alpha is set back to 1 after hiding. showHintAnim sets it to 0 again before the next
        // fade-in.
        binding.tvRecordAudioHint
            .animate()
            .alpha(0f)
            .withEndAction {
                binding.tvRecordAudioHint.hide()
                binding.tvRecordAudioHint.alpha = 1f
            }.start()
    }

    /**
     * Resets every panel view, because a previous gesture may have left the circle translated, the
     * lock shrunk or locked, and the cancel button faded or moved.
     */
    private fun showRecordUi(
        v: View,
        event: MotionEvent,
    ) {
        v.vibrateOneShot()
        binding.voiceCircleView.setIcon(com.ixnotor.core.R.drawable.ic_mic)

        binding.voiceCircleView.translationX = 0f
        binding.voiceCircleView.reset()
        binding.voiceCircleView.showAnim(animDuration)

        binding.tvSlideText.show()
        binding.btnCancelRecord.hide()
        binding.btnCancelRecord.translationX = 0f
        binding.btnCancelRecord.alpha = 1f

        lockAnimating = false
        lockVisible = true
        lockDragging = false
        lockStartY = 0f
        binding.btnLockRecord.setImageResource(
            com.ixnotor.core.R.drawable.ic_outline_lock_open_24,
        )
        binding.btnLockRecord.updateLayoutParams {
            // 52 dp matches the rest end of the lock drag height range used in onTouch.
            height = Dimension.dpToPx(52)
        }
        binding.btnLockRecord.translationY = 0f
        binding.btnLockRecord.scaleX = 1f
        binding.btnLockRecord.scaleY = 1f
        binding.btnLockRecord.alpha = 1f
        binding.btnLockRecord.show()
        showLockAnim()

        binding.voiceRecorderLayout.show()
        binding.tvRecordTimeText.text = "0:00,0"
        vibrateOnSlide = true
        // Cancelling first restarts the 10 s padding bounce period instead of stacking a second
        // run.
        countDownTimer.cancel()
        countDownTimer.start()

        initialRawX = event.rawX
        initialRawY = event.rawY
        binding.slideTextLayout.setPaddingRelative(0, 0, 0, 0)
        binding.tvSlideText.setPaddingRelative(0, 0, 0, 0)
        binding.tvSlideText.setTextColor(Color.parseColor("#8E959B"))
        binding.tvSlideText.setTypeface(null, Typeface.NORMAL)
        binding.tvSlideText.alpha = 1f
        binding.tvSlideText
            .setCompoundDrawablesRelativeWithIntrinsicBounds(
                com.ixnotor.core.R.drawable.ic_chevron_left,
                0,
                0,
                0,
            )
    }

    /**
     * Keeps the screen on for the whole recording; stopRecording clears the flag.
     */
    private fun startRecording() {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        recordingStarted = true
        recordingStopped = false
        recordingTime = 0
        isLockedRecording = false

        // Each recording gets a new uniquely named file in cacheDir/audio_message_cache, and its
        // path is kept for stopRecording to keep or delete.
        val dir = File(activity.cacheDir, "audio_message_cache")
        fileHelper.checkMakeDir(dir)
        val fileName = "voice_message_" + fileHelper.generateUniqueFileNameWithExtension("aac")
        outputFilePath = File(dir, fileName).absolutePath

        val recorder =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                MediaRecorder(activity)
            } else {
                MediaRecorder()
            }
        recorder.setAudioSamplingRate(44100)
        recorder.setAudioEncodingBitRate(192000)
        // MediaRecorder requires the audio source before the output format, and the format before
        // the encoder; all setters must come before prepare.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
        recorder.setAudioChannels(2)
        recorder.setOutputFile(outputFilePath)
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)

        // The recorder is stored before prepare, so the catch path's stopRecording can release it.
        // stop() on a recorder that never started throws and is handled there.
        audioRecorder = recorder
        try {
            recorder.prepare()
            recorder.start()

            startHTime = SystemClock.uptimeMillis()
            // The first timer tick comes after 100 ms; after that, updateTimer reposts itself.
            handler.postDelayed(updateTimer, 100L)
            onStartListener?.let { it() }
        } catch (e: Exception) {
            Timber.e(e)
            Toast.makeText(binding.root.context, "Error", Toast.LENGTH_SHORT).show()
            stopRecording(false)
        }
    }

    private fun stopRecording(saveRecord: Boolean) {
        // This flag makes the method run once per gesture even when release, slide-cancel, the
        // max-length timer and the cancel button all reach it.
        if (recordingStopped) {
            return
        }
        recordingStopped = true
        isLockedRecording = false
        recordingStarted = false

        onStopListener?.let { it() }
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        try {
            handler.removeCallbacks(updateTimer)
        } catch (e: Exception) {
            Timber.e(e)
        }

        // The cancel button slides 48 dp left and fades out before being hidden, whether it was
        // shown or not.
        binding.btnCancelRecord
            .animate()
            .translationX(Dimension.dpToPx(-48f))
            .alpha(0f)
            .setDuration(animDuration)
            .withEndAction {
                binding.btnCancelRecord.hide()
            }.start()
        hideRecordUiAnim()
        audioRecorder?.let {
            try {
                // MediaRecorder.stop throws a RuntimeException when no valid audio was captured,
                // as with very short recordings. That path shows the hint again and deletes the
                // partial file.
                it.stop()

                timeSwapBuff = 0L
                val audFilePath = outputFilePath
                if (audFilePath != null) {
                    // A file is delivered only when saving was requested and at least one full
                    // second elapsed. For example, 0.8 s gives recordingTime 0 and the file is
                    // deleted.
                    if (saveRecord && recordingTime >= 1) {
                        val audFile = File(audFilePath)
                        onDoneListener?.let { it1 -> it1(audFile) }
                    } else {
                        File(audFilePath).delete()
                        outputFilePath = null
                    }
                }
            } catch (e: RuntimeException) {
                Timber.e(e)
                showHint()

                outputFilePath?.let { path -> File(path).delete() }
                outputFilePath = null
            } catch (e: Exception) {
                Timber.e(e)
                outputFilePath?.let { path -> File(path).delete() }
                outputFilePath = null
            } finally {
                // The recorder is released and cleared on every path, so the next startRecording
                // creates a new one.
                it.release()
                audioRecorder = null
            }
        }
    }

    private val updateTimer =
        object : Runnable {
            override fun run() {
                // Example: 75 430 ms elapsed gives secs 75, mins 1, secs 15 and tenths 4, which
                // displays "1:15,4".
                val timeInMilliseconds = SystemClock.uptimeMillis() - startHTime
                val timeUpdate = timeSwapBuff + timeInMilliseconds

                var secs = (timeUpdate / 1000)
                recordingTime = secs
                val mins = secs / 60
                secs %= 60
                val milliseconds = (timeUpdate % 1000).toInt()
                binding.tvRecordTimeText.text =
                    String.format(
                        Locale.ENGLISH,
                        "%01d:%02d,%d",
                        mins,
                        secs,
                        milliseconds / 100,
                    )
                // maxAmplitude returns the peak since the last call. Above 200 the rings grow with
                // its logarithm: amp 1000 gives ln about 6.91, so small is 80 + 41.4, capped at
                // 120, and big is 80 + 82.9 = 162.9. At or below 200 both rings shrink by 1% per
                // tick toward 80.
                var amp = audioRecorder?.maxAmplitude?.toDouble() ?: 0.0
                if (amp > 200) {
                    smallSize = (80 + ln(amp).times(6)).toFloat()
                    smallSize = min(smallSize, 120f)
                    bigSize = (80 + ln(amp).times(12)).toFloat()
                    bigSize = min(bigSize, 200f)
                } else {
                    smallSize = max(80.0, smallSize * .99).toFloat()
                    bigSize = max(80.0, bigSize * .99).toFloat()
                }
                binding.voiceCircleView.setVoiceLevel(smallSize, bigSize)
                // A zero delay reruns the timer on every pass of the main loop. Because the repost
                // happens before stopRecording, the removeCallbacks there cancels it.
                handler.postDelayed(this, 0L)
                // Stops and saves once whole seconds exceed the limit. For example, with
                // maxAudioSec 60, it stops when the display reaches 1:01.
                if (recordingTime > maxAudioSec) {
                    countDownTimer.cancel()
                    if (vibrateOnSlide) {
                        vibrateOnSlide = false
                    }
                    stopRecording(true)
                }
            }
        }

    private fun hideRecordUiAnim() {
        // The time text is reset and the panel hidden only after the circle's hide animation
        // finishes. The lock is animated out only if it is still visible.
        binding.voiceCircleView.hideAnim(animDuration) {
            binding.tvRecordTimeText.text = "0:00,0"
            binding.voiceRecorderLayout.hide()
        }
        if (lockVisible) {
            hideLockAnim()
        }
    }

    private val countDownTimer =
        object : CountDownTimer(10_000L, 30L) {
            override fun onTick(millisUntilFinished: Long) {
                if (increasing) {
                    if (paddingStart < 16) {
                        paddingStart++
                    } else {
                        increasing = false
                    }
                } else {
                    if (paddingStart > 0) {
                        paddingStart--
                    } else {
                        increasing = true
                    }
                }
                binding.slideTextLayout.setPaddingRelative(Dimension.dpToPx(paddingStart), 0, 0, 0)
            }

            override fun onFinish() {
                cancel()
                start()
            }
        }
}
