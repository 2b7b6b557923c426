/*
 * Shows a search field bound to an ItemSearch model, registering through addObserver while
 * attached and removing itself on detach. Tapping the field opens a PostSearchPopup anchored on
 * the field's container; the popup writes queries back into the field, and the view holds a handle
 * to it only until dismissal. The search and clear buttons forward to the model.
 */
package com.ixnotor.wts.view.search

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.ixnotor.core.ModelObserver
import com.ixnotor.wts.databinding.WtsItemSearchBinding
import com.ixnotor.wts.model.ItemSearch
import com.ixnotor.wts.view.search.popup.PostSearchPopup

class SearchItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), ModelObserver<ItemSearch> {

    var item: ItemSearch? = null
        set(value) {
            field = value
            value?.addObserver(this)
        }

    private lateinit var binding: WtsItemSearchBinding
    /**
     * Non-null only while a popup opened from the text field is showing; the popup's dismiss
     * listener resets it.
     */
    private var searchPopup: PostSearchPopup? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        item?.addObserver(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dismissed before the view leaves the window so no popup stays anchored to a detached
        // container.
        searchPopup?.dismiss()
        item?.removeObserver(this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = WtsItemSearchBinding.bind(this)
        binding.btnSearch.setOnClickListener {
            item?.search()
        }
        binding.btnClear.setOnClickListener {
            item?.clearQuery()
            // The programmatic click runs the text field listener below, which reopens the search
            // popup right after clearing.
            binding.textField.performClick()
        }
        binding.textField.setOnClickListener {
            // Without an item there is nothing to bind the popup to, so the tap is ignored.
            val item = item ?: return@setOnClickListener
            val popup = PostSearchPopup(binding.containerTextField, item)
            searchPopup = popup
            popup.apply {
                onQueryChangeListener = { q ->
                    binding.textField.setText(q)
                }
                onDismissListener = {
                    searchPopup = null
                }
                show()
            }
        }
    }

    override fun onModelChanged(model: ItemSearch) {
        binding.textField.setText(model.query)
        // The clear button shows only for a non-empty query; an empty string hides it.
        binding.btnClear.isVisible = model.query.isNotEmpty()
    }
}
