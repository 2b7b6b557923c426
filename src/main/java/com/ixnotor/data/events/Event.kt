/*
 * Wrapper that hands out its payload a single time: consume returns the held value and then clears
 * it, so every later call returns null. The out variance lets an Event of a subtype stand where an
 * Event of its supertype is expected.
 */
package com.ixnotor.data.events

class Event<out T>(private var data: T?) {

    private var consumed: Boolean = false

    /**
     * Example: for Event(5), the first consume() returns 5 and sets data to null, so the second
     * consume() returns null.
     */
    fun consume(): T? = if (consumed) null else data.also {
        data = null
    }
}
