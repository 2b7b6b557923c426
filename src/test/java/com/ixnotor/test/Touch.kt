package com.ixnotor.test

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf

/**
 * A finger's tap at this point of the view (its middle by default): DOWN and UP dispatched to its window,
 * [hold] ms apart past the usual 50 (a long press). A view that its list shows only in part is first
 * scrolled to the list's upper part, as a person would scroll to it. A view that the screen shows but has not laid out yet
 * (frames run only as the clock moves) gets its layout pass first, so the tap lands where the view is drawn.
 */
fun View.tap(x: Int? = null, y: Int? = null, hold: Long = 0) {
    if (width == 0 || height == 0) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
    val at = IntArray(2)
    generateSequence(parent) { it.parent }.filterIsInstance<RecyclerView>().firstOrNull()?.let { list ->
        val top = IntArray(2).also { list.getLocationInWindow(it) }[1]
        getLocationInWindow(at)
        if (at[1] < top || at[1] + height > top + list.height) {
            list.scrollBy(0, at[1] - top - list.height / 4)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
    getLocationInWindow(at)
    val t = SystemClock.uptimeMillis()
    rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, (at[0] + (x ?: width / 2)).toFloat(), (at[1] + (y ?: height / 2)).toFloat(), 0))
    if (hold > 0) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(hold))
    rootView.dispatchTouchEvent(MotionEvent.obtain(t, t + hold + 50, MotionEvent.ACTION_UP, (at[0] + (x ?: width / 2)).toFloat(), (at[1] + (y ?: height / 2)).toFloat(), 0))
    shadowOf(Looper.getMainLooper()).idle()
}
