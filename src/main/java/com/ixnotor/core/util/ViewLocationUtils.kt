/*
 * Tests whether a touch lands on a view and whether a view appears within the usable screen area.
 * Hit testing builds the view's on-screen rectangle from its screen location and size, then checks
 * the event's raw coordinates against it. Screen bounds come from window metrics minus
 * navigation-bar and cutout insets on API 30 and newer, or from the display size on older
 * versions. Shared top-level Rect and array buffers avoid allocating on each call, so concurrent
 * calls from several threads would overwrite each other's values.
 */
package com.ixnotor.core.util

import android.content.Context
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager

private val actualPosition: Rect = Rect()

fun eventIsOnView(event: MotionEvent, view: View): Boolean {
    if (view.visibility != View.VISIBLE) {
        return false
    }

    val location = viewLocation
    view.getLocationOnScreen(location)
    val x = location[0].toFloat()
    val y = location[1].toFloat()

    val rect = viewRect
    rect.set(x, y, x + view.width, y + view.height)

    // Raw event coordinates are relative to the screen, the same space as getLocationOnScreen.
    return rect.contains(event.rawX, event.rawY)
}

private val viewRect: RectF = RectF()
private val viewLocation: IntArray = IntArray(2)

fun isViewOnScreen(target: View?): Boolean {
    if (target == null) {
        return false
    }

    if (!target.isShown) {
        return false
    }

    val actualViewIsVisible = target.getGlobalVisibleRect(actualPosition)
    val rect = Rect()
    getScreenRect(target.context, rect)
    return actualViewIsVisible && Rect.intersects(actualPosition, rect)
}

fun getScreenRect(context: Context, rect: Rect) {
    // The rect is zeroed first, so if the lookup throws it stays empty and the intersection test
    // in isViewOnScreen returns false.
    rect.set(0, 0, 0, 0)
    runCatching {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return windowManager.getCompatMetrics(rect)
    }
}

fun WindowManager.getCompatMetrics(rect: Rect) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val metrics = this.currentWindowMetrics
        val insets = metrics.windowInsets.getInsets(WindowInsets.Type.navigationBars() or WindowInsets.Type.displayCutout())

        val insetsWidth = insets.right + insets.left
        val insetsHeight = insets.top + insets.bottom
        val b = metrics.bounds

        val w = b.width() - insetsWidth
        val h = b.height() - insetsHeight

        // Example: bounds of 1080x2400 with a top inset of 80 and a bottom inset of 120 give w
        // 1080 and h 2200, so the rect is (0, 80, 1080, 2280).
        rect.set(insets.left, insets.top, insets.left + w, insets.top + h)
        return
    }
    @Suppress("DEPRECATION")
    this.defaultDisplay.getRectSize(rect)
}

@JvmName("getScreenRectExt")
fun Context.getScreenRect(rect: Rect) = getScreenRect(this, rect)
