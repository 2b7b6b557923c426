/*
 * Lists chat restrictions, with each row showing its formatted description and, only for newbie
 * restrictions, a remove button. Tapping that button asks the hosting context, when it is a
 * ChatNavigator, to show limited functionality; any other context ignores the tap.
 */
package com.ixnotor.chat.chat

import android.view.View
import android.view.ViewGroup

import com.ixnotor.chat.ChatNavigator
import com.ixnotor.chat.R
import com.ixnotor.chat.databinding.ChatItemRestrictionBinding
import com.ixnotor.chat.model.ChatInfo
import com.ixnotor.chat.util.BaseRecyclerAdapter
import com.ixnotor.chat.util.BaseViewHolder
import com.ixnotor.core.util.inflate

class RestrictionsAdapter :
    BaseRecyclerAdapter<ChatInfo.Restriction, BaseViewHolder<ChatInfo.Restriction>>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ChatInfo.Restriction> {

        return ViewHolder(parent.inflate(R.layout.chat_item_restriction))
    }

    class ViewHolder(itemView: View) : BaseViewHolder<ChatInfo.Restriction>(itemView) {

        private val binding: ChatItemRestrictionBinding = ChatItemRestrictionBinding.bind(itemView)

        init {
            // The listener is set once per holder rather than on each bind, because it does not
            // depend on the bound item.
            binding.btnRemoveRestriction.setOnClickListener { v ->
                (v.context as? ChatNavigator)?.showLimitedFunctionality()
            }
        }

        override fun bindItem(item: ChatInfo.Restriction) {
            // takeIf yields null when isNewbie is false, so the fallback hides the button.
            binding.btnRemoveRestriction.visibility = View.VISIBLE.takeIf { item.isNewbie }
                ?: View.GONE
            binding.tvDescription.text = item.formattedDescription
        }
    }
}
