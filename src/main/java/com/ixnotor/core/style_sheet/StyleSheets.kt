/*
 * Groups parsed sheets so a view tree can be styled in one call, applying them in source order so
 * a later sheet overrides an earlier one for the same view and property.
 */
package com.ixnotor.core.style_sheet

import android.view.View

class StyleSheets(
    val sheets: List<StyleSheet>
) {
    fun setApplyPropertyDelegate(delegate: StyleSheet.ApplyPropertyDelegate) {
        for (s in sheets) {
            s.applyPropertyDelegate = delegate
        }
    }

    fun apply(v: View) {
        for (s in sheets) {
            s.applyToView(v)
        }
    }

    override fun toString(): String {
        return "StyleSheets(sheets=$sheets)"
    }
}

fun String.asStyleSheets(): StyleSheets {
    return StyleSheets(StyleSheetParser().parse(this))
}

fun View.applyStyle(sheets: StyleSheets) {
    sheets.apply(this)
}
