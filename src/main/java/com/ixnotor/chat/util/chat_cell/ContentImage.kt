/*
 * Renders an image message inside a chat item view. Measuring works out the picture size from the
 * message's original dimensions and builds a rounded clip path. Layout places the overlays
 * relative to the image: cancel and download icons, a spinning progress drawable, an
 * upload-progress label, and a time pill with a status icon. Images load through Coil from one of
 * three sources: the local file for pending messages, the downloaded file, or a tiny placeholder
 * URL while a download is enqueued. Each load result is applied only if it still matches the
 * current message, because the content object is reused across messages. loadImage does nothing
 * until a measure call has set a positive image size.
 */
package com.ixnotor.chat.util.chat_cell

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils

import androidx.core.graphics.toColorInt

import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.imageLoader
import coil.request.CachePolicy
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

import com.ixnotor.chat.data.ImageDownloadManager
import com.ixnotor.chat.idTag
import com.ixnotor.chat.model.Corners
import com.ixnotor.chat.model.MessageObject
import com.ixnotor.core.R
import com.ixnotor.core.layout_util.CircleLayoutItem
import com.ixnotor.core.layout_util.DrawableLayoutItem
import com.ixnotor.core.layout_util.RectLayoutItem
import com.ixnotor.core.layout_util.TextLayoutItem
import com.ixnotor.core.util.Dimension
import com.ixnotor.core.util.constrainValue
import com.ixnotor.core.util.getDrawable
import com.ixnotor.core.util.getTintedDrawable

import java.io.File

import kotlin.math.max

import timber.log.Timber

class ContentImage(private val view: ChatItemView, private val downloadManager: ImageDownloadManager) :
    ChatItemContent {

    /**
     * Current message; most state getters fall back to false or 0 while it is null.
     */
    private var message: MessageObject? = null
    private var imageDrawable: Drawable? = null
    /**
     * Size of the drawn image area, copied from width/height at the end of measuring; used as
     * drawable bounds, clip path size and load request size.
     */
    private var imageWidth = 0
    private var imageHeight = 0

    /**
     * Size reported to the container through contentWidth/contentHeight.
     */
    private var width = 0
    private var height = 0
    /**
     * Set when measuring had to clamp the aspect-scaled height, so loads crop to the box instead
     * of only resizing.
     */
    private var centerCropThumb = false
    /**
     * Top-left of the image in view coordinates, set in layout; draw translates here so the clip
     * path and drawable bounds can stay at the origin.
     */
    private var imageX = 0f
    private var imageY = 0f
    /**
     * Absolute image bounds, readable from outside; zeroed by reset until the next layout.
     */
    val imageRect = RectF()
    private var clipPath = Path()

    private val context: Context get() = view.context

    /**
     * Compared with a local load's memory cache key to drop results meant for an earlier message.
     */
    private val localKey: String? get() = message?.fileLocalUri

    private val isLoading get() = message?.isLoading ?: false
    private val isUploading get() = message?.isUploading ?: false
    private val isDownloading get() = message?.isDownloading ?: false

    private val imageOriginWidth get() = message?.imageOriginalWidth ?: 0
    private val imageOriginHeight get() = message?.imageOriginalHeight ?: 0

    /**
     * 24dp-radius translucent circle centred behind the cancel icon.
     */
    private val cancelIconBackground = CircleLayoutItem().also {
        it.paint.color = "#59000000".toColorInt()
        it.radius = Dimension.dpToPx(24f)
    }

    private val timeBackground = RectLayoutItem().apply {
        paint.color = "#59000000".toColorInt()
    }

    private val time = TextLayoutItem().also { item ->
        item.layoutBuilder.apply {
            setTextSize(Dimension.dpToPx(12))
            setIncludeFontPadding(false)
            setSingleLine(true)
            setTextColor(Color.WHITE)
        }
    }

    private val statusIcon = DrawableLayoutItem()

    private val loadingProgressTextBackground = RectLayoutItem().apply {
        paint.color = "#59000000".toColorInt()
    }

    private val loadingProgressText = TextLayoutItem().also { item ->
        item.layoutBuilder.apply {
            setTextSize(Dimension.dpToPx(14))
            setTextColor(Color.WHITE)
            setEllipsize(TextUtils.TruncateAt.END)
            setShouldCacheLayout(false)
            setSingleLine(true)
        }
    }

    private val cancelIcon = DrawableLayoutItem().also { item ->
        item.drawable = getDrawable(context, R.drawable.ic_close_white_24dp, Dimension.dpToPx(24))
    }

    private val downloadIcon = DrawableLayoutItem().also { item ->
        item.drawable =
            getTintedDrawable(context, R.drawable.baseline_arrow_downward_white_24dp, Color.WHITE, Dimension.dpToPx(24))
    }

    /**
     * The view is the drawable callback, so the spinner's animation invalidates the chat item
     * view.
     */
    private val loadingProgress: RotatedProgressDrawable = RotatedProgressDrawable().also { d ->
        d.setBounds(0, 0, Dimension.dpToPx(48), Dimension.dpToPx(48))
        d.callback = view
    }

    override val contentWidth: Int get() = width
    override val contentHeight: Int get() = height

    /**
     * Stops animations and detaches callbacks so drawables from the previous message stop
     * invalidating the reused view.
     */
    override fun reset() {
        clipPath.reset()
        imageRect.set(0f, 0f, 0f, 0f)

        imageDrawable?.let { drawable ->
            (drawable as? Animatable)?.stop()
            drawable.callback = null
        }
        imageDrawable = null

        loadingProgress.reset()
        loadingProgress.stop()
        (statusIcon.drawable as? Animatable)?.stop()
        statusIcon.drawable?.callback = null
    }

    override fun setMessage(message: MessageObject) {
        this.message = message
        updateStatusIcon()

        time.text = message.timeFormatted
        loadingProgressText.layoutBuilder.setText(message.humanReadableLoadingProgress)

        // Upload takes precedence over download; with neither, the progress state is left as it
        // was.
        when {
            isUploading -> onUploadProgress(message.loadingProgress)
            isDownloading -> onDownloadProgress(message.loadingProgress)
        }
    }

    /**
     * Radii are x/y pairs per corner in the order top-left, top-right, bottom-right, bottom-left,
     * as Path.addRoundRect expects. The rectangle starts at 0,0 because draw translates to
     * imageX/imageY first.
     */
    private fun buildClipPath(clipCorners: Corners) {
        clipPath.reset()
        with(clipCorners) {
            val radii = floatArrayOf(
                topLeft, topLeft,
                topRight, topRight,
                bottomRight, bottomRight,
                bottomLeft, bottomLeft
            )
            clipPath.addRoundRect(0f, 0f, imageWidth.toFloat(), imageHeight.toFloat(), radii, Path.Direction.CW)
        }
    }

    /**
     * Stops the old icon's animation and detaches its callback before the icon is replaced.
     */
    private fun updateStatusIcon() {
        (statusIcon.drawable as? Animatable)?.stop()
        statusIcon.drawable?.callback = null

        val message = this.message ?: return

        (statusIcon.drawable as? Animatable)?.stop()

        // Only own messages without an upload error get a white 16dp status icon; other messages
        // get none.
        if (message.isOwn && !message.uploadError) {
            statusIcon.drawable = getTintedDrawable(context, message.statusIcon, Color.WHITE, Dimension.dpToPx(16))
            statusIcon.drawable?.callback = view
            (statusIcon.drawable as? Animatable)?.start()
        } else {
            statusIcon.drawable = null
        }
    }

    private fun updateRotatedProgress() {
        if (isLoading) {
            loadingProgress.start()
        } else {
            loadingProgress.stop()
        }
    }

    /**
     * Fixes the width at exactWidth minus 4dp and only caps the height, with no minimum. Example
     * with 4dp = 8px: exactWidth 408 gives width 400; a 1000x2000 original gives height 800;
     * maxContentWidth 500 gives maxHeight 550, so the height becomes 550 and crop is set.
     * imageOriginWidth must be non-zero, or the integer division throws.
     */
    fun measureByExactWidth(maxContentWidth: Int, exactWidth: Int): Pair<Int, Int> {
        width = exactWidth - Dimension.dpToPx(4)
        val maxHeight = (maxContentWidth * 1.1).toInt()
        height = imageOriginHeight * width / imageOriginWidth

        centerCropThumb = false
        if (height > maxHeight) {
            centerCropThumb = true
            height = maxHeight
        }

        imageWidth = width
        imageHeight = height

        loadingProgressText.buildLayout(width - Dimension.dpToPx(12))
        time.buildLayout(-1)

        message?.imageCorners?.let(::buildClipPath)

        return width to height
    }

    /**
     * Scales to the available width, then keeps the height between a quarter of the width and 1.1
     * times the width, refitting the width to the aspect ratio when it clamps. Example with 4dp =
     * 8px and maxContentWidth 508: width 500, min 125, max 550. A 1000x3000 original gives height
     * 1500, clamped to 550, and width 550*1000/3000 = 183. A 1000x200 original gives height 100,
     * raised to 125, and width 625, which the final step bounds to the range 125..500.
     */
    override fun measure(maxContentWidth: Int): Pair<Int, Int> {
        width = maxContentWidth - Dimension.dpToPx(4)
        val maxHeight = (width * 1.1).toInt()
        val minHeight = width / 4
        height = width * imageOriginHeight / imageOriginWidth

        centerCropThumb = false

        if (height < minHeight) {
            centerCropThumb = true
            height = minHeight
            width = minHeight * imageOriginWidth / imageOriginHeight
        } else if (height > maxHeight) {
            centerCropThumb = true
            height = maxHeight
            width = maxHeight * imageOriginWidth / imageOriginHeight
        }

        width = constrainValue(width, minHeight, maxContentWidth - Dimension.dpToPx(4))
        height = constrainValue(height, minHeight, maxHeight)

        imageWidth = width
        imageHeight = height

        loadingProgressText.buildLayout(width - Dimension.dpToPx(12))
        time.buildLayout(-1)

        message?.imageCorners?.let(::buildClipPath)

        return width to height
    }

    /**
     * Centres the cancel, download and progress overlays on the image, then pins the time pill 6dp
     * inside the image's bottom-right corner.
     */
    override fun layout(contentRect: RectF) {
        imageX = contentRect.left + Dimension.dpToPx(2f)
        imageY = contentRect.top
        imageRect.set(imageX, imageY, imageX + imageWidth, imageY + imageHeight)

        val cx = imageRect.centerX()
        val cy = imageRect.centerY()

        cancelIconBackground.x = cx - cancelIconBackground.width / 2
        cancelIconBackground.y = cy - cancelIconBackground.height / 2

        cancelIcon.x = cx - cancelIcon.width / 2
        cancelIcon.y = cy - cancelIcon.height / 2

        downloadIcon.x = cx - downloadIcon.width / 2
        downloadIcon.y = cy - downloadIcon.height / 2

        loadingProgress.x = cx - loadingProgress.bounds.width() / 2
        loadingProgress.y = cy - loadingProgress.bounds.height() / 2

        layoutLoadingProgressText()

        // The pill is the time width plus 12dp padding, plus a 4dp gap and the icon width when a
        // status icon is present.
        var timeBackgroundWidth = time.width + Dimension.dpToPx(12f)
        if (statusIcon.width > 0) {
            timeBackgroundWidth += Dimension.dpToPx(4f) + statusIcon.width
        }
        val timeBackgroundHeight = max(time.height, statusIcon.height).toFloat()

        timeBackground.x = imageRect.right - timeBackgroundWidth - Dimension.dpToPx(6f)
        timeBackground.y = imageRect.bottom - timeBackgroundHeight - Dimension.dpToPx(6f)
        timeBackground.width = timeBackgroundWidth
        // The height gets 2dp extra, and a radius of half the height gives the pill a capsule
        // shape.
        timeBackground.height = timeBackgroundHeight + Dimension.dpToPx(2f)
        timeBackground.radius = timeBackground.height / 2

        // With an icon, the time sits 6dp from the pill's left edge and the icon 6dp from its
        // right edge; without one, the time is centred.
        time.x = if (statusIcon.width > 0) {
            timeBackground.x + Dimension.dpToPx(6f)
        } else {
            timeBackground.cx - time.width / 2
        }

        time.y = timeBackground.cy - time.height / 2

        statusIcon.x = timeBackground.right - statusIcon.width - Dimension.dpToPx(6f)
        statusIcon.y = timeBackground.cy - statusIcon.height / 2
    }

    /**
     * Puts the progress label in the image's top-left corner, inset 6dp and padded 6dp on each
     * side. Called again on each upload update because the text width changes.
     */
    private fun layoutLoadingProgressText() {
        loadingProgressTextBackground.x = imageX + Dimension.dpToPx(6f)
        loadingProgressTextBackground.y = imageY + Dimension.dpToPx(6f)
        loadingProgressTextBackground.width = loadingProgressText.width + Dimension.dpToPx(12f)
        loadingProgressTextBackground.height = loadingProgressText.height.toFloat()
        loadingProgressTextBackground.radius = loadingProgressTextBackground.height / 2

        loadingProgressText.x = loadingProgressTextBackground.x + Dimension.dpToPx(6f)
        loadingProgressText.y = loadingProgressTextBackground.y
    }

    /**
     * Save, translate and clip so the drawable, bounded at 0,0,w,h, appears at imageX/imageY with
     * rounded corners. restoreToCount in finally keeps the later overlays unclipped and
     * untranslated even if drawing throws.
     */
    override fun draw(canvas: Canvas) {
        val c = canvas.save()
        canvas.translate(imageX, imageY)
        try {
            canvas.clipPath(clipPath)
            imageDrawable?.draw(canvas)
        } finally {
            canvas.restoreToCount(c)
        }

        // Overlays appear only while loading; the byte-progress label appears only for uploads.
        if (isLoading) {
            cancelIconBackground.draw(canvas)
            cancelIcon.draw(canvas)
            loadingProgress.draw(canvas)

            if (isUploading) {
                loadingProgressTextBackground.draw(canvas)
                loadingProgressText.draw(canvas)
            }
        }

        // The time pill is drawn over the image only when the message has no text.
        if (message?.text.isNullOrEmpty()) {
            timeBackground.draw(canvas)
            time.draw(canvas)
            statusIcon.draw(canvas)
        }
    }

    /**
     * Rebuilds the label with the new progress text, fitting 12dp less than the content width. The
     * spinner is indeterminate at exactly 0 or 100 and determinate in between.
     */
    override fun onUploadProgress(progress: Int) {
        loadingProgressText.text = message?.humanReadableLoadingProgress
        loadingProgressText.buildLayout(width - Dimension.dpToPx(12))
        layoutLoadingProgressText()
        loadingProgress.isIndeterminate = progress == 0 || progress == 100
        loadingProgress.progress = progress
        updateRotatedProgress()
    }

    /**
     * For downloads the spinner is indeterminate only at 0. At 100, tryLoadThumb shows the
     * downloaded file.
     */
    override fun onDownloadProgress(progress: Int) {
        loadingProgress.isIndeterminate = progress == 0
        loadingProgress.progress = progress
        updateRotatedProgress()

        if (progress == 100) {
            tryLoadThumb()
        }
    }

    override fun onDownloadCancelled() {
        updateRotatedProgress()
    }

    override fun onMessageRead() {
        updateStatusIcon()
    }

    /**
     * Needs a positive measured size. Pending messages load their local URI. Other messages load
     * the downloaded file if one exists; if not, they show the tiny placeholder while tryLoadThumb
     * enqueues the download.
     */
    fun loadImage() {
        val message = message ?: return
        if (imageWidth > 0 && imageHeight > 0) {
            if (message.isPending) {
                loadLocal(message.fileLocalUri, imageWidth, imageHeight)
            } else {
                if (!tryLoadThumb()) {
                    loadPlaceholder(message.tinyPlaceholderUrl, message.placeholderCacheKey, imageWidth, imageHeight)
                }
            }
        }
    }

    /**
     * Disk cache is off and the memory cache key is the URI itself, so the listener can recognise
     * its own request. On API 28+ the ImageDecoder-based decoder is used, and the GIF decoder
     * otherwise.
     */
    private fun loadLocal(url: String?, width: Int, height: Int) {
        val imageLoader = context.imageLoader
        val request = ImageRequest.Builder(context)
            .data(url)
            .diskCachePolicy(CachePolicy.DISABLED)
            .memoryCacheKey(url)
            .error(com.ixnotor.chat.R.drawable.chat_error_placeholder)
            .tag(String::class.java, url)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            request.decoderFactory(ImageDecoderDecoder.Factory())
        } else {
            request.decoderFactory(GifDecoder.Factory())
        }
        if (centerCropThumb) {
            request.transformations(CenterCropTransformation(url.toString(), width, height))
        } else {
            request.size(width, height)
        }
        imageLoader.enqueue(
            request
                .listener(object : ImageRequest.Listener {
                    override fun onStart(request: ImageRequest) {
                        // Clears the image at start so a previous message's picture is not left
                        // showing; results are applied only while the key still equals the current
                        // fileLocalUri.
                        if (request.memoryCacheKey?.key.contentEquals(localKey)) {
                            setImageDrawable(null, 0, 0)
                        }
                    }

                    override fun onCancel(request: ImageRequest) {
                        if (request.memoryCacheKey?.key.contentEquals(localKey)) {
                            setImageDrawable(null, 0, 0)
                        }
                    }

                    override fun onError(request: ImageRequest, result: ErrorResult) {
                        if (request.memoryCacheKey?.key.contentEquals(localKey)) {
                            // width/height here are the function parameters, i.e. the image size
                            // at request time, not the content fields.
                            setImageDrawable(result.drawable, width, height)
                        }
                    }

                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                        if (request.memoryCacheKey?.key.contentEquals(localKey)) {
                            setImageDrawable(result.drawable, width, height)
                        }
                    }
                })
                .build()
        )
    }

    /**
     * Returns true only when the download manager already has the file and a thumb load was
     * started. Otherwise it asks for an enqueue and returns false even if that succeeds; on
     * success, progress is reset to 0 and an indeterminate spinner is shown.
     */
    private fun tryLoadThumb(): Boolean {
        message?.let { message ->
            downloadManager.getFile(message)?.let {
                loadThumb(it, imageWidth, imageHeight)
                return true
            }

            downloadManager.tryEnqueue(message) { success ->
                if (success) {
                    message.setDownloadProgress(0)
                    onDownloadProgress(0)
                }
            }
        }

        return false
    }

    /**
     * Memory-cached under the message's placeholder key and tagged with the message id, which
     * applyImageDrawable checks before showing the result.
     */
    private fun loadPlaceholder(url: String?, placeholderCacheKey: String, width: Int, height: Int) {
        val imageLoader = context.imageLoader
        val request = ImageRequest.Builder(context)
            .data(url)
            .memoryCacheKey(placeholderCacheKey)
            .error(com.ixnotor.chat.R.drawable.chat_error_placeholder)
            .tag(Long::class.javaObjectType, message?.id)
        if (centerCropThumb) {
            request.transformations(CenterCropTransformation(message?.id.toString(), width, height))
        } else {
            request.size(width, height)
        }
        imageLoader.enqueue(
            request.listener(object : ImageRequest.Listener {
                // Starting or cancelling clears the image; errors are logged and show the error
                // drawable.
                override fun onStart(request: ImageRequest) {
                    applyImageDrawable(request, null, width, height)
                }

                override fun onCancel(request: ImageRequest) {
                    applyImageDrawable(request, null, width, height)
                }

                override fun onError(request: ImageRequest, result: ErrorResult) {
                    Timber.e(result.throwable)
                    applyImageDrawable(request, result.drawable, width, height)
                }

                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    applyImageDrawable(request, result.drawable, width, height)
                }
            }).build()
        )
    }

    /**
     * Always requests the measured size. Cropping applies only when the MIME type is known and
     * does not end in "gif"; a null type compares null == false, which is false, so no crop.
     */
    private fun loadThumb(file: File, width: Int, height: Int) {
        val imageLoader = context.imageLoader
        val request = ImageRequest.Builder(context)
            .data(file)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            request.decoderFactory(ImageDecoderDecoder.Factory())
        } else {
            request.decoderFactory(GifDecoder.Factory())
        }

        // GIFs are not center-cropped
        if (centerCropThumb && message?.fileMimeType?.endsWith("gif") == false) {
            request.transformations(CenterCropTransformation(message?.id.toString(), width, height))
        }
        imageLoader.enqueue(
            request
                .size(width, height)
                .diskCachePolicy(CachePolicy.DISABLED)
                .error(com.ixnotor.chat.R.drawable.chat_error_placeholder)
                .tag(Long::class.javaObjectType, message?.id)
                .listener(object : ImageRequest.Listener {
                    // Passes the current drawable, such as the placeholder, so it stays visible
                    // until the file decodes.
                    override fun onStart(request: ImageRequest) {
                        applyImageDrawable(request, imageDrawable, width, height)
                    }

                    override fun onCancel(request: ImageRequest) {
                        applyImageDrawable(request, null, width, height)
                    }

                    override fun onError(request: ImageRequest, result: ErrorResult) {
                        Timber.e(result.throwable)
                        applyImageDrawable(request, result.drawable, width, height)
                    }

                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                        applyImageDrawable(request, result.drawable, width, height)
                    }
                })
                .build()
        )
    }

    /**
     * Starts the image's animation if it is Animatable; pause stops it.
     */
    fun resume() {
        updateAnimation(true)
    }

    fun pause() {
        updateAnimation(false)
    }

    private fun updateAnimation(on: Boolean) {
        val imageDrawable = imageDrawable as? Animatable ?: return
        if (on) {
            imageDrawable.start()
        } else {
            imageDrawable.stop()
        }
    }

    /**
     * Ignores results whose request id tag differs from the current message id, which happens
     * after the cell has been rebound to another message.
     */
    private fun applyImageDrawable(imageRequest: ImageRequest, drawable: Drawable?, w: Int, h: Int) {
        val requestId = imageRequest.idTag()
        if (requestId == message?.id) {
            setImageDrawable(drawable, w, h)
        }
    }

    /**
     * Bounds start at the origin because draw translates to imageX/imageY. Setting the callback
     * lets animated frames redraw the view, and invalidateSelf goes through that callback. With a
     * null drawable nothing can invalidate itself, so the view is invalidated directly.
     */
    private fun setImageDrawable(imageDrawable: Drawable?, w: Int, h: Int) {
        imageDrawable?.setBounds(0, 0, w, h)
        this.imageDrawable = imageDrawable

        this.imageDrawable?.callback = view
        (this.imageDrawable as? Animatable)?.start()
        this.imageDrawable?.invalidateSelf()
        if (this.imageDrawable == null) {
            view.invalidate()
        }
    }
}
