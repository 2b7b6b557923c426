/*
 * Binds a list of User objects to rows that show a name, an avatar and a seller rating text.
 * setItems swaps in a new list and refreshes every row. Each row's click looks up its current
 * position to find the user and passes that user to onItemClickListener.
 */
package com.ixnotor.profile.profile_history

import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixnotor.core.ui.UdColors
import com.ixnotor.core.ui.loadAvatar
import com.ixnotor.core.util.inflate
import com.ixnotor.data.user.data_source.model.User
import com.ixnotor.profile.R
import com.ixnotor.profile.databinding.ProfileItemUserBinding

class ProfileUserAdapter: RecyclerView.Adapter<ProfileUserAdapter.ViewHolder>() {

    var onItemClickListener: ((User)->Unit)? = null

    private var items = listOf<User>()

    fun setItems(list: List<User>){
        // Only a different list instance triggers a full refresh; passing the same instance again
        // does nothing.
        if (this.items === list) return
        this.items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val vh = ViewHolder(parent)
        vh.itemView.setOnClickListener {
            // The position is read at click time because holders are reused. An unbound holder
            // gives NO_POSITION, getOrNull then returns null, and the tap is ignored.
            val position = vh.bindingAdapterPosition
            val item = items.getOrNull(position)
            if (item != null){
                onItemClickListener?.invoke(item)
            }
        }
        return vh
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        items.getOrNull(position)?.let { holder.bind(it) }
    }

    class ViewHolder(parent: ViewGroup): RecyclerView.ViewHolder(parent.inflate(R.layout.profile_item_user)) {

        val binding = ProfileItemUserBinding.bind(itemView)

        fun bind(user: User){
            binding.tvUserName.text = user.fullname
            binding.ivAvatar.loadAvatar(user.avatarUrl)
            // Missing ratings count as 0. Example: success 12 and fail 3 give "12 / 3", while fail
            // 0 gives just "12".
            val success = user.ratings?.seller?.success ?: 0
            val fail = user.ratings?.seller?.fail ?: 0

            val sb = SpannableStringBuilder()
            sb.append(success.toString())
            if (fail > 0){
                sb.append(" / ")
                sb.append(fail.toString())
            }
            // Green covers the success count and the slash, or the whole text if there is no slash
            val index = sb.indexOf("/").let { if (it < 0) sb.length else it + 1 }
            sb.setSpan(ForegroundColorSpan(UdColors.green), 0, index, 0)

            binding.tvLikes.text = sb
        }
    }
}
