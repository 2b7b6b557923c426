/*
 * Renders a profile's visibility boost block from a VisibilityBoostModel and sends button taps
 * back to that model or to the hosting navigator. Assigning a model makes this view its observer,
 * so the model drives redraws through onModelChanged and asks for confirmation through
 * showConfirmOpenSoloDealDialog. The binding exists only after onFinishInflate, so observer
 * callbacks that touch it must arrive after inflation.
 */
package com.ixnotor.profile.visibility_boost

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.ixnotor.core.BaseNavigator
import com.ixnotor.core.ui.showConfirmDialog
import com.ixnotor.profile.databinding.ProfileItemVisibilityBoostBinding

class VisibilityBoostView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs),
    VisibilityBoostModel.Observer {

    private lateinit var binding: ProfileItemVisibilityBoostBinding

    var model: VisibilityBoostModel? = null
        set(value) {
            field = value
            // Only a non-null model gets this view attached as its observer.
            value?.observer = this
        }

    /**
     * Looked up from the Context on every access; it is null when the host does not implement
     * BaseNavigator, and the promote tap then does nothing.
     */
    private val navigator: BaseNavigator?
        get() = context as? BaseNavigator

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = ProfileItemVisibilityBoostBinding.bind(this)

        binding.btnBumpSoloDeal.setOnClickListener {
            // The first attempt passes false; the confirm dialog below repeats the bump with true.
            model?.bump(false)
        }
        binding.btnPromoteProfile.setOnClickListener { navigator?.showPromoteMe() }

        // Needed so that links inside autoBumpText respond to taps.
        binding.autobump.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onModelChanged(model: VisibilityBoostModel) {
        binding.positionLayout.visibility = if (model.positionVisible) VISIBLE else GONE
        binding.position.text = model.position
        binding.btnPromoteProfile.text = model.promoted
        // Hidden for both null and empty text.
        binding.autobump.visibility = if (!model.autoBumpText.isNullOrEmpty()) VISIBLE else GONE
        binding.autobump.text = model.autoBumpText
    }

    /**
     * Only Yes triggers bump(true); No leaves the model untouched.
     */
    override fun showConfirmOpenSoloDealDialog() {
        showConfirmDialog(
            context,
            "This solo deal is inactive, activate it before the bump?",
            "Yes", "No", { model?.bump(true) }
        )
    }
}
