/*
 * Builds the outline of a chat bubble as one android Path: a rounded rectangle, plus an optional
 * tail at the bottom corner on the sender's side. Call setMesssage and setRect before create.
 * setMesssage copies the corner radii and flags from a MessageObject, and setRect copies the
 * bounds. create always resets and returns the same Path instance, so each call replaces the
 * outline an earlier caller still holds. Without a rect, it returns an empty path.
 */
package com.ixnotor.chat.util.chat_cell

import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import com.ixnotor.chat.model.MessageObject
import com.ixnotor.core.util.Dimension

class ChatCardPathHelper {
    private val tailCorner = Dimension.dpToPx(8f)
    private var topLeftCorner = 0f
    private var topRightCorner = 0f
    private var bottomRightCorner = 0f
    private var bottomLeftCorner = 0f
    /**
     * Radii in the x,y pair order that addRoundRect expects: top-left, top-right, bottom-right,
     * bottom-left, with each radius used for both axes.
     */
    private var corners = FloatArray(8)
    private val path = Path()
    private var drawTail = false
    private var isOwn = false

    private var rect: RectF? = null

    fun setMesssage(config: MessageObject): ChatCardPathHelper = apply {
        isOwn = config.isOwn
        drawTail = config.drawCardTail
        topLeftCorner = config.cardCorners.topLeft
        topRightCorner = config.cardCorners.topRight
        bottomRightCorner = config.cardCorners.bottomRight
        bottomLeftCorner = config.cardCorners.bottomLeft
        corners[0] = topLeftCorner
        corners[1] = topLeftCorner
        corners[2] = topRightCorner
        corners[3] = topRightCorner
        corners[4] = bottomRightCorner
        corners[5] = bottomRightCorner
        corners[6] = bottomLeftCorner
        corners[7] = bottomLeftCorner
        // The bottom corner on the tail side stays square so the tail joins the card.
        if (drawTail) {
            if (isOwn) {
                corners[4] = 0f
                corners[5] = 0f
            } else {
                corners[6] = 0f
                corners[7] = 0f
            }
        }
    }

    fun setRect(rectF: RectF): ChatCardPathHelper = apply {
        // Stores a copy, so later moves of the caller's RectF do not shift the stored bounds.
        this.rect = RectF(rectF)
    }

    fun create(): Path = if (isOwn) createPathOwn() else createPathPartner()


    private fun createPathPartner(): Path {
        path.reset()
        val rect = rect ?: return path


        // The body starts tailCorner in from rect.left, which leaves a strip on the left where the
        // tail is drawn.
        val topLeftCornerX = rect.left + tailCorner
        val topLeftCornerY = rect.top

        val bottomRightX = rect.right
        val bottomRightY = rect.bottom

        val tailControll = PointF(topLeftCornerX, bottomRightY)

        path.apply {
            addRoundRect(topLeftCornerX, topLeftCornerY, bottomRightX, bottomRightY, corners, Path.Direction.CW)
            if (drawTail) {
                // The tail starts at the body's bottom-left corner, runs left to rect.left, then
                // curves back to the body's edge; with rect.left 0, bottom 100 and tailCorner 8
                // the points are (8,100), (0,100) and then a curve to (8,92) with its control
                // point at (8,100).
                moveTo(topLeftCornerX, bottomRightY)
                lineTo(topLeftCornerX - tailCorner, bottomRightY)
                quadTo(tailControll.x, tailControll.y, topLeftCornerX, bottomRightY - tailCorner)
            }
        }
        return path
    }

    private fun createPathOwn(): Path {
        path.reset()
        val rect = rect ?: return path


        val topLeftCornerX = rect.left
        val topLeftCornerY = rect.top

        // The body ends tailCorner short of rect.right, which leaves the strip on the right for
        // the tail.
        val bottomRightX = rect.right - tailCorner
        val bottomRightY = rect.bottom

        val tailControll = PointF(bottomRightX, bottomRightY)
        val tailControlMaxX = rect.right

        path.apply {
            addRoundRect(topLeftCornerX, topLeftCornerY, bottomRightX, bottomRightY, corners, Path.Direction.CW)
            if (drawTail) {
                // Mirrors the partner tail: it starts tailCorner above the body's bottom-right
                // corner, curves out to rect.right at the bottom with the corner as its control
                // point, then runs tailCorner back inside the body along the bottom edge.
                moveTo(bottomRightX, bottomRightY - tailCorner)
                quadTo(tailControll.x, tailControll.y, tailControlMaxX, bottomRightY)
                lineTo(bottomRightX - tailCorner, bottomRightY)
            }
        }
        return path
    }
}
