/*
 * Renders a mixed list of plain objects in a RecyclerView, turning each item's runtime class into
 * a view-type constant and a matching view holder. setItems swaps the whole list. getItemViewType
 * picks the constant by class, onCreateViewHolder builds the holder for it, and onBindViewHolder
 * hands the raw item to that holder's bind, which casts it back. The two when-expressions must
 * stay in step: an item class with no constant, or a constant with no holder, throws
 * IllegalArgumentException.
 */
package com.ixnotor.wts.view

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixnotor.core.util.inflate
import com.ixnotor.payment.wts.SoloDealForm
import com.ixnotor.payment.wts.SoloDealFormView
import com.ixnotor.wts.R
import com.ixnotor.wts.databinding.WtsItemCreatePostBinding
import com.ixnotor.wts.databinding.WtsItemNoPostsBinding
import com.ixnotor.wts.model.ItemCreatePost
import com.ixnotor.wts.model.ItemNiches
import com.ixnotor.wts.model.ItemNoPosts
import com.ixnotor.wts.model.ItemPost
import com.ixnotor.wts.model.ItemPostSection
import com.ixnotor.wts.model.ItemSearch
import com.ixnotor.wts.view.niches.NichesItemView
import com.ixnotor.wts.view.post.PostItemView
import com.ixnotor.wts.view.search.SearchItemView

class SoloDealsAdapter : RecyclerView.Adapter<SoloDealsAdapter.BaseViewHolder>() {

    companion object {

        const val ITEM_POST = 0
        const val ITEM_SECTION = 1
        const val ITEM_NICHES = 2
        const val ITEM_SEARCH = 3
        const val ITEM_CREATE_POST = 4
        const val ITEM_NO_POSTS = 5
        const val ITEM_FORM = 6

    }

    /**
     * Starts empty, so getItemCount returns 0 until setItems is called.
     */
    private var items = emptyList<Any>()

    /**
     * Items reach holders untyped; each subclass casts to the class its view type was chosen for,
     * so a mismatch fails with ClassCastException.
     */
    abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: Any)
    }

    /**
     * bind casts itemView, so the root view of this layout has to be a PostItemView.
     */
    class PostViewHolder(parent: ViewGroup) :
        BaseViewHolder(parent.inflate(R.layout.wts_item_post)) {
        override fun bind(item: Any) {
            (itemView as PostItemView).item = item as ItemPost
        }
    }

    class SectionViewHolder(parent: ViewGroup) :
        BaseViewHolder(parent.inflate(R.layout.wts_item_section)) {
        override fun bind(item: Any) {
            (itemView as TextView).text = (item as ItemPostSection).data
        }
    }

    class NichesViewHolder(parent: ViewGroup) :
        BaseViewHolder(parent.inflate(R.layout.wts_item_niches)) {
        override fun bind(item: Any) {
            (itemView as NichesItemView).item = (item as ItemNiches)
        }
    }

    class SearchViewHolder(parent: ViewGroup) :
        BaseViewHolder(parent.inflate(R.layout.wts_item_search)) {
        override fun bind(item: Any) {
            (itemView as SearchItemView).item = item as ItemSearch
        }
    }

    class CreatePostViewHolder(parent: ViewGroup) :
        BaseViewHolder(parent.inflate(R.layout.wts_item_create_post)) {

        /**
         * Remembers the last bound item so the click listener, set once in init, acts on whatever
         * item this reused holder shows now.
         */
        private var item: ItemCreatePost? = null
        private val binding = WtsItemCreatePostBinding.bind(itemView)

        init {
            binding.root.setOnClickListener {
                // Tapping before any bind finds item null and does nothing.
                item?.model?.createPost()
            }
        }

        override fun bind(item: Any) {
            this.item = item as ItemCreatePost
            binding.root.text = this.item?.data
        }
    }

    class NoPostsViewHolder(parent: ViewGroup) :
        BaseViewHolder(parent.inflate(R.layout.wts_item_no_posts)) {

        private val binding = WtsItemNoPostsBinding.bind(itemView)

        override fun bind(item: Any) {
            binding.noPosts.text = (item as ItemNoPosts).data
        }
    }

    class FormViewHolder(parent: ViewGroup) :
        BaseViewHolder(parent.inflate(R.layout.wts_item_form)) {

        private val formView: SoloDealFormView = itemView.findViewById(R.id.soloDealForm)

        init {
            // Done once at creation rather than in bind, because a reused holder keeps this
            // setting.
            formView.setDividerVisible(false)
        }

        override fun bind(item: Any) {
            formView.model = item as SoloDealForm
        }
    }

    fun setItems(list: List<Any>) {
        // Only compares references: passing the same list instance again, even after changing it
        // in place, skips the refresh, while a new list with equal contents still triggers one.
        if (items === list) return
        items = list
        // Every row is rebound, with no per-item change animations.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Branches are tried in order and the first match wins, so an item matching several
        // classes gets the earliest type.
        return when (items[position]) {
            is ItemPost -> ITEM_POST
            is ItemPostSection -> ITEM_SECTION
            is ItemNiches -> ITEM_NICHES
            is ItemSearch -> ITEM_SEARCH
            is ItemCreatePost -> ITEM_CREATE_POST
            is ItemNoPosts -> ITEM_NO_POSTS
            is SoloDealForm -> ITEM_FORM
            else -> throw IllegalArgumentException()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            ITEM_POST -> PostViewHolder(parent)
            ITEM_SECTION -> SectionViewHolder(parent)
            ITEM_NICHES -> NichesViewHolder(parent)
            ITEM_SEARCH -> SearchViewHolder(parent)
            ITEM_CREATE_POST -> CreatePostViewHolder(parent)
            ITEM_NO_POSTS -> NoPostsViewHolder(parent)
            ITEM_FORM -> FormViewHolder(parent)
            else -> throw IllegalArgumentException()
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The holder's class matches the item's class because RecyclerView creates and reuses
        // holders by the type getItemViewType returned for this position.
        holder.bind(items[position])
    }
}
