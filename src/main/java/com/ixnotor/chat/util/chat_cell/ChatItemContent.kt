/*
 * Contract for the typed body of a chat row; measure returns the body's width and height as a
 * Pair, which the host uses to size its card. The host then passes the body a rect to lay out in
 * and later forwards read, upload and download events to it.
 */
package com.ixnotor.chat.util.chat_cell

import android.graphics.Canvas
import android.graphics.RectF
import com.ixnotor.chat.model.MessageObject

interface ChatItemContent {
    fun setMessage(message: MessageObject)
    fun measure(maxContentWidth: Int): Pair<Int, Int>
    fun layout(contentRect: RectF)
    fun draw(canvas: Canvas)

    val contentWidth: Int
    val contentHeight: Int
    fun reset()
    fun onMessageRead()
    fun onUploadProgress(progress: Int)
    fun onDownloadProgress(progress: Int)
    fun onDownloadCancelled()
}
