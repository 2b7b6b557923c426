/*
 * Draws a centred special-offer card: a fixed "Special Offer" title, a description and an expiry
 * line taken from the message, and an "Order now" button shown only when the message's isOwn is
 * false. setMessage stores the texts and the button flag, and measure builds the text layouts and
 * totals the height. Layout stacks the items down the middle of the given rect, and draw paints
 * them. Transfer and read callbacks do nothing here.
 */
package com.ixnotor.chat.util.chat_cell

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.text.Layout
import com.ixnotor.chat.model.MessageObject
import com.ixnotor.core.layout_util.RectLayoutItem
import com.ixnotor.core.layout_util.TextLayoutItem
import com.ixnotor.core.util.Dimension
import com.ixnotor.core.util.Dimension.dpToPx
import kotlin.math.max

class ContentJson : ChatItemContent {

    private var width = 0
    private var height = 0
    /**
     * Set in setMessage and read by measure, layout and draw, so all three agree on whether the
     * button takes space.
     */
    private var specialOfferButtonVisible = false

    private val specialOfferButtonBackground = RectLayoutItem().apply {
        radius = Dimension.dpToPx(4f)
        paint.color = Color.parseColor("#c44512")
    }

    private val specialOfferButtonTitle = TextLayoutItem().apply {
        layoutBuilder.apply {
            setTextSize(dpToPx(16))
            setIncludeFontPadding(false)
            text = "Order now"
            textColor = Color.WHITE
        }
    }

    private val specialOfferTitle = TextLayoutItem().apply {
        layoutBuilder.apply {
            setTextSize(dpToPx(22))
            text = "Special Offer"
            alignment = Layout.Alignment.ALIGN_CENTER
            textColor = Color.BLACK
        }
    }

    private val specialOfferDescription = TextLayoutItem().apply {
        layoutBuilder.apply {
            setTextSize(dpToPx(16))
            alignment = Layout.Alignment.ALIGN_CENTER
            textColor = Color.BLACK
        }
    }

    private val specialOfferExpireDate = TextLayoutItem().apply {
        layoutBuilder.apply {
            setTextSize(dpToPx(14))
            alignment = Layout.Alignment.ALIGN_CENTER
            textColor = Color.BLACK
        }
    }

    /**
     * Built fresh from the background's position and size on each read, so it reflects the last
     * layout and changing it does not move the button.
     */
    val specialOfferButtonRect: RectF
        get() = specialOfferButtonBackground.run {
            RectF(x, y, x + width, y + height)
        }

    override val contentWidth: Int get() = width

    override val contentHeight: Int get() = height

    /**
     * Only the message-driven texts are cleared; the title and button label are fixed and stay.
     */
    override fun reset() {
        width = 0
        height = 0

        specialOfferButtonVisible = false

        specialOfferDescription.apply {
            layoutBuilder.text = null
        }

        specialOfferExpireDate.apply {
            layoutBuilder.text = null
        }
    }

    override fun setMessage(message: MessageObject) {
        specialOfferButtonVisible = !message.isOwn
        specialOfferDescription.layoutBuilder.text = message.specialOfferDescription
        specialOfferExpireDate.layoutBuilder.text = message.specialOfferDateExpire
    }

    /**
     * Width is the widest of the title, description and expiry lines plus 64dp, the same amount
     * withheld from their width limit. Height stacks 8dp, title, description, 8dp and expiry,
     * adding 4dp when the expiry line has height, the button plus 12dp when it shows, and 24dp at
     * the bottom. For example, a 30dp title, a 40dp description, an empty expiry and no button
     * give 8 + 30 + 40 + 8 + 0 + 24 = 110dp.
     */
    override fun measure(maxContentWidth: Int): Pair<Int, Int> {
        val maxWidth = maxContentWidth - dpToPx(64)

        specialOfferTitle.buildLayout(maxWidth)
        specialOfferDescription.buildLayout(maxWidth)
        specialOfferExpireDate.buildLayout(maxWidth)

        width = max(
            max(
                specialOfferTitle.width,
                specialOfferDescription.width
            ),
            specialOfferExpireDate.width
        ) + dpToPx(64)

        height = dpToPx(8) + specialOfferTitle.height + specialOfferDescription.height + dpToPx(8) + specialOfferExpireDate.height
        if (specialOfferExpireDate.height > 0) {
            height += dpToPx(4)
        }

        if (specialOfferButtonVisible) {
            specialOfferButtonTitle.buildLayout(-1)
            // The background is 32dp wider and 16dp taller than its label, which leaves 16dp of
            // padding at each side and 8dp above and below.
            specialOfferButtonBackground.width = specialOfferButtonTitle.width + dpToPx(32f)
            specialOfferButtonBackground.height = specialOfferButtonTitle.height + dpToPx(16f)

            height += specialOfferButtonBackground.height.toInt()
            height += dpToPx(12)
        }

        height += dpToPx(24)

        return width to height
    }

    /**
     * Each line is centred on contentRect's horizontal middle. The expiry line goes 8dp under the
     * button when it shows, otherwise 4dp under the description.
     */
    override fun layout(contentRect: RectF) {
        specialOfferTitle.apply {
            x = contentRect.centerX() - specialOfferTitle.width / 2
            y = contentRect.top + dpToPx(8)
        }

        specialOfferDescription.apply {
            x = contentRect.centerX() - specialOfferDescription.width / 2
            y = specialOfferTitle.bottom + dpToPx(8f)
        }

        if (specialOfferButtonVisible) {
            specialOfferButtonBackground.apply {
                x = contentRect.centerX() - specialOfferButtonBackground.width / 2
                y = specialOfferDescription.bottom + dpToPx(8f)
            }

            specialOfferButtonTitle.apply {
                // Centres the label on the background's centre point.
                x = specialOfferButtonBackground.cx - specialOfferButtonTitle.width / 2
                y = specialOfferButtonBackground.cy - specialOfferButtonTitle.height / 2
            }

            specialOfferExpireDate.apply {
                x = contentRect.centerX() - specialOfferExpireDate.width / 2
                y = specialOfferButtonBackground.bottom + dpToPx(8f)
            }
        } else {
            specialOfferExpireDate.apply {
                x = contentRect.centerX() - specialOfferExpireDate.width / 2
                y = specialOfferDescription.bottom + dpToPx(4f)
            }
        }
    }

    override fun draw(canvas: Canvas) {
        specialOfferTitle.draw(canvas)
        specialOfferDescription.draw(canvas)
        specialOfferExpireDate.draw(canvas)

        // The button is painted after the texts, so it lies on top of anything it overlaps.
        if (specialOfferButtonVisible) {
            specialOfferButtonBackground.draw(canvas)
            specialOfferButtonTitle.draw(canvas)
        }
    }

    override fun onMessageRead() { }

    override fun onDownloadProgress(progress: Int) { }

    override fun onDownloadCancelled() { }

    override fun onUploadProgress(progress: Int) { }
}
