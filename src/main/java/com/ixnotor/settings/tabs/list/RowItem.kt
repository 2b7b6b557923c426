/*
 * Models a settings row with a label, value, optional action and optional dropdown. Choosing a
 * dropdown option updates the row and notifies its observer through the parent link. Animation
 * requests made before an observer is attached are stored and replayed when one is set.
 */
package com.ixnotor.settings.tabs.list

import android.view.View
import com.ixnotor.core.ModelObserver
import com.ixnotor.data.settings.data_source.model.SettingsGeneralApiModel

class RowItem(
    override val uid: String? = null,
    val label: CharSequence? = null,
    var value: CharSequence? = null,
    val action: Action? = null,
    var drop: Drop? = null
) : ScrollableItem {

    /**
     * Links the dropdown back to this row so that selectOptionAt can notify this row's observer.
     */
    init {
        drop?.parent = this
    }

    class Action(val name: String?, private val onClickListener: (View) -> Unit) {
        fun onClick(view: View) = onClickListener(view)
    }

    class Drop(
        var value: CharSequence?,
        val options: List<SettingsGeneralApiModel.DropOption>?,
        private val onOptionSelectedListener: (CharSequence?) -> Unit
    ) {
        var parent: RowItem? = null

        /**
         * An index outside the options, or null options, sets value to null. The listener is still
         * called with that null.
         */
        fun selectOptionAt(i: Int) {
            value = options?.getOrNull(i)?.value
            onOptionSelectedListener(value)
            parent?.notifyChanged()
        }

        /**
         * Returns null when no option matches the current value.
         */
        fun getLabel() = options?.firstOrNull { it.value == value }?.label

        /**
         * Returns -1 when options are null or no option matches.
         */
        fun getSelectedIndex() = options?.indexOfFirst { it.value == value } ?: -1
    }

    // Set when an animation is requested before an observer is attached
    private var postAnimate = false
    /**
     * Setting a non-null observer runs a pending animation once and then clears the flag.
     */
    var observer: Observer? = null
        set(value) {
            field = value
            if (value != null && postAnimate) {
                postAnimate = false
                value.animateView()
            }
        }

    var isVisible: Boolean = true
        set(value) {
            field = value
            observer?.onModelChanged(this)
        }

    fun notifyChanged() {
        observer?.onModelChanged(this)
    }

    override fun animateView() {
        // With no observer attached, the request is remembered and run later by the observer
        // setter.
        observer?.animateView() ?: run { postAnimate = true }
    }

    interface Observer : ModelObserver<RowItem> {
        fun animateView()
    }
}
