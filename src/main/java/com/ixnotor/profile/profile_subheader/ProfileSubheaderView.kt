/*
 * Draws a ProfileSubheaderItem and sends clicks on its buttons and breadcrumb back to that item.
 * Attaching an item registers the view as its observer, so each later change to the item redraws
 * the view through onModelChanged.
 */
package com.ixnotor.profile.profile_subheader

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.ixnotor.core.ModelObserver
import com.ixnotor.core.ui.showConfirmDialog
import com.ixnotor.core.ui.UdColors
import com.ixnotor.core.util.Dimension
import com.ixnotor.profile.databinding.ProfileItemSubheaderBinding

@Suppress("ViewConstructor")
class ProfileSubheaderView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : LinearLayout(context, attrs), ModelObserver<ProfileSubheaderItem> {


    private lateinit var binding: ProfileItemSubheaderBinding

    var item: ProfileSubheaderItem? = null
        set(value) {
            field = value
            // Assigning the observer makes the item call onModelChanged right away, which reads
            // binding. The item must therefore be set only after inflation finishes, or the
            // lateinit access throws.
            field?.observer = this
        }


    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ProfileItemSubheaderBinding.bind(this)
        binding.btnDelete.setOnClickListener {
            // The draft is deleted only after the user confirms the dialog.
            context.showConfirmDialog("Are you sure?", block = {
                item?.deleteSoloDraft()
            })
        }
        binding.btnNext.setOnClickListener {
            item?.onNextClick()
        }
        binding.btnPrev.setOnClickListener {
            item?.onPrevClick()
        }
        binding.breadcrumb.setOnParentClickListener { _, _ ->
            item?.onTypeClick()
        }
    }


    override fun onModelChanged(model: ProfileSubheaderItem) {
        with(binding) {
            // Keeps a 16dp inset on a side only when that side's arrow is hidden. Example: with
            // prev shown and next hidden, left padding is 0 and right padding is 16dp.
            content.setPadding(if (model.btnPrevSoloVisible) 0 else Dimension.dpToPx(16), 0,
                    if (model.btnNextSoloVisible) 0 else Dimension.dpToPx(16), 0)
            btnPrev.isVisible = model.btnPrevSoloVisible
            btnNext.isVisible = model.btnNextSoloVisible
            breadcrumb.setLinks(model.type.toString(), model.title)
            // When the value is null the status is hidden, and its text and color keep their
            // previous values.
            status.isVisible = model.isOpenSoloDeal != null
            model.isOpenSoloDeal?.let {
                status.text = if (it) "Active" else "Closed"
                status.setTextColor(if (it) UdColors.green else UdColors.inactive)
            }
            btnDelete.isVisible = model.btnDeleteSoloDraftVisible

        }
    }


}
