package com.ixnotor.chat.channel_list.search.ui

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import com.ixnotor.chat.databinding.ChatSearchBoxBinding

/**
 * The search field of the channel list: typing reports the query, the clear button empties it,
 * and its menu offers "Mark all as read".
 */
class ChatSearchBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    interface Listener {
        fun onInputEnabled(isEnabled: Boolean)
        fun onQueryChanged(query: String)
        fun onMarkAllAsRead()
    }

    private var listener: Listener? = null
    private lateinit var binding: ChatSearchBoxBinding

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ChatSearchBoxBinding.bind(this)
        binding.searchInput.doAfterTextChanged { listener?.onQueryChanged(it?.toString().orEmpty()) }
        // Only a focus that turns the search on is reported: enabling clears the query, so a
        // refocus while searching must not.
        binding.searchInput.setOnFocusChangeListener { _, hasFocus -> if (hasFocus && binding.overlay.isVisible) listener?.onInputEnabled(true) }
        binding.btnClearSearchInput.setOnClickListener { binding.searchInput.text.clear() }
        binding.overlay.setOnClickListener { setInputEnabled(true, true) }
        binding.btnSearchMenu.setOnClickListener { anchor ->
            PopupMenu(context, anchor).apply {
                menu.add("Mark all as read").setOnMenuItemClickListener { listener?.onMarkAllAsRead(); true }
            }.show()
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setQuery(query: String) {
        if (binding.searchInput.text.toString() != query) binding.searchInput.setText(query)
    }

    /**
     * Focuses the field and opens the keyboard, or clears focus and hides it; notify tells the
     * listener, so a change made by the model itself is not reported back.
     */
    fun setInputEnabled(isEnabled: Boolean, notify: Boolean) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (isEnabled && !binding.searchInput.hasFocus()) {
            binding.searchInput.requestFocus()
            imm.showSoftInput(binding.searchInput, 0)
        } else if (!isEnabled && binding.searchInput.hasFocus()) {
            binding.searchInput.clearFocus()
            imm.hideSoftInputFromWindow(windowToken, 0)
        }
        binding.overlay.visibility = if (isEnabled) GONE else VISIBLE
        if (notify) listener?.onInputEnabled(isEnabled)
    }
}
