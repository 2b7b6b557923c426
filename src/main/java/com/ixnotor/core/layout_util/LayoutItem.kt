package com.ixnotor.core.layout_util

/**
 * Base of the items a custom view lays out and draws by hand: position (x, y) and visibility.
 */
open class LayoutItem {
    var x: Float = 0f
    var y: Float = 0f
    var paddingBottom: Float = 0f
    var isVisible: Boolean = true

    open fun reset() {
        x = 0f
        y = 0f
        paddingBottom = 0f
        isVisible = true
    }
}
