/*
 * RecyclerView that fires onRecyclerViewClick when a touch starts over empty space, with no child
 * under it.
 */
package com.ixnotor.chat.util

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class TouchyRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    var onRecyclerViewClick: (() -> Unit)? = null

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val child = findChildViewUnder(ev.x, ev.y)
            if (child == null) {
                onRecyclerViewClick?.invoke()
            }
        }
        // The event still reaches super, so scrolling works as usual; the callback fires on press,
        // so a drag that starts in a gap also fires it.
        return super.dispatchTouchEvent(ev)
    }

}
