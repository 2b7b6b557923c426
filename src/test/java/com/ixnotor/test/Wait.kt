package com.ixnotor.test

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Lets the main looper and the test clock run until [what] gives a value, not null nor false (about 16 s at most). */
fun <T> waitFor(what: () -> T?): T {
    var last: Throwable? = null
    repeat(400) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        runCatching(what).onFailure { last = it }.getOrNull()?.let { if (it != false) return it }
        Thread.sleep(20)
    }
    throw AssertionError("timed out", last)
}
