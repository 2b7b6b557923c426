/*
 * Shows a text label preceded by an animated typing indicator. The indicator's dots take the
 * label's current text color after every layout, and its animation runs only while the window is
 * visible.
 */
package com.ixnotor.chat.util

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.ixnotor.core.util.Dimension

class UserTypingView : AppCompatTextView {

    private val d: UserTypingDrawable

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        d = UserTypingDrawable().apply {
            // setCompoundDrawables draws with the bounds already set, so a fixed 24×14 dp box must
            // be given here.
            setBounds(0, 0, Dimension.dpToPx(24), Dimension.dpToPx(14))
        }.apply { callback = this@UserTypingView }

        setCompoundDrawables(d, null, null, null)
    }

    override fun layout(l: Int, t: Int, r: Int, b: Int) {
        super.layout(l, t, r, b)
        d.setDotColor(currentTextColor)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)

        if (visibility == VISIBLE) {
            d.start()
        } else {
            d.stop()
        }
    }
}
