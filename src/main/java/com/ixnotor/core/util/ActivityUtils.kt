/*
 * Window helpers for an Activity: each show or hide call builds a fresh
 * WindowInsetsControllerCompat, so they keep no state and can be called in any order. The other
 * helpers read the status bar height from the visible display frame, set the status bar color on
 * API 23 and up, and read the bottom system-bar inset.
 */
package com.ixnotor.core.util

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowInsets

import androidx.annotation.ColorInt
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Hide status bar using insets
 * */
fun Activity.hideStatusBar() {
    WindowInsetsControllerCompat(window, window.decorView).let { controller ->
        controller.hide(WindowInsetsCompat.Type.statusBars())
    }
}

/**
 * Show status bar using insets
 * */
fun Activity.showStatusBar() {
    WindowInsetsControllerCompat(window, window.decorView).let { controller ->
        controller.show(WindowInsetsCompat.Type.statusBars())
    }
}

/**
 * Hides system ui.
 */
fun Activity.hideSystemUI() {
    WindowInsetsControllerCompat(window, window.decorView).let { controller ->
        controller.hide(WindowInsetsCompat.Type.systemBars())
    }
}

/**
 * Shows system ui.
 */
fun Activity.showSystemUI() {
    WindowInsetsControllerCompat(window, window.decorView).let { controller ->
        controller.show(WindowInsetsCompat.Type.systemBars())
    }
}

/**
 * Returns the status bar height.
 */
fun Activity.getStatusBarHeight(): Int {
    val rectangle = Rect()
    window.decorView.getWindowVisibleDisplayFrame(rectangle)
    // Only the top offset of the visible frame is returned, taken as the space above the visible
    // content.
    return rectangle.top
}

/**
 * Sets the status bar's color.
 */
fun Activity.setStatusBarColor(@ColorInt color: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val window: Window = window
        val decorView: View = window.decorView
        // Dark status bar icons are requested only for exactly Color.WHITE; any other color, even
        // a near-white one, keeps light icons.
        WindowInsetsControllerCompat(window, decorView)
            .isAppearanceLightStatusBars = color == Color.WHITE
        window.statusBarColor = color
    }
}

fun getNavigationBarHeight(insets: WindowInsets): Int {
    // From API 30 the bottom of the combined system-bar insets is used; earlier versions read the
    // deprecated systemWindowInsetBottom.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        insets.getInsets(WindowInsets.Type.systemBars()).bottom
    } else {
        insets.systemWindowInsetBottom
    }
}
