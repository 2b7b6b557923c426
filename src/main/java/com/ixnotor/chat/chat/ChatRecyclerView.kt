/*
 * A RecyclerView for the chat list: while a scrim message id is set, it calls scrimDrawListener
 * after drawing the ChatItemView whose message has that id. This lets a caller paint over that one
 * cell every frame.
 */
package com.ixnotor.chat.chat

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixnotor.chat.util.chat_cell.ChatItemView

class ChatRecyclerView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

  private var scrimMessageId: Long = 0L

  private var scrimEnabled = false

  var scrimDrawListener: ((view: ChatItemView) -> Unit)? = null

  init {
    overScrollMode = View.OVER_SCROLL_NEVER
  }

  fun setScrimMessageId(id: Long) {
    scrimEnabled = true
    scrimMessageId = id
  }

  /**
   * The scrim stays off until setScrimMessageId is called again, which also requires the listener
   * to be set anew.
   */
  fun disableScrim() {
    scrimEnabled = false
    scrimMessageId = 0L
    scrimDrawListener = null
  }

  override fun drawChild(canvas: Canvas, child: View, drawingTime: Long): Boolean {
    val isDrawn = super.drawChild(canvas, child, drawingTime)
    if (!scrimEnabled) {
      return isDrawn
    }
    // Runs after super.drawChild, so the listener draws on top of the child; a cell with a null
    // message never matches.
    if (child is ChatItemView && child.message?.id == scrimMessageId) {
      scrimDrawListener?.invoke(child)
    }
    return isDrawn
  }
}
