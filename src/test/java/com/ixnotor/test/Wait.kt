package com.ixnotor.test

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Lets the main looper and the test clock run until [what] gives a value, not null nor false (400 tries and 30 s of real time at most, for slow machines). */
fun <T> waitFor(what: () -> T?): T {
    var last: Throwable? = null
    val end = System.nanoTime() + 30_000_000_000
    var tries = 0
    while (tries++ < 400 || System.nanoTime() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        runCatching(what).onFailure { last = it }.getOrNull()?.let { if (it != false) return it }
        Thread.sleep(20)
    }
    throw AssertionError("timed out", last)
}
