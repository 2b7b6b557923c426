/*
 * An Android layout that renders a FavoritesModel: it is the model's observer while attached to a
 * window and redraws everything in onModelChanged. Taps on a list item or on the show-to-others
 * checkbox are passed to the model, which updates its state and calls back through the observer.
 */
package com.ixnotor.profile.favorites

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.ixnotor.core.ModelObserver
import com.ixnotor.profile.databinding.ProfileLayoutFavoritesBinding
import com.ixnotor.profile.profile_history.ProfileUserAdapter

class FavoritesView : LinearLayout, ModelObserver<FavoritesModel> {

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    var model: FavoritesModel? = null
        set(observable) {
            field = observable
            field?.observer = this
        }

    private lateinit var binding: ProfileLayoutFavoritesBinding
    private val adapter = ProfileUserAdapter()

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ProfileLayoutFavoritesBinding.bind(this)
        // In the layout editor preview, the adapter is not attached to the RecyclerView.
        if (!isInEditMode)
            binding.recyclerView.adapter = adapter
        adapter.onItemClickListener = {
            model?.showProfile(it.uidProfile)
        }
        binding.cbShowToOthers.setOnClickListener {
            model?.showProfileFavorites()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        model?.observer = this
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // While detached, the model no longer updates this view; reattaching registers it again
        // and triggers a fresh render.
        model?.observer = null
    }

    override fun onModelChanged(model: FavoritesModel) {
        adapter.setItems(model.users.orEmpty())
        binding.initLoaderLayout.root.visibility = if (model.loaderVisible) View.VISIBLE else View.GONE
        // Exactly one of the loader, list and edit layout is visible: the loader wins, and
        // otherwise editMode picks the edit layout over the list.
        binding.recyclerView.visibility = if (!model.editMode && !model.loaderVisible) View.VISIBLE else View.GONE
        binding.editLayout.visibility = if (model.editMode && !model.loaderVisible) View.VISIBLE else View.GONE

        // The checkbox is overwritten from the model on every update, so after a successful toggle
        // it shows the stored setting.
        binding.cbShowToOthers.isChecked = model.showProfileFavorites
        binding.tvShowToOthers.text =
            if (model.showProfileFavorites)
                "Other members visiting your profile will see your favorite sellers."
            else
                "Your favorite sellers section will be hidden to others on your profile."
    }
}
