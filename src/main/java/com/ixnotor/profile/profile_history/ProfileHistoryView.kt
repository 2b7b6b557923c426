/*
 * Renders a ProfileHistoryModel as a list with a loader overlay and forwards row taps to the
 * model's showProfile. Assigning model or attaching to the window registers this view as the
 * observer, which renders it at once. Detaching unregisters it.
 */
package com.ixnotor.profile.profile_history

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.ixnotor.core.ModelObserver
import com.ixnotor.profile.databinding.ProfileLayoutHistoryBinding
import kotlin.collections.emptyList

class ProfileHistoryView : LinearLayout, ModelObserver<ProfileHistoryModel> {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    var model: ProfileHistoryModel? = null
        set(value) {
            field = value
            field?.observer = this
        }

    private lateinit var binding: ProfileLayoutHistoryBinding

    private val adapter = ProfileUserAdapter()

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ProfileLayoutHistoryBinding.bind(this)
        if (!isInEditMode) {
            // This is skipped in the layout editor, so previews show no rows.
            binding.recyclerView.adapter = adapter
        }
        adapter.onItemClickListener = {
            model?.showProfile(it.uidProfile)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        model?.observer = this
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        model?.observer = null
    }

    override fun onModelChanged(model: ProfileHistoryModel) {

        // A null list renders as empty, which clears rows from an earlier load.
        adapter.setItems(model.users ?: emptyList())

        // binding is set in onFinishInflate, so a model must not be assigned before inflation,
        // because registering the observer calls this method immediately.
        binding.initLoaderLayout.root.isVisible = model.loaderVisible
    }
}
