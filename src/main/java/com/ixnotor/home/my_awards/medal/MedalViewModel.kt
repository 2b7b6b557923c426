/*
 * Wraps a Medal with an isLast flag that hides the row divider.
 */
package com.ixnotor.home.my_awards.medal

import com.ixnotor.data.dashboard.model.Medal

data class MedalViewModel(
    val data: Medal,
) {
    var isLast: Boolean = false
}
