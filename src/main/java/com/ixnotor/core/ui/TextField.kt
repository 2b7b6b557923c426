/*
 * An edit text that shares vertical drags with a scrolling parent and reports each text change
 * together with whether the user made it. Text set through setEditorText with fromUser false is
 * reported once as false, and after that the flag goes back to true.
 */
package com.ixnotor.core.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import kotlin.math.sign

class TextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private var startY: Float = 0f
    private var fromUser = true
    private var intercept = false
    @set:JvmName("assignOnEditorTextChangedListener")
    var onEditorTextChangedListener: ((String, Boolean) -> Unit)? = null

    fun setOnEditorTextChangedListener(listener: ((String, Boolean) -> Unit)?) { onEditorTextChangedListener = listener }

    init {
        isFocusable = true
        isFocusableInTouchMode = true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // On touch down, the parent is barred from taking the gesture. On each move, the field
        // checks whether it can still scroll the way the finger is pulling and lets the parent
        // intercept if it cannot. For example, a finger moving down 10 px gives direction -1, so
        // at the top of the text the parent takes over.
        when(event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                intercept = true
                startY = event.rawY
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val deltaY = event.rawY - startY
                startY = event.rawY
                val canScroll = canScrollVertically(-deltaY.sign.toInt())
                if (intercept != canScroll) {
                    intercept = canScroll
                    parent.requestDisallowInterceptTouchEvent(intercept)
                }
            }
        }

        return super.onTouchEvent(event)
    }

    fun setEditorText(newText: CharSequence?, fromUser: Boolean = false, withSelection: Boolean = true) {
        // If the text is equal, nothing happens: no callback fires and the cursor stays where it
        // is.
        if (!text.contentEquals(newText)) {
            this.fromUser = fromUser
            setText(newText)
            if (withSelection) setSelection(length())
        }
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        onEditorTextChangedListener?.invoke(text?.toString() ?: "", fromUser)
        // Resets the flag so the next change, such as typing, counts as coming from the user.
        fromUser = true
    }
}
