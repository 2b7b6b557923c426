/*
 * A custom layout that renders a ProfileFaqModel. It feeds the question list to ProfileFaqAdapter
 * and, on each model change, switches the loader, the titles, the add button, the list and the
 * empty text. Clicks on the add button, and on rows in edit mode, go back to the model. It
 * observes the model only while attached to a window. setModel must come after inflation, because
 * the observer is called at once and uses the bound views.
 */
package com.ixnotor.profile.faq.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.ixnotor.core.ModelObserver
import com.ixnotor.core.util.Dimension
import com.ixnotor.data.profile.data_source.model.ProfileFaq
import com.ixnotor.profile.databinding.ProfileLayoutFaqBinding
import com.ixnotor.profile.faq.model.ProfileFaqModel

class ProfileFaqView : LinearLayout, ModelObserver<ProfileFaqModel> {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    interface ItemClickListener {
        fun onAddFaqItemClick()
        fun onEditFaqItemClick(item: ProfileFaq.Faq)
    }

    private lateinit var binding: ProfileLayoutFaqBinding
    private var model: ProfileFaqModel? = null
    private val adapter = ProfileFaqAdapter()

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ProfileLayoutFaqBinding.bind(this)
        // The adapter is attached only outside the layout preview.
        if (!isInEditMode) {
            binding.rvFaqQuestions.adapter = adapter
        }
        val decoration = MaterialDividerItemDecoration(
            context, MaterialDividerItemDecoration.VERTICAL
        ).apply {
            // Dividers are inset 16dp on both sides, and none is drawn below the last row.
            dividerInsetStart = Dimension.dpToPx(16)
            dividerInsetEnd = Dimension.dpToPx(16)
            isLastItemDecorated = false
        }
        binding.rvFaqQuestions.addItemDecoration(decoration)

        binding.btnAddFaqQuestion.setOnClickListener {
            model?.addFaqItem()
        }
        adapter.onEditItemClickListener = {
            model?.editFaqItem(it)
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

    fun setModel(model: ProfileFaqModel) {
        this.model = model
        model.observer = this
    }

    override fun onModelChanged(model: ProfileFaqModel) {
        this.model = model
        adapter.setItems(model.questions)
        adapter.editMode = model.editMode

        binding.initLoaderLayout.root.isVisible = model.loaderVisible
        // For example, while the first load runs only the loader and the visitor title show. Once
        // that load ends in edit mode, the visitor title hides and the editor title and add button
        // appear.
        binding.tvFaqTitleVisitor.isGone = !model.loaderVisible && model.editMode
        binding.tvFaqTitleEditor.isVisible = !model.loaderVisible && model.editMode
        binding.btnAddFaqQuestion.isVisible = !model.loaderVisible && model.editMode
        binding.rvFaqQuestions.isGone = model.loaderVisible
        binding.tvNoQuestions.isVisible = model.questions.isEmpty() && !model.loaderVisible
    }
}
