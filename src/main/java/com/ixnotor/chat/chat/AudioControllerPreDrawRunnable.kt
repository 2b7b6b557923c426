/*
 * Sets the top margin of the audio player controller so it sits in place when shown, or moves up
 * off view by targetView's measured height when hidden.
 */
package com.ixnotor.chat.chat

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.ixnotor.chat.databinding.ChatFragmentBinding

class AudioControllerPreDrawRunnable(private val targetView: View, private val binding : ChatFragmentBinding, private val shown: Boolean) :
    Runnable {
    override fun run() {
        // A hidden controller is pushed up by its own measured height
        binding.audioPlayerController.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // measuredHeight is 0 until targetView has been measured, so hiding only takes effect
            // when this runs after a layout pass; a 120 px view gives a margin of -120.
            topMargin = if (shown) {
                0
            } else {
                -targetView.measuredHeight
            }
        }
    }
}
