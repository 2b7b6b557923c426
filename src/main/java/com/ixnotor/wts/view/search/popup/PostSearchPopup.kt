/*
 * Shows a full-screen focusable PopupWindow for editing a search query and links it both ways to
 * an ItemSearch model. What the user types goes to the model through postQuery, and model changes
 * return through onModelChanged, which refreshes the clear button, the divider, the result list
 * and the text. show() registers this object as an observer and marks the popup visible. The
 * PopupWindow's dismiss listener undoes both, so dismiss and the model callbacks only take effect
 * after show(). Searching, clicking a query and clicking a post each act on the model and then
 * close the popup.
 */
package com.ixnotor.wts.view.search.popup

import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.PopupWindow
import com.ixnotor.core.ModelObserver
import com.ixnotor.core.util.setPaddingTop
import com.ixnotor.core.util.showKeyboard
import com.ixnotor.data.query.QueryItem
import com.ixnotor.data.wts.SoloDealPost
import com.ixnotor.wts.databinding.WtsPopupPostSearchBinding
import com.ixnotor.wts.model.ItemSearch

internal class PostSearchPopup(
    private val anchor: View,
    private val searchItem: ItemSearch,
) : ModelObserver<ItemSearch>, PostSearchAdapter.ClickListener {

    private val adapter = PostSearchAdapter()
    private var popup: PopupWindow? = null
    /**
     * This stays null until show(), and onModelChanged returns early while it is null.
     */
    private var binding: WtsPopupPostSearchBinding? = null
    var onDismissListener: (() -> Unit)? = null
    var onQueryChangeListener: ((query: String) -> Unit)? = null

    init {
        adapter.clickListener = this
    }

    fun show() {
        val context = anchor.context
        val anchorLocation = intArrayOf(0, 0)
        anchor.getLocationOnScreen(anchorLocation)
        val displayFrame = Rect()
        anchor.getWindowVisibleDisplayFrame(displayFrame)

        val binding = WtsPopupPostSearchBinding.inflate(LayoutInflater.from(context))
        binding.root.apply {
            // The top padding is the anchor's screen y minus the visible frame's top. For example,
            // an anchor at 300 with a frame top of 72 gives 228 px, so the content starts level
            // with the anchor inside the full-screen window.
            setPaddingTop(anchorLocation[1] - displayFrame.top)
        }
        binding.btnClear.setOnClickListener {
            binding.textField.setEditorText("", true)
        }
        // Taps on the root that no child handles close the popup, which works like an
        // outside-touch dismiss.
        binding.root.setOnClickListener { dismiss() }
        binding.btnSearch.setOnClickListener {
            searchItem.search()
            dismiss()
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(PostSearchItemDecoration(context))
        binding.textField.setOnEditorTextChangedListener { text, fromUser ->
            binding.btnClear.visibility = if (text.isNotEmpty()) VISIBLE else GONE
            // Checking fromUser keeps text changes that do not come from the user out of postQuery
            // and the query listener.
            if (fromUser) {
                searchItem.postQuery(text)
                onQueryChangeListener?.invoke(text)
            }
        }
        binding.textField.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchItem.search()
                dismiss()
            }
            // Returning false leaves the editor action unconsumed, so its default handling still
            // runs after the search.
            false
        }
        this.binding = binding
        // The observer is added before the window is created, and the PopupWindow dismiss listener
        // removes it.
        searchItem.addObserver(this)
        searchItem.setPopupVisible()
        val popup = PopupWindow(
            binding.root,
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
            true
        ).apply {
            // Asking for the input method, a visible soft input state and ADJUST_RESIZE keeps the
            // keyboard open and resizes the content to the space left above it.
            inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            setOnDismissListener {
                searchItem.setPopupHidden()
                searchItem.removeObserver(this@PostSearchPopup)
                this@PostSearchPopup.onDismissListener?.invoke()
            }
        }
        this.popup = popup
        // With NO_GRAVITY at (0, 0) the full-size window covers the screen, and only the top
        // padding lines the content up with the anchor.
        popup.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0)
        binding.textField.showKeyboard()
    }

    fun dismiss() {
        // This does nothing before show(), because popup is still null.
        popup?.dismiss()
    }

    override fun onModelChanged(model: ItemSearch) {
        val binding = binding ?: return
        binding.btnClear.visibility = if (model.query.isNotEmpty()) VISIBLE else GONE
        binding.divider.visibility = if (model.searchPreviewItems.isNotEmpty()) VISIBLE else GONE
        adapter.setItems(model.searchPreviewItems)
        binding.textField.setEditorText(model.query)
    }

    override fun onQueryClick(item: QueryItem) {
        searchItem.search(item.query.toString())
        dismiss()
    }

    override fun onDeleteQueryClick(item: QueryItem) {
        // Unlike the other click handlers, this leaves the popup open.
        searchItem.deleteQuery(item)
    }

    override fun onPostClick(item: SoloDealPost) {
        searchItem.openPost(item)
        dismiss()
    }

}
