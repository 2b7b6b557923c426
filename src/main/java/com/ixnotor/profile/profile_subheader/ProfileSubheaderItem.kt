/*
 * Holds the display state of a profile subheader and passes its button clicks to callbacks given
 * through Builder, which is the only way to create an instance. Builder.build decides once, from
 * the type and the open and draft flags, which buttons and which status start out visible. After
 * that, the item listens to a SoloDealForm. When the form changes, onModelChanged copies in a
 * changed active state or a new non-empty post title and then pushes the item to its
 * ModelObserver.
 */
package com.ixnotor.profile.profile_subheader

import android.text.TextUtils
import com.ixnotor.core.ModelObserver
import com.ixnotor.payment.wts.SoloDealForm

class ProfileSubheaderItem private constructor() : SoloDealForm.Observer {

    private var onDeleteDraftListener: (() -> Unit)? = null
    private var onNextButtonClickListener: (() -> Unit)? = null
    private var onPrevButtonClickListener: (() -> Unit)? = null
    private var onTypeClickListener: (() -> Unit)? = null

    var btnDeleteSoloDraftVisible: Boolean = false
        private set

    var btnNextSoloVisible: Boolean = false
        private set

    var btnPrevSoloVisible: Boolean = false
        private set

    /**
     * Null means no status is shown. Only a MY_SOLO_DEALS item that is not a draft gets a value
     * from build, and onModelChanged never turns null into a value.
     */
    var isOpenSoloDeal: Boolean? = null
        private set

    var title: String? = null
        private set

    var type: Type = Type.PROFILE
        private set

    var observer: ModelObserver<ProfileSubheaderItem>? = null
        set(value) {
            field = value
            // Pushes the current state at once, so a newly attached observer draws the item
            // without waiting for a form change.
            field?.onModelChanged(this)
        }

    fun onNextClick() {
        onNextButtonClickListener?.invoke()
    }

    fun onPrevClick() {
        onPrevButtonClickListener?.invoke()
    }

    fun deleteSoloDraft() {
        onDeleteDraftListener?.invoke()
    }

    fun onTypeClick() {
        onTypeClickListener?.invoke()
    }

    override fun onModelChanged(model: SoloDealForm) {
        var shouldNotify = false

        // Only a status that already exists is tracked. While it is null, form activity changes
        // are ignored. Example: with true stored and model.isActive false, the value becomes false
        // and a notify is queued.
        if (isOpenSoloDeal != null && isOpenSoloDeal != model.isActive) {
            shouldNotify = true
            isOpenSoloDeal = model.isActive
        }

        // A null or empty post title never clears the current title. A different non-empty one
        // replaces it: with title "Draft" and postTitle "Car", the title becomes "Car" and a
        // notify is queued.
        if (!(model.postTitle.isNullOrEmpty()
                        || TextUtils.equals(title, model.postTitle))) {
            shouldNotify = true
            title = model.postTitle
        }

        // The observer is called at most once per form change, and not at all when nothing
        // changed.
        if (shouldNotify) {
            observer?.onModelChanged(this)
        }
    }

    /**
     * Does nothing; this item has no saved label to show.
     */
    override fun showSavedLabel() {
    }

    enum class Type {
        PROFILE,
        SOLO_DEALS,
        MY_SOLO_DEALS;

        /**
         * These strings become the breadcrumb's parent link text in the view.
         */
        override fun toString(): String = when (this) {
            PROFILE -> "Profile"
            SOLO_DEALS -> "Solo deals"
            MY_SOLO_DEALS -> "My solo deals"
        }
    }

    class Builder {

        private var btnNextVisible: Boolean = false
        private var btnPrevVisible: Boolean = false
        private var isDraft: Boolean = false
        private var isOpen: Boolean = false
        private var onDeleteDraftListener: (() -> Unit)? = null
        private var onNextButtonClickListener: (() -> Unit)? = null
        private var onPrevButtonClickListener: (() -> Unit)? = null
        private var onTypeClickListener: (() -> Unit)? = null
        private var title: String? = null
        private var type: Type = Type.PROFILE

        fun setType(type: Type) = apply {
            this.type = type
        }

        fun setTitle(title: String?) = apply {
            this.title = title
        }

        fun setOpen(open: Boolean) = apply {
            isOpen = open
        }

        fun setDraft(draft: Boolean) = apply {
            isDraft = draft
        }

        fun setBtnPrevVisible(visible: Boolean) = apply {
            btnPrevVisible = visible
        }

        fun setBtnNextVisible(visible: Boolean) = apply {
            btnNextVisible = visible
        }

        fun setOnTypeClickListener(listener: () -> Unit) = apply {
            onTypeClickListener = listener
        }

        fun setOnPrevButtonClickListener(listener: () -> Unit) = apply {
            onPrevButtonClickListener = listener
        }

        fun setOnNextButtonClickListener(listener: () -> Unit) = apply {
            onNextButtonClickListener = listener
        }

        fun setOnDeleteDraftListener(listener: () -> Unit) = apply {
            onDeleteDraftListener = listener
        }

        fun build(): ProfileSubheaderItem {
            return ProfileSubheaderItem()
                    .apply {
                        type = this@Builder.type
                        title = this@Builder.title

                        onTypeClickListener = this@Builder.onTypeClickListener
                        onPrevButtonClickListener = this@Builder.onPrevButtonClickListener
                        onNextButtonClickListener = this@Builder.onNextButtonClickListener
                        onDeleteDraftListener = this@Builder.onDeleteDraftListener

                        // Here type is the item's own, already copied from the Builder. SOLO_DEALS
                        // shows the arrow buttons only when open. MY_SOLO_DEALS shows the delete
                        // button for a draft and otherwise a status taken from isOpen. PROFILE
                        // keeps every default.
                        when (type) {
                            Type.SOLO_DEALS -> if (isOpen) {
                                btnNextSoloVisible = btnNextVisible
                                btnPrevSoloVisible = btnPrevVisible
                            }
                            Type.MY_SOLO_DEALS -> if (isDraft) {
                                btnDeleteSoloDraftVisible = true
                            } else isOpenSoloDeal = isOpen
                            else -> {
                            }
                        }
                    }


        }
    }
}
