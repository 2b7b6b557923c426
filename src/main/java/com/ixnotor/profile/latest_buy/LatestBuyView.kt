/*
 * Shows one latest-buy entry and redraws it whenever its LatestBuyItem reports a change through
 * onModelChanged. The view registers itself as the item's observer when the item is assigned and
 * on window attach, and clears that link on detach. A tap on "show more" asks the item for its
 * next page. A tap on the content opens solo info through the ProfileNavigator taken from the
 * context.
 */
package com.ixnotor.profile.latest_buy

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import com.ixnotor.core.ModelObserver
import com.ixnotor.core.ui.loadAvatar
import com.ixnotor.profile.ProfileNavigator
import com.ixnotor.profile.databinding.ProfileItemLatestBuyBinding

class LatestBuyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs), ModelObserver<LatestBuyItem> {
    /**
     * This is null when the hosting context is not a ProfileNavigator, and then a content tap does
     * nothing.
     */
    private val profileNavigator get() = context as? ProfileNavigator

    private lateinit var binding: ProfileItemLatestBuyBinding

    override fun onFinishInflate() {
        super.onFinishInflate()

        // binding is lateinit, so it must be set here before any onModelChanged call; an earlier
        // call would throw.
        binding = ProfileItemLatestBuyBinding.bind(this)

        binding.btnShowMore.setOnClickListener { item?.loadNextPage() }
        binding.content.setOnClickListener { item?.data?.soloTrackUid?.let { profileNavigator?.showSoloInfo(it) } }
    }

    var item: LatestBuyItem? = null
        set(value) {
            field = value
            value?.observer = this
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        item?.observer = this
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        item?.observer = null
    }

    override fun onModelChanged(model: LatestBuyItem) {
        binding.initLoaderLayout.root.isVisible = model.initLoading
        binding.content.isVisible = !model.initLoading
        binding.title.text = model.title
        binding.title.isVisible = !model.title.isNullOrEmpty()
        binding.btnShowMore.isVisible = model.btnLoadMoreVisible
        binding.loaderLayout.root.isVisible = model.loadingNextPage
        binding.sectionDivider.root.isVisible = model.sectionDividerVisible

        // The loading, title and paging state above is applied on every change, but with null data
        // the detail fields keep their previous text.
        val data = model.data ?: return

        binding.fullname.text = data.fullname
        binding.description.text = data.description
        binding.status.text = data.status
        binding.clicks.text = data.deliveryClicks

        // The clicks icon is tinted with the status color, wrapped as a single-state list.
        TextViewCompat.setCompoundDrawableTintList(binding.clicks, ColorStateList.valueOf(data.statusColor))
        binding.avatar.loadAvatar(data.avatarUrl)
        binding.orderDate.text = data.orderDate
    }
}
