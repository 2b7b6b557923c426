package com.ixnotor.profile.profile_list.view.util

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class ProfileLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Returning true takes the gesture away from the child views for the rest of it.
     */
    var onInterceptTouchListener: ((event: MotionEvent) -> Boolean)? = null

    // Touch interception is fully delegated to the listener; none is intercepted without one
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return onInterceptTouchListener?.invoke(event) ?: false
    }

}
