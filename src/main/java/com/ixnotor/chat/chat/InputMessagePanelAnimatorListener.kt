/*
 * Clears the input message panel's tag when its animation ends; start, cancel and repeat do
 * nothing.
 */
package com.ixnotor.chat.chat

import android.animation.Animator
import com.ixnotor.chat.databinding.ChatFragmentBinding

class InputMessagePanelAnimatorListener(
    private val binding : ChatFragmentBinding
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) { }
    /**
     * Animator also calls onAnimationEnd after a cancel, so the tag is cleared in that case too.
     */
    override fun onAnimationEnd(animation: Animator) { binding.inputMessagePanelLayout.tag = null }
    override fun onAnimationCancel(animation: Animator) { }
    override fun onAnimationRepeat(animation: Animator) { }
}
