/*
 * Draws a video message cell on a canvas: a preview image clipped to rounded corners, with
 * overlays for upload progress, download state, duration and size, a menu icon and a time and
 * status badge. The owning view binds data with setMessage, sizes the image with measure or
 * measureByExactWidth, places every overlay relative to imageRect in layout, and then calls draw.
 * loadImage must run after measuring, because it needs positive image dimensions. Progress
 * callbacks rebuild only the text that changed and lay out that overlay again. Coil load results
 * are applied only while they still match the bound message, so a reused cell ignores late results
 * for an earlier message.
 */
package com.ixnotor.chat.util.chat_cell

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.text.TextUtils

import coil.Coil
import coil.decode.VideoFrameDecoder
import coil.request.CachePolicy
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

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
import com.ixnotor.core.util.positionInMsToString

import kotlin.math.max

import timber.log.Timber

/**
 * Coordinates computed in layout are absolute in the parent view's canvas, except the image
 * drawable, which draws at the origin after draw translates the canvas to imageX and imageY.
 */
class ContentVideo(private val view: ChatItemView): ChatItemContent {
    private var message: MessageObject? = null
    private var imageDrawable: Drawable? = null
    /**
     * Set to true only by measureByExactWidth when the scaled height is capped, and cleared by
     * reset; while true, every load request adds a CenterCropTransformation.
     */
    private var centerCropThumb = false
    /**
     * Content size returned by the measure methods and exposed through contentWidth and
     * contentHeight.
     */
    private var width = 0
    private var height = 0

    private var imageX = 0f
    private var imageY = 0f
    /**
     * Each measure method first loads the message's original dimensions here and then overwrites
     * them with the measured size, which the clip path, drawable bounds and load request sizes
     * use.
     */
    private var imageWidth = 0
    private var imageHeight = 0
    /**
     * Built in image-local coordinates starting at 0,0, so draw must translate the canvas before
     * clipping with it.
     */
    private var clipPath = Path()

    private val context: Context get() = view.context
    private val imageRect = RectF()

    fun getImageRect(): RectF = imageRect

    /**
     * Kept as a float so the same value sizes downloadingProgress and reserves room for it in
     * layoutVideoInfo, keeping the spinner and the text beside it aligned.
     */
    private val smallProgressIndicatorSize = Dimension.dpToPx(24f)
    /**
     * The view is the drawable callback, so each frame of the spinning animation invalidates the
     * owning view.
     */
    private val uploadingProgress = RotatedProgressDrawable().apply {
        setBounds(0, 0, Dimension.dpToPx(48), Dimension.dpToPx(48))
        trackWidth = Dimension.dpToPx(3f)
        callback = view
    }
    private val downloadingProgress = RotatedProgressDrawable().apply {
        setBounds(0, 0, smallProgressIndicatorSize.toInt(), smallProgressIndicatorSize.toInt())
        trackWidth = Dimension.dpToPx(2f)
        showTrackBackground = true
        callback = view
    }

    private val timeBackground: RectLayoutItem = RectLayoutItem().apply {
        paint.color = Color.parseColor("#59000000")
    }

    private val time: TextLayoutItem = TextLayoutItem().apply {
        layoutBuilder.apply {
            setTextSize(Dimension.dpToPx(12))
            setIncludeFontPadding(false)
            setSingleLine(true)
            setTextColor(Color.WHITE)
        }
    }

    /**
     * Its drawable is assigned only in updateStatusIcon and is set to null for incoming messages
     * and failed uploads; layout checks its width to choose how to arrange the time badge.
     */
    private val statusIcon: DrawableLayoutItem = DrawableLayoutItem()
    private val uploadingProgressBackground = RectLayoutItem().apply {
        paint.color = Color.parseColor("#59000000")
    }

    private val fileInfoBackground = RectLayoutItem().apply {
        paint.color = Color.parseColor("#59000000")
    }

    private val menuIcon = DrawableLayoutItem().apply {
        drawable =
            getTintedDrawable(
                context,
                R.drawable.ic_more,
                Color.WHITE,
                Dimension.dpToPx(24)
            )
    }
    private val playIcon = DrawableLayoutItem().apply {
        drawable = getDrawable(
            context,
            R.drawable.baseline_play_arrow_white_24dp,
            Dimension.dpToPx(24)
        )
    }
    private val cancelIcon = DrawableLayoutItem().apply {
        drawable = getDrawable(
            context,
            R.drawable.ic_close_white_24dp,
            Dimension.dpToPx(24)
        )
    }
    private val smallDownloadIcon = DrawableLayoutItem().apply {
        drawable = getTintedDrawable(
            context,
            R.drawable.baseline_arrow_downward_white_24dp,
            Color.WHITE,
            Dimension.dpToPx(18)
        )
    }
    private val stopIcon = DrawableLayoutItem().apply {
        drawable = getDrawable(
            context,
            R.drawable.baseline_stop_white_18dp,
            Dimension.dpToPx(12)
        )
    }
    private val videoDuration: TextLayoutItem = TextLayoutItem().apply {
        layoutBuilder.apply {
            setTextSize(Dimension.dpToPx(12))
            setIncludeFontPadding(false)
            setTextColor(Color.WHITE)
            setSingleLine(true)
            setEllipsize(TextUtils.TruncateAt.END)
        }
    }
    private val uploadingProgressText = TextLayoutItem().apply {
        layoutBuilder.apply {
            setTextSize(Dimension.dpToPx(12))
            setIncludeFontPadding(false)
            setEllipsize(TextUtils.TruncateAt.END)
            setSingleLine(true)
            setTextColor(Color.WHITE)
        }
    }
    private val fileInfo = TextLayoutItem().apply {
        layoutBuilder.apply {
            setTextSize(Dimension.dpToPx(12))
            setIncludeFontPadding(false)
            setEllipsize(TextUtils.TruncateAt.END)
            setSingleLine(true)
            setTextColor(Color.WHITE)
        }
    }

    private val cancelIconBackground = CircleLayoutItem().apply {
        paint.color = Color.parseColor("#59000000")
        radius = Dimension.dpToPx(24f)
    }

    /**
     * Builds a new RectF on every call from a copy of the icon rect, extended 8dp to the left and
     * 8dp downward, so callers never change menuIcon.rect itself.
     */
    val menuIconRect: RectF get() {
        val r = RectF(menuIcon.rect)
        r.left -= Dimension.dpToPx(8f)
        r.bottom += Dimension.dpToPx(8f)
        return r
    }

    /**
     * With no message bound, these getters fall back to false, 0 or null, so layout and draw can
     * run before setMessage.
     */
    private val isDownloading get() = message?.isDownloading ?: false
    private val isUploading get() = message?.isUploading ?: false
    private val isLoading get() = message?.isLoading ?: false

    private val imageOriginWidth get() = message?.imageOriginalWidth ?: 0
    private val imageOriginHeight get() = message?.imageOriginalHeight ?: 0

    private val cachedFileExists get() = message?.cachedFileExists ?: false
    private val localKey get() = message?.fileLocalUri
    private val uploadError get() = message?.uploadError ?: false


    override val contentWidth: Int get() = width

    override val contentHeight: Int get() = height

    /**
     * Detaches drawable callbacks and stops every animation, so a recycled cell stops invalidating
     * the view for its earlier message; the bound message itself is kept.
     */
    override fun reset() {
        centerCropThumb = false
        clipPath.reset()

        imageDrawable?.callback = null
        imageDrawable = null

        // onDownloadProgress hides the stop icon at 100, so it is made visible again for the next
        // binding.
        stopIcon.isVisible = true

        uploadingProgress.reset()
        uploadingProgress.stop()

        downloadingProgress.reset()
        downloadingProgress.stop()

        (statusIcon.drawable as? Animatable)?.stop()
        statusIcon.drawable?.callback = null
    }

    /**
     * Sets the text only; the text layouts are built later by measure, so measure must follow this
     * call before layout or draw.
     */
    override fun setMessage(message: MessageObject) {
        this.message = message

        updateStatusIcon()

        time.text = message.timeFormatted
        videoDuration.apply {
            text = positionInMsToString(message.fileDuration)
        }

        fileInfo.text = message.humanReadableSize

        // Replays the stored progress, which builds and positions the upload text or the download
        // info box and starts the matching spinner.
        if (isUploading) {
            onUploadProgress(message.loadingProgress)
        } else if (isDownloading) {
            onDownloadProgress(message.loadingProgress)
        }
    }

    /**
     * At most one spinner runs at a time, and uploading takes priority when both flags are set.
     */
    private fun updateRotatedProgress() {
        if (isUploading) {
            uploadingProgress.start()
            downloadingProgress.stop()
        } else if (isDownloading) {
            downloadingProgress.start()
            uploadingProgress.stop()
        } else {
            uploadingProgress.stop()
            downloadingProgress.stop()
        }
    }

    private fun buildClipPath(clipCorners: Corners) {
        clipPath.reset()
        // addRoundRect takes an x and y radius for each corner in the order top-left, top-right,
        // bottom-right, bottom-left, so each corner value appears twice.
        val radii = floatArrayOf(
            clipCorners.topLeft,
            clipCorners.topLeft,
            clipCorners.topRight,
            clipCorners.topRight,
            clipCorners.bottomRight,
            clipCorners.bottomRight,
            clipCorners.bottomLeft,
            clipCorners.bottomLeft
        )
        clipPath.addRoundRect(0f, 0f, imageWidth.toFloat(), imageHeight.toFloat(), radii, Path.Direction.CW)
    }

    private fun updateStatusIcon() {
        // The old drawable is detached before it is replaced, so its animation can no longer
        // invalidate the view.
        statusIcon.drawable?.callback = null
        (statusIcon.drawable as? Animatable)?.stop()

        val m = message ?: return

        (statusIcon.drawable as? Animatable)?.stop()

        // No status icon is shown for incoming messages or for failed uploads.
        if (!m.isOwn || m.uploadError) {
            statusIcon.drawable = null
            return
        }

        statusIcon.drawable = getTintedDrawable(context, m.statusIcon, Color.WHITE, Dimension.dpToPx(16))
        statusIcon.drawable?.callback = view
        (statusIcon.drawable as? Animatable)?.start()
    }

    /**
     * Width is fixed to exactWidth minus 4dp and the height follows the original aspect ratio. At
     * density 1, a 1280x720 video with exactWidth 404 gives a width of 400 and a height of
     * 720*400/1280 = 225. A 720x1280 video with maxContentWidth 400 gives a height of 711, which
     * is capped to 440 and turns on center crop.
     */
    fun measureByExactWidth(maxContentWidth: Int, exactWidth: Int): Pair<Int, Int> {
        imageWidth = imageOriginWidth
        imageHeight = imageOriginHeight

        // The cap comes from maxContentWidth, not from the final width, so narrow exact widths can
        // still be tall.
        val maxImageHeight = (maxContentWidth * 1.1).toInt()

        width = exactWidth - Dimension.dpToPx(4)
        height = imageHeight * width / imageWidth

        if (height > maxImageHeight) {
            centerCropThumb = true
            height = maxImageHeight
        }

        imageWidth = width
        imageHeight = height

        // Text widths must be measured before layout reads them to size the pill and the info box.
        videoDuration.buildLayout(-1)
        uploadingProgressText.buildLayout(-1)
        time.buildLayout(-1)
        fileInfo.buildLayout(-1)

        message?.imageCorners?.let { buildClipPath(it) }

        return width to height

    }


    /**
     * At density 1 with maxContentWidth 404, the limits are a width of 400, a maximum height of
     * 440 and a minimum side of 100. A 1280x720 video gives 400x225. A 720x1280 video gives a
     * height of 711, capped to 440, so the width becomes 720*440/1280 = 247. A 4000x500 video
     * gives a height of 50, raised to 100, so the width becomes 800 and is then clamped to 400.
     * Integer division truncates the results, and this path never turns on center crop.
     */
    override fun measure(maxContentWidth: Int): Pair<Int, Int> {
        imageWidth = imageOriginWidth
        imageHeight = imageOriginHeight

        val maxImageWidth = maxContentWidth - Dimension.dpToPx(4)
        val maxImageHeight = (maxImageWidth * 1.1).toInt()
        val minImageSize = maxImageWidth / 4

        width = maxImageWidth
        height = imageHeight * width / imageWidth

        if (height < minImageSize) {
            height = minImageSize
            width = imageWidth * height / imageHeight
        } else if (height > maxImageHeight) {
            height = maxImageHeight
            width = imageWidth * height / imageHeight
        }

        // Rescaling one side can push the other out of range, as in the 4000x500 case, so both
        // sides are clamped again, giving up the exact aspect ratio in that case.
        width = constrainValue(width, minImageSize, maxImageWidth)
        height = constrainValue(height, minImageSize, maxImageHeight)

        imageWidth = width
        imageHeight = height

        videoDuration.buildLayout(-1)
        uploadingProgressText.buildLayout(-1)
        time.buildLayout(-1)
        fileInfo.buildLayout(-1)

        message?.imageCorners?.let { buildClipPath(it) }

        return width to height
    }

    override fun layout(contentRect: RectF) {
        // The 2dp inset matches half of the 4dp taken off the width in measure.
        imageX = contentRect.left + Dimension.dpToPx(2f)
        imageY = contentRect.top
        imageRect.set(imageX, imageY, imageX + imageWidth, imageY + imageHeight)

        val imageCenterX = imageRect.centerX()
        val imageCenterY = imageRect.centerY()

        cancelIconBackground.apply {
            x = imageCenterX - width / 2
            y = imageCenterY - height / 2
        }

        cancelIcon.apply {
            x = imageCenterX - width / 2
            y = imageCenterY - height / 2
        }

        playIcon.apply {
            x = imageCenterX - width / 2
            y = imageCenterY - height / 2
        }

        // The progress drawable has no width property here, so it is centered by its bounds, which
        // are 48dp square.
        uploadingProgress.apply {
            x = imageCenterX - bounds.width() / 2
            y = imageCenterY - bounds.height() / 2
        }

        layoutUploadingProgressText()
        layoutVideoInfo()

        // The badge is the time text plus 6dp of padding on each side, plus a 4dp gap and the icon
        // when a status icon is present. It is anchored 6dp in from the bottom-right corner of the
        // image.
        var contentWidth = time.width + Dimension.dpToPx(12f)
        if (statusIcon.width > 0) {
            contentWidth += Dimension.dpToPx(4f) + statusIcon.width
        }
        val contentHeight = max(time.height, statusIcon.height).toFloat()
        val contentX = imageRect.right - contentWidth - Dimension.dpToPx(6f)
        val contentY = imageRect.bottom - contentHeight - Dimension.dpToPx(6f)

        timeBackground.apply {
            x = contentX
            y = contentY
            width = contentWidth
            height = contentHeight
            // The 2dp of extra height is added before the radius is set, so the radius of half the
            // height draws full pill ends.
            height += Dimension.dpToPx(2f)
            radius = height / 2
        }

        time.apply {
            // With a status icon, the time is left-aligned inside the padding and the icon is
            // right-aligned. Without one, the time is centered in the badge.
            x = if (statusIcon.width > 0) {
                timeBackground.x + Dimension.dpToPx(6f)
            } else {
                timeBackground.cx - width / 2
            }
            y = timeBackground.cy - height / 2
        }

        statusIcon.apply {
            x = timeBackground.right - width - Dimension.dpToPx(6f)
            y = timeBackground.cy - height / 2
        }

        menuIcon.x = imageRect.right - menuIcon.width - Dimension.dpToPx(2f)
        menuIcon.y = imageRect.top + Dimension.dpToPx(6f)
    }

    /**
     * Uses the same top-left spot as the file info box, but draw shows this pill only while
     * uploading and the info box only otherwise.
     */
    private fun layoutUploadingProgressText() {
        uploadingProgressBackground.apply {
            x = imageRect.left + Dimension.dpToPx(6f)
            y = imageRect.top + Dimension.dpToPx(6f)
            width = uploadingProgressText.width + Dimension.dpToPx(12f)
            height = uploadingProgressText.height.toFloat()
            radius = height / 2
        }
        uploadingProgressText.apply {
            x = uploadingProgressBackground.x + Dimension.dpToPx(6f)
            y = uploadingProgressBackground.y
        }
    }

    private fun layoutVideoInfo() {
        fileInfoBackground.apply {
            x = imageRect.left + Dimension.dpToPx(6f)
            y = imageRect.top + Dimension.dpToPx(6f)

            // A cached file that is not loading gets a one-line pill with only the duration. Every
            // other state gets a two-line box with an 8dp radius, showing the duration above the
            // size or progress text.
            if (cachedFileExists && !isLoading) {
                width = videoDuration.width + Dimension.dpToPx(12f)
                height = videoDuration.height + Dimension.dpToPx(2f)
                radius = height / 2
            } else {
                width = max(videoDuration.width, fileInfo.width).toFloat()
                width += Dimension.dpToPx(12f)

                // Extra width is reserved for the spinner or the download arrow, except after an
                // upload error, when draw shows neither.
                if (!uploadError) {
                    width += if (isLoading) smallProgressIndicatorSize + Dimension.dpToPx(6f)
                    else smallDownloadIcon.width + Dimension.dpToPx(6f)
                }

                height = videoDuration.height + fileInfo.height + Dimension.dpToPx(4f)
                radius = Dimension.dpToPx(8f)
            }
        }

        smallDownloadIcon.apply {
            x = fileInfoBackground.x + Dimension.dpToPx(6f)
            y = fileInfoBackground.cy - height / 2
        }

        downloadingProgress.apply {
            x = fileInfoBackground.x + Dimension.dpToPx(6f)
            y = fileInfoBackground.cy - height / 2
        }

        stopIcon.apply {
            x = downloadingProgress.cx - width / 2
            y = downloadingProgress.cy - height / 2
        }

        videoDuration.apply {
            // The text is left-padded when no leading icon is drawn, placed after the spinner
            // while downloading, and placed after the download arrow otherwise.
            x = if (uploadError || (cachedFileExists && !isLoading)) {
                fileInfoBackground.x + Dimension.dpToPx(6f)
            } else if (isDownloading) {
                downloadingProgress.x + smallProgressIndicatorSize + Dimension.dpToPx(4f)
            } else {
                smallDownloadIcon.right + Dimension.dpToPx(4f)
            }
            // In the two-line case, the duration's bottom edge sits on the box's center line, so
            // fileInfo, placed at that bottom edge, fills the lower half.
            y = if (cachedFileExists && !isLoading)
                fileInfoBackground.cy - height / 2
            else
                fileInfoBackground.cy - height
        }

        fileInfo.apply {
            x = videoDuration.x
            y = videoDuration.bottom.toFloat()
        }
    }

    override fun draw(canvas: Canvas) {
        val tX = imageX
        val tY = imageY
        // restoreToCount in finally undoes both the translation and the clip, so the overlays
        // below draw in view coordinates even if the image draw throws.
        val save = canvas.save()
        canvas.translate(tX, tY)
        try {
            canvas.clipPath(clipPath)
            imageDrawable?.draw(canvas)
        } finally {
            canvas.restoreToCount(save)
        }

        // While uploading, only the cancel control and the upload progress are shown; otherwise
        // the info box, play icon and menu icon are drawn.
        if (isUploading) {
            cancelIconBackground.draw(canvas)
            cancelIcon.draw(canvas)

            uploadingProgressBackground.draw(canvas)
            uploadingProgressText.draw(canvas)
            uploadingProgress.draw(canvas)
        } else {
            if (cachedFileExists && !isLoading) {
                fileInfoBackground.draw(canvas)
                videoDuration.draw(canvas)
            } else {
                fileInfoBackground.draw(canvas)
                videoDuration.draw(canvas)
                fileInfo.draw(canvas)

                if (!uploadError) {
                    if (isDownloading) {
                        stopIcon.draw(canvas)
                        downloadingProgress.draw(canvas)
                    } else {
                        smallDownloadIcon.draw(canvas)
                    }
                }
            }

            cancelIconBackground.draw(canvas)
            playIcon.draw(canvas)
            menuIcon.draw(canvas)
        }

        // The time badge is drawn only when the message has no text.
        if (message?.text.isNullOrEmpty()) {
            timeBackground.draw(canvas)
            time.draw(canvas)
            statusIcon.draw(canvas)
        }
    }

    /**
     * The text width changes with the progress string, so the pill is rebuilt and laid out again.
     * The spinner is indeterminate at both 0 and 100.
     */
    override fun onUploadProgress(progress: Int) {
        uploadingProgressText.apply {
            text = message?.humanReadableLoadingProgress
        }
        uploadingProgressText.buildLayout(-1)
        layoutUploadingProgressText()
        uploadingProgress.apply {
            isIndeterminate = progress == 0 || progress == 100
            this.progress = progress
        }
        updateRotatedProgress()
    }

    override fun onDownloadProgress(progress: Int) {
        // The stop icon is hidden once progress reaches 100.
        stopIcon.isVisible = progress < 100
        // While loading, the second line shows the progress text, and otherwise the size. The box
        // is laid out again because its width follows the wider of the two lines.
        fileInfo.text = if (isLoading) {
            message?.humanReadableLoadingProgress
        } else {
            message?.humanReadableSize
        }
        fileInfo.buildLayout(-1)
        layoutVideoInfo()
        downloadingProgress.apply {
            isIndeterminate = progress == 0
            this.progress = progress
        }
        updateRotatedProgress()
    }

    /**
     * Restores the size text and the stop icon. updateRotatedProgress then stops the download
     * spinner if the message no longer reports downloading.
     */
    override fun onDownloadCancelled() {
        stopIcon.isVisible = true
        fileInfo.text = message?.humanReadableSize
        fileInfo.buildLayout(-1)
        layoutVideoInfo()
        updateRotatedProgress()
    }

    override fun onMessageRead() {
        updateStatusIcon()
    }

    /**
     * Does nothing until measure has produced positive image dimensions. Pending messages decode a
     * frame from the local file, and all others load a tiny placeholder that is then followed by
     * the thumbnail.
     */
    fun loadImage() {
        val message = this.message ?: return

        if (imageWidth > 0 && imageHeight > 0) {
            if (message.isPending) {
                loadLocal(message.fileLocalUri, imageWidth, imageHeight)
            } else {
                loadPlaceholder(
                    message.tinyPlaceholderUrl,
                    message.placeholderCacheKey,
                    message.thumbBigUrl,
                    message.thumbCacheKey,
                    imageWidth,
                    imageHeight
                )
            }
        }
    }

    /**
     * The disk cache is off and the memory cache key is the url, which lets each callback compare
     * that key with the bound message's fileLocalUri and drop results that belong to another
     * message.
     */
    private fun loadLocal(url: String?, width: Int, height: Int) {
        val request = ImageRequest.Builder(context)
            .data(url)
            .size(width, height)
            .diskCachePolicy(CachePolicy.DISABLED)
            .decoderFactory(VideoFrameDecoder.Factory())
            .memoryCacheKey(url)
            .error(com.ixnotor.chat.R.drawable.chat_error_placeholder)

        if (centerCropThumb) {
            request.transformations(CenterCropTransformation(url.toString(), imageWidth, imageHeight))
        }

        Coil.imageLoader(context).enqueue(
            request
                .listener(object : ImageRequest.Listener {
                    override fun onStart(request: ImageRequest) {
                        if (request.memoryCacheKey?.key.contentEquals(localKey)) {
                            // Clears the current image when a matching load starts or is
                            // cancelled, so the earlier message's frame is not shown.
                            setImageDrawable(null, 0, 0)
                        }
                    }
                    override fun onCancel(request: ImageRequest) {
                        if (request.memoryCacheKey?.key.contentEquals(localKey)) {
                            setImageDrawable(null, 0, 0)
                        }
                    }
                    override fun onError(request: ImageRequest, result: ErrorResult) {
                        Timber.e(result.throwable)
                        if (request.memoryCacheKey?.key.contentEquals(localKey)) {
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

    private fun loadPlaceholder(
        placeholderUrl: String?,
        placeholderKey: String,
        thumbUrl: String?,
        thumbKey: String,
        imageWidth: Int,
        imageHeight: Int
    ) {
        // The request is tagged with the message id, and applyImageDrawable compares that tag with
        // the bound message before using any result.
        val request = ImageRequest.Builder(context)
            .data(placeholderUrl)
            .size(imageWidth, imageHeight)
            .tag(Long::class.javaObjectType, message?.id)
            .memoryCacheKey(placeholderKey)
            .error(com.ixnotor.chat.R.drawable.chat_error_placeholder)

        if (centerCropThumb) {
            request.transformations(CenterCropTransformation(message?.id.toString(), imageWidth, imageHeight))
        }

        Coil.imageLoader(context).enqueue(
            request
                .listener(object : ImageRequest.Listener {
                    override fun onStart(request: ImageRequest) {
                        applyImageDrawable(request, null, 0, 0)
                    }
                    override fun onCancel(request: ImageRequest) {
                        applyImageDrawable(request, null, 0, 0)
                    }
                    override fun onError(request: ImageRequest, result: ErrorResult) {
                        Timber.e(result.throwable)
                        applyImageDrawable(request, result.drawable, imageWidth, imageHeight)
                    }
                    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                        applyImageDrawable(request, result.drawable, imageWidth, imageHeight)
                        // The thumbnail is requested only after the placeholder succeeds. If the
                        // placeholder fails, the error drawable stays and no thumbnail is
                        // requested.
                        loadThumb(thumbUrl, thumbKey, imageWidth, imageHeight)
                    }
                })
                .build()
        )
    }

    private fun loadThumb(
        thumbUrl: String?,
        thumbKey: String,
        width: Int,
        height: Int
    ) {
        // It has no onStart handler, so the placeholder stays visible until the thumbnail arrives
        // or fails.
        val request = ImageRequest.Builder(context)
            .data(thumbUrl)
            .size(width, height)
            .tag(Long::class.javaObjectType, message?.id)
            .diskCacheKey(thumbKey)
            .memoryCacheKey(thumbKey)
            .error(com.ixnotor.chat.R.drawable.chat_error_placeholder)


        if (centerCropThumb) {
            request.transformations(CenterCropTransformation(message?.id.toString(), width, height))
        }

        Coil.imageLoader(context).enqueue(
            request
                .listener(object : ImageRequest.Listener {
                    override fun onCancel(request: ImageRequest) {
                        applyImageDrawable(request, null, 0, 0)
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
     * Results whose id tag differs from the bound message's id are dropped.
     */
    private fun applyImageDrawable(request: ImageRequest, drawable: Drawable?, width: Int, height: Int) {
        if (request.idTag() == message?.id) {
            setImageDrawable(drawable, width, height)
        }
    }

    /**
     * The bounds start at 0,0 with the measured size, matching the translated canvas and clipPath
     * in draw. With the view as callback, invalidateSelf redraws the view. When the drawable is
     * null there is nothing to invalidate, so the view is invalidated directly.
     */
    private fun setImageDrawable(imageDrawable: Drawable?, width: Int, height: Int) {
        this.imageDrawable = imageDrawable?.apply {
            setBounds(0, 0, width, height)
        }
        this.imageDrawable?.callback = view
        this.imageDrawable?.invalidateSelf()

        if (this.imageDrawable == null) {
            view.invalidate()
        }
    }
}
