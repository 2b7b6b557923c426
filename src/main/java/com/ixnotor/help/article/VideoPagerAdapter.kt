/*
 * Feeds a ViewPager2 with one FloatVideoView page per video item. The list is replaced wholesale
 * through setItems. Every page is bound to the single player helper held in floatVideoPlayer.
 */
package com.ixnotor.help.article

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixnotor.core.util.inflate
import com.ixnotor.core.video_player.FloatVideoPlayerHelper
import com.ixnotor.core.video_player.FloatVideoView
import com.ixnotor.help.R

class VideoPagerAdapter : RecyclerView.Adapter<VideoPagerAdapter.ItemViewHolder>() {

    var floatVideoPlayer: FloatVideoPlayerHelper? = null

    private val items = mutableListOf<FloatVideoView.Item>()

    fun setItems(list: List<FloatVideoView.Item>) {
        items.clear()
        items.addAll(list)
        // Full refresh, because the whole list is swapped rather than diffed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(parent)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Inner class, so bind reads the adapter's current floatVideoPlayer. A page bound before it is
     * set gets null.
     */
    inner class ItemViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(parent.inflate(R.layout.help_item_pager_video)) {

        fun bind(item: FloatVideoView.Item) {
            itemView.run {
                // The inflated layout's root must be a FloatVideoView, or this cast throws.
                this as FloatVideoView
                this.item = item
                videoPlayerHelper = floatVideoPlayer
            }
        }
    }
}
