/*
 * Shows an undo bar with a five-second countdown. start makes it visible and animates a value from
 * 100 to 0, driving a progress bar and a seconds label. When the animation ends or undo is
 * pressed, dismiss cancels the animation and hides the view, but only the undo button invokes
 * onUndoClickListener.
 */
package com.ixnotor.chat.channel_list.channel.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.ixnotor.chat.databinding.ChatViewUndoDeleteChannelBinding
import kotlin.math.roundToInt

class UndoDeleteSnackbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflated without attaching and then added explicitly in init.
     */
    private val binding: ChatViewUndoDeleteChannelBinding =
        ChatViewUndoDeleteChannelBinding.inflate(LayoutInflater.from(context), this, false)

    /**
     * Stops start from running again while a countdown is active; dismiss resets it so the bar can
     * be started again.
     */
    private var isStarted = false
    private var animator: ValueAnimator? = null

    var onUndoClickListener: (() -> Unit)? = null

    init {
        binding.progressIndicator.max = 100
        binding.btnUndo.setOnClickListener {
            // Dismissing first stops the countdown before the caller reacts to the undo.
            dismiss()
            onUndoClickListener?.invoke()
        }

        addView(binding.root)
    }

    fun start() {
        if (isStarted) return
        isStarted = true
        visibility = View.VISIBLE

        val animator = ValueAnimator.ofFloat(100F, 0F)
            .setDuration(5000L)

        animator.addUpdateListener {
            val value = it.animatedValue as Float
            // Maps the value 100..0 to seconds 5..0 with rounding, e.g. 50 gives 2.5, which rounds
            // to 3, and 9 gives 0.45, which rounds to 0 and is shown as 1, so the label never
            // reads 0.
            val seconds = ((5F * value) / 100).roundToInt().let { if (it == 0) 1 else it }
            binding.progressIndicator.progress = value.toInt()
            binding.progressSeconds.text = seconds.toString()
        }

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // Cancelling also delivers onAnimationEnd, so dismiss runs a second time and only
                // repeats the same resets.
                dismiss()
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })

        animator.start()
        // Stored so dismiss can cancel it.
        this.animator = animator
    }

    private fun dismiss() {
        animator?.cancel()
        animator = null

        visibility = View.GONE
        isStarted = false
    }
}
