/*
 * Draws a PromotedForm and lets the user pick the number of weeks. It listens while attached to a
 * window: it registers as the observer on attach and when a form is set, and unregisters on
 * detach. Each model change repaints every bound field. The binding only exists after inflation
 * finishes, so changes that arrive earlier draw nothing.
 */
package com.ixnotor.payment.promoted

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.ixnotor.core.ui.UdColors
import com.ixnotor.core.ui.UdDrop
import com.ixnotor.core.util.Dimension
import com.ixnotor.core.util.stringPluralize
import com.ixnotor.payment.R
import com.ixnotor.payment.databinding.PaymentViewPromotedFormBinding

class PromotedFormView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : LinearLayout(context, attrs), PromotedForm.Observer {

    private var binding: PaymentViewPromotedFormBinding? = null
    var form: PromotedForm? = null
        set(value) {
            field = value
            // Registering also triggers an immediate repaint through the observer setter.
            value?.observer = this
        }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = PaymentViewPromotedFormBinding.bind(this)
        binding?.apply {
            dropWeeks.setOnClickListener { showWeeksDrop(it) }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        form?.observer = this
    }
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the observer stops a detached view from receiving model updates.
        form?.observer = null
    }

    private fun showWeeksDrop(anchor: View) {
        // The local copy lets the click listener write to the same form later, even if the
        // property changes.
        val form = form ?: return
        // Null labels become empty strings, so menu positions still match the option indices.
        form.weeksOptions?.map { it.label ?: "" }?.let { weeks ->
            UdDrop()
                .setItems(weeks)
                .setLayoutItemId(R.layout.payment_item_drop)
                .setSelectedItemIndex(form.selectedWeekOptionIndex)
                .setOnItemClickListener { pos ->
                    form.selectedWeekOptionIndex = pos
                }
                .setYOffset(Dimension.dpToPx(4))
                .show(anchor)
        }
    }

    /**
     * The let result is dropped so the method returns Unit whether or not the binding exists.
     */
    override fun onModelChanged(model: PromotedForm) = binding?.let { b ->
        b.loaderLayout.visibility = if (model.initLoading) VISIBLE else GONE
        b.content.visibility = if (model.initLoading) GONE else VISIBLE
        b.paymentComponent.root.visibility = if (model.initLoading) GONE else VISIBLE

        b.paymentComponent.root.component = model.paymentComponent
        b.status.text = if (model.isPromoted) "Promoted" else "Not promoted"
        b.status.setTextColor(if (model.isPromoted) UdColors.green else UdColors.black)
        b.labelExpireDate.visibility = if (model.isPromoted) VISIBLE else GONE
        // The expiry value is shown exactly when its label is, so both appear only for promoted
        // users.
        b.expireDate.visibility = if (b.labelExpireDate.visibility == VISIBLE) VISIBLE else GONE
        b.expireDate.text = model.expireDate
        b.promoted.text = model.activeCount.stringPluralize("Ixnotor member") + " have promoted status"

        b.dropWeeks.text = model.selectedWeekOption?.label
    }.run { Unit }

}
