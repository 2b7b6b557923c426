/*
 * Small View extensions for layout callbacks, exact measuring, padding and margin access,
 * visibility, haptic feedback and searching up through parent views. Each helper acts at once on
 * the given view and keeps no state of its own.
 */
package com.ixnotor.core.util

import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.view.MarginLayoutParamsCompat
import timber.log.Timber

/**
 * Action is called on every next layout.
 */
fun View.doOnEachNextLayout(action: (view: View) -> Unit) {
    // The listener stays registered, so the action runs after every layout pass, not just the next
    // one.
    addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ -> action(v) }
}

fun makeExactMeasureSpec(size: Int): Int {
    return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
}

@JvmName("makeExactMeasureSpecExt")
fun Int.makeExactMeasureSpec() = makeExactMeasureSpec(this)

fun View.measureSize(size: Int) {
    // Uses the same exact size for width and height, which gives a square measurement.
    measure(makeExactMeasureSpec(size), makeExactMeasureSpec(size))
}

val View.paddingHorizontal: Int get() = paddingStart + paddingEnd

val View.paddingVertical: Int get() = paddingTop + paddingBottom

fun View.setPaddingHorizontal(padding: Int) {
    // Top and bottom padding are replaced with 0, not kept.
    setPadding(padding, 0, padding, 0)
}

fun View.setPaddingBottom(padding: Int) {
    setPadding(paddingStart, paddingTop, paddingEnd, padding)
}

fun View.setPaddingTop(padding: Int) {
    setPadding(paddingStart, padding, paddingEnd, paddingBottom)
}

fun View.setPaddingLeft(padding: Int) {
    setPadding(padding, paddingTop, paddingEnd, paddingBottom)
}

fun View.setPaddingRight(padding: Int) {
    setPadding(paddingStart, paddingTop, padding, paddingBottom)
}

fun View.setPaddingVertical(padding: Int) {
    // Left and right padding are replaced with 0, not kept.
    setPadding(0, padding, 0, padding)
}

/**
 * Checks the view itself first, then recurses through parents that are Views. Returns null once
 * the root is passed without a match.
 */
fun findParentViewById(view: View?, viewId: Int): View? {
    view ?: return null
    if (view.id == viewId) {
        return view
    }

    return findParentViewById(view.parent as? View, viewId)
}

fun vibrateOneShot(v: View) {
    try {
        // FLAG_IGNORE_GLOBAL_SETTING asks for feedback even when the system haptic setting is off;
        // any exception is logged and swallowed.
        v.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
    } catch (e: Exception) {
        Timber.e(e)
    }
}

@JvmName("vibrateOneShotExt")
fun View.vibrateOneShot() = vibrateOneShot(this)

fun View.show() {
    visibility = View.VISIBLE
}

fun View.visibleIf(visible: Boolean) = if (visible) show() else hide()

fun View.hide() {
    // GONE also removes the view from layout, unlike INVISIBLE.
    visibility = View.GONE
}

val View.marginVertical: Int
    get() {
        // Layout params without margin support count as zero margins.
        val topMargin = (layoutParams as? MarginLayoutParams)?.topMargin ?: 0
        val bottomMargin = (layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0
        return topMargin + bottomMargin
    }

fun View.getMarginHorizontal(): Int {
        // The compat calls resolve start and end margins for the layout direction.
        val startMargin = (layoutParams as? MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0
        val endMargin = (layoutParams as? MarginLayoutParams)?.let { MarginLayoutParamsCompat.getMarginEnd(it) } ?: 0
        return startMargin + endMargin
    }
