package com.ixnotor.core.style_sheet

import android.view.View

class StyleSheets(
    val sheets: List<StyleSheet>
) {
    /**
     * Replaces the delegate on every sheet in this list.
     */
    fun setApplyPropertyDelegate(delegate: StyleSheet.ApplyPropertyDelegate) {
        for (s in sheets) {
            s.applyPropertyDelegate = delegate
        }
    }

    /**
     * Sheets apply in list order, so a later sheet setting the same property on the same view
     * wins.
     */
    fun apply(v: View) {
        for (s in sheets) {
            s.applyToView(v)
        }
    }

    override fun toString(): String {
        return "StyleSheets(sheets=$sheets)"
    }
}
