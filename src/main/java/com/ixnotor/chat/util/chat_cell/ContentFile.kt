/*
 * Draws a file attachment inside a chat bubble: a coloured circle holding a state icon or spinner,
 * the file name and a size or progress line beside it, and a menu icon at the right edge.
 * setMessage picks colours and text from the bound message, and measure sets the size. Layout
 * places every item relative to the circle, and draw paints them. The progress callbacks rewrite
 * the info line and drive the spinner between those passes, and reset clears state so the object
 * can be bound to another message.
 */
package com.ixnotor.chat.util.chat_cell

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextUtils
import androidx.core.graphics.drawable.DrawableCompat
import com.ixnotor.chat.model.MessageObject
import com.ixnotor.core.R
import com.ixnotor.core.layout_util.CircleLayoutItem
import com.ixnotor.core.layout_util.DrawableLayoutItem
import com.ixnotor.core.layout_util.TextLayoutItem
import com.ixnotor.core.util.Dimension.dpToPx
import com.ixnotor.core.util.getDrawable
import com.ixnotor.core.util.getTintedDrawable
import kotlin.math.max

class ContentFile(private val view: ChatItemView) : ChatItemContent {

    private val context: Context
        get() = view.context

    private var width: Int = 0
    private var height: Int = 0

    /**
     * Null between reset and setMessage; the flags below read it and fall back to false while it
     * is null.
     */
    private var message: MessageObject? = null

    private val fileCircle = CircleLayoutItem().apply {
        radius = dpToPx(24f)
    }

    private val fileName = TextLayoutItem().apply {
        layoutBuilder.apply {
            setTextSize(dpToPx(16))
            // A failure to create the medium typeface leaves the default typeface in place instead
            // of breaking construction.
            try {
                typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
            } catch (ignore: Throwable) {
            }
            ellipsize = TextUtils.TruncateAt.END
            setSingleLine(true)
        }
    }

    private val fileInfo = TextLayoutItem().apply {
        layoutBuilder.apply {
            setTextSize(dpToPx(14))
            ellipsize = TextUtils.TruncateAt.END
            shouldCacheLayout = false
            setSingleLine(true)
        }
    }

    private val cancelIcon = DrawableLayoutItem().apply {
        drawable = getDrawable(context, R.drawable.ic_close_white_24dp, dpToPx(24))
    }

    private val fileIcon = DrawableLayoutItem().apply {
        drawable = getTintedDrawable(context, R.drawable.baseline_insert_drive_file_black_24dp, Color.WHITE, dpToPx(24))
    }

    private val downloadIcon = DrawableLayoutItem().apply {
        drawable = getTintedDrawable(context, R.drawable.baseline_arrow_downward_white_24dp, Color.WHITE, dpToPx(24))
    }

    private val menuIcon = DrawableLayoutItem().apply {
        drawable = getDrawable(context, R.drawable.ic_more, dpToPx(24))
    }

    /**
     * The spinner is 48dp square, the circle's diameter, and its x and y follow the circle in
     * setMessage and layout.
     */
    private val loadingProgress = RotatedProgressDrawable().apply {
        setBounds(0, 0, dpToPx(48), dpToPx(48))
        trackWidth = dpToPx(3.0f)
        // Invalidations from the spinner go to the view so it redraws.
        callback = view
    }

    /**
     * measure sets its size from the origin, and layout moves it into place while keeping the
     * measured height.
     */
    private val fileRect = RectF()

    /**
     * Returns a new rect spanning the content's full width but only the circle's vertical extent,
     * so changing it leaves fileRect untouched.
     */
    fun getFileRect(): RectF = fileRect.run {
        RectF(left, fileCircle.top, right, fileCircle.bottom)
    }

    /**
     * A copy of the menu icon bounds, grown 8dp to the left and 8dp downward; the icon's own rect
     * is not changed.
     */
    fun getMenuIconRect(): RectF = menuIcon.rect.run {
        RectF(this).apply {
            left -= dpToPx(8.0f)
            bottom += dpToPx(8.0f)
        }
    }


    private val isOwn: Boolean
        get() = message?.isOwn ?: false

    private val isLoading
        get() = message?.isLoading ?: false

    private val cachedFileExists
        get() = message?.cachedFileExists ?: false

    private val uploadError
        get() = message?.uploadError ?: false

    override val contentWidth: Int get() = width

    override val contentHeight: Int get() = height

    override fun reset() {
        width = 0
        height = 0
        message = null
        cancelIcon.isVisible = true
        fileIcon.isVisible = true
        loadingProgress.reset()
        loadingProgress.stop()
    }

    /**
     * The branches at the end replay the current upload or download progress, so icon visibility,
     * the spinner and the info text match a message bound mid-transfer.
     */
    override fun setMessage(message: MessageObject) {
        this.message = message

        menuIcon.drawable?.let {
            DrawableCompat.setTint(
                it,
                if (isOwn) Color.parseColor("#55ab4f")
                else Color.parseColor("#a0a9a6")
            )
        }
        fileCircle.paint.color = if (isOwn) Color.parseColor("#55ab4f") else Color.parseColor("#4d8fc9")
        fileCircle.radius = dpToPx(24f)

        loadingProgress.x = fileCircle.x
        loadingProgress.y = fileCircle.y

        fileName.layoutBuilder.apply {
            textColor = if (isOwn) Color.parseColor("#55ab4f") else Color.BLACK
            text = message.fileClientOriginalName
        }

        fileInfo.layoutBuilder.apply {
            textColor = if (isOwn) Color.parseColor("#55ab4f") else Color.parseColor("#a0a9a6")
            setTextSize(dpToPx(14))
            text = if (message.isLoading) {
                message.humanReadableLoadingProgress
            } else {
                message.humanReadableSize
            }
        }

        if (message.isUploading) {
            onUploadProgress(message.loadingProgress)
        } else if (message.isDownloading) {
            onDownloadProgress(message.loadingProgress)
        }
    }

    /**
     * Starts or stops the spinner from the message's loading flag; each progress callback ends by
     * calling this.
     */
    private fun updateRotatedProgress() {
        if (isLoading) {
            loadingProgress.start()
        } else {
            loadingProgress.stop()
        }
    }

    /**
     * Text may use the available width minus 96dp, which is kept for the circle, margins and menu
     * icon. Width becomes the wider text line plus 96dp, but never below 256dp. With 300dp
     * available, the text limit is 204dp: a 120dp name gives 216dp, which is raised to 256dp, and
     * a 180dp name gives 276dp. Height is always 72dp.
     */
    override fun measure(maxContentWidth: Int): Pair<Int, Int> {
        width = 0
        height = dpToPx(72)

        val maxWidth = maxContentWidth - dpToPx(96)

        fileName.buildLayout(maxWidth)
        fileInfo.buildLayout(maxWidth)

        val textWidth = max(fileName.width, fileInfo.width)

        if (textWidth > 0) {
            width = textWidth
        }

        width += dpToPx(96)
        width =  max(width, dpToPx(256))

        fileRect.set(0f, 0f, width.toFloat(), height.toFloat())

        return width to height
    }

    override fun layout(contentRect: RectF) {
        // Keeps the height that measure stored in fileRect and only moves the rect to
        // contentRect's top and sides.
        val oldHeight = fileRect.height()

        fileRect.left = contentRect.left
        fileRect.right = contentRect.right

        fileRect.top = contentRect.top
        fileRect.bottom = fileRect.top + oldHeight

        fileCircle.x = fileRect.left + dpToPx(8f)
        fileCircle.y = fileRect.top
        // The circle sits 8dp below the top only when showReply is false; when it is true, or no
        // message is bound, the offset is 4dp.
        if (message?.showReply == false) {
            fileCircle.y += dpToPx(8)
        } else {
            fileCircle.y += dpToPx(4f)
        }

        loadingProgress.x = fileCircle.x
        loadingProgress.y = fileCircle.y

        // The three state icons share the circle's centre; draw picks which one to paint.
        cancelIcon.apply {
            x = fileCircle.cx - width / 2
            y = fileCircle.cy - height / 2
        }

        downloadIcon.apply {
            x = fileCircle.cx - width / 2
            y = fileCircle.cy - height / 2
        }

        fileIcon.apply {
            x = fileCircle.cx - width / 2
            y = fileCircle.cy - height / 2
        }

        menuIcon.apply {
            x = fileRect.right - width
            y = fileCircle.y
        }

        // The name's bottom and the info line's top both meet the circle's horizontal centre line,
        // 8dp right of the circle, so the two lines stack around it.
        fileName.apply {
            x = fileCircle.right + dpToPx(8f)
            y = fileCircle.cy - height
        }

        fileInfo.apply {
            x = fileName.x
            y = fileCircle.cy
        }
    }

    override fun draw(canvas: Canvas) {
        if (drawDebugRects) {
            canvas.drawRect(fileRect, Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.parseColor("#77F44336")
            })
        }

        fileCircle.draw(canvas)

        // While loading, the cancel icon is drawn under the spinner. Otherwise an upload error or
        // a cached file shows the file icon, and any other state shows the download icon.
        when {
            isLoading -> {
                cancelIcon.draw(canvas)
                loadingProgress.draw(canvas)
            }
            uploadError || cachedFileExists -> fileIcon.draw(canvas)
            else -> downloadIcon.draw(canvas)
        }

        fileName.draw(canvas)
        fileInfo.draw(canvas)
        menuIcon.draw(canvas)
    }

    override fun onMessageRead() { }

    /**
     * Progress below 100 keeps the cancel icon visible, and exactly 100 makes the file icon
     * visible. The spinner is indeterminate at both 0 and 100.
     */
    override fun onUploadProgress(progress: Int) {
        cancelIcon.isVisible = progress < 100
        fileIcon.isVisible = progress == 100

        fileInfo.apply {
            text = message?.humanReadableLoadingProgress
            buildLayout(maxWidth)
        }

        loadingProgress.apply {
            this.progress = progress
            isIndeterminate = progress == 0 || progress == 100
        }

        updateRotatedProgress()
    }

    /**
     * Unlike upload, download progress is indeterminate only at 0. The info text follows isLoading
     * and switches to the file size once the message stops loading.
     */
    override fun onDownloadProgress(progress: Int) {
        cancelIcon.isVisible = progress < 100
        fileIcon.isVisible = progress == 100

        fileInfo.apply {
            text = (
                if (isLoading) {
                    message?.humanReadableLoadingProgress
                } else {
                    message?.humanReadableSize
                }
            )
            buildLayout(maxWidth)
        }

        loadingProgress.apply {
            isIndeterminate = progress == 0
            this.progress = progress
        }

        updateRotatedProgress()
    }

    /**
     * Puts both visibility flags back to their reset values and the info line back to the file
     * size; the spinner stops if the message no longer reports loading.
     */
    override fun onDownloadCancelled() {
        cancelIcon.isVisible = true
        fileIcon.isVisible = true

        fileInfo.apply {
            text = message?.humanReadableSize
            buildLayout(maxWidth)
        }

        updateRotatedProgress()
    }


}
