/*
 * A text tab that shows whether it is selected in two ways: setSelected switches the text between
 * the selected and unselected colors, and onDraw paints a white bar 3dp high along the bottom edge
 * while the tab is selected.
 */
package com.ixnotor.profile.profile_list.view.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.ixnotor.core.util.Dimension

class CustomTab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var selectedColor: Int = Color.WHITE
    private var unselectedColor: Int = Color.parseColor("#4dffffff")
    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
    }

    init {
        // Dimension.init is called here only in the layout editor, before onDraw uses
        // Dimension.dpToPx.
        if (isInEditMode) Dimension.init(resources)
        // Assigning the current value back runs the overridden setSelected, which applies the
        // matching text color for the starting state.
        isSelected = isSelected
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        setTextColor(if (selected) selectedColor else unselectedColor)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isSelected) {
            // The bar spans the full width and the bottom 3dp of the height; if dpToPx(3f) gives
            // 9px on a 120px-high tab, it covers y 111 to 120.
            canvas.drawRect(
                0f,
                height.toFloat() - Dimension.dpToPx(3f),
                width.toFloat(),
                height.toFloat(),
                indicatorPaint
            )
        }
    }
}
