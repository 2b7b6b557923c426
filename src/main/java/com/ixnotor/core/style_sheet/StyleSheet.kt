/*
 * Holds one parsed block, made of the ids it targets and its property map, and passes each
 * property for every matching view to a delegate that can be replaced.
 */
package com.ixnotor.core.style_sheet

import android.view.View

class StyleSheet {
    val ids = mutableListOf<String>()
    val properties = mutableMapOf<String, String>()
    var applyPropertyDelegate: ApplyPropertyDelegate = DefaultApplyPropertyDelegate()

    interface ApplyPropertyDelegate {
        fun onApplyProperty(view: View, name: String, value: String)
    }

    fun applyToView(srcView: View) {
        for (id in ids) {
            // An id starting with '#' matches a view whose tag equals the rest of the string; any
            // other id is looked up as an id resource name in the app's package. Views not found
            // are skipped, and properties are applied in insertion order.
            val view = if (id.startsWith("#")) {
                srcView.findViewWithTag<View>(id.substring(1))
            } else {
                val resId = srcView.resources.getIdentifier(id, "id", srcView.context.packageName)
                srcView.findViewById<View>(resId)
            }
            if (view != null) {
                for (property in properties) {
                    val name = property.key
                    val value = property.value
                    applyPropertyDelegate.onApplyProperty(view, name, value)
                }
            }
        }
    }

    override fun toString(): String {
        return "Sheet(ids=$ids, properties=$properties)"
    }
}
