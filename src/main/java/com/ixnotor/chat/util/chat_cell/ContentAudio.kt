/*
 * Draws an audio message inside a chat cell: a colored circle holding a download,
 * cancel-with-spinner or play/pause icon, the file name and an info line beside it, a menu icon,
 * and a seek bar that appears only while the track is the current one. The host calls reset, then
 * setMessage, then measure, then layout, then draw. measure fixes the size with fileRect at the
 * origin, and layout moves it into place and positions every item from the circle. Transfer and
 * playback callbacks change both the MessageObject and the drawn items, so a later setMessage on
 * the same message restores the same look. For touch, inSeekBar decides whether a gesture grabs
 * the seek bar, and handleTouch then drags it and reports when tracking stops.
 */
package com.ixnotor.chat.util.chat_cell

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Animatable
import android.text.TextUtils
import android.view.MotionEvent

import androidx.core.graphics.drawable.DrawableCompat

import com.ixnotor.chat.R
import com.ixnotor.chat.model.MessageObject
import com.ixnotor.core.R as CoreR
import com.ixnotor.core.layout_util.CircleLayoutItem
import com.ixnotor.core.layout_util.DrawableLayoutItem
import com.ixnotor.core.layout_util.TextLayoutItem
import com.ixnotor.core.util.Dimension
import com.ixnotor.core.util.getDrawable
import com.ixnotor.core.util.getTintedDrawable
import com.ixnotor.core.util.positionInSecondsToString

import kotlin.math.max

class ContentAudio(
    private val view: ChatItemView
) : ChatItemContent {

    /**
     * Progress and max are in whole seconds here, because seekBar.max comes from fileDuration
     * divided by 1000 and progress from audioPlayingProgressInSeconds.
     */
    interface OnSeekBarListener {
        fun onProgressChanged(fromUser: Boolean, progress: Int, max: Int)
        fun onStartTrackingTouch(progress: Int, max: Int)
        fun onStopTrackingTouch(progress: Int, max: Int)
    }

    var onSeekBarListener: OnSeekBarListener? = null
    /**
     * True from a hit in inSeekBar until handleTouch sees up or cancel; reset also clears it.
     */
    var seekBarTouched: Boolean = false

    private var width: Int = 0
    private var height: Int = 0
    private var message: MessageObject? = null

    /**
     * The lambda reads onSeekBarListener on each change, so the listener can be assigned after
     * construction; the view is the drawable callback so redraws reach it.
     */
    private val seekBar: SeekBarDrawable = SeekBarDrawable().apply {
        onProgressChanged = { fromUser, progress, max ->
            onSeekBarListener?.onProgressChanged(fromUser, progress, max)
        }
        callback = view
    }
    /**
     * Decides whether the seek bar is drawn and can be hit, and which text placement
     * updateSeekbarVisibility uses.
     */
    private var seekBarVisible: Boolean = false

    private val fileCircle: CircleLayoutItem = CircleLayoutItem().apply {
        radius = Dimension.dpToPx(24f).toFloat()
    }
    private val fileName: TextLayoutItem = TextLayoutItem().apply {
        layoutBuilder.apply {
            setTextSize(Dimension.dpToPx(16))
            runCatching { setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL)) }
            setEllipsize(TextUtils.TruncateAt.END)
            setSingleLine(true)
        }
    }
    private val fileInfo: TextLayoutItem = TextLayoutItem().apply {
        layoutBuilder.apply {
            setTextSize(Dimension.dpToPx(14))
            setEllipsize(TextUtils.TruncateAt.END)
            setSingleLine(true)
        }
    }

    private val cancelIcon: DrawableLayoutItem = DrawableLayoutItem().apply {
        drawable = getDrawable(context, CoreR.drawable.ic_close_white_24dp, Dimension.dpToPx(24))
    }
    private val playPauseIcon: DrawableLayoutItem = DrawableLayoutItem()
    private val playPauseIconSize: Int = Dimension.dpToPx(18)
    private val downloadIcon: DrawableLayoutItem = DrawableLayoutItem().apply {
        drawable = context.getTintedDrawable(CoreR.drawable.baseline_arrow_downward_white_24dp, Color.WHITE, Dimension.dpToPx(24))
    }

    private val menuIcon: DrawableLayoutItem = DrawableLayoutItem().apply {
        drawable = getDrawable(context, CoreR.drawable.ic_more, Dimension.dpToPx(24))
    }

    private val loadingProgress: RotatedProgressDrawable = RotatedProgressDrawable().apply {
        setBounds(0, 0, Dimension.dpToPx(48), Dimension.dpToPx(48))
        callback = view
    }

    private val fileRect: RectF = RectF() // full file layout'a tegishli
    /**
     * Spans the whole layout horizontally but only the circle vertically, e.g. fileRect.left to
     * fileRect.right by the 48dp circle height.
     */
    fun getFileRect(): RectF = RectF(fileRect.left, fileCircle.top, fileRect.right, fileCircle.bottom)

    val playButtonRect get() = fileCircle.rect
    /**
     * The copy is grown 8dp to the left and 8dp down as a larger hit area, leaving the menu icon's
     * own rect untouched.
     */
    val menuIconRect get() = RectF(menuIcon.rect).apply {
        left -= Dimension.dpToPx(8f)
        bottom += Dimension.dpToPx(8f)
    }

    private val context get() = view.context

    /**
     * With no message these all read false, so a draw before setMessage falls through to the
     * download icon.
     */
    private val isOwn get() = message?.isOwn ?: false
    private val isLoading get() = message?.isLoading ?: false
    private val cachedFileExists get() = message?.cachedFileExists ?: false
    private val uploadError get() = message?.uploadError ?: false

    override val contentWidth: Int get() = width
    override val contentHeight: Int get() = height

    /**
     * Returns the cell to an empty state for reuse, including stopping the spinner and clearing
     * seek bar range and touch state.
     */
    override fun reset() {
        width = 0
        height = 0
        message = null
        playPauseIcon.isVisible = true
        cancelIcon.isVisible = true
        seekBarVisible = false
        seekBarTouched = false
        seekBar.progress = 0
        seekBar.max = 0
        loadingProgress.reset()
        loadingProgress.stop()
    }

    override fun setMessage(message: MessageObject) {
        this.message = message

        menuIcon.drawable?.apply { DrawableCompat.setTint(this, if (isOwn) Color.parseColor("#55ab4f") else Color.parseColor("#a0a9a6")) }
        fileCircle.paint.color = if (isOwn) Color.parseColor("#55ab4f") else Color.parseColor("#4d8fc9")
        fileCircle.radius = Dimension.dpToPx(24f).toFloat()
        fileName.layoutBuilder.apply {
            setTextColor(if (isOwn) Color.parseColor("#55ab4f") else Color.BLACK)
            setText(message.fileClientOriginalName)
        }
        fileInfo.layoutBuilder.apply {
            setTextColor(if (isOwn) Color.parseColor("#55ab4f") else Color.parseColor("#a0a9a6"))
            setTextSize(Dimension.dpToPx(14))
            setText(if (message.isLoading) message.humanReadableLoadingProgress else message.humanReadableAudioProgress)
        }

        when {
            // Upload and download route through the progress callbacks to set icons and spinner;
            // only an idle message can show the seek bar, and only if it is the current track.
            message.isUploading -> onUploadProgress(message.loadingProgress)
            message.isDownloading -> onDownloadProgress(message.loadingProgress)
            else -> seekBarVisible = message.isCurrentAudioTrack
        }

        setStaticPlayPauseIcon(message.audioIsPlaying)

        // Integer division drops the fraction, e.g. a duration of 95500 ms gives a max of 95.
        seekBar.max = (message.fileDuration / 1000L).toInt()
        seekBar.progress = message.audioPlayingProgressInSeconds

        seekBar.color = (if (isOwn) Color.parseColor("#55ab4f") else Color.parseColor("#4d8fc9"))
    }

    /**
     * The static ids never equal the animation ids that onAudioPlaying compares against, so the
     * next onAudioPlaying call always loads and starts an animation.
     */
    private fun setStaticPlayPauseIcon(isPlaying: Boolean) {
        val iconId = if (isPlaying) R.drawable.chat_pause_icon else R.drawable.chat_play_icon
        playPauseIcon.drawableId = iconId
        playPauseIcon.drawable = context.getTintedDrawable(iconId, Color.WHITE, playPauseIconSize)
    }

    /**
     * Hit-tests against the seek bar's current position and content size, so it is only meaningful
     * after layout; a hidden bar never captures.
     */
    fun inSeekBar(event: MotionEvent): Boolean {
        if (!seekBarVisible) {
            seekBarTouched = false
            return false
        }
        val x = event.x
        val y = event.y
        seekBarTouched = RectF(seekBar.x, seekBar.y, seekBar.x + seekBar.contentWidth, seekBar.y + seekBar.contentHeight).contains(x, y)
        if (seekBarTouched) {
            onSeekBarListener?.onStartTrackingTouch(seekBar.progress, seekBar.max)
        }
        return seekBarTouched
    }

    /**
     * x is made relative to the seek bar's left edge and y is ignored, so a drag that leaves the
     * bar vertically still seeks.
     */
    fun handleTouch(event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                seekBar.moveTo(event.x - seekBar.x)
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                seekBarTouched = false
                onSeekBarListener?.onStopTrackingTouch(seekBar.progress, seekBar.max)
            }
            MotionEvent.ACTION_MOVE -> {
                seekBar.moveTo(event.x - seekBar.x)
            }
        }
    }

    /**
     * Height is fixed at 72dp and width is the wider text plus 96dp, floored at 256dp; e.g. with
     * maxContentWidth 300dp, cw is 204dp, a 150dp name gives 246dp, which the floor raises to
     * 256dp.
     */
    override fun measure(maxContentWidth: Int): Pair<Int, Int> {
        width = 0
        height = Dimension.dpToPx(72)

        // content layout width
        val cw = maxContentWidth - Dimension.dpToPx(96) // audio icon + margin

        fileName.buildLayout(cw)

        fileInfo.buildLayout(cw)

        val l = max(fileName.width, fileInfo.width)
        if (l > 0) {
            width = l
        }
        width += Dimension.dpToPx(96)
        width = max(width, Dimension.dpToPx(256))

        fileRect.set(0f, 0f, width.toFloat(), height.toFloat())

        return Pair(width, height)
    }

    /**
     * Keeps the measured height and only moves fileRect; the seek bar gets its size here (layout
     * width minus 88dp, 32dp tall) but its position in updateSeekbarVisibility.
     */
    override fun layout(contentRect: RectF) {
        val h = fileRect.height()
        fileRect.left = contentRect.left
        fileRect.right = contentRect.right
        fileRect.top = contentRect.top
        fileRect.bottom = fileRect.top + h

        seekBar.setBounds(0, 0, fileRect.width().toInt() - Dimension.dpToPx(88), Dimension.dpToPx(32))

        // here layout fileCircle and progress icons
        fileCircle.x = fileRect.left + Dimension.dpToPx(8f)
        // The 8dp top inset is used only when showReply is false; true or a null message gives
        // 4dp.
        fileCircle.y = fileRect.top + (if (message?.showReply == false) Dimension.dpToPx(8f) else Dimension.dpToPx(4f))

        // The spinner shares the circle's top-left corner, and its 48dp bounds match the circle's
        // 24dp radius.
        loadingProgress.x = fileCircle.x
        loadingProgress.y = fileCircle.y

        cancelIcon.apply {
            x = fileCircle.cx - (width / 2)
            y = fileCircle.cy - (height / 2)
        }
        downloadIcon.apply {
            x = fileCircle.cx - (width / 2)
            y = fileCircle.cy - (height / 2)
        }
        playPauseIcon.apply {
            x = fileCircle.cx - (playPauseIconSize / 2)
            y = fileCircle.cy - (playPauseIconSize / 2)
        }

        menuIcon.apply {
            x = fileRect.right - width
            y = fileCircle.y
        }

        // Must run after fileCircle is placed, since the seek bar and both text items are
        // positioned from the circle.
        updateSeekbarVisibility(seekBarVisible)
    }

    /**
     * When visible, the name sits above the bar and the info below it, each overlapping the bar by
     * 10dp; otherwise the name ends at the circle's vertical center and the info follows directly
     * under it.
     */
    private fun updateSeekbarVisibility(visible: Boolean) {
        seekBarVisible = visible
        if (visible) {
            seekBar.x = fileCircle.right + Dimension.dpToPx(8)
            seekBar.y = fileCircle.cy - (seekBar.contentHeight / 2)
            fileName.apply {
                x = seekBar.x
                y = seekBar.y - height + Dimension.dpToPx(10f)
            }
            fileInfo.apply {
                x = fileName.x
                y = seekBar.y + seekBar.contentHeight - Dimension.dpToPx(10f)
            }
        } else {
            fileName.apply {
                x = fileCircle.right + Dimension.dpToPx(8)
                y = fileCircle.cy - height
            }
            fileInfo.apply {
                x = fileName.x
                y = fileName.bottom.toFloat()
            }
        }
    }

    /**
     * The circle is painted first so the state icon lands on top of it; the seek bar is painted
     * last, over the texts.
     */
    override fun draw(canvas: Canvas) {
        if (drawDebugRects) {
            with(fileRect) {
                canvas.drawRect(this, Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#77F44336") })
            }
        }

        fileCircle.draw(canvas)

        // here draw either progress or cancel mode or download mode icons into fileCircle
        when {
            // Loading wins over all other states; the play/pause icon needs a cached file or a
            // failed upload, and anything else shows the download icon.
            isLoading -> {
                cancelIcon.draw(canvas)
                loadingProgress.draw(canvas)
            }
            cachedFileExists || uploadError -> playPauseIcon.draw(canvas)
            else -> downloadIcon.draw(canvas)
        }

        // left to rigth
        fileName.draw(canvas)
        fileInfo.draw(canvas)

        menuIcon.draw(canvas)

        // seekbar
        if (seekBarVisible) {
            seekBar.draw(canvas)
        }
    }

    /**
     * E.g. progress 40 shows the cancel icon, hides play/pause and sets a determinate spinner at
     * 40; at 0 or 100 the spinner is indeterminate.
     */
    override fun onUploadProgress(progress: Int) {
        cancelIcon.isVisible = progress < 100  // cancel mode
        playPauseIcon.isVisible = progress == 100 // pause mode

        fileInfo.text = message?.humanReadableLoadingProgress // percent
        // Rebuilding at the previous maxWidth re-lays the new text without measuring the whole
        // cell again.
        fileInfo.buildLayout(fileInfo.maxWidth)

        loadingProgress.progress = progress
        loadingProgress.isIndeterminate = progress == 0 || progress == 100

        updateRotatedProgress()
    }

    override fun onDownloadProgress(progress: Int) {
        cancelIcon.isVisible = progress < 100 // cancel mode
        playPauseIcon.isVisible = progress == 100 // pause mode

        fileInfo.text = if (isLoading) message?.humanReadableLoadingProgress else message?.humanReadableAudioProgress // percent or duration
        fileInfo.buildLayout(fileInfo.maxWidth)

        // Unlike upload, only 0 makes the spinner indeterminate, so 100 shows a full determinate
        // ring.
        loadingProgress.isIndeterminate = progress == 0
        loadingProgress.progress = progress

        updateRotatedProgress()
    }

    override fun onDownloadCancelled() {
        cancelIcon.isVisible = true // cancel mode
        playPauseIcon.isVisible = true // pause mode

        fileInfo.text = message?.humanReadableAudioProgress // duration
        fileInfo.buildLayout(fileInfo.maxWidth)

        updateRotatedProgress()
    }

    /**
     * Starts or stops the spinner from the message's loading flag, not from the progress value
     * passed to the callbacks.
     */
    private fun updateRotatedProgress() {
        if (isLoading) {
            loadingProgress.start()
        } else {
            loadingProgress.stop()
        }
    }

    /**
     * Marks the message as the current track so that rebinding it through setMessage shows the
     * seek bar again.
     */
    fun onAudioPrepared() {
        message?.isCurrentAudioTrack = true
        updateSeekbarVisibility(true)
    }

    /**
     * Swaps the icon only when the direction changes, so repeated calls with the same value do not
     * restart the animation.
     */
    fun onAudioPlaying(playing: Boolean) {
        message?.audioIsPlaying = playing

        val drawableId = if (playing) R.drawable.chat_play_to_pause_animation else R.drawable.chat_pause_to_play_animation
        if (playPauseIcon.drawableId != drawableId) {
            playPauseIcon.drawableId = drawableId
            val iconId = if (playing) R.drawable.chat_play_to_pause_animation else R.drawable.chat_pause_to_play_animation
            playPauseIcon.drawable = context.getTintedDrawable(iconId, Color.WHITE, playPauseIconSize)
            playPauseIcon.drawable?.callback = view
            (playPauseIcon.drawable as? Animatable)?.start() // run here once (at eash start)
        }
    }

    /**
     * Clears the playback state on the message, resets the bar to 0, restores the static play icon
     * and hides the seek bar, moving the texts back beside the circle.
     */
    fun onAudioReleased() {
        message?.isCurrentAudioTrack = false
        message?.audioIsPlaying = false
        message?.audioPlayingProgressInSeconds = 0
        fileInfo.text = message?.humanReadableAudioProgress // duration
        fileInfo.buildLayout(fileInfo.maxWidth)
        seekBar.progress = 0
        setStaticPlayPauseIcon(false) // as pause
        updateSeekbarVisibility(false)
    }

    /**
     * Stores the position on the message so a rebind keeps it, and invalidates the view itself,
     * which the transfer callbacks do not.
     */
    fun onAudioProgress(progressInSeconds: Int) {
        message?.audioPlayingProgressInSeconds = progressInSeconds
        seekBar.progress = progressInSeconds
        fileInfo.text = message?.humanReadableAudioProgress // percent or duration
        fileInfo.buildLayout(fileInfo.maxWidth)
        view.invalidate()
    }

    /**
     * Shows the dragged position as text only; the message's stored progress is left unchanged.
     */
    fun setAudioProgressOnTouch(progress: Int, max: Int) {
        fileInfo.text = progress.positionInSecondsToString() + " / " + max.positionInSecondsToString()
        fileInfo.buildLayout(fileInfo.maxWidth)
        view.invalidate()
    }

    override fun onMessageRead() {}
}
