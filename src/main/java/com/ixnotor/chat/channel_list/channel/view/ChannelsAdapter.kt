/*
 * Shows chat channels in a RecyclerView: each row has an avatar or saved-messages icon, the
 * partner name, a preview of the last message or draft, its time, a read status, an unread count
 * and a marker for the selected channel. The adapter holds the list and the selected id, and a
 * change to either rebinds every row. Each view holder binds in a fixed order: base fields first,
 * then the last-message text, then a file or template label over it, then the draft, which
 * overrides the preview. Row clicks go to onItemClickListener, and when a row's visibility marker
 * becomes visible, the bound channel's loadNextPage callback runs.
 */
package com.ixnotor.chat.channel_list.channel.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.ixnotor.chat.R
import com.ixnotor.chat.databinding.ChatItemChannelBinding
import com.ixnotor.chat.model.ChatInfo
import com.ixnotor.chat.model.MessageObject
import com.ixnotor.chat.util.BaseViewHolder
import com.ixnotor.core.ui.loadAvatar
import com.ixnotor.core.util.hide
import com.ixnotor.core.util.inflate
import com.ixnotor.core.util.intoOneLine
import com.ixnotor.core.util.show
import com.ixnotor.data.prefs.AppPreferences
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ChannelsAdapter : RecyclerView.Adapter<BaseViewHolder<ChatInfo.Channel>>(),
    KoinComponent {

    /**
     * Id of the channel whose row shows the selected marker; onBindViewHolder compares it with
     * each channel's id.
     */
    private var selectedChannelId: Long = 0L
    /**
     * Resolved lazily through Koin and read only when a template message is bound, to compare its
     * name with the configured special-offer template name.
     */
    private val preferences by inject<AppPreferences>()

    fun setSelectedChannelById(id: Long) {
        // Selecting the same channel again skips the full rebind.
        if (selectedChannelId == id) return
        selectedChannelId = id
        notifyDataSetChanged()
    }

    var items: List<ChatInfo.Channel> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            // This is a reference check, not an equality check: a new list with equal contents
            // still rebinds every row, but assigning the same instance again does nothing.
            if (field === value)
                return
            field = value
            notifyDataSetChanged()
        }

    /**
     * Receives the adapter position and the channel at that position when the click happens.
     */
    var onItemClickListener: ((position: Int, channel: ChatInfo.Channel) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ChatInfo.Channel> {
        return ChannelViewHolder(parent.inflate(R.layout.chat_item_channel))
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ChatInfo.Channel>, position: Int) {
        val channel = items[position]
        // bindItem runs before setSelected. The cast holds because onCreateViewHolder only creates
        // ChannelViewHolder.
        holder.bindItem(channel)
        (holder as ChannelViewHolder).setSelected(channel.id == selectedChannelId)
    }

    override fun getItemCount() = items.size


    /**
     * Declared inner so it can read the adapter's items, onItemClickListener and preferences.
     */
    inner class ChannelViewHolder(itemView: View) : BaseViewHolder<ChatInfo.Channel>(itemView) {

        private val binding = ChatItemChannelBinding.bind(itemView)

        /**
         * Default is used for normal previews and drafts, red for previews of inactive messages,
         * and blue for file and template labels.
         */
        private val textColorDefault = Color.parseColor("#757575")
        private val textColorRed = Color.parseColor("#C44512")
        private val textColorBlue = Color.parseColor("#1582D8")

        private var fileIconsEnabled = false
        /**
         * Holds the last channel passed to bindItem. The visibility listener reads it, so after
         * recycling it refers to the newly bound channel, and before the first bind it is null.
         */
        var channel: ChatInfo.Channel? = null

        init {
            binding.root.setOnClickListener {
                // bindingAdapterPosition can be -1 or out of range during updates, and the range
                // check ignores such clicks instead of indexing outside the list.
                val pos = bindingAdapterPosition
                if (pos in items.indices)
                    onItemClickListener?.invoke(pos, items[pos])
            }

            // When the marker's window becomes visible, the bound channel is asked to load its
            // next page, if it has a loader.
            binding.visibilityMarker.setOnWindowVisibilityChangedListener { visible ->
                if (visible)
                    channel?.apply {
                        loadNextPage?.invoke()
                    }
            }
        }

        fun setSelected(selected: Boolean) {
            binding.ivSelected.visibility = if (selected) View.VISIBLE else View.GONE
        }

        override fun bindItem(item: ChatInfo.Channel) {
            channel = item

            binding.inactive.visibility = if (item.isActive) View.GONE else View.VISIBLE

            // Hidden first so a recycled row does not keep an earlier thumbnail; setContentFile
            // shows it again only when there is an icon URL.
            binding.ivThumb.hide()

            if (item.isSavedMessages) {
                binding.ivSavedMessages.show()
                // INVISIBLE keeps the avatar's layout space, unlike hide elsewhere.
                binding.ivAvatar.visibility = View.INVISIBLE
                binding.ivStatusOnline.hide()
            } else {
                binding.ivSavedMessages.hide()
                binding.ivAvatar.show()
                binding.ivAvatar.loadAvatar(item.partner.avatarUrl)
                binding.ivStatusOnline.visibility = if (item.partner.isOnline) View.VISIBLE else View.GONE
            }

            binding.tvName.text = item.partner.fullname

            // Clears a file icon left from an earlier bind, since only setContentFile sets one.
            binding.tvMessage.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

            // The text preview is set first. A file message may then replace it with a type label,
            // and a type 5 message with a template label. With no last message, the preview, time
            // and read status are cleared.
            item.lastMessage?.apply {
                setContentText(this)
                if (contentIsFile)
                    setContentFile(this)
                // type 5: template-based message
                else if (type == 5)
                    setContentJson(this)
            } ?: setEmptyContent()

            // Runs last, so a draft overrides the preview, the time and the read status set from
            // the last message.
            item.draft?.apply { setDraft(this) }

            binding.tvUnreadCount.text = item.cntUnread.toString()
            // For example, cntUnread 0 hides the badge and 3 shows "3".
            binding.tvUnreadCount.visibility = if (item.cntUnread > 0) View.VISIBLE else View.GONE
        }

        private fun setEmptyContent() {
            binding.tvDraft.hide()
            binding.ivThumb.hide()
            binding.tvMessage.text = null
            binding.tvMessageTime.text = null
            binding.ivReadStatus.hide()
        }

        private fun setContentText(message: MessageObject) {
            binding.tvDraft.hide()
            binding.ivThumb.hide()

            binding.tvMessage.text = message.text?.intoOneLine()
            binding.tvMessage.setTextColor(if (message.isActive) textColorDefault else textColorRed)

            binding.tvMessageTime.text = message.timeFormatted

            // The drawable is set for every message, but it is only visible on own messages.
            binding.ivReadStatus.visibility = if (message.isOwn) View.VISIBLE else View.GONE
            binding.ivReadStatus.setImageResource(if (message.isRead) com.ixnotor.core.R.drawable.ic_status_read else com.ixnotor.core.R.drawable.ic_status_unread)
        }

        private fun setContentFile(message: MessageObject) {
            binding.tvDraft.hide()
            binding.ivThumb.hide()

            // Coil loads the thumbnail asynchronously, and only when the message has a cropped
            // square icon URL.
            message.croppedSquareIconUrl?.also {
                binding.ivThumb.show()
                Coil.imageLoader(binding.ivThumb.context).enqueue(
                    ImageRequest.Builder(binding.ivThumb.context).data(it).target(binding.ivThumb).build()
                )
            }

            // With no caption, the label comes from the type: 1 gives "Photo", 2 "Video", 3 voice
            // or audio, 4 the original file name, and any other type gives null text.
            if (message.text.isNullOrEmpty()) {
                val text = when (message.type) {
                    1 -> "Photo"
                    2 -> "Video"
                    3 -> if (message.isVoiceMessage) "Voice message" else "Audio"
                    4 -> message.fileClientOriginalName
                    else -> null
                }
                binding.tvMessage.text = text
                binding.tvMessage.setTextColor(textColorBlue)
            } else {
                if (fileIconsEnabled) {
                    val iconRes = when (message.type) {
                        3 -> if (message.isVoiceMessage) com.ixnotor.core.R.drawable.ic_baseline_mic_18 else com.ixnotor.core.R.drawable.ic_baseline_headset_18
                        4 -> com.ixnotor.core.R.drawable.baseline_attach_file_black_18dp
                        else -> 0
                    }
                    if (iconRes != 0)
                        ContextCompat.getDrawable(itemView.context, iconRes)?.apply {
                            binding.tvMessage.setCompoundDrawablesWithIntrinsicBounds(this, null, null, null)
                        }
                }
            }
        }

        private fun setContentJson(message: MessageObject) {
            // With no parsed template this returns early, leaving the text preview from
            // setContentText.
            val template = message.jsonTemplate ?: return
            binding.tvDraft.hide()
            binding.ivThumb.hide()

            // If the app init data or any step of the constants chain is null, template.name is
            // compared with null, so the label is "Special message" unless the name is also null.
            binding.tvMessage.text = if (template.name == preferences.appInitData?.constants?.chat?.templateNameSpecialOffer)
                "Special offer"
            else
                "Special message"
            binding.tvMessage.setTextColor(textColorBlue)
        }

        private fun setDraft(draft: ChatInfo.Draft) {
            binding.tvDraft.show()
            // The draft label becomes visible and the draft text is flattened to one line.
            binding.tvMessage.text = draft.text.intoOneLine()
            binding.tvMessage.setTextColor(textColorDefault)
            binding.tvMessageTime.text = draft.timeFormatted
            binding.ivReadStatus.hide()
            binding.ivThumb.hide()
        }
    }
}
