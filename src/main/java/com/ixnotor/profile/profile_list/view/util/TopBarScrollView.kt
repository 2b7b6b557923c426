/*
 * Stretches a spacing view so that the tabs, the spacing and the messenger button together fill
 * the measured width, which pushes the button to the end when the content is narrower. After each
 * measure pass it looks up the three children by id, caches them, and sizes the spacing to the
 * width that is left over.
 */
package com.ixnotor.profile.profile_list.view.util

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView

import com.ixnotor.profile.R

class TopBarScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr, defStyleRes) {

    private var tabs: View? = null
    private var spacing: View? = null
    private var btnMessanger: View? = null

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // A view that is not found stays null and is looked up again on the next measure.
        if (tabs == null) tabs = findViewById(R.id.tabs)
        if (spacing == null) spacing = findViewById(R.id.spacing)
        if (btnMessanger == null) btnMessanger = findViewById(R.id.btnMessanger)

        // A missing view counts as zero width.
        val tabsWidth = tabs?.measuredWidth ?: 0
        val btnMessangerWidth = btnMessanger?.measuredWidth ?: 0

        // The spacing takes up whatever width the tabs and the button leave free
        val freeWidth = measuredWidth - (tabsWidth + btnMessangerWidth)

        spacing?.apply {
            val lp = layoutParams
            // A negative remainder is clamped to 0: 1080 - (700 + 200) gives 180, while 1080 -
            // (900 + 300) gives 0.
            lp.width = if (freeWidth >= 0) freeWidth else 0
            // The new width is set after measuring, so it takes effect in the layout pass that
            // this request triggers.
            layoutParams = lp
        }

    }
}
