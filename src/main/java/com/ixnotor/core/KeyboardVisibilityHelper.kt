/*
 * Listens for global layouts only while there are observers, and reports only when the cached
 * visible flag flips.
 */
package com.ixnotor.core

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Tells observers when the soft keyboard opens or closes, judged by how much of the root view the
 * visible window frame leaves out.
 */
class KeyboardVisibilityHelper(private val view: View) {

    interface Observer {
        fun onKeyboardVisibilityChanged(isVisible: Boolean)
    }

    private val observers = mutableListOf<Observer>()
    private var isVisible = false

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val root = view.rootView
        val frame = Rect().also { root.getWindowVisibleDisplayFrame(it) }
        // Shown means more than 15% of the root's height lies below the visible frame. On a 2000
        // px root, a frame bottom of 1200 leaves 800, which is more than 300.
        val visible = root.height - frame.bottom > root.height * 0.15
        if (visible != isVisible) {
            isVisible = visible
            // Iterates a copy so an observer can remove itself inside its callback.
            observers.toList().forEach { it.onKeyboardVisibilityChanged(visible) }
        }
    }

    fun addObserver(observer: Observer) {
        // The listener is added with the first observer and removed after the last. Adding the
        // same observer twice needs two removals.
        if (observers.isEmpty()) view.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        observers.add(observer)
    }

    fun removeObserver(observer: Observer) {
        observers.remove(observer)
        if (observers.isEmpty()) view.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }
}
