/*
 * Shows the niches of an ItemNiches as tabs and passes tab taps back to it as niche selections.
 * The view registers itself as the item's observer when the item is set and on attach, clears that
 * on detach, and rebuilds the tabs in onModelChanged. tabLayout is assigned only in
 * onFinishInflate, so this view has to be created by inflation before any model change reaches it.
 */
package com.ixnotor.wts.view.niches

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.ixnotor.core.ModelObserver
import com.ixnotor.core.ui.UdTabLayout
import com.ixnotor.core.util.hideKeyboard
import com.ixnotor.wts.R
import com.ixnotor.wts.model.ItemNiches

class NichesItemView : FrameLayout, ModelObserver<ItemNiches> {

    /**
     * Assigning a value registers this view as its observer; the previous item is left as it was.
     */
    var item: ItemNiches? = null
        set(value) {
            field = value
            field?.let {
                it.observer = this
            }
        }

    private lateinit var tabLayout: UdTabLayout

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onFinishInflate() {
        super.onFinishInflate()
        tabLayout = findViewById(R.id.tabLayout)
        tabLayout.setOnTabSelectedListener { id, _ ->
            hideKeyboard()
            // The id of the chosen tab is passed on as the niche id.
            item?.selectNiche(id)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        item?.observer = this
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the item notifying a view that is off screen; attaching again registers it once
        // more.
        item?.observer = null
    }

    override fun onModelChanged(model: ItemNiches) {
        // Tabs are rebuilt from the whole niche list on every change, with the model's selected id
        // marked.
        tabLayout.setTabs(model.items.map { UdTabLayout.TabItem(it.id, it.name) }, model.selectedNicheId)
    }
}
