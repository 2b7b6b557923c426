/*
 * Holds one row of the purchase list together with its display flags. Changing loadingNextPage or
 * sectionDividerVisible notifies the observer, and loadNextPage forwards to the paging callback.
 */
package com.ixnotor.profile.latest_buy

import com.ixnotor.core.LatestSoloItem
import com.ixnotor.core.ModelObserver

class LatestBuyItem(val data: LatestSoloItem?, val tag: Any?, private val loadMore: () -> Unit) {
    var observer: ModelObserver<LatestBuyItem>? = null
        set(value) {
            field = value
            field?.onModelChanged(this)
        }
    /**
     * title and btnLoadMoreVisible don't notify; they show up on the next notifying change or when
     * an observer is set.
     */
    var title: CharSequence? = null
    var initLoading: Boolean = false
    var btnLoadMoreVisible: Boolean = false
    var loadingNextPage: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                // Entering the loading state hides the button, and the observer is notified once
                // for both changes.
                if (field) btnLoadMoreVisible = false
                observer?.onModelChanged(this)
            }
        }
    var sectionDividerVisible: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                observer?.onModelChanged(this)
            }
        }

    fun loadNextPage() {
        loadMore()
    }
}
