/*
 * Draws a row of starCount stars and fills the first rating of them, with the size, drawables,
 * count and colours read from the StarRatingView XML attributes. Whenever a colour changes, both
 * drawables are rebuilt already tinted and sized by getTintedDrawable, and onDraw only picks one
 * of them for each index. The view never reads the parent's measure specs and always sizes itself
 * to fit the row exactly.
 */
package com.ixnotor.core.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.graphics.withTranslation
import com.ixnotor.core.R
import com.ixnotor.core.util.Dimension
import com.ixnotor.core.util.getTintedDrawable
import com.ixnotor.core.util.makeExactMeasureSpec

class StarRatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var starDrawable: Drawable? = null
    private var filledStarDrawable: Drawable? = null

    private var starSize: Int = 0

    @DrawableRes
    private var starRes: Int = 0

    @DrawableRes
    private var filledStarRes: Int = 0

    @ColorInt
    var tintColor: Int = Color.BLACK
        /**
         * Rebuilds both the empty and the filled drawables, so any separate unfilled colour has to
         * be set again after this call.
         */
        @JvmName("assignTintColor") set(value) {
            field = value
            starDrawable = context.getTintedDrawable(starRes, value, starSize)
            filledStarDrawable = context.getTintedDrawable(filledStarRes, value, starSize)
            invalidate()
        }

    fun setTintColor(@ColorInt color: Int) { tintColor = color }

    @ColorInt
    var unfilledTintColor: Int = Color.BLACK
        set(value) {
            field = value
            starDrawable = context.getTintedDrawable(starRes, value, starSize)
            invalidate()
        }

    /**
     * Stars whose index is below this value are drawn filled, so 0 or less fills none and any
     * value of starCount or more fills them all.
     */
    var rating: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    var starCount: Int = 5
        set(value) {
            field = value
            invalidate()
        }

    init {
        // In layout previews, Dimension is set up here from the view's resources before dpToPx is
        // called.
        if (isInEditMode) { Dimension.init(resources) }
        starSize = Dimension.dpToPx(16)
        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.StarRatingView,
            0, 0
        )

        starSize = attributes.getDimensionPixelSize(
            R.styleable.StarRatingView_starSize,
            Dimension.dpToPx(16)
        )
        starRes = attributes.getResourceId(
            R.styleable.StarRatingView_starDrawable,
            R.drawable.baseline_star_border_24
        )
        filledStarRes = attributes.getResourceId(
            R.styleable.StarRatingView_filledStarDrawable,
            R.drawable.baseline_star_24
        )
        rating = attributes.getInt(
            R.styleable.StarRatingView_currentRating,
            0
        )
        starCount = attributes.getInt(
            R.styleable.StarRatingView_starCount,
            5
        )
        // This is assigned only after the size and both resource ids are read, because its setter
        // builds the drawables from them.
        tintColor = attributes.getColor(
            R.styleable.StarRatingView_tintColor,
            Color.BLACK
        )
        // A value of 0 means the attribute is unset, so the unfilled colour stays tintColor; fully
        // transparent black cannot be chosen this way.
        val deactivatedColor = attributes.getColor(
            R.styleable.StarRatingView_unfilledTintColor,
            0
        )
        if (deactivatedColor != 0) { unfilledTintColor = deactivatedColor }

        attributes.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // For 5 stars of 16 dp with a 2 dp gap between neighbours, the row is 5 × 16 + 4 × 2 = 88
        // dp wide and 16 dp tall.
        val desiredWidth = starSize * starCount + Dimension.dpToPx(2) * (starCount - 1)
        val desiredHeight = starSize
        val width = desiredWidth.makeExactMeasureSpec()
        val height = desiredHeight.makeExactMeasureSpec()
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        var positionX = 0f

        (0 until starCount).forEach { index ->
            canvas.withTranslation(x = positionX) {
                if (index < rating) {
                    filledStarDrawable?.draw(canvas)
                } else {
                    starDrawable?.draw(canvas)
                }
                positionX += starSize + Dimension.dpToPx(2f)
            }
        }
    }
}
