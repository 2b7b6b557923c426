/*
 * Shows a block of text that, when it runs past a preview line limit, is cut off with a fade and a
 * centered "READ MORE" label until the user taps near that label. onMeasure decides whether the
 * text is truncated and records the visible text height. onSizeChanged lays out the fade band and
 * label from the measured size, and onDraw clips the text and paints both on top. setText resets
 * the expanded state, and expand lifts the limit; both re-measure and redraw.
 */
package com.ixnotor.profile.about_my_offer.view.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import androidx.core.graphics.withTranslation
import androidx.core.view.GestureDetectorCompat

import com.ixnotor.core.layout_util.TextLayoutItem
import com.ixnotor.core.ui.UdColors
import com.ixnotor.core.util.Dimension
import com.ixnotor.core.util.paddingHorizontal
import com.ixnotor.core.util.paddingVertical
import com.ixnotor.profile.R

import kotlin.math.max

/**
 * View to display text with "READ MORE" button
 * */
class ExpandTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val fadePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val fadeRect = RectF()

    private val text = TextLayoutItem()
    private val readMoreText = TextLayoutItem()
    private val contentRect = RectF()

    /**
     * Number of text lines kept when collapsed; in edit mode the XML value is raised to at least
     * 3.
     */
    private var previewMaxLineCount = 15
    /**
     * Bottom of the last preview line in content coordinates; it is the clip height and the anchor
     * for the tap area.
     */
    private var textVisibleHeight = 0F
    private var lineHeight = 0
    private var expanded = false

    /**
     * Set on each measure: true only when the text exceeds the preview limit and expanding is
     * allowed.
     */
    private var canExpand = false
    private var expandable = true

    private val gestureDetector: GestureDetectorCompat
    /**
     * The label, fade and clip apply only while the text is truncated and not yet expanded.
     */
    private val readMoreVisible get() = canExpand && !expanded

    init {
        if (isInEditMode) {
            Dimension.init(resources)
            context.obtainStyledAttributes(attrs, R.styleable.ExpandTextView).apply {
                text.layoutBuilder.setText(getString(R.styleable.ExpandTextView_currentText))
                previewMaxLineCount =
                    max(3, getInt(R.styleable.ExpandTextView_previewMaxLineCount, previewMaxLineCount))
                expanded = getBoolean(R.styleable.ExpandTextView_expanded, expanded)
            }.recycle()
        }
        text.layoutBuilder.apply {
            setTextSpacingMultiplier(1.3f)
            setIncludeFontPadding(false)
            setTextSize(Dimension.dpToPx(14))
            setTextColor(UdColors.black)
        }
        readMoreText.layoutBuilder.apply {
            setText("READ MORE")
            setIncludeFontPadding(false)
            setTextSize(Dimension.dpToPx(12))
            setTextStyle(Typeface.BOLD)
            setTextColor(UdColors.blue)
        }

        gestureDetector = GestureDetectorCompat(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                // The tap area runs from 16dp above the visible text's bottom to the view's
                // bottom, across the content width, which covers the fade and the label.
                if (readMoreVisible &&
                    RectF(
                        contentRect.left,
                        contentRect.top + textVisibleHeight - Dimension.dpToPx(16f),
                        contentRect.right,
                        bottom.toFloat()
                    ).contains(e.x, e.y)
                )
                    expand()
                else return super.onSingleTapUp(e)
                return true
            }

            // Returning true on down keeps the gesture stream coming, so a tap-up can be detected.
            override fun onDown(e: MotionEvent): Boolean = true
        })
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    fun setText(t: CharSequence?, expandable: Boolean) {
        // Setting the same content again keeps the current expanded state and skips re-layout.
        if (text.text.contentEquals(t)) return
        expanded = false
        this.expandable = expandable
        text.layoutBuilder.setText(t)
        requestLayout()
        invalidate()
    }

    fun expand() {
        expanded = true
        requestLayout()
        invalidate()
    }

    /**
     * With a preview limit of 15 and a line height of 20px, text of 20 lines that may expand and
     * is collapsed measures 15 * 20 + 20 = 320px plus vertical padding; the extra line height
     * leaves room below the last preview line. Otherwise the full text height is used.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        text.buildLayout(width - paddingHorizontal)
        var height = text.height
        canExpand = false
        lineHeight = text.lineHeight

        if (text.lineCount > previewMaxLineCount) {
            canExpand = expandable
            if (!canExpand || expanded) {
                height = text.height
            } else {
                textVisibleHeight = text.layout?.getLineBottom(previewMaxLineCount - 1)?.toFloat() ?: 0F
                height = previewMaxLineCount * lineHeight + lineHeight
            }
        }
        setMeasuredDimension(widthMeasureSpec, height + paddingVertical)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        contentRect.set(paddingStart.toFloat(), paddingTop.toFloat(), (w - paddingEnd).toFloat(), (h - paddingBottom).toFloat())
        // The fade band covers the bottom six line heights of the content and shades from
        // transparent at its top to white at its bottom.
        fadeRect.set(contentRect.left, contentRect.bottom - lineHeight * 6f, contentRect.right, contentRect.bottom)
        fadePaint.shader = LinearGradient(
            fadeRect.left, fadeRect.top,
            fadeRect.left, fadeRect.bottom,
            Color.TRANSPARENT, Color.WHITE, Shader.TileMode.CLAMP
        )
        readMoreText.buildLayout(0)
        // The label is centered horizontally in the fade band and rests on its bottom edge.
        readMoreText.x = fadeRect.centerX() - readMoreText.width / 2F
        readMoreText.y = fadeRect.bottom - readMoreText.height
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The clip is scoped by save/restore so the fade and label drawn afterwards are not cut by
        // it.
        canvas.save()
        if (readMoreVisible)
            canvas.clipRect(contentRect.left, contentRect.top, contentRect.right, contentRect.top + textVisibleHeight)
        canvas.withTranslation(contentRect.left, contentRect.top) { text.draw(this) }
        canvas.restore()

        if (readMoreVisible) {
            canvas.drawRect(fadeRect, fadePaint)
            readMoreText.draw(canvas)
        }
    }
}
