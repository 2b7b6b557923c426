package com.ixnotor.chat.chat

import android.animation.Animator
import com.ixnotor.chat.databinding.ChatFragmentBinding

class InputMessagePanelAnimatorListener(
    private val binding : ChatFragmentBinding
) : Animator.AnimatorListener {
    override fun onAnimationStart(p0: Animator) { }
    /**
     * Clears the panel's tag when the animation ends; a cancelled animation also reaches this
     * callback.
     */
    override fun onAnimationEnd(p0: Animator) { binding.inputMessagePanelLayout.tag = null }
    override fun onAnimationCancel(p0: Animator) { }
    override fun onAnimationRepeat(p0: Animator) { }
}
