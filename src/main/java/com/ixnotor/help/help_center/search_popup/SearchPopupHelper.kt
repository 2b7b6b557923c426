/*
 * Builds and drives a PopupWindow for a SearchPopupViewModel. show inflates the views, wires their
 * listeners to the model, registers this helper as observer and opens the window; the dismiss
 * listener undoes the registration. The model pushes state back through onModelChanged, which
 * updates the clear button, the preview list and the text field. Adapter clicks either run a
 * search, delete a stored query or open a result. setViewModel must come before show, because show
 * does nothing without a model.
 */
package com.ixnotor.help.help_center.search_popup

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.inputmethod.EditorInfo
import android.widget.PopupWindow
import com.ixnotor.core.util.showKeyboard
import com.ixnotor.help.databinding.HelpViewSearchPopupBinding

/**
 * Full-screen search popup over the help page: typing previews results, the keyboard's search
 * action runs the search, and tapping outside the content dismisses it.
 */
class SearchPopupHelper : SearchPopupViewModel.Observer, SearchPopupAdapter.ClickListener {

    private var model: SearchPopupViewModel? = null
    private var popup: PopupWindow? = null
    private var binding: HelpViewSearchPopupBinding? = null
    /**
     * One adapter serves every show, and its clicks come back to this helper.
     */
    private val adapter = SearchPopupAdapter().also { it.clickListener = this }

    fun setViewModel(model: SearchPopupViewModel?) = apply { this.model = model }

    /**
     * Returns the helper for chaining. Without a model it returns at once and opens nothing.
     */
    fun show(anchor: View) = apply {
        val model = model ?: return@apply
        val binding = HelpViewSearchPopupBinding.inflate(LayoutInflater.from(anchor.context))
        this.binding = binding
        binding.root.setOnClickListener { dismiss() }
        binding.recyclerView.adapter = adapter
        binding.textField.hint = model.hint
        binding.btnClear.setOnClickListener { binding.textField.setEditorText("", true) }
        // Only edits flagged as coming from the user reach postQuery, so text set by code is not
        // posted again.
        binding.textField.setOnEditorTextChangedListener { text, fromUser ->
            if (fromUser) model.postQuery(text)
        }
        binding.textField.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                model.search(binding.textField.text.toString())
                dismiss()
            }
            // Returning false leaves the action unconsumed even after a search.
            false
        }
        // Registered here and removed in the dismiss listener, so the model stops calling back
        // once the popup closes.
        model.addObserver(this)
        model.setPopupVisible()
        popup = PopupWindow(binding.root, MATCH_PARENT, MATCH_PARENT, true).apply {
            // INPUT_METHOD_NEEDED lets the keyboard show over the focusable full-screen popup.
            inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
            setOnDismissListener {
                model.setPopupHidden()
                model.removeObserver(this@SearchPopupHelper)
            }
            showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0)
        }
        // Runs after showAtLocation, so the text field is already in a window when the keyboard is
        // requested.
        binding.textField.showKeyboard()
    }

    fun dismiss() {
        popup?.dismiss()
    }

    override fun onModelChanged(model: SearchPopupViewModel) {
        // Model changes that arrive before the first show are ignored.
        val binding = binding ?: return
        // For example, an empty query hides the clear button and "ab" shows it.
        binding.btnClear.visibility = if (model.query.isNotEmpty()) View.VISIBLE else View.GONE
        adapter.setItems(model.searchPreviewItems)
        binding.textField.setEditorText(model.query)
    }

    override fun onQueryClick(item: SearchQueryItem) {
        model?.search(item.text.toString())
        dismiss()
    }

    override fun onDeleteQueryClick(item: SearchQueryItem) {
        // Leaves the popup open so more stored queries can be removed.
        model?.deleteQuery(item)
    }

    override fun onResultClick(item: SearchResultItem) {
        model?.onResultClick(item)
        dismiss()
    }
}
