/*
 * Holds one nullable post, an ownership flag and two loading flags for the observer to render. The
 * flag setters notify only on a real change. Paging and opening are delegated to callbacks, and
 * openPost does nothing when data is null.
 */
package com.ixnotor.wts.model

import com.ixnotor.core.ModelObserver
import com.ixnotor.data.wts.SoloDealPost

class ItemPost(
    val data: SoloDealPost?,
    val isOwn: Boolean = false,
    private val openPost: (post: SoloDealPost) -> Unit
) {

    var observer: ModelObserver<ItemPost>? = null
        set(value) {
            field = value
            value?.onModelChanged(this)
        }

    var isLoadingNextPage: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                observer?.onModelChanged(this)
            }
        }

    var initLoading: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                observer?.onModelChanged(this)
            }
        }

    /**
     * Stays null until set from outside; until then, loadNextPage does nothing.
     */
    var loadNextPageCallback: (() -> Unit)? = null

    fun loadNextPage() {
        loadNextPageCallback?.invoke()
    }

    fun openPost() {
        data?.let { openPost.invoke(it) }
    }
}
