@file:JvmName("StyleSheetsKt")

package com.ixnotor.core.style_sheet

import android.view.View

/**
 * Malformed text throws IllegalStateException from the parser.
 */
fun String.asStyleSheets(): StyleSheets {
    return StyleSheets(StyleSheetParser().parse(this))
}

/**
 * Styles are applied once, only to views present under this view now.
 */
fun View.applyStyle(sheets: StyleSheets) {
    sheets.apply(this)
}
