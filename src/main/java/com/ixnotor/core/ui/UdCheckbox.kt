/*
 * Draws a checkbox as a text view with a left compound icon, reading its starting checked and
 * enabled state and two tint colors from layout attributes. Every change to checked or enabled
 * goes through updateState, which recolors the text and the current icon and swaps which icon is
 * shown.
 */
package com.ixnotor.core.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.ixnotor.core.R
import com.ixnotor.core.util.Dimension

class UdCheckbox @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
): AppCompatTextView(context, attrs, defStyleAttr), Checkable {

    /**
     * Kept apart from the View's own enabled state, since setEnabled below does not call super;
     * only updateState reads it.
     */
    private var enabled: Boolean = true

    private val uncheckedTintColor = Color.parseColor("#cccccc")
    private val disabledAlpha = 59
    private var checked: Boolean = false
    private var checkBoxTintColor = 0
    private var textTintColor = 0

    private val iconChecked: Drawable?
    private val iconUnchecked: Drawable?

    init {
        if (isInEditMode) {
            Dimension.init(resources)
        }

        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.ClickFilterCheckbox,
            0,
            0
        )

        checked = a.getBoolean(R.styleable.ClickFilterCheckbox_isChecked, false)
        enabled = a.getBoolean(R.styleable.ClickFilterCheckbox_isEnabled, true)

        checkBoxTintColor = a.getColor(
            R.styleable.ClickFilterCheckbox_checkboxTintColor,
            Color.parseColor("#2196f3")
        )

        textTintColor = a.getColor(
            R.styleable.ClickFilterCheckbox_textTintColor,
            Color.parseColor("#333333")
        )
        // The typed array is recycled only after every attribute above has been read, since it
        // cannot be read once recycled.
        a.recycle()

        // Bounds are set here because setCompoundDrawables, unlike its WithIntrinsicBounds
        // variant, uses the bounds already on each drawable.
        val size = Dimension.dpToPx(18)

        iconChecked = ContextCompat.getDrawable(context, R.drawable.ud_checkbox_checked)?.apply {
            setBounds(0, 0, size, size)
        }

        iconUnchecked = ContextCompat.getDrawable(context, R.drawable.ud_checkbox_unchecked)?.apply {
            setBounds(0, 0, size, size)
        }

        updateState()
    }

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        updateState()
    }

    override fun setChecked(checked: Boolean) {
        this.checked = checked
        updateState()
    }

    override fun isChecked() = checked

    override fun toggle() {
        checked = !checked
        updateState()
    }

    private fun updateState() {
        setTextColor(
            if (enabled) textTintColor else ColorUtils.setAlphaComponent(
                textTintColor,
                disabledAlpha
            )
        )

        if (checked) {
            val color = if (enabled) checkBoxTintColor else
                ColorUtils.setAlphaComponent(checkBoxTintColor, disabledAlpha)

            (iconChecked as? LayerDrawable)
                ?.getDrawable(0)
                ?.setTint(color)
        } else {
            iconUnchecked?.setTint(
                if (enabled) uncheckedTintColor else
                    ColorUtils.setAlphaComponent(uncheckedTintColor, disabledAlpha)
            )
        }

        setCompoundDrawables(
            if (checked) iconChecked else iconUnchecked,
            null, null, null
        )
    }
}
