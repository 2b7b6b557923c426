/*
 * Holds drawables that are loaded once from resources and shared through this object. Each field
 * stays null until init runs, and calling init again replaces all four.
 */
package com.ixnotor.core.ui

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.ixnotor.core.R

object UdIcons {
    var baseline_keyboard_arrow_right_24: Drawable? = null

    var ud_info_1: Drawable? = null
    var ud_thumbs_up_40: Drawable? = null
    var ud_thumbs_down_40: Drawable? = null

    fun init(context: Context) {
        ud_thumbs_up_40 = ContextCompat.getDrawable(context, R.drawable.ud_thumbs_up_40)
        ud_thumbs_down_40 = ContextCompat.getDrawable(context, R.drawable.ud_thumbs_down_40)
        ud_info_1 = ContextCompat.getDrawable(context, R.drawable.ud_info_1)
        baseline_keyboard_arrow_right_24 = ContextCompat.getDrawable(context, R.drawable.baseline_keyboard_arrow_right_24)

    }
}
