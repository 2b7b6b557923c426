/*
 * Derives a filter's category from its sname, and the category's drawable resource; a null sname
 * gives NONE, whose icon is 0.
 */
package com.ixnotor.profile.ratings.view

import androidx.annotation.DrawableRes
import com.ixnotor.core.R
import com.ixnotor.data.base.PagingList

@get:DrawableRes
val PagingList.Meta.Filter.icon
    get() = when (category) {
        FilterCategory.GOOD -> R.drawable.ud_thumbs_up_40
        FilterCategory.BAD -> R.drawable.ud_thumbs_down_40
        FilterCategory.RECYCLED -> R.drawable.ud_recycle_40
        FilterCategory.NONE -> 0
    }

val PagingList.Meta.Filter.category: FilterCategory
    get() {
        val id = sname ?: return FilterCategory.NONE
        return when {
            // This is a prefix match, so "good-sales" is GOOD, while "refunded" falls to RECYCLED.
            id.startsWith("good") -> FilterCategory.GOOD
            id == "bad" -> FilterCategory.BAD
            else -> FilterCategory.RECYCLED
        }
    }
