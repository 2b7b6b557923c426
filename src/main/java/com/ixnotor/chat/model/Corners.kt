/*
 * Mutable per-corner radius values, with emptiness checks and an in-place reset to zero.
 */
package com.ixnotor.chat.model

data class Corners(
    var topLeft: Float = 0f,
    var topRight: Float = 0f,
    var bottomRight: Float = 0f,
    var bottomLeft: Float = 0f
) {
    /**
     * Empty only when all four corners are exactly zero.
     */
    val isEmpty get() = topLeft == 0f && topRight == 0f && bottomLeft == 0f && bottomRight == 0f
    val isNotEmpty get() = !isEmpty

    fun reset() {
        topLeft = 0f;
        topRight = 0f;
        bottomRight = 0f;
        bottomLeft = 0f;
    }
}
