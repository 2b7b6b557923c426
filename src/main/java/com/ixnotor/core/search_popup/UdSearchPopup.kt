/*
 * Runs a full-screen search overlay whose text field and suggestion list mirror a
 * UdSearchPopupModel. show builds the views, registers as an observer and marks the model visible.
 * The PopupWindow's dismiss listener undoes both steps, so each show is paired with exactly one
 * cleanup. Typed text flows to the model through postQuery, and model changes come back through
 * onModelChanged, which rewrites the field and the list. Picking a query, the search button and
 * the IME search action each call the model and then close the popup.
 */
package com.ixnotor.core.search_popup

import android.graphics.Rect
import android.text.InputFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
import android.view.inputmethod.EditorInfo
import android.widget.PopupWindow
import android.widget.PopupWindow.INPUT_METHOD_NEEDED
import com.ixnotor.core.ModelObserver
import com.ixnotor.core.databinding.CorePopupPostSearchBinding
import com.ixnotor.core.util.setPaddingTop
import com.ixnotor.core.util.showKeyboard

class UdSearchPopup(
    private val anchor: View,
    private val searchItem: UdSearchPopupModel,
) : ModelObserver<UdSearchPopupModel>, UdSearchAdapter.ClickListener {

    /**
     * This is read only inside show, like queryMaxLength, so set it before calling show.
     */
    var hint: String? = null

    // максимально допустимая длина запроса (-1 - любая длина)
    var queryMaxLength: Int = -1

    var onDismissListener: (() -> Unit)? = null
    var onQueryChangeListener: ((query: String) -> Unit)? = null

    private val adapter = UdSearchAdapter()
    private var popup: PopupWindow? = null
    /**
     * This is set in show and kept after dismiss. Removing the observer on dismiss stops any
     * further writes to these views.
     */
    private var binding: CorePopupPostSearchBinding? = null

    init {
        adapter.clickListener = this
    }

    fun show() {
        val context = anchor.context

        val anchorLocation = IntArray(2)
        anchor.getLocationOnScreen(anchorLocation)

        val rect = Rect()
        anchor.getWindowVisibleDisplayFrame(rect)

        val binding = CorePopupPostSearchBinding.inflate(LayoutInflater.from(context)).also {
            // содержимое попапа начинается на уровне якоря
            it.root.setPaddingTop(anchorLocation[1] - rect.top)
            it.btnClear.setOnClickListener { _ ->
                it.textField.setEditorText("", true)
            }
            // Taps on the padding or other empty root area close the popup. Children with their
            // own click handlers consume their taps first.
            it.root.setOnClickListener {
                dismiss()
            }
            it.btnSearch.setOnClickListener {
                searchItem.search()
                dismiss()
            }
            it.recyclerView.adapter = adapter
            it.recyclerView.addItemDecoration(UdSearchItemDecoration(context))
            it.textField.hint = hint
            it.textField.setOnEditorTextChangedListener { text, uiAction ->
                if (text.isNotEmpty()) {
                    it.btnClear.visibility = View.VISIBLE
                } else {
                    it.btnClear.visibility = View.GONE
                }

                // Only changes flagged as user actions reach the model. When onModelChanged writes
                // the query back without that flag, it is not posted again.
                if (uiAction) {
                    searchItem.postQuery(text)
                    onQueryChangeListener?.invoke(text)
                }
            }
            it.textField.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchItem.search()
                    dismiss()
                }
                // Returning false leaves the default editor action handling in place even after a
                // search.
                false
            }

            // Дополняем фильтр ограничения максимальной длины.
            if (queryMaxLength != -1) {
                it.textField.also { editText ->
                    editText.filters = editText.filters + InputFilter.LengthFilter(queryMaxLength)
                }
            }
        }
        this.binding = binding

        // The observer is added before setPopupVisible, so any notification that call sends
        // reaches this popup.
        searchItem.addObserver(this)
        searchItem.setPopupVisible()

        // Focusable lets the text field receive keyboard input. MATCH_PARENT in both directions
        // makes the root cover the screen.
        popup = PopupWindow(binding.root, MATCH_PARENT, MATCH_PARENT, true).apply {
            inputMethodMode = INPUT_METHOD_NEEDED
            softInputMode = (SOFT_INPUT_STATE_VISIBLE or SOFT_INPUT_ADJUST_RESIZE)
            // This runs on every dismissal path, including back, root taps and the search actions,
            // so cleanup is not repeated elsewhere.
            setOnDismissListener {
                searchItem.setPopupHidden()
                searchItem.removeObserver(this@UdSearchPopup)
                onDismissListener?.invoke()
            }
        }

        popup?.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0)

        binding.textField.showKeyboard()
    }

    fun dismiss() {
        popup?.dismiss()
    }

    override fun onModelChanged(model: UdSearchPopupModel) {
        // Updates that arrive before show has created the views are ignored.
        val binding = binding ?: return
        binding.btnClear.visibility = if (model.query.isNotEmpty()) View.VISIBLE else View.GONE
        adapter.setItems(model.searchPreviewItems)
        binding.textField.setEditorText(model.query)
    }

    override fun onQueryClick(item: UdSearchPopupModel.QueryItem) {
        searchItem.search(item.text.toString())
        dismiss()
    }

    override fun onDeleteQueryClick(item: UdSearchPopupModel.QueryItem) {
        // The popup stays open here, so the model's updated list can replace the deleted row.
        searchItem.deleteQuery(item)
    }

    override fun onUserClick(item: UdSearchPopupModel.UserItem) {
        searchItem.showUserProfile(item.uidProfile)
        dismiss()
    }
}
