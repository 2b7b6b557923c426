/*
 * Drives this MotionLayout's progress from the collapse of its parent AppBarLayout, registering as
 * that parent's offset listener once attached.
 */
package com.ixnotor.udimiapp.views

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.motion.widget.MotionLayout

import com.google.android.material.appbar.AppBarLayout

class CollapsibleToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    MotionLayout(context, attrs, defStyleAttr), AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        val scrollRange = appBarLayout?.totalScrollRange!!.toFloat()
        // verticalOffset runs from 0 down to minus totalScrollRange, so with a range of 200 an
        // offset of -100 gives progress 0.5.
        progress = -verticalOffset / scrollRange
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (parent as? AppBarLayout)?.addOnOffsetChangedListener(this)
    }
}
