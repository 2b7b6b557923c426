/*
 * Lays out and draws the quoted-message strip of a chat cell: a vertical colored bar, an optional
 * rounded thumbnail, and a single-line author and reply text. Calls are expected in the order
 * setMessage, measure, layout, draw. setMessage fills the text builders and starts the thumbnail
 * load, and measure builds the text layouts and stores the size in width, height and rect. layout
 * then places every item using that measured height, and draw paints them. The thumbnail arrives
 * asynchronously through Coil listeners, which keep a drawable only while its cache key matches
 * replyThumbKey, and reset clears that state before the item is reused.
 */
package com.ixnotor.chat.util.chat_cell

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils

import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

import com.ixnotor.chat.R
import com.ixnotor.chat.model.MessageObject
import com.ixnotor.core.layout_util.RectLayoutItem
import com.ixnotor.core.layout_util.TextLayoutItem
import com.ixnotor.core.util.Dimension

import kotlin.math.max

class ContentReply(
    private val view: ChatItemView
) : ChatItemContent {
    /**
     * Set in setMessage from a non-empty thumbnail URL; it decides the reserved width in measure
     * and the positions in layout, whether or not the drawable has loaded yet.
     */
    private var hasReplyThumb = false
    private var replyThumbDrawable: Drawable? = null
    private var width = 0
    private var height = 0
    /**
     * measure sets this to (0, 0, width, height); layout keeps its height and moves it into the
     * content rect, and draw uses it only for the debug outline.
     */
    val rect = RectF()
    private val replyAuthor: TextLayoutItem
    private val replyText: TextLayoutItem

    private val replyDivider: RectLayoutItem
    private val replyThumbSize: Int

    private val context: Context
        get() = view.context

    override fun reset() {
        width = 0
        height = 0

        rect.set(0F, 0F, 0F, 0F)

        // Detaching the callback stops a drawable from an earlier load from invalidating this view
        // once the item shows another message.
        replyThumbDrawable?.let { drawable ->
            drawable.callback = null
        }
        replyThumbDrawable = null

        hasReplyThumb = false
        // Clearing the key makes any still-running load ignore its result, because its key no
        // longer matches.
        replyThumbKey = null
        isOwn = false
    }

    private var message: MessageObject? = null

    private var isOwn = false

    /**
     * Cache key of the thumbnail this item currently expects; every listener in loadReplyThumb
     * compares the loaded key against it.
     */
    private var replyThumbKey: String? = null

    override fun setMessage(message: MessageObject) {
        this.message = message

        hasReplyThumb = !message.replyThumbUrl.isNullOrEmpty()
        isOwn = message.isOwn

        replyThumbKey = message.replyThumbKey

        rect.set(0F, 0F, 0F, 0F)

        // Own messages get one accent color and other messages another; the same pair is reused
        // for the author and for highlighted reply text.
        replyDivider.paint.color = if (isOwn) {
            Color.parseColor("#57b248")
        } else {
            Color.parseColor("#4d8fc9")
        }

        replyAuthor.layoutBuilder.setTextColor(if (isOwn) {
            Color.parseColor("#57b248")
        } else {
            Color.parseColor("#4d8fc9")
        })
        replyAuthor.layoutBuilder.setText(message.replyAuthor)

        replyText.layoutBuilder.setTextColor(if (message.replyTextHighlight) {
            if (message.isOwn) {
                Color.parseColor("#57b248")
            } else {
                Color.parseColor("#4d8fc9")
            }
        } else {
            Color.BLACK
        })
        replyText.layoutBuilder.setText(message.replyText)

        if (hasReplyThumb) {

            loadReplyThumb(message.replyThumbUrl, message.replyThumbKey ?: "")
        }
    }

    override fun measure(maxContentWidth: Int): Pair<Int, Int> {
        width = 0
        height = 0

        // Reserved horizontal space in dp, 82 when a thumbnail sits between the bar and the text
        // and 34 otherwise; the texts get what is left of maxContentWidth.
        val thumbX = if (hasReplyThumb) 82 else 34

        val currentContentWidth = Dimension.dpToPx(thumbX)
        val replyContentWidth = maxContentWidth - currentContentWidth

        replyAuthor.buildLayout(replyContentWidth)
        replyText.buildLayout(replyContentWidth)

        val replyWidth = max(replyAuthor.width, replyText.width)

        // With both texts empty, width stays 0, so the strip takes no space.
        if (replyWidth > 0) {
            width = replyWidth + currentContentWidth
        }
        height += replyAuthor.height
        height += replyText.height

        // Height is the summed text heights, raised to at least the thumbnail size, plus 16dp
        // padding. At density 2, texts of 28px each give 56, the 80px thumbnail wins, and height
        // becomes 80 + 32 = 112. Empty texts keep height 0.
        if (height > 0) {
            height = max(height, replyThumbSize) + Dimension.dpToPx(16)
        }
        // The bar always spans the thumbnail height, even when no thumbnail is shown.
        replyDivider.height = replyThumbSize.toFloat()

        rect.set(0F, 0F, width.toFloat(), height.toFloat())

        return Pair(width, height)
    }

    private fun loadReplyThumb(url: String?, key: String) {
        // Requests a center-cropped square of replyThumbSize, cached in memory and on disk under
        // key, with an error placeholder. Each listener first checks the key against
        // replyThumbKey, so a load started for an earlier message cannot overwrite the current
        // thumbnail.
        val imageRequest = ImageRequest.Builder(context)
            .data(url)
            .size(replyThumbSize)
            .diskCacheKey(key)
            .memoryCacheKey(key)
            .error(R.drawable.chat_error_placeholder)
            .transformations(CenterCropTransformation(key, replyThumbSize, replyThumbSize))
            .listener(
                onStart = { request: ImageRequest ->
                    if (request.memoryCacheKey?.key.contentEquals(
                            replyThumbKey
                        )
                    ) {
                        // Start and cancel both drop the shown drawable and redraw, leaving the
                        // slot empty while a new image loads.
                        replyThumbDrawable = null
                        view.invalidate()
                    }
                }, onCancel = { request: ImageRequest ->
                    if (request.memoryCacheKey?.key.contentEquals(
                            replyThumbKey
                        )
                    ) {
                        replyThumbDrawable = null
                        view.invalidate()
                    }
                }, onError = { request: ImageRequest, result: ErrorResult ->
                    if (request.memoryCacheKey?.key.contentEquals(
                            replyThumbKey
                        )
                    ) {
                        // The error result's drawable gets the thumbnail bounds and the view as
                        // callback, so invalidateSelf redraws the view.
                        replyThumbDrawable = result.drawable
                        replyThumbDrawable?.setBounds(0, 0, replyThumbSize, replyThumbSize)
                        replyThumbDrawable?.callback = view
                        replyThumbDrawable?.invalidateSelf()

                        // Without a drawable there is no callback to trigger a redraw, so the view
                        // is invalidated directly.
                        if (replyThumbDrawable == null) {
                            view.invalidate()
                        }
                    }
                }, onSuccess = { request: ImageRequest, result: SuccessResult ->
                    if (result.memoryCacheKey?.key.contentEquals(replyThumbKey)) {
                        replyThumbDrawable = result.drawable
                        replyThumbDrawable?.setBounds(0, 0, replyThumbSize, replyThumbSize)
                        replyThumbDrawable?.callback = view
                        replyThumbDrawable?.invalidateSelf()
                    }
                }
            )
            .build()
        Coil.imageLoader(context).enqueue(imageRequest)
    }

    private var replyThumbX = 0F
    private var replyThumbY = 0F

    private val clipPath = Path()
    override fun layout(contentRect: RectF) {
        // Keeps the height from measure, pins the top to contentRect.top and stretches
        // horizontally to the full content rect, so measure must run first.
        val height = this.rect.height()
        this.rect.top = contentRect.top
        this.rect.bottom = this.rect.top + height
        this.rect.left = contentRect.left
        this.rect.right = contentRect.right

        replyDivider.x = this.rect.left + Dimension.dpToPx(12f)
        replyDivider.y = this.rect.centerY() - replyDivider.height / 2
        // The author's bottom sits on the vertical center and the text starts there, so the two
        // lines straddle the middle of the strip.
        replyAuthor.y = this.rect.centerY() - replyAuthor.height

        // With a thumbnail, the bar is at 12dp, the 40dp thumbnail spans 22 to 62dp and the text
        // starts at 70dp; without one, the text starts at 22dp.
        if (hasReplyThumb) {
            replyAuthor.x = this.rect.left + Dimension.dpToPx(70f)
            replyThumbX = this.rect.left + Dimension.dpToPx(22f)
            replyThumbY = this.rect.centerY() - replyThumbSize / 2
        } else {
            replyAuthor.x = contentRect.left + Dimension.dpToPx(22f)
        }

        replyText.x = replyAuthor.x
        replyText.y = replyAuthor.bottom.toFloat()
    }

    override fun draw(canvas: Canvas) {
        if (drawDebugRects) {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.color = Color.parseColor("#772196F3")
            canvas.drawRect(rect, paint)
        }

        replyDivider.draw(canvas)

        // clipPath is built at the origin, so the canvas is first translated to the thumbnail
        // position; restore in finally undoes both the translation and the clip.
        replyThumbDrawable?.let { drawable ->
            canvas.save()
            canvas.translate(replyThumbX, replyThumbY)
            try {
                canvas.clipPath(clipPath)
                drawable.draw(canvas)
            } finally {
                canvas.restore()
            }
        }

        replyAuthor.draw(canvas)
        replyText.draw(canvas)
    }

    init {
        replyAuthor = TextLayoutItem().apply {
            layoutBuilder.setTextSize(Dimension.dpToPx(14))
            layoutBuilder.setEllipsize(TextUtils.TruncateAt.END)
            layoutBuilder.setSingleLine(true)
            // If creating the typeface throws, runCatching swallows the error and the author keeps
            // the builder's default typeface.
            runCatching {
                layoutBuilder.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL))
            }
        }

        replyText = TextLayoutItem().apply {
            layoutBuilder.setTextSize(Dimension.dpToPx(14))
            layoutBuilder.setTextColor(Color.BLACK)
            layoutBuilder.setLinkColor(Color.parseColor("#2678b6"))
            layoutBuilder.setEllipsize(TextUtils.TruncateAt.END)
            layoutBuilder.setSingleLine(true)
        }

        replyDivider = RectLayoutItem().apply {
            width = Dimension.dpToPx(2f)
        }

        // One size serves as the drawable bounds, the request size, the crop size and the bar
        // height.
        replyThumbSize = Dimension.dpToPx(40)
        val radius = Dimension.dpToPx(4f)
        // A rounded square with a 4dp radius on every corner, matching the thumbnail bounds that
        // start at the origin.
        clipPath.addRoundRect(
            0f,
            0f,
            replyThumbSize.toFloat(),
            replyThumbSize.toFloat(),
            floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius),
            Path.Direction.CW
        )
    }

    override val contentWidth: Int
        get() = width
    override val contentHeight: Int
        get() = height

    /**
     * The reply strip has no download, upload or read state, so these callbacks do nothing.
     */
    override fun onDownloadProgress(progress: Int) {}

    override fun onDownloadCancelled() {}

    override fun onUploadProgress(progress: Int) {}

    override fun onMessageRead() {}
}
