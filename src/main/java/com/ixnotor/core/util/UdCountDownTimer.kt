/*
 * Wraps an Android CountDownTimer whose duration and interval are fixed at construction. Ticks and
 * the finish event go to callbacks that can be reassigned at any time, since each is read when the
 * event fires.
 */
package com.ixnotor.core.util

import android.os.CountDownTimer

class UdCountDownTimer(
    val millisInFuture: Long,
    val countDownInterval: Long
) {
    var onTick: ((Long) -> Unit)? = null
    var onFinish: (() -> Unit)? = null
    private var isStarted: Boolean = false

    private val timer = object : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            this@UdCountDownTimer.onTick?.invoke(millisUntilFinished)
        }

        override fun onFinish() {
            this@UdCountDownTimer.onFinish?.invoke()
        }
    }

    /**
     * Repeated start calls are ignored while isStarted is set; only cancel clears it, so a timer
     * that has finished starts again only after cancel.
     */
    fun start() {
        if (isStarted) {
            return
        }

        isStarted = true
        timer.start()
    }

    fun cancel() {
        if (!isStarted) {
            return
        }

        isStarted = false
        timer.cancel()
    }
}
