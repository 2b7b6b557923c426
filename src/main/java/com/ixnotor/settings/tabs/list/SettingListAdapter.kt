/*
 * Feeds a mixed list of settings models into a RecyclerView and picks one of thirteen row layouts
 * from the runtime class of each model. The adapter owns the model list. Each bind first resets
 * the holder and then hands it the model. Holders that implement a model's observer interface
 * register on attach and unregister on detach, so the model can push changes back into the visible
 * row. Rows write user input into their model and forward clicks to it, so the models hold the
 * state and the holders mirror it. A shared base holder adds a pulsing background highlight,
 * tracked through the item view's tag.
 */
package com.ixnotor.settings.tabs.list

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.ImageRequest

import com.ixnotor.core.KeyboardVisibilityHelper
import com.ixnotor.core.ModelObserver
import com.ixnotor.core.ui.UdDrop
import com.ixnotor.core.ui.UdHintPopup
import com.ixnotor.core.util.Dimension
import com.ixnotor.core.util.afterTextChanged
import com.ixnotor.core.util.hideKeyboard
import com.ixnotor.core.util.inflate
import com.ixnotor.core.util.setTextIfChanged
import com.ixnotor.settings.R
import com.ixnotor.settings.databinding.SettingsItemAboutmeBinding
import com.ixnotor.settings.databinding.SettingsItemActionLogBinding
import com.ixnotor.settings.databinding.SettingsItemCheckboxBinding
import com.ixnotor.settings.databinding.SettingsItemDeleteAccountFixBinding
import com.ixnotor.settings.databinding.SettingsItemRowBinding
import com.ixnotor.settings.databinding.SettingsItemSellerActionBinding
import com.ixnotor.settings.databinding.SettingsItemTextFieldBinding
import com.ixnotor.settings.databinding.SettingsItemTitleBinding
import com.ixnotor.settings.databinding.SettingsItemVerifiedBinding
import com.ixnotor.settings.tabs.action_log.ActionLogItem
import com.ixnotor.settings.tabs.list.DeleteAccountItem.UiState

/**
 * Adapter that keeps models as plain Any; the class of each element alone decides its view type
 * and holder.
 */
class SettingListAdapter : RecyclerView.Adapter<SettingListAdapter.ItemViewHolder>() {

    /**
     * Backing list in display order; it is replaced by setItems and appended to by addItems.
     */
    private val items = ArrayList<Any>()

    /**
     * Set only while the adapter is attached, and used by postNotify to defer notifications and to
     * drop them once detached.
     */
    private var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    /**
     * Replaces the whole list and redraws every row at once, so any running highlights are reset
     * on rebind.
     */
    fun setItems(list: List<Any>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Appends after the current end. For example, with 10 items and 3 new ones, rows 10 to 12 are
     * reported as inserted. The list changes right away, but the insert notice waits for the
     * posted callback.
     */
    fun addItems(list: List<Any>) {
        if (list.isEmpty()) return
        val lastIndex = items.size
        items.addAll(list)
        postNotify {
            notifyItemRangeInserted(lastIndex, list.size)
        }
    }

    /**
     * Runs the block on the RecyclerView's message queue and skips it if the adapter was detached
     * before the post ran. Nothing happens when no RecyclerView is attached at call time.
     */
    private fun postNotify(block: () -> Unit) {
        recyclerView?.post {
            if (recyclerView != null) {
                block()
            }
        }
    }

    /**
     * Returns a snapshot copy, so callers cannot change the adapter's list behind its back.
     */
    fun getItems(): List<Any> {
        return items.toList()
    }

    /**
     * Maps the model class to an Item and returns its ordinal. onCreateViewHolder turns that
     * ordinal back into the enum, so the order of Item constants is the contract between the two
     * methods. Any model not listed throws.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is TitleItem -> Item.TITLE
            is RowItem -> Item.ROW
            is CheckboxItem -> Item.CHECKBOX
            is TextItem -> Item.TEXT
            is ActionItem -> Item.ACTION
            is AboutMeItem -> Item.ABOUTME
            is SpaceItem -> Item.SPACE
            is TextFieldItem -> Item.TEXT_FIELD
            is DeleteAccountItem -> Item.DELETE_ACCOUNT
            is SellerActionItem -> Item.SELLER_ACTION
            is VerifiedItem -> Item.VERIFIED
            is ActionLogItem -> Item.ACTION_LOG
            is LoaderItem -> Item.LOADER
            else -> throw IllegalArgumentException("item=${items[position]}")
        }.ordinal
    }

    /**
     * The viewType is an Item ordinal from getItemViewType; for example, 2 becomes CHECKBOX and a
     * CheckboxViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return when (Item.values()[viewType]) {
            Item.TITLE -> TitleViewHolder(parent)
            Item.ROW -> RowViewHolder(parent)
            Item.CHECKBOX -> CheckboxViewHolder(parent)
            Item.TEXT -> TextViewHolder(parent)
            Item.ACTION -> ActionViewHolder(parent)
            Item.ABOUTME -> AboutMeViewHolder(parent)
            Item.SPACE -> SpaceViewHolder(parent)
            Item.TEXT_FIELD -> TextFieldViewHolder(parent)
            Item.DELETE_ACCOUNT -> DeleteAccountViewHolder(parent)
            Item.SELLER_ACTION -> SellerActionViewHolder(parent)
            Item.VERIFIED -> VerifiedViewHolder(parent)
            Item.ACTION_LOG -> ActionLogViewHolder(parent)
            Item.LOADER -> LoaderViewHolder(parent)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * reset runs before bind so that a recycled view drops the highlight it may still carry from
     * an earlier row.
     */
    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.reset()
        holder.bind(items[position])
    }

    /**
     * Forwarded so holders can attach model observers only while visible.
     */
    override fun onViewAttachedToWindow(holder: ItemViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.onAttachedToWindow()
    }

    override fun onViewDetachedFromWindow(holder: ItemViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.onDetachedFromWindow()
    }

    /**
     * Declaration order sets each view type's integer value through ordinal; reordering only
     * changes ids consistently, but the when blocks must stay exhaustive.
     */
    private enum class Item {
        TITLE,
        ROW,
        CHECKBOX,
        TEXT,
        ACTION,
        ABOUTME,
        SPACE,
        TEXT_FIELD,
        DELETE_ACCOUNT,
        SELLER_ACTION,
        VERIFIED,
        ACTION_LOG,
        LOADER
    }

    /**
     * Base for every row holder. itemView.tag is reserved for the highlight animator, so
     * subclasses must not use the root tag for anything else.
     */
    abstract class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Receives the element from the adapter's list; each subclass casts it to its own model
         * type and throws ClassCastException on a mismatch.
         */
        abstract fun bind(item: Any)

        open fun onAttachedToWindow() {}

        /**
         * Called before every bind; subclasses that override it should keep calling super so the
         * highlight is cleared.
         */
        open fun reset() {
            cancelAnimation()
        }

        open fun onDetachedFromWindow() {
            cancelAnimation()
        }

        /**
         * The tag being non-null means a highlight is running. The method cancels the animator,
         * then restores full opacity and a transparent background.
         */
        private fun cancelAnimation() {
            if (itemView.tag != null) {
                val animator = itemView.tag as? ValueAnimator
                animator?.cancel()
                itemView.tag = null
                itemView.alpha = 1f
                itemView.setBackgroundColor(Color.TRANSPARENT)
            }
        }

        /**
         * Starts a background pulse that fades in and out and marks itself in itemView.tag so
         * reset and detach can stop it.
         */
        open fun animateView() {
            val animator = ValueAnimator()
            itemView.tag = animator

            // Installs a solid color background and then sets its alpha to zero, so the pulse
            // starts from invisible.
            itemView.setBackgroundColor(Color.parseColor("#69a2ef"))
            itemView.background.alpha = 0

            // One cycle goes from invisible to full and back. With a duration of 1000 ms and
            // repeatCount 2, the view pulses three times over about three seconds.
            animator.setFloatValues(0f, 1f, 0f)

            animator.addUpdateListener { valueAnimator: ValueAnimator ->
                val alpha = valueAnimator.animatedValue as Float
                // Converts the animated fraction to a drawable alpha; for example, 0.5 gives 127.
                itemView.background.alpha = (255 * alpha).toInt()
            }
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {

                }

                // Clears the tag and the background after the last repeat, so a later reset finds
                // nothing to cancel.
                override fun onAnimationEnd(animator: Animator) {
                    itemView.tag = null
                    itemView.alpha = 1f
                    itemView.setBackgroundColor(Color.TRANSPARENT)
                }

                override fun onAnimationCancel(animator: Animator) {

                }

                override fun onAnimationRepeat(animator: Animator) {

                }

            })
            animator.duration = 1_000
            animator.repeatCount = 2
            animator.start()
        }
    }

    /**
     * Section header row with a title, an optional action button, an optional expand or collapse
     * toggle and an optional push drop area.
     */
    class TitleViewHolder(parent: ViewGroup) : ItemViewHolder(parent.inflate(R.layout.settings_item_title)) {

        private val binding = SettingsItemTitleBinding.bind(itemView)
        private lateinit var item: TitleItem

        init {
            // Listeners are set once per holder and read the item field on each click, so they
            // always act on the most recently bound model.
            binding.btnCollapse.setOnClickListener {
                item.toggleExpand()
            }
            binding.action.setOnClickListener {
                item.action?.onClick(it)
            }
            binding.dropPush.setOnClickListener {
                item.pushDrop?.onClick(it)
            }
        }

        override fun bind(item: Any) {
            this.item = item as TitleItem

            binding.title.text = item.title
            binding.action.text = item.action?.name
            binding.action.isGone = item.action == null
            // A null isExpanded means the section cannot collapse, so the toggle is hidden;
            // otherwise its text shows the action a tap will take.
            binding.btnCollapse.isGone = item.isExpanded == null
            item.isExpanded?.let {
                binding.btnCollapse.text = if (it) "Collapse" else "Expand"
            }

            binding.pushDropLayout.isGone = item.pushDrop == null
        }

        /**
         * The empty overrides skip the base detach behaviour, so a highlight here is cleared only
         * by the next reset.
         */
        override fun onAttachedToWindow() {}

        override fun onDetachedFromWindow() {}
    }

    /**
     * Label and value row that can instead show a dropdown or an action button, and rebinds itself
     * whenever its model reports a change.
     */
    class RowViewHolder(parent: ViewGroup) : ItemViewHolder(parent.inflate(R.layout.settings_item_row)), RowItem.Observer {

        private val binding = SettingsItemRowBinding.bind(itemView)

        private lateinit var item: RowItem

        init {
            // Makes links in the value text clickable.
            binding.value.movementMethod = LinkMovementMethod.getInstance()

            // Opens a dropdown built from the option labels with the current selection marked; a
            // pick goes back to the model through selectOptionAt. Nothing opens when the item has
            // no drop.
            binding.dropValue.setOnClickListener {
                item.drop?.let { drop ->
                    UdDrop()
                        .setClipBackgroundSide(true)
                        .setItems(drop.options?.map { option -> option.label }.orEmpty())
                        .setSelectedItemIndex(drop.getSelectedIndex())
                        .setOnItemClickListener { index ->
                            drop.selectOptionAt(index)
                        }
                        .show(it)
                }
            }

            binding.actionButton.setOnClickListener {
                item.action?.onClick(it)
            }
        }

        override fun bind(item: Any) {
            this.item = item as RowItem

            // A hidden row is both gone and given zero height, so it takes no space even if its
            // layout params are reused.
            itemView.isGone = !item.isVisible
            itemView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                height = if (item.isVisible) ViewGroup.LayoutParams.WRAP_CONTENT else 0
            }
            binding.label.text = item.label
            binding.label.isGone = item.label.isNullOrEmpty()
            binding.value.text = item.value
            binding.value.isGone = item.value.isNullOrEmpty()
            val dropLabel = item.drop?.getLabel()
            binding.dropValue.text = dropLabel
            binding.dropValue.isGone = dropLabel.isNullOrEmpty()
            binding.actionButton.text = item.action?.name
            binding.actionButton.isGone = item.action == null

            // When only the action button or only the drop is shown, align the label's bottom with it
            val set = ConstraintSet()
            set.clone(binding.root)
            // For example, if the value and drop label are empty and an action exists, showAction
            // is true and the label is bottom-anchored; if the value is shown, both flags are
            // false and the bottom constraint is removed.
            val showAction = binding.actionButton.isVisible && binding.value.isGone && binding.dropValue.isGone
            val showDrop = binding.dropValue.isVisible && binding.value.isGone && binding.actionButton.isGone
            if (!showAction && !showDrop) {
                set.clear(binding.label.id, ConstraintSet.BOTTOM)
            } else {
                set.connect(binding.label.id, ConstraintSet.BOTTOM, binding.valueContainer.id, ConstraintSet.BOTTOM)
            }
            set.applyTo(binding.root)
        }

        /**
         * Registers as the model's single observer while on screen; onDetachedFromWindow clears it
         * so an off-screen or recycled holder gets no updates.
         */
        override fun onAttachedToWindow() {
            item.observer = this
        }

        override fun onDetachedFromWindow() {
            item.observer = null
        }

        /**
         * A model change re-runs the full bind, including the ConstraintSet work.
         */
        override fun onModelChanged(model: RowItem) {
            bind(model)
        }
    }

    /**
     * Checkbox row with an optional hint popup; a tap writes the new checked state into the model
     * before the model's listener is called.
     */
    class CheckboxViewHolder(parent: ViewGroup) : ItemViewHolder(parent.inflate(R.layout.settings_item_checkbox)), CheckboxItem.Observer {

        private val binding = SettingsItemCheckboxBinding.bind(itemView)
        private lateinit var item: CheckboxItem

        init {
            binding.checkbox.apply {
                movementMethod = LinkMovementMethod.getInstance()
                // The listener receives the model, not the view, so it sees the already updated
                // isChecked.
                setOnClickListener {
                    toggle()
                    this@CheckboxViewHolder.item.isChecked = isChecked
                    this@CheckboxViewHolder.item.onCheckedChangeListener?.invoke(this@CheckboxViewHolder.item)
                }
            }

            // Shows the model's hint next to the icon; the icon is visible only when the hint is
            // non-empty.
            binding.hintIcon.setOnClickListener {
                UdHintPopup.show(
                    anchor = it,
                    text = item.hint,
                    horizontalOffset = Dimension.dpToPx(-4)
                )
            }
        }

        override fun bind(item: Any) {
            this.item = item as CheckboxItem
            binding.hintIcon.isGone = item.hint.isNullOrEmpty()
            binding.checkbox.text = item.label
            binding.checkbox.isChecked = item.isChecked
        }

        override fun onAttachedToWindow() {
            item.observer = this
        }

        override fun onDetachedFromWindow() {
            item.observer = null
        }

        /**
         * Model changes are not reflected here; the row updates only on a fresh bind.
         */
        override fun onModelChanged(model: CheckboxItem) {

        }
    }

    /**
     * Plain text row whose root view is itself the TextView.
     */
    class TextViewHolder(parent: ViewGroup) : ItemViewHolder(parent.inflate(R.layout.settings_item_text)) {
        override fun bind(item: Any) {
            item as TextItem
            (itemView as TextView).text = item.text
        }

        override fun onAttachedToWindow() {}

        override fun onDetachedFromWindow() {}
    }

    /**
     * Whole-row click target whose root is a TextView that shows the label.
     */
    class ActionViewHolder(parent: ViewGroup) : ItemViewHolder(parent.inflate(R.layout.settings_item_action)) {

        private lateinit var item: ActionItem

        init {
            itemView.setOnClickListener {
                item.onClick(it)
            }
        }

        override fun bind(item: Any) {
            item as ActionItem
            this.item = item
            (itemView as TextView).text = item.label
        }

        override fun onAttachedToWindow() {}

        override fun onDetachedFromWindow() {}
    }

    /**
     * Free-text field with a nested niche list, plus an animated error line and an animated saved
     * notice that the model triggers through its observer.
     */
    class AboutMeViewHolder(parent: ViewGroup) : ItemViewHolder(parent.inflate(R.layout.settings_item_aboutme)), AboutMeItem.Observer {

        private val binding = SettingsItemAboutmeBinding.bind(itemView)
        private val adapter = NicheListAdapter()
        private lateinit var item: AboutMeItem

        init {
            binding.rvNiches.adapter = adapter
            binding.text.afterTextChanged {
                // binding.error.tag marks a running fade. When the user types while an error is
                // shown and no fade is running, the error fades out once and its text is cleared
                // at the end.
                if (binding.error.text.isNotEmpty() && binding.error.tag == null) {
                    binding.error.tag = 1
                    binding.error.animate()
                        .alpha(0f)
                        .withEndAction {
                            binding.error.tag = null
                            binding.error.text = null
                        }
                        .start()
                }
                item.onTextChanged(it)
            }
        }

        /**
         * The niche adapter is refilled on every bind, so the nested list always matches the
         * current model.
         */
        override fun bind(item: Any) {
            item as AboutMeItem
            this.item = item

            adapter.setItems(item.niches)
            binding.text.setText(item.text)
        }

        override fun onAttachedToWindow() {
            item.observer = this
        }

        override fun onDetachedFromWindow() {
            item.observer = null
        }

        override fun onModelChanged(model: AboutMeItem) {

        }

        /**
         * Ignored while an error fade is in progress; otherwise the message is set and faded in
         * from transparent.
         */
        override fun showValidationError(err: String) {
            if (binding.error.tag != null) return
            binding.error.text = err
            binding.error.tag = 1
            binding.error.alpha = 0.0f
            binding.error.animate()
                .alpha(1f)
                .withEndAction {
                    binding.error.tag = null
                }
                .start()
        }

        /**
         * Hides any error text, fades the notice in, holds it for 3000 ms and fades it out. Calls
         * made during this whole sequence are ignored because the tag stays set until the fade-out
         * ends.
         */
        override fun setSaved() {
            if (binding.saved.tag != null) return
            binding.error.text = null
            binding.saved.alpha = 0.0f
            binding.saved.tag = 1
            binding.saved.animate()
                .alpha(1f)
                .withEndAction {
                    binding.saved.postDelayed({
                        binding.saved.animate()
                            .alpha(0f)
                            .withEndAction {
                                binding.saved.tag = null
                            }
                            .start()
                    }, 3_000)
                }
                .start()
        }
    }

    /**
     * Blank spacer whose height is the model's size in dp; for example, 16 dp becomes 16 times the
     * screen density in pixels.
     */
    class SpaceViewHolder(parent: ViewGroup) : ItemViewHolder(parent.inflate(R.layout.settings_item_space)) {
        override fun bind(item: Any) {
            item as SpaceItem
            itemView.updateLayoutParams {
                this.height = Dimension.dpToPx(item.size)
            }
        }

        override fun onAttachedToWindow() {}

        override fun onDetachedFromWindow() {}
    }

    /**
     * Text input with a save button; typing writes into the model, and the model drives
     * visibility, text and the saving spinner.
     */
    class TextFieldViewHolder(parent: ViewGroup) : ItemViewHolder(parent.inflate(R.layout.settings_item_text_field)), TextFieldItem.Observer {

        private val binding = SettingsItemTextFieldBinding.bind(itemView)
        private lateinit var item: TextFieldItem

        init {
            binding.btnSave.setOnClickListener {
                item.onSaveClick()
            }
            // Every edit updates the model's text, so the model always holds what the user typed.
            binding.field.afterTextChanged { item.text = it }
        }

        override fun bind(item: Any) {
            item as TextFieldItem
            this.item = item

            itemView.apply {
                isGone = !item.isVisible
                updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    height = if (item.isVisible) ViewGroup.LayoutParams.WRAP_CONTENT else 0
                }
            }
            // The text is updated from the model without assigning it on every bind, because a
            // rebind is triggered while the user is typing.
            binding.field.setTextIfChanged(item.text)
            binding.btnSave.setLoading(item.isSaving)
        }

        override fun onAttachedToWindow() {
            item.observer = this
        }

        override fun onDetachedFromWindow() {
            item.observer = null
        }

        override fun onModelChanged(model: TextFieldItem) {
            bind(model)
        }

        /**
         * Fades an error in, keeps it for 3000 ms and fades it out. Another error that arrives
         * before the fade-out ends is dropped, not queued.
         */
        override fun showValidationError(err: String?) {
            if (binding.error.tag != null) return
            binding.error.tag = 1
            binding.error.text = err
            binding.error.alpha = 0f
            binding.error.animate()
                .alpha(1f)
                .withEndAction {
                    binding.error.postDelayed({
                        binding.error.animate()
                            .alpha(0f)
                            .withEndAction {
                                binding.error.tag = null
                            }
                            .start()
                    }, 3_000)
                }
                .start()
        }
    }

    /**
     * Multi-step account deletion panel that shows one of four containers at a time, based on the
     * model's state, and runs a focus or keyboard step only when the state changes.
     */
    class DeleteAccountViewHolder(parent: ViewGroup) :
        ItemViewHolder(parent.inflate(R.layout.settings_item_delete_account_fix)),
        DeleteAccountItem.Observer {

        private val binding = SettingsItemDeleteAccountFixBinding.bind(itemView)
        private lateinit var item: DeleteAccountItem
        private var recyclerView: RecyclerView? = null
        private var keyboardVisibilityHelper: KeyboardVisibilityHelper? = null
        /**
         * The state last acted on. It starts at DEFAULT, so a first bind in DEFAULT has no side
         * effects, while a first bind in any other state does.
         */
        private var uiState = UiState.DEFAULT

        init {
            binding.btnSubmitPassword.setOnClickListener {
                item.onSubmitPassword(binding.confirmPasswordField.text)
            }

            // The confirm password field clears the model's passwordError on any edit, so a stale
            // error disappears once the user types.
            binding.confirmPasswordField.setHint("Corvella account password")
            binding.confirmPasswordField.doAfterTextChanged = {
                item.passwordError = null
            }

            binding.btnDeleteAccount.setOnClickListener {
                item.onDeleteClick()
            }
            binding.btnDeleteAccountConfirmed.setOnClickListener {
                item.onConfirmDeleteClick()
            }
            binding.btnCancelDeleteAccount.setOnClickListener {
                item.onCancelClick()
            }
            binding.confirmField.doAfterTextChanged = {
                item.onConfirmTextChanged(it)
            }
            binding.btnCancelSubmit.setOnClickListener {
                item.onCancelClick()
            }
            binding.btnCancelAuthorizeGoogle.setOnClickListener {
                item.onCancelClick()
            }
            binding.btnAuthorizeGoogle.setOnClickListener {
                item.onBeginGoogleSignIn()
            }
        }

        /**
         * Binding and model updates share one path, so the first bind applies the same visibility
         * and transition logic as later changes.
         */
        override fun bind(item: Any) {
            this.item = item as DeleteAccountItem
            onModelChanged(this.item)
        }

        /**
         * Adds itself to the model's observers and builds a keyboard helper on the parent
         * RecyclerView, if the parent is one. A new helper is created on every attach.
         */
        override fun onAttachedToWindow() {
            super.onAttachedToWindow()
            item.addObserver(this)
            recyclerView = itemView.parent as? RecyclerView
            recyclerView?.let { keyboardVisibilityHelper = KeyboardVisibilityHelper(it) }
        }

        /**
         * Removes the observer and drops the helper and list reference. It does not call super, so
         * a highlight is not cancelled here.
         */
        override fun onDetachedFromWindow() {
            item.removeObserver(this)
            keyboardVisibilityHelper = null
            recyclerView = null
        }

        /**
         * Applies visibility, container selection, button enablement, loading and password error
         * on every call. After that, it runs the one-time step for a state only when it differs
         * from the cached uiState.
         */
        override fun onModelChanged(model: DeleteAccountItem) {
            itemView.isVisible = item.isVisible
            itemView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                height = if (item.isVisible) ViewGroup.LayoutParams.WRAP_CONTENT else 0
            }

            // This local shadows the field; the field is updated below only after the comparison.
            val uiState = model.state
            binding.deleteAccountContainer.isVisible = uiState == UiState.DEFAULT
            binding.confirmDeleteAccountContainer.isVisible = uiState == UiState.CONFIRM
            binding.confirmPasswordContainer.isVisible = uiState == UiState.CONFIRM_PASSWORD
            binding.authorizeGoogleContainer.isVisible = uiState == UiState.CONFIRM_GOOGLE

            binding.btnDeleteAccountConfirmed.isEnabled = model.confirmDeleteEnabled
            binding.btnSubmitPassword.setLoading(model.submitProgress)
            binding.confirmPasswordField.setError(model.passwordError)

            // For example, going from DEFAULT to CONFIRM opens the keyboard once, while later
            // updates that stay in CONFIRM do not reopen it.
            if (this@DeleteAccountViewHolder.uiState != uiState) {
                this@DeleteAccountViewHolder.uiState = uiState
                when (uiState) {
                    UiState.DEFAULT -> {
                        binding.confirmField.setText("")
                        binding.confirmPasswordField.setText("")
                        binding.root.hideKeyboard()
                    }
                    UiState.CONFIRM -> {
                        // Scroll to the bottom once the keyboard appears, then stop listening
                        val observer = object : KeyboardVisibilityHelper.Observer {
                            override fun onKeyboardVisibilityChanged(isVisible: Boolean) {
                                // RecyclerView clamps the scroll to its content, so the huge
                                // offset moves as far toward the end as the list allows.
                                recyclerView?.scrollBy(0, Int.MAX_VALUE)
                                keyboardVisibilityHelper?.removeObserver(this)
                            }
                        }
                        // The observer is added before the keyboard is requested, so the
                        // visibility change it causes is not missed.
                        keyboardVisibilityHelper?.addObserver(observer)
                        binding.confirmField.showKeyboard()
                    }
                    UiState.CONFIRM_PASSWORD -> {
                        binding.confirmPasswordField.editText.requestFocus()
                    }
                    UiState.CONFIRM_GOOGLE -> {
                        binding.root.hideKeyboard()
                    }
                    else -> {
                        // do nothing
                    }
                }
            }
        }
    }

    /**
     * Text with clickable links, an optional button shown only for a non-empty label, and a done
     * marker. It registers no model observer.
     */
    class SellerActionViewHolder(parent: ViewGroup) : ItemViewHolder(parent.inflate(R.layout.settings_item_seller_action)) {

        private val binding = SettingsItemSellerActionBinding.bind(itemView)
        private lateinit var item: SellerActionItem

        init {
            binding.text.movementMethod = LinkMovementMethod.getInstance()
            binding.btn.setOnClickListener { item.onClick(it) }
        }

        override fun bind(item: Any) {
            this.item = item as SellerActionItem

            binding.text.text = item.text
            binding.btn.isGone = item.label.isNullOrEmpty()
            binding.btn.text = item.label
            // A null isDone is treated as not done.
            binding.done.isVisible = item.isDone == true
        }
    }

    class VerifiedViewHolder(parent: ViewGroup) : ItemViewHolder(parent.inflate(R.layout.settings_item_verified)) {

        private val binding = SettingsItemVerifiedBinding.bind(itemView)

        override fun bind(item: Any) {
            item as VerifiedItem
            binding.text.text = item.text
        }
    }

    /**
     * Entry in an action log that shows the time, a remote icon and a description, with a trailing
     * loader while the next page is fetched.
     */
    class ActionLogViewHolder(parent: ViewGroup) : ItemViewHolder(parent.inflate(R.layout.settings_item_action_log)), ModelObserver<ActionLogItem> {

        private val binding = SettingsItemActionLogBinding.bind(itemView)
        private lateinit var item: ActionLogItem

        init {
            // Every window visibility change of the marker view asks the model for the next page;
            // the model decides whether to fetch, and a null callback does nothing.
            binding.visibilityMarker.setOnWindowVisibilityChangedListener {
                item.onLoadNextPage?.invoke()
            }
        }

        /**
         * Rebinding starts a new image request into the same view each time, including when the
         * model changes.
         */
        override fun bind(item: Any) {
            item as ActionLogItem
            this.item = item
            val data = item.data

            binding.dateTime.text = item.dtaFormatted

            val icon = binding.icon
            // Coil loads iconUrl asynchronously and sets the result on the icon view when it
            // arrives.
            Coil.imageLoader(icon.context).enqueue(
                ImageRequest.Builder(icon.context).data(data.iconUrl).target(icon).build()
            )
            binding.description.text = data.description

            // The loader area is part of this row and shows only while the model reports a page
            // load.
            binding.loaderLayout.root.isVisible = item.isLoadingNextPage
        }

        override fun onAttachedToWindow() {
            item.observer = this
        }

        override fun onDetachedFromWindow() {
            item.observer = null
        }

        /**
         * Any model change, such as the end of a page load, re-runs the full bind.
         */
        override fun onModelChanged(model: ActionLogItem) {
            bind(model)
        }
    }

    /**
     * Row with a fixed loading layout; it carries no model data, so bind does nothing.
     */
    class LoaderViewHolder(parent: ViewGroup) : ItemViewHolder(parent.inflate(R.layout.settings_item_loader)) {

        override fun bind(item: Any) {
            // do nothing
        }
    }
}
