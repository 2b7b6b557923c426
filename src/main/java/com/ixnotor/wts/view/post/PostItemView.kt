/*
 * Renders one post row from an ItemPost model and repaints it each time the model reports a
 * change. The view makes itself the model's single observer when an item is assigned or the view
 * is attached, and clears that link on detach so a removed row stops receiving updates. Window
 * visibility drives paging, and a tap on the seller area is handed to the model's openPost.
 */
package com.ixnotor.wts.view.post

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.ixnotor.core.ModelObserver
import com.ixnotor.core.ui.loadAvatar
import com.ixnotor.wts.R
import com.ixnotor.wts.databinding.WtsItemPostBinding
import com.ixnotor.wts.model.ItemPost

class PostItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), ModelObserver<ItemPost> {

    /**
     * Set in onFinishInflate, so onModelChanged must not run before inflation finishes or these
     * lateinit fields throw on access.
     */
    private lateinit var binding: WtsItemPostBinding
    private lateinit var initLoaderLayout: View
    private lateinit var loaderLayout: View

    /**
     * Assigning an item registers this view as its observer at once, even before attachment;
     * onAttachedToWindow repeats this to restore the link cleared on detach.
     */
    var item: ItemPost? = null
        set(value) {
            field = value
            value?.observer = this
        }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = WtsItemPostBinding.bind(this)
        binding.seller.setOnClickListener {
            item?.openPost()
        }
        initLoaderLayout = findViewById(R.id.wtsInitLoaderLayout)
        loaderLayout = findViewById(R.id.wtsLoaderLayout)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        item?.observer = this
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        item?.observer = null
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Request the next page whenever the window becomes visible
        if (visibility == View.VISIBLE) {
            item?.loadNextPage()
        }
    }

    override fun onModelChanged(model: ItemPost) {
        // Position and post date appear only when model.isOwn is true; with isOwn false both are
        // hidden.
        binding.position.isVisible = model.isOwn
        binding.postDate.isVisible = model.isOwn
        initLoaderLayout.isVisible = model.initLoading
        loaderLayout.isVisible = model.isLoadingNextPage
        // With data null only the seller block is hidden; the run block below is skipped, so texts
        // from earlier data stay in the other views.
        binding.seller.isVisible = model.data != null

        model.data?.run {
            binding.ownLayout.isVisible = model.isOwn
            if (model.isOwn) {
                binding.position.text = position
                binding.position.setTextColor(positionColor)
                binding.postDate.text = postDate
                binding.postDate.setTextColor(positionColor)
            }
            // A null or empty bumpDate hides the field, but its text is still assigned so it never
            // keeps a stale value.
            binding.bumpDate.isVisible = !bumpDate.isNullOrEmpty()
            binding.bumpDate.text = bumpDate
            binding.clickPrice.text = clickPrice
            binding.discount.text = discount
            binding.discount.isVisible = !discount.isNullOrEmpty()
            binding.soloName.text = name
            binding.soloDescription.text = description
            binding.avatar.loadAvatar(avatarUrl)
            binding.fullname.text = userName
            binding.online.isVisible = userOnline
            binding.likes.text = userRating
            binding.orderCount.isVisible = !orderCount.isNullOrEmpty()
            binding.orderCount.text = orderCount
        }
    }
}
