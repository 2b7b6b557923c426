/*
 * A checkbox row model. If it is asked to animate before a view observer is attached, it remembers
 * the request and replays it once when an observer is set.
 */
package com.ixnotor.settings.tabs.list

import com.ixnotor.core.ModelObserver

class CheckboxItem(
    override val uid: String? = null,
    val label: CharSequence? = null,
    val hint: CharSequence? = null,
    var isChecked: Boolean = false,
    val onCheckedChangeListener: ((checkboxItem: CheckboxItem) -> Unit)? = null
) : ScrollableItem {

    interface Observer : ModelObserver<CheckboxItem> {
        fun animateView()
    }

    var id: Int = -1

    private var postAnimate: Boolean = false

    var observer: Observer? = null
        set(value) {
            field = value
            // Only a non-null assignment uses up the pending flag, so clearing the observer keeps
            // the request for the next one.
            if (field != null && postAnimate) {
                postAnimate = false
                field?.animateView()
            }
        }

    override fun animateView() {

        if (null == observer) {
            postAnimate = true
        } else {
            observer?.animateView()
        }
    }
}
