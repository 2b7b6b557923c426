/*
 * Lays out the chat list anchored to the bottom and drives a floating date label over it. After
 * every scroll that moves content and after every layout, it finds the children overlapping the
 * label and takes the message date from a ChatItemView among them. It then positions the label
 * against any date-header child tagged "date": it hides the header and pins the label once the
 * header reaches the top, or lifts the label as the header approaches. The class is its own
 * Runnable, and each update reschedules it to fade the label out 800 ms later unless the label is
 * pinned.
 */
package com.ixnotor.chat.chat

import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixnotor.chat.util.FloatingDateView
import com.ixnotor.chat.util.chat_cell.ChatItemView
import com.ixnotor.core.util.constrainValue

class ChatLayoutManager(
  context: Context,
  private val floatingDateView: FloatingDateView
) : LinearLayoutManager(context, VERTICAL, false), Runnable {

  init {
    stackFromEnd = true
  }

  private var animator: ViewPropertyAnimator? = null
  private val viewRect = Rect()
  private val floatingRect = Rect()
  private val handler = Handler(Looper.getMainLooper())
  /**
   * Last text pushed to the label, so dateText is only reassigned when the date actually changes.
   */
  private var currentDate: String = ""

  /**
   * When false, canScrollVertically reports false and RecyclerView ignores vertical drags.
   */
  var scrollable: Boolean = true

  override fun canScrollVertically(): Boolean {
    return scrollable
  }

  override fun supportsPredictiveItemAnimations(): Boolean {
    return false
  }

  // Fades out the floating date unless it is pinned over a date header (tag set)
  override fun run() {
    if (floatingDateView.tag == null) {
      // The end action does not run if the fade is cancelled, but updateFloatingDate resets alpha
      // to 1 anyway. Clearing animator on completion marks that no fade is running.
      animator = floatingDateView.animate().alpha(0f).withEndAction {
        floatingDateView.visibility = View.INVISIBLE
        floatingDateView.alpha = 1f
        animator = null
      }.apply { start() }
    }
  }

  override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
    val scrolled = super.scrollVerticallyBy(dy, recycler, state)
    if (scrolled != 0) {
      updateFloatingDate()
    }
    return scrolled
  }

  override fun onLayoutCompleted(state: RecyclerView.State?) {
    super.onLayoutCompleted(state)
    updateFloatingDate(true)
  }

  private fun updateFloatingDate(showOnlyIfChanged: Boolean = false) {
    val childCount = childCount
    var textProvided = false
    var lastView: View? = null

    for (i in 0 until childCount) {
      val child = getChildAt(i) ?: continue
      // Each child is made visible first, which undoes an INVISIBLE left on a header pinned in an
      // earlier pass.
      child.visibility = View.VISIBLE
      if (!inBounds(child)) {
        continue
      }

      if (child.tag == "date") {
        lastView = child
      } else if (child is ChatItemView) {
        val message = child.message ?: continue
        val date = message.dateFormatted
        if (!currentDate.contentEquals(date)) {
          currentDate = date
          floatingDateView.dateText = date
        }
        textProvided = true
      }
    }

    // Pin state is cleared here; the tag is set again below only if a header is at the top, which
    // is what stops run from fading the label.
    floatingDateView.translationY = 0f
    floatingDateView.tag = null

    floatingDateView.alpha = 1f
    // No message overlaps the label, so it is hidden and no fade is scheduled.
    if (!textProvided) {
      floatingDateView.visibility = View.INVISIBLE
      return
    }

    postHideFloatingHeader()

    animator?.cancel()
    animator = null

    // After a layout, the label keeps its current visibility instead of being forced visible,
    // unless a header at the top pins it below.
    if (!showOnlyIfChanged) {
      floatingDateView.visibility = View.VISIBLE
    }

    if (lastView != null) {
      if (lastView.top <= 0) {
        lastView.visibility = View.INVISIBLE
        floatingDateView.visibility = View.VISIBLE
        floatingDateView.translationY = 0f
        floatingDateView.tag = 1
      } else if (floatingDateView.bottom > lastView.top) {
        lastView.visibility = View.VISIBLE
        // The gap is negative here (for example, header top 30 and label bottom 60 give -30), so
        // the label is lifted by that amount, passed through constrainValue with -height and 0.
        val value = (lastView.top - floatingDateView.bottom).constrainValue(-floatingDateView.height, 0)
        floatingDateView.translationY = value.toFloat()
      }
    }
  }

  /**
   * Uses layout bounds that ignore translationY. Rect.intersect returns whether the two rects
   * overlap and overwrites viewRect, which is only scratch space.
   */
  private fun inBounds(view: View): Boolean {
    viewRect.set(view.left, view.top, view.right, view.bottom)
    floatingRect.set(floatingDateView.left, floatingDateView.top, floatingDateView.right, floatingDateView.bottom)
    return viewRect.intersect(floatingRect)
  }

  private fun postHideFloatingHeader() {
    // Removing first keeps a single pending fade, so continuous scrolling keeps pushing the fade
    // 800 ms past the latest update.
    handler.removeCallbacks(this)
    handler.postDelayed(this, 800)
  }
}
