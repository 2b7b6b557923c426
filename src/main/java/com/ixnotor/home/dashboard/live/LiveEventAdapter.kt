/*
 * Shows the dashboard's live events as a list of rows, each with an avatar, an online dot, a
 * description and a date. The adapter diffs submitted lists by event id and binds each row through
 * ItemViewHolder. A row tap reads the row's current event and routes by its type to a
 * HomeNavigator screen. Events flagged isNew get a blue highlight that fades out once, after which
 * the flag is cleared.
 */
package com.ixnotor.home.dashboard.live

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixnotor.core.ui.loadAvatar
import com.ixnotor.core.util.inflate
import com.ixnotor.data.dashboard.model.IxnotorLiveEvent
import com.ixnotor.home.HomeNavigator
import com.ixnotor.home.R
import com.ixnotor.home.databinding.HomeItemLiveEventBinding
import org.koin.core.component.KoinComponent

internal class LiveEventAdapter : ListAdapter<IxnotorLiveEvent, LiveEventAdapter.ItemViewHolder>(callback), KoinComponent {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val holder = ItemViewHolder(parent)
        // The listener is attached once per holder, so it looks up the item at tap time through
        // bindingAdapterPosition instead of capturing one at bind time.
        holder.binding.clickArea.setOnClickListener { view ->
            val navigator = view.context as? HomeNavigator
            // runCatching swallows failures such as getItem(-1) when the row is being removed and
            // has no adapter position.
            runCatching {
                with(getItem(holder.bindingAdapterPosition)) {
                    when (type) {
                        "bought", "recommend" -> navigator?.showProfile(getLinkUid().orEmpty(), "")
                        "forum_post", "forum_comment", "forum_like" -> getLinkId()?.let { navigator?.showForumPost(it) }
                        "wts_sell" -> navigator?.navigate("/solodeals/${getLinkId()}-${getLinkUid()}")
                        else -> navigator?.showProfile(user?.uidProfile.orEmpty(), "")
                    }
                }
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    internal class ItemViewHolder(
        parent: ViewGroup,
    ) : RecyclerView.ViewHolder(parent.inflate(R.layout.home_item_live_event)) {

        val binding = HomeItemLiveEventBinding.bind(itemView)

        /**
         * Rebinding the same event after a scroll does not replay the highlight, because isNew is
         * cleared on the first bind.
         */
        fun bind(item: IxnotorLiveEvent) {
            if (item.isNew) startAnimation()
            item.isNew = false
            // Private events stay visible but ignore taps.
            binding.clickArea.isClickable = !item.isPrivacy
            binding.avatar.loadAvatar(item.user?.avatarUrl)
            binding.online.visibility = if (item.user?.isOnline == true) View.VISIBLE else View.GONE
            binding.description.text = item.description
            binding.date.text = item.dateFormatted
        }

        // Highlights a newly arrived event, then fades the highlight out
        private fun startAnimation() {

            // The starting alpha is 51 out of 255, about a fifth of full opacity.
            itemView.setBackgroundColor(
                Color.argb(
                    51,
                    42,
                    115,
                    225
                )
            )

            // The alpha falls from 51 to 0. With the default interpolator, at 750 ms into the fade
            // the fraction is 0.5, giving an alpha of about 25.
            val animator = ValueAnimator.ofInt(51, 0)
            // The highlight holds for 3 seconds before fading, so the full effect lasts 4.5
            // seconds.
            animator.startDelay = 3000L
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {}

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            animator.addUpdateListener { valueAnimator ->
                itemView.setBackgroundColor(
                    Color.argb(
                        valueAnimator.animatedValue as Int,
                        42,
                        115,
                        225
                    )
                )
            }
            animator.duration = 1500
            animator.start()
        }
    }

    private companion object {
        /**
         * Rows that share an id count as the same event; full equality then decides whether the
         * row is rebound.
         */
        val callback = object : DiffUtil.ItemCallback<IxnotorLiveEvent>() {

            override fun areItemsTheSame(oldItem: IxnotorLiveEvent, newItem: IxnotorLiveEvent): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: IxnotorLiveEvent, newItem: IxnotorLiveEvent): Boolean {
                return oldItem == newItem
            }
        }
    }
}
