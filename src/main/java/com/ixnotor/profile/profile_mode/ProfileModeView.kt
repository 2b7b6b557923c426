/*
 * Renders a ProfileModeItem and forwards the button click to its switchMode. The view registers as
 * the item's observer when the item is set and when the view is attached, and it unregisters on
 * detach. Each notification copies the three texts and, while the item is loading, disables the
 * button and shows its loading state.
 */
package com.ixnotor.profile.profile_mode

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.ixnotor.core.ModelObserver
import com.ixnotor.profile.databinding.ProfileLayoutModeBinding

class ProfileModeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), ModelObserver<ProfileModeItem> {

    private lateinit var binding: ProfileLayoutModeBinding

    var item: ProfileModeItem? = null
        set(value) {
            field = value
            // The item notifies as soon as an observer is set, and onModelChanged uses binding, so
            // assign the item only after onFinishInflate.
            field?.observer = this
        }

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = ProfileLayoutModeBinding.bind(this)

        binding.btnSwitchMode.setOnClickListener {
            item?.switchMode()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        item?.observer = this
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the observer on detach stops the item from updating this view while it is off
        // screen.
        item?.observer = null
    }

    override fun onModelChanged(model: ProfileModeItem) {
        binding.tvModeTitle.text = model.title
        binding.tvModeSubtitle.text = model.subtitle
        binding.btnSwitchMode.text = model.switchText

        // Disabling the button while loading keeps repeated taps from starting another switch.
        binding.btnSwitchMode.isEnabled = !model.isLoading
        binding.btnSwitchMode.setLoading(model.isLoading)
    }
}
