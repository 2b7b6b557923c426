/*
 * Shows the settings section list as a RecyclerView of mixed rows: a search bar, sections, search
 * results and a version line. setItems replaces the whole list, and getItemViewType maps each
 * item's class to a constant. onCreateViewHolder maps that constant to a holder, and
 * onBindViewHolder hands the item to the holder's bind, which casts it back. Clicks on section and
 * result rows navigate through the context when it implements SettingsNavigator. Search text goes
 * to the callback of the bound SectionSearchItem.
 */
package com.ixnotor.settings.section_list

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixnotor.core.util.afterTextChanged
import com.ixnotor.core.util.hideKeyboard
import com.ixnotor.core.util.inflate
import com.ixnotor.core.util.showKeyboard
import com.ixnotor.settings.R
import com.ixnotor.settings.SettingsNavigator
import com.ixnotor.settings.databinding.SettingsItemSectionBinding
import com.ixnotor.settings.databinding.SettingsItemSectionSearchBinding

class SectionListAdapter : RecyclerView.Adapter<SectionListAdapter.ItemViewHolder>() {

    /**
     * Holds items of the four row classes in display order; any other class makes getItemViewType
     * throw.
     */
    private val items = mutableListOf<Any>()

    fun setItems(list: List<Any>) {
        this.items.clear()
        this.items.addAll(list)
        // Every row is rebound, since no per-item change is computed.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is SectionSearchItem -> ITEM_SEARCH
            is SectionItem -> ITEM_SECTION
            is SectionSearchResultItem -> ITEM_SEARCH_RESULT
            is SectionVersionItem -> ITEM_VERSION
            else -> throw IllegalArgumentException()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return when (viewType) {
            ITEM_SEARCH -> SearchViewHolder(parent)
            ITEM_SECTION -> SectionViewHolder(parent)
            ITEM_SEARCH_RESULT -> SearchResultViewHolder(parent)
            ITEM_VERSION -> VersionViewHolder(parent)
            else -> throw IllegalArgumentException()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    class SearchViewHolder(parent: ViewGroup) : ItemViewHolder(parent.inflate(R.layout.settings_item_section_search)) {

        private val binding = SettingsItemSectionSearchBinding.bind(itemView)

        /**
         * Null until bind; the listeners set in init read it on each event, so text changes before
         * bind trigger no search.
         */
        private var searchItem: SectionSearchItem? = null

        init {

            binding.btnSearch.setOnClickListener {
                binding.searchBox.visibility =
                    if (binding.searchBox.visibility != View.VISIBLE) View.VISIBLE else View.GONE
                if (binding.searchBox.visibility == View.VISIBLE) {
                    binding.searchField.showKeyboard()
                } else {
                    binding.searchField.hideKeyboard()
                }
            }

            binding.searchField.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    binding.searchField.hideKeyboard()
                }
                // Returning false leaves the action to the default editor handling after the
                // keyboard is hidden.
                false
            }

            binding.searchField.afterTextChanged { text ->
                binding.btnClearSeach.visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
                // Each change, including clearing, passes the full current text to the bound
                // search callback.
                searchItem?.search?.invoke(text)
            }

            binding.btnClearSeach.setOnClickListener {
                // Clearing fires the text listener, which hides this button and searches with an
                // empty string.
                binding.searchField.setText("")
                binding.searchField.showKeyboard()
            }
            // Re-setting the current text fires the text listener once, so the clear button
            // matches the initial contents; searchItem is still null, so no search runs.
            binding.searchField.setText(binding.searchField.text)
        }

        override fun bind(item: Any) {
            searchItem = item as SectionSearchItem
        }
    }

    class SectionViewHolder(parent: ViewGroup) : ItemViewHolder(parent.inflate(R.layout.settings_item_section)) {

        private val binding = SettingsItemSectionBinding.bind(itemView)

        private lateinit var section: SectionItem

        init {
            // section is lateinit but is set in bind before the row can be clicked.
            binding.content.setOnClickListener {
                if (section.url == "/settings/tech") {
                    navigator?.showTechFeaturesScreen()
                } else if (section.url == "/settings/swipes") {
                    // swipes section opens nothing
                } else {
                    navigator?.showSettingsTabsScreen(section.url)
                }
            }
        }

        /**
         * Null when the context does not implement SettingsNavigator, in which case clicks do
         * nothing.
         */
        private val navigator: SettingsNavigator?
            get() = itemView.context as? SettingsNavigator

        override fun bind(item: Any) {
            section = item as SectionItem
            binding.icon.setImageResource(getIconRes(section.icon))
            binding.title.text = section.title
            binding.description.text = section.descr
        }

        /**
         * Hyphens become underscores, so "dark-mode" looks up drawable dark_mode; getIdentifier
         * returns 0 when no drawable has that name.
         */
        private fun getIconRes(name: String): Int {
            val context = itemView.context
            return context.resources.getIdentifier(name.replace('-', '_'), "drawable", context.packageName)
        }
    }

    class VersionViewHolder(parent: ViewGroup) : ItemViewHolder(parent.inflate(R.layout.settings_item_section_version)) {

        override fun bind(item: Any) {
            val version = item as SectionVersionItem
            (itemView as TextView).apply {
                text = version.version
            }
        }
    }

    class SearchResultViewHolder(parent: ViewGroup) : ItemViewHolder(parent.inflate(R.layout.settings_item_section_search_result)) {

        private lateinit var item: SectionSearchResultItem

        private val textView: TextView = itemView.findViewById(R.id.content)

        init {
            // Opens the tabs screen at the result's link, read from the item bound last.
            itemView.setOnClickListener { v ->
                (v!!.context as? SettingsNavigator)?.showSettingsTabsScreen(item.link)
            }
        }

        override fun bind(item: Any) {
            this.item = item as SectionSearchResultItem
            textView.text = this.item.title
        }
    }

    abstract class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Receives items as Any; each subclass casts to the class that getItemViewType matched to
         * its view type.
         */
        abstract fun bind(item: Any)
    }

    companion object {
        const val ITEM_SEARCH: Int = 1
        const val ITEM_SECTION: Int = 0
        const val ITEM_SEARCH_RESULT: Int = 2
        const val ITEM_VERSION: Int = 3
    }
}
