/*
 * Renders a SoloDealBumpForm as a set of instant and scheduled bump options and sends user taps
 * back to the form. The form pushes its state through onModelChanged, which rewrites the checked,
 * enabled, visibility and text fields. Each drop-down button opens a UdDrop list bound to one of
 * the form's SelectionDrop objects. While the view is attached, a main-looper handler refreshes a
 * UTC clock label every 200 ms. The binding is created in onFinishInflate, so onModelChanged and
 * the clock update must not run before inflation finishes.
 */
package com.ixnotor.payment.wts_bump

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.ixnotor.core.ui.UdDrop
import com.ixnotor.payment.R
import com.ixnotor.payment.component.PaymentComponentView
import com.ixnotor.payment.databinding.PaymentViewSoloDealBumpFormBinding
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import java.util.Locale

class SoloDealBumpFormView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs), SoloDealBumpForm.Observer {
    /**
     * Assigning a form registers this view as its observer at once. onAttachedToWindow registers
     * it again, so the form can be set before or after attach.
     */
    var form: SoloDealBumpForm? = null
        set(value) {
            field = value
            form?.observer = this
        }

    private lateinit var binding: PaymentViewSoloDealBumpFormBinding
    private lateinit var paymentComponent: PaymentComponentView

    // Re-posts itself to keep the displayed UTC time current
    private val mHandler = object: Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when(msg.what) {
                // Message code 255 drives the clock refresh, and updateCurrentTimeUTC reposts the
                // same code, which keeps the loop going.
                255 -> updateCurrentTimeUTC()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        form?.observer = this
        // Starts the clock loop when the view is attached.
        updateCurrentTimeUTC()
    }



    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        form?.observer = null
        // Dropping the pending 255 message ends the self-reposting clock loop while the view is
        // off screen.
        mHandler.removeMessages(255)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = PaymentViewSoloDealBumpFormBinding.bind(this)

        binding.optionInstantBump.setOnClickListener { form?.selectInstantBump() }
        binding.optionScheduledBump.setOnClickListener { form?.selectScheduledBump() }

        binding.optionScheduledBumpPositionLayout.setOnClickListener { form?.selectScheduledPositionBump() }
        binding.optionScheduledBumpDateLayout.setOnClickListener { form?.selectScheduledDateBump() }
        // A null form or a null scheduled sub-part reaches showDrop as null, and then no popup
        // opens.
        binding.dropPlace.setOnClickListener { showDrop(it, form?.scheduledPositionBump?.drop) }
        binding.dropDays.setOnClickListener { showDrop(it, form?.scheduledDateBump?.dayDrop) }
        binding.dropTime.setOnClickListener { showDrop(it, form?.scheduledDateBump?.timeDrop) }
        binding.dropBumpQuantity.setOnClickListener { showDrop(it, form?.quantityDrop) }

        // Needed so that links inside the cancel text respond to taps.
        binding.autoBumpCancel.movementMethod = LinkMovementMethod.getInstance()
        
        paymentComponent = findViewById(R.id.paymentComponent)
    }

    private fun showDrop(view: View, selection: SoloDealBumpForm.SelectionDrop?) {
        if(selection == null) return
        // The popup highlights selectedIndex and passes the tapped index to selectAt.
        UdDrop().setLayoutItemId(R.layout.payment_item_drop)
                .setSelectedItemIndex(selection.selectedIndex)
                .setOnItemClickListener { selection.selectAt(it) }
                .setItems(selection.clickOptions)
                .setUseAnchorWidth(false)
                .show(view)
    }

    override fun onModelChanged(model: SoloDealBumpForm) {
        paymentComponent.isVisible = model.paymentComponentVisible
        if(model.paymentComponentVisible) {
            paymentComponent.component = model.paymentComponent
        }
        
        binding.optionInstantBump.isChecked = model.instantBump.selected
        binding.optionInstantBump.isEnabled = model.instantBump.enabled
        // Disabled options stay visible but are dimmed to 40% opacity.
        binding.optionInstantBump.alpha = if(model.instantBump.enabled) 1f else 0.4f
        binding.instantBumpDetail.isVisible = binding.optionInstantBump.isChecked
        binding.instantBumpDetail.text = model.instantBump.description


        // The scheduled option is just the inverse of the instant selection, so exactly one of the
        // two top options shows as checked.
        binding.optionScheduledBump.isChecked = !model.instantBump.selected
        binding.optionScheduledBump.isEnabled = model.scheduledPositionBump.enabled
        binding.optionScheduledBump.alpha = if(!model.scheduledPositionBump.enabled) 0.4f else 1f
        binding.optionScheduledBumpPositionLayout.isVisible = binding.optionScheduledBump.isChecked
        binding.optionScheduledBumpPosition.isChecked = model.scheduledPositionBump.selected
        binding.dropPlace.text = model.scheduledPositionBump.drop.label

        binding.dropDays.text = model.scheduledDateBump.dayDrop.label
        binding.dropTime.text = model.scheduledDateBump.timeDrop.label
        binding.dropBumpQuantity.text = model.quantityDrop.label

        binding.optionScheduledBumpDateLayout.isVisible = binding.optionScheduledBump.isChecked
        binding.optionScheduledBumpDate.isChecked = model.scheduledDateBump.selected

        binding.currentTimeUTC.isVisible = binding.optionScheduledBump.isChecked
        binding.autoBumpQuantityLayout.isVisible = binding.optionScheduledBump.isChecked

        // Equivalent to "scheduled checked or an active bump exists". For example, with instant
        // selected and activeBump null, the description is hidden.
        binding.description.isVisible = run {
            !(!binding.optionScheduledBump.isChecked && model.activeBump == null)
        }
        if(binding.description.isVisible) {
            binding.description.text = model.getScheduleDescription()
        }
        binding.autoBumpCancel.isVisible = model.activeBump != null
        binding.autoBumpCancel.text = model.bumpCancelText
        // An active bump overrides the visibility set above: the cancel link shows and every
        // scheduling control is hidden.
        if(binding.autoBumpCancel.isVisible) {
            binding.currentTimeUTC.isVisible = false
            binding.autoBumpQuantityLayout.isVisible = false
            binding.optionScheduledBumpPositionLayout.isVisible = false
            binding.optionScheduledBumpDateLayout.isVisible = false
        }
        updateCurrentTimeUTC()
    }

    private fun updateCurrentTimeUTC() {
        // Formats hour and minute in UTC with a US locale, for example "(Current UTC time is
        // 14:05)".
        binding.currentTimeUTC.text = "(Current UTC time is ${DateTime.now().withZone(DateTimeZone.UTC).toString("HH:mm", Locale.US)})"
        // Clearing before reposting leaves at most one pending message, so calls from attach and
        // from onModelChanged do not stack into parallel loops.
        mHandler.removeMessages(255)
        mHandler.sendEmptyMessageDelayed(255, 200)
    }
}
