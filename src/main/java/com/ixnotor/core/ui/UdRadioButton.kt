/*
 * A text view that acts as a checkable radio button by swapping its left compound drawable between
 * a dotted and an empty circle, tinted blue from UdColors.
 */
package com.ixnotor.core.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import com.ixnotor.core.R
import com.ixnotor.core.util.Dimension

class UdRadioButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : AppCompatTextView(context, attrs), Checkable {
    private var checked = false
    override fun setChecked(checked: Boolean) {
        this.checked = checked
        setCompoundDrawablesWithIntrinsicBounds(
                if (checked) R.drawable.ud_dot_circled else R.drawable.ud_circle_empty,
                0, 0, 0)

    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun toggle() {
        // Goes through setChecked, so the drawable updates too.
        isChecked = !isChecked
    }

    init {
        // Previews skip app startup, so the color and dimension holders are initialized here.
        if (isInEditMode) {
            UdColors.init(context)
            Dimension.init(resources)
        }

        TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(UdColors.blue))
        compoundDrawablePadding = Dimension.dpToPx(16)
        // checked is still false here, so this shows the empty circle.
        isChecked = checked
    }


}
