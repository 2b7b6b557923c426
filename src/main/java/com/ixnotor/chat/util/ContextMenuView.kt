/*
 * Shows a context menu for one chat message: a full-screen focusable popup window hosts this
 * frame, a DimView darkens the screen except for the message card's outline, and a small list of
 * actions is placed beside the card. Callers pass screen measurements first (status bar height,
 * toolbar and then audio controller, message container top, floating button), then call
 * setAnchorView, then show. applyItemView runs on the menu's first pre-draw so that its measured
 * size is known. The menu entries are rebuilt from the message's pending, error, type, ownership
 * and restriction state. Dismissal fades the menu and the dim, and only then closes the window,
 * fires the dismiss listener and restores the floating button.
 */
package com.ixnotor.chat.util

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.ixnotor.chat.R
import com.ixnotor.chat.databinding.ChatPopupMenuItemBinding
import com.ixnotor.chat.model.MessageObject
import com.ixnotor.chat.util.chat_cell.ChatItemView
import com.ixnotor.core.util.Dimension
import com.ixnotor.core.util.inflate
import com.ixnotor.core.util.show
import kotlin.math.max
import com.ixnotor.core.R as CoreR

class ContextMenuView : FrameLayout, DefaultLifecycleObserver {
    companion object {
        /**
         * Length in milliseconds of the menu fade-in in applyItemView and of the fade-out in
         * ContextMenuPopupWindow.dismiss.
         */
        const val ANIMATION_DURATION = 200L
    }

    /**
     * Set in setAnchorView and 0 until then; it is also 0 for the messages that updateMenuItems
     * offers Retry send for.
     */
    var messageId: Long = 0L
        private set

    /**
     * Subtracted from every screen y coordinate before that coordinate is used inside this view or
     * the DimView.
     */
    private var statusBarHeight = 0
    /**
     * Screen y of the toolbar's lower edge, possibly grown by setAudioControllerView; it becomes
     * the dim's top border.
     */
    private var toolbarBottom = 0
    private var messageContainerTop = 0
    private var onDismissListener: ((ContextMenuView) -> Unit)? = null
    private var fab: View? = null
    /**
     * Captured in setFab so that on dismiss the button is shown again only if it was visible
     * before show hid it.
     */
    private var fabWasVisible = false
    private var popup: View? = null
    private lateinit var dimView: DimView
    private var popupWindow: ContextMenuPopupWindow? = null
    private var x = 0
    private var y = 0
    private val adapter = Adapter()
    private var hasRestrictions: Boolean = false

    sealed class Item(val icon: Int, val title: String)
    class ItemReply : Item(CoreR.drawable.baseline_reply_black_24dp, "Reply")
    class ItemCopy : Item(CoreR.drawable.baseline_content_copy_black_24dp, "Copy")
    class ItemEdit : Item(CoreR.drawable.baseline_mode_black_24dp, "Edit")
    class ItemRetrySend : Item(CoreR.drawable.ic_baseline_retry_24, "Retry send")
    class ItemRetryReplace : Item(CoreR.drawable.ic_baseline_retry_24, "Retry replace")
    class ItemCancelReplace : Item(CoreR.drawable.ic_outline_cancel_24, "Cancel replace")
    class ItemDelete : Item(CoreR.drawable.baseline_delete_outline_black_24dp, "Delete")
    class ItemShare : Item(CoreR.drawable.outline_share_black_24dp, "Share")
    class ItemSave : Item(CoreR.drawable.baseline_download_white_24dp, "Save to Downloads")

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context) : this(context, null)

    /**
     * Closes the menu when an observed lifecycle owner pauses.
     */
    override fun onPause(owner: LifecycleOwner) {
        hide()
    }

    fun setOnItemClickListener(listener: (ContextMenuView, Item) -> Unit) = apply {
        // Wraps the listener so it also receives this menu view along with the tapped item.
        adapter.onItemClickListener = { listener(this, it) }
    }

    fun setOnDismissListener(listener: (ContextMenuView) -> Unit) = apply {
        onDismissListener = listener
    }

    fun setStatusBarHeight(height: Int) = apply {
        statusBarHeight = height
    }

    fun setFab(view: View) = apply {
        fab = view
        fabWasVisible = view.isVisible
    }

    fun setToolbarView(view: View) = apply {
        val poses = intArrayOf(0, 0)
        view.getLocationOnScreen(poses)
        // Overwrites any earlier value, so setAudioControllerView must be called after this to add
        // to it.
        toolbarBottom = poses[1] + view.height
    }

    fun setAudioControllerView(view: View) = apply {
        // A controller with a zero top margin, or with no margin params at all, adds its measured
        // height to the area above the dim; any other controller is made invisible instead.
        if (((view.layoutParams as? MarginLayoutParams)?.topMargin ?: 0) == 0) {
            toolbarBottom += view.measuredHeight
        } else {
            view.visibility = View.INVISIBLE
        }
    }

    fun setMessageContainerView(view: View) = apply {
        val poses = intArrayOf(0, 0)
        view.getLocationOnScreen(poses)
        messageContainerTop = poses[1]
    }

    fun setAnchorView(
        itemView: ChatItemView,
        dimView: DimView,
        message: MessageObject,
        hasRestrictions: Boolean
    ) = apply {
        // Stored before updateMenuItems below, which reads it.
        this.hasRestrictions = hasRestrictions
        messageId = message.id
        this.dimView = dimView
        // dimView is lateinit, so updateScrimView and applyItemView can only run after this
        // assignment.
        dimView.visibility = View.VISIBLE

        val popup = inflate(R.layout.chat_popup_menu)
        this.popup = popup
        // Deferring to pre-draw means popup.width and popup.height are already measured when
        // applyItemView positions the menu.
        popup?.doOnPreDraw {
            applyItemView(itemView)
        }
        this.popup!!.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        updateMenuItems(message)

        addView(this.popup)
    }

    /**
     * Re-applies the dim cut-out and the menu entries for a card whose position or message has
     * changed, redrawing the dim without replaying its show animation.
     */
    fun updateScrimView(itemView: ChatItemView) {
        val poses = intArrayOf(0, 0)
        itemView.getLocationOnScreen(poses)
        itemView.cardPath?.let {
            dimView.setClipPath(
                path = it,
                offsetY = poses[1].toFloat() - statusBarHeight
            )
            dimView.topBorder = toolbarBottom.toFloat() - statusBarHeight
            dimView.bottomBorder = messageContainerTop.toFloat() - statusBarHeight
            dimView.invalidate()
        }
        val message = itemView.message
        if (message != null) {
            updateMenuItems(message)
        }
    }

    internal fun applyItemView(itemView: ChatItemView) {
        val popup = popup ?: return
        val poses = intArrayOf(0, 0)
        itemView.getLocationOnScreen(poses)
        itemView.cardPath?.let {
            dimView.setClipPath(
                path = it,
                offsetY = poses[1].toFloat() - statusBarHeight
            )
            dimView.topBorder = toolbarBottom.toFloat() - statusBarHeight
            dimView.bottomBorder = messageContainerTop.toFloat() - statusBarHeight
            dimView.showAnim()
        }

        x = poses[0]
        y = max(poses[1], toolbarBottom) - statusBarHeight
        val w = popup.width
        val h = popup.height
        // The touch y in screen coordinates, read from the item's click_y tag; without that tag
        // the card's vertical center is used.
        val clickY = itemView.getTag(R.id.click_y) as? Float
            ?: (poses[1] + itemView.height / 2f)

        // Place the menu beside the message card, kept inside this view's bounds
        val cl = itemView.getCardLeft()
        val cr = itemView.getCardRight()
        // Own messages put the menu to the card's left and others to its right, overlapping the
        // card by 16dp in both cases. For example, with 16dp as 48px, an own card at cl=300 and a
        // 200px menu give left=148.
        val left = if (itemView.message?.isOwn == true) {
            cl - popup.width + Dimension.dpToPx(16f)
        } else {
            cr - Dimension.dpToPx(16f)
        }
        // Centers the menu vertically on the touch point, in window coordinates.
        var top = clickY - statusBarHeight - popup.height / 2

        popup.x = if (left <= Dimension.dpToPx(16f)) Dimension.dpToPx(16f) else left
        // right is this view's right edge. For example, with right=1080, w=200 and x=952, the sum
        // 1152 reaches 1032, so x becomes 952-72-48=832, which leaves a 48px margin.
        if (popup.x + w >= right - Dimension.dpToPx(16)) {
            popup.x -= popup.x + w - right
            popup.x -= Dimension.dpToPx(16f)
        }

        // Same clamp vertically with an 8dp margin. The assignment after it then keeps the top at
        // least 8dp down, so a menu taller than the view stays pinned to the top.
        if (top + h >= bottom - Dimension.dpToPx(8)) {
            top -= top + h - bottom
            top -= Dimension.dpToPx(8f)
        }
        popup.y = if (top < Dimension.dpToPx(8f)) Dimension.dpToPx(8f) else top

        // Starts fully transparent and fades in over ANIMATION_DURATION.
        popup.alpha = 0f
        popup.animate()
            .setDuration(ANIMATION_DURATION)
            .alpha(1f)
            .start()
    }

    fun show() {
        // Hidden while the menu is open; it is restored on dismiss only if fabWasVisible.
        fab?.visibility = View.INVISIBLE

        // A new focusable full-screen window is created on every show.
        val popupWindow = ContextMenuPopupWindow(
            this@ContextMenuView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // A tap outside the menu lands on this frame and closes the window through the animated
        // dismiss.
        setOnClickListener {
            popupWindow.dismiss()
        }
        // Runs only once ContextMenuPopupWindow.dismiss has passed control to PopupWindow.dismiss,
        // which happens after its fade-out.
        popupWindow.setOnDismissListener {
            onDismissListener?.invoke(this)
            this.popupWindow = null
            if (fabWasVisible) {
                fab?.show()
            }
        }
        this.popupWindow = popupWindow
        popupWindow.showAtLocation(this, Gravity.NO_GRAVITY, 0, 0)
    }

    fun hide() {
        // Starts the animated dismiss and clears the field at once, so a second hide during the
        // fade does nothing.
        popupWindow?.dismiss()
        popupWindow = null
    }

    /**
     * Builds the entries in display order. A pending message with an upload error gets only Retry
     * send and Delete when its id is 0, and Retry replace and Cancel replace otherwise. Any other
     * message gets Reply unless restricted. If its type is not 5, it gets Save when the type is
     * not 0 (preceded by Share if the cached file exists), and Copy when its text is non-empty. It
     * gets Edit if it is own, not type 5 and unrestricted, and Delete always comes last.
     */
    private fun updateMenuItems(message: MessageObject) {
        adapter.clear()
        if (message.isPending && message.uploadError) {
            if (message.id == 0L) {
                adapter.addItem(ItemRetrySend())
                adapter.addItem(ItemDelete())
            } else {
                adapter.addItem(ItemRetryReplace())
                adapter.addItem(ItemCancelReplace())
            }
        } else {
            if (!hasRestrictions) {
                adapter.addItem(ItemReply())
            }
            if (message.type != 5) {
                if (message.type != 0) {
                    if (message.cachedFile?.exists() == true) {
                        adapter.addItem(ItemShare())
                    }
                    adapter.addItem(ItemSave())
                }
                if (!message.text.isNullOrEmpty()) {
                    adapter.addItem(ItemCopy())
                }
            }
            if (message.isOwn
                && message.type != 5
                && !hasRestrictions
            ) {
                adapter.addItem(ItemEdit())
            }
            adapter.addItem(ItemDelete())
        }
    }

    /**
     * Holds the current Item list and reports taps through onItemClickListener, which
     * setOnItemClickListener sets.
     */
    class Adapter : BaseRecyclerAdapter<Item, BaseViewHolder<Item>>() {
        var onItemClickListener: ((Item) -> Unit)? = null

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder<Item> {
            return ViewHolder(
                parent.inflate(R.layout.chat_popup_menu_item)
            )
        }

        /**
         * Inner so that its click handler reads the adapter's current listener; item keeps the
         * last bound entry so a tap reports that entry.
         */
        inner class ViewHolder(itemView: View) : BaseViewHolder<Item>(itemView) {
            private val binding = ChatPopupMenuItemBinding.bind(itemView)
            private lateinit var item: Item

            init {
                binding.root.setOnClickListener {
                    onItemClickListener?.invoke(item)
                }
            }

            override fun bindItem(item: Item) {
                this.item = item
                binding.ivIcon.setImageResource(item.icon)
                binding.tvTitle.text = item.title
            }
        }
    }

    /**
     * Focusable popup that keeps the soft keyboard from being requested or resizing the window
     * while it is open.
     */
    class ContextMenuPopupWindow(
        private val view: ContextMenuView,
        width: Int,
        height: Int
    ) : PopupWindow(view, width, height, true) {
        init {
            inputMethodMode = INPUT_METHOD_NOT_NEEDED
            softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        }

        /**
         * Fades the menu and runs the dim's hide animation; PopupWindow.dismiss, and with it the
         * dismiss listener, runs only when DimView.hideAnim calls back.
         */
        override fun dismiss() {
            view.popup?.animate()
                ?.alpha(0f)
                ?.setDuration(ANIMATION_DURATION)
                ?.start()
            view.dimView.hideAnim {
                super.dismiss()
            }
        }
    }
}
