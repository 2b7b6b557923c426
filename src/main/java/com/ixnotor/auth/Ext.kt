/*
 * Adds a click callback to the first place a given text appears in a SpannableString.
 */
package com.ixnotor.auth

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.view.View

fun SpannableString.setLink(link: String, action: () -> Unit) {
    val pos = indexOf(link)
    // Absent text leaves the string unchanged.
    if (pos >= 0 && pos < length) {
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                action()
            }
        }
        setSpan(clickableSpan, pos, pos + link.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
