/*
 * Draws one chat row and routes its input. setMessage picks a lazily created body part by message
 * type and fills in the text, time and status. onMeasure sizes cardRect from the reply, body, text
 * and time, and starts loading images. onLayout places the card and stacks the parts from top to
 * bottom, then builds cardPath, and onDraw paints in the same order. Touches go first to the audio
 * seek bar and otherwise to a GestureDetector. The tap handler checks the part rects and calls the
 * matching listener method. While attached, the view receives events from a shared observable and
 * keeps only those that match its message by id or uid.
 */
package com.ixnotor.chat.util.chat_cell

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.NinePatchDrawable
import android.text.Spanned
import android.text.style.URLSpan
import android.util.LruCache
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.ixnotor.chat.chat.ChatItemViewObservable
import com.ixnotor.chat.chat.ChatItemViewObserver
import com.ixnotor.chat.data.ImageDownloadManager
import com.ixnotor.chat.model.MessageObject
import com.ixnotor.core.layout_util.DrawableLayoutItem
import com.ixnotor.core.layout_util.TextLayoutItem
import com.ixnotor.core.util.Dimension.dpToPx
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

var drawDebugRects = false

/**
 * Process-wide cache that holds at most 12 drawables; sizeOf is not overridden, so each entry
 * counts as one.
 */
val cardDrawableCache = LruCache<String, NinePatchDrawable>(12)

/**
 * One chat message drawn on a canvas: a card (own messages on the right) holding an optional
 * reply preview, the content of its type, the text and the time with the read status. Taps are
 * reported to the ClickListener by the part that was hit.
 */
class ChatItemView(context: Context) : View(context), ChatItemViewObserver, KoinComponent {

    interface ClickListener {
        fun onReplyClick(view: ChatItemView, message: MessageObject)
        fun onPlayButtonClick(view: ChatItemView, message: MessageObject)
        fun onFileClick(view: ChatItemView, message: MessageObject)
        fun onMenuClick(view: ChatItemView, message: MessageObject)
        fun onImageClick(view: ChatItemView, message: MessageObject)
        fun onCardClick(view: ChatItemView, message: MessageObject)
        fun onOutsideOfCardClick(view: ChatItemView, message: MessageObject)
        fun onPaySpecialOfferClick(message: MessageObject)
        fun onToggleSelection(message: MessageObject)
        fun onAudioSeekTo(message: MessageObject, progress: Int)
        fun onUrlLongClick(url: String)
        fun onLongPress(view: ChatItemView, message: MessageObject)
    }

    // Resolved through Koin the first time it is read.
    private val observable: ChatItemViewObservable by inject()
    private val downloadManager: ImageDownloadManager by inject()

    var message: MessageObject? = null
        private set
    var cardPath: Path? = null
        private set
    private var listener: ClickListener? = null

    private val cardRect = RectF()
    private val pathHelper = ChatCardPathHelper()
    private val cardPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    // Selection tint; onDraw also borrows this paint for the highlight flash and then resets its
    // alpha to 0x33, the alpha this colour string sets.
    private val selectionPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#332678B6") }
    // 0 means no flash; onHightlight animates it down from 0x66.
    private var highlightAlpha = 0
    private val padding = dpToPx(8)
    /** ChatCardPathHelper draws the card's body this much in from the card's edge on the sender's side, for the tail. */
    private val tail = dpToPx(8)

    private val reply = ContentReply(this)
    // Each body part is created only when first read and is then reused for every later message
    // this view shows. Checks like content === image also read the property, which creates that
    // part if it does not exist yet.
    private val image by lazy { ContentImage(this, downloadManager) }
    private val video by lazy { ContentVideo(this) }
    private val audio by lazy {
        ContentAudio(this).apply {
            // Only the final position reaches the listener, when the user lifts off the seek bar.
            onSeekBarListener = object : ContentAudio.OnSeekBarListener {
                override fun onProgressChanged(fromUser: Boolean, progress: Int, max: Int) = Unit
                override fun onStartTrackingTouch(progress: Int, max: Int) = Unit
                override fun onStopTrackingTouch(progress: Int, max: Int) {
                    message?.let { listener?.onAudioSeekTo(it, progress) }
                }
            }
        }
    }
    private val file by lazy { ContentFile(this) }
    private val json by lazy { ContentJson() }
    // Null for message types without a body part, such as plain text; the other methods find the
    // active part by comparing it by identity with the lazy fields.
    private var content: ChatItemContent? = null

    private val text = TextLayoutItem().apply {
        layoutBuilder.setTextSize(dpToPx(16))
        layoutBuilder.setTextColor(Color.BLACK)
    }
    private val time = TextLayoutItem().apply {
        layoutBuilder.setTextSize(dpToPx(12))
        layoutBuilder.setTextColor(Color.parseColor("#757575"))
    }
    private val status = DrawableLayoutItem()

    private val gestures = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Returning true on down makes the detector keep the gesture, which is what lets single
        // taps and long presses be recognised.
        override fun onDown(e: MotionEvent) = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            onTap(e.x, e.y)
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            val m = message ?: return
            val url = urlAt(e.x, e.y)
            // A long press on a link reports that link, not the whole row.
            if (url != null) listener?.onUrlLongClick(url) else listener?.onLongPress(this@ChatItemView, m)
        }
    })

    fun setListener(listener: ClickListener?) {
        this.listener = listener
    }

    fun setMessage(message: MessageObject) {
        this.message = message
        // The previous part is reset before the switch so it does not keep state from the old
        // message.
        content?.reset()
        content = when (message.type) {
            MessageObject.TYPE_IMAGE -> image
            MessageObject.TYPE_VIDEO -> video
            MessageObject.TYPE_AUDIO -> audio
            MessageObject.TYPE_FILE -> file
            MessageObject.TYPE_JSON -> json
            else -> null
        }
        content?.setMessage(message)
        reply.reset()
        if (message.showReply) reply.setMessage(message)
        // JSON messages show no text; their body part draws the content.
        text.text = if (message.type == MessageObject.TYPE_JSON) null else message.text
        // A photo with no text shows its time (and status) on the picture instead.
        val timeOnPhoto = content === image && !text.hasText
        time.text = if (timeOnPhoto) null else message.timeFormatted
        // Only own messages get a status icon.
        status.drawable = if (message.isOwn && !timeOnPhoto) ContextCompat.getDrawable(context, message.statusIcon) else null
        cardPaint.color = Color.parseColor(if (message.isOwn) "#EFFFDE" else "#FFFFFF")
        message.contentChanged = false
        // The new message can change the card's size as well as what it shows, so the view needs
        // both a new layout and a redraw.
        requestLayout()
        invalidate()
    }

    /**
     * Animated pictures stop while the list scrolls, to keep the scroll smooth.
     */
    fun setIsScrolling(isScrolling: Boolean) {
        if (content === image) if (isScrolling) image.pause() else image.resume()
    }

    // Holds the on-screen position only after onLayout; until then onMeasure leaves the card at
    // 0,0.
    fun getCardLeft(): Float = cardRect.left

    fun getCardRight(): Float = cardRect.right

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The row always takes the full width it is given; only its height depends on the message,
        // and a null message measures to zero height.
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val m = message
        if (m == null) {
            setMeasuredDimension(width, 0)
            return
        }
        // The card takes at most 80% of the row.
        val maxContent = (width * 0.8f).toInt() - padding * 2 - tail
        var w = 0
        var h = 0
        // The half-padding gap below the reply must match the gap onLayout adds after it.
        if (m.showReply) reply.measure(maxContent).let { (rw, rh) -> w = rw; h += rh + padding / 2 }
        content?.measure(maxContent)?.let { (cw, ch) -> w = maxOf(w, cw); h += ch }
        // A picture loads (or is downloaded into the cache) once the cell has its size.
        if (content === image) image.loadImage() else if (content === video) video.loadImage()
        // Time is measured before the text because the text width check needs time.width.
        time.buildLayout(0)
        val statusWidth = status.drawable?.let { it.intrinsicWidth + padding / 2 } ?: 0
        if (text.hasText) {
            text.buildLayout(maxContent)
            w = maxOf(w, text.maxLineWidth, minOf(maxContent, text.lastLineWidth + time.width + statusWidth + padding))
            h += text.height
        } else {
            w = maxOf(w, time.width + statusWidth)
        }
        h += time.height
        // At this point cardRect records only the card's size: content, plus padding on both
        // sides, plus the tail strip. onLayout moves it into place.
        cardRect.set(0f, 0f, (w + padding * 2 + tail).toFloat(), (h + padding * 2).toFloat())
        // intercardMargin is added above and below the card; onLayout uses the same value as the
        // card's top.
        setMeasuredDimension(width, h + padding * 2 + (m.intercardMargin * 2).toInt())
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val m = message ?: return
        val cardWidth = cardRect.width()
        // Own cards are right-aligned with padding; for a row 1000 wide and a card 400 wide, the
        // card's left edge is 592.
        val cardLeft = if (m.isOwn) width - cardWidth - padding else padding.toFloat()
        cardRect.offsetTo(cardLeft, m.intercardMargin)
        var y = cardRect.top + padding
        // These insets skip the tail strip (left for partners, right for own cards), matching
        // where ChatCardPathHelper puts the body.
        val x = cardRect.left + padding + if (m.isOwn) 0 else tail
        val right = cardRect.right - padding - if (m.isOwn) tail else 0
        if (m.showReply) {
            reply.layout(RectF(x, y, right, y + reply.contentHeight))
            y += reply.contentHeight + padding / 2
        }
        content?.let {
            it.layout(RectF(x, y, right, y + it.contentHeight))
            y += it.contentHeight
        }
        text.x = x
        text.y = y
        if (text.hasText) y += text.height
        val statusWidth = status.drawable?.let { it.intrinsicWidth + padding / 2 } ?: 0
        // Time is right-aligned and leaves room for the status icon plus a half-padding gap.
        time.x = right - statusWidth - time.width
        time.y = y
        status.x = right - (status.drawable?.intrinsicWidth ?: 0).toFloat()
        status.y = y
        // The path is built only after cardRect has been moved, because setRect copies the bounds
        // as they are now.
        cardPath = pathHelper.setMesssage(m).setRect(cardRect).create()
    }

    override fun onDraw(canvas: Canvas) {
        val m = message ?: return
        cardPath?.let { canvas.drawPath(it, cardPaint) }
        if (m.showReply) reply.draw(canvas)
        content?.draw(canvas)
        text.draw(canvas)
        time.draw(canvas)
        status.draw(canvas)
        // The selection tint covers the whole row, not just the card.
        if (m.isSelected) canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), selectionPaint)
        if (highlightAlpha > 0) {
            selectionPaint.alpha = highlightAlpha
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), selectionPaint)
            // Puts back the tint alpha so the next selection draw is unchanged.
            selectionPaint.alpha = 0x33
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // && binds tighter than ||: the audio part keeps the gesture while its seek bar is being
        // dragged, or takes it on a DOWN that lands inside the seek bar.
        if (content === audio && (audio.seekBarTouched || event.action == MotionEvent.ACTION_DOWN && audio.inSeekBar(event))) {
            audio.handleTouch(event)
            return true
        }
        return gestures.onTouchEvent(event) || super.onTouchEvent(event)
    }

    private fun onTap(x: Float, y: Float) {
        val m = message ?: return
        val l = listener ?: return
        // In selection mode any tap toggles selection, before any hit test.
        if (m.selectionModeActive) {
            l.onToggleSelection(m)
            return
        }
        if (!cardRect.contains(x, y)) {
            l.onOutsideOfCardClick(this, m)
            return
        }
        when {
            // Branches are checked in order, so where rects overlap the earlier one wins; for
            // example, the video menu icon is tested before the video image area.
            m.showReply && reply.rect.contains(x, y) -> l.onReplyClick(this, m)
            content === image && image.imageRect.contains(x, y) -> l.onImageClick(this, m)
            content === video && video.menuIconRect.contains(x, y) -> l.onMenuClick(this, m)
            content === video && video.getImageRect().contains(x, y) -> l.onPlayButtonClick(this, m)
            content === audio && audio.getFileRect().contains(x, y) -> l.onPlayButtonClick(this, m)
            content === file && file.getMenuIconRect().contains(x, y) -> l.onMenuClick(this, m)
            content === file && file.getFileRect().contains(x, y) -> l.onFileClick(this, m)
            content === json && json.specialOfferButtonRect.contains(x, y) -> l.onPaySpecialOfferClick(m)
            else -> urlAt(x, y)?.let { performClickOnUrl(it) } ?: l.onCardClick(this, m)
        }
    }

    private fun performClickOnUrl(url: String) {
        (text.text as? Spanned)?.getSpans(0, text.text?.length ?: 0, URLSpan::class.java)
            ?.firstOrNull { it.url == url }?.onClick(this)
    }

    private fun urlAt(x: Float, y: Float): String? {
        val layout = text.layout ?: return null
        val spanned = text.text as? Spanned ?: return null
        if (!text.rect.contains(x, y)) return null
        // Turns the tap into a character offset using the text layout, with coordinates taken
        // relative to the text's origin.
        val line = layout.getLineForVertical((y - text.y).toInt())
        val offset = layout.getOffsetForHorizontal(line, x - text.x)
        // Returns null when no URLSpan covers that offset.
        return spanned.getSpans(offset, offset, URLSpan::class.java).firstOrNull()?.url
    }

    // An id of 0 never matches, so id-based events are ignored while the message id is 0; upload
    // progress matches by uid instead.
    private fun isMine(id: Long) = id != 0L && message?.id == id

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Events arrive only while the view is attached.
        observable.observe(this)
    }

    override fun onDetachedFromWindow() {
        observable.removeObserver(this)
        super.onDetachedFromWindow()
    }

    override fun onUploadProgress(uid: String?, progress: Int) {
        if (message?.uid == uid) content?.onUploadProgress(progress)
    }

    override fun onDownloadProgress(id: Long, progress: Int) {
        if (isMine(id)) content?.onDownloadProgress(progress)
    }

    override fun onDownloadCancelled(id: Long) {
        if (isMine(id)) content?.onDownloadCancelled()
    }

    override fun onAudioPrepared(id: Long) {
        if (isMine(id) && content === audio) audio.onAudioPrepared()
    }

    override fun onAudioPlaying(id: Long, isPlaying: Boolean) {
        if (isMine(id) && content === audio) audio.onAudioPlaying(isPlaying)
    }

    override fun onAudioReleased(id: Long) {
        if (isMine(id) && content === audio) audio.onAudioReleased()
    }

    override fun onAudioProgress(id: Long, progressInSeconds: Int, durationSeconds: Int) {
        if (isMine(id) && content === audio) audio.onAudioProgress(progressInSeconds)
    }

    override fun onUpdate(message: MessageObject) {
        val current = this.message ?: return
        // Accepts the update if it is the same instance, has the same nonzero id or the same uid,
        // and then rebinds the whole view.
        if (current === message || isMine(message.id) || current.uid == message.uid) setMessage(message)
    }

    override fun onSelectionModeEnabled(isEnabled: Boolean) {
        message?.selectionModeActive = isEnabled
        // Leaving selection mode also clears this message's selection.
        if (!isEnabled) message?.isSelected = false
        invalidate()
    }

    override fun onSelect(id: Long, isSelected: Boolean) {
        if (!isMine(id)) return
        message?.isSelected = isSelected
        invalidate()
    }

    /**
     * Flashes the row to point it out, fading over a second.
     */
    override fun onHightlight(id: Long) {
        if (!isMine(id)) return
        // Alpha runs from 0x66 down to 0, and each frame redraws; at 0, onDraw skips the overlay.
        ValueAnimator.ofInt(0x66, 0).apply {
            duration = 1000
            addUpdateListener {
                highlightAlpha = it.animatedValue as Int
                invalidate()
            }
        }.start()
    }
}
