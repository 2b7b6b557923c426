/*
 * Builds its text as a spannable made of a clickable parent segment, a separator and the current
 * label. The LinkMovementMethod set at construction is what lets taps reach the span's onClick.
 */
package com.ixnotor.core.ui

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * "Parent / Current": the parent link calls the parent click listener with the view and its text.
 */
class BreadcrumbView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    private var onParentClick: ((View, String) -> Unit)? = null

    init {
        movementMethod = LinkMovementMethod.getInstance()
    }

    fun setOnParentClickListener(listener: ((View, String) -> Unit)?) {
        onParentClick = listener
    }

    fun setLinks(parent: String?, current: String?) {
        val sb = SpannableStringBuilder()
        // Without a parent, only the current label is shown, with no separator. A null current
        // label shows as empty.
        if (!parent.isNullOrEmpty()) {
            sb.append(parent, object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onParentClick?.invoke(widget, parent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Only the color is set and super isn't called, so the link is drawn without
                    // the usual ClickableSpan underline.
                    ds.color = UdColors.blue
                }
            }, 0)
            sb.append("  /  ")
        }
        sb.append(current.orEmpty())
        text = sb
    }
}
