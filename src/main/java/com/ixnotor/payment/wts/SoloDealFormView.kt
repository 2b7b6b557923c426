/*
 * A LinearLayout that shows a SoloDealForm model and sends the user's edits back to it. After
 * inflation it binds child views, wires the dropdown and text-change listeners, and finds the
 * payment component view. onModelChanged then copies the model's state into those views. The view
 * registers as the model's observer when the model is assigned and when attached, and removes
 * itself on detach. A main-looper handler fades the saved hint out three seconds after
 * showSavedLabel fades it in.
 */
package com.ixnotor.payment.wts

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.InputFilter
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.ixnotor.core.ui.UdDrop
import com.ixnotor.core.ui.UdHintPopup
import com.ixnotor.payment.component.PaymentComponentView
import com.ixnotor.payment.databinding.PaymentViewSoloDealFormBinding

class SoloDealFormView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), SoloDealForm.Observer {

    private lateinit var binding: PaymentViewSoloDealFormBinding
    private lateinit var paymentComponentView: PaymentComponentView
    /**
     * Assigning a non-null model registers this view as its observer; assigning null only clears
     * the reference.
     */
    var model: SoloDealForm? = null
        set(value) {
            field = value
            value?.addObserver(this)
        }

    override fun onFinishInflate() {
        super.onFinishInflate()

        binding = PaymentViewSoloDealFormBinding.bind(this)

        binding.dropActive.setOnClickListener { showActiveDrop(it) }
        binding.dropNiche.setOnClickListener { showNicheDrop(it) }
        binding.dropClicks.setOnClickListener { showClicksDrop(it) }
        binding.dropPrice.setOnClickListener { showPriceDrop(it) }

        // Only user-originated changes reach the model, so the setEditorText calls in
        // onModelChanged are not forwarded to setTitle.
        binding.title.setOnEditorTextChangedListener { text, fromUser ->
            if (fromUser) model?.setTitle(text)
        }

        // Tapping the error label shows its text again in a hint popup anchored to the label.
        binding.titleError.setOnClickListener {
            showHint(it, binding.titleError.text)
        }

        binding.snippet.setOnEditorTextChangedListener { text, fromUser ->
            if (fromUser) model?.setSnippet(text)
        }

        binding.snippetError.setOnClickListener {
            showHint(it, binding.snippetError.text)
        }

        // Found by id rather than through the binding; onModelChanged uses this lateinit field, so
        // it must run after inflation.
        paymentComponentView = findViewById(
            com.ixnotor.payment.R.id.paymentComponent
        )

        paymentComponentView.setContentBackgroundColor(
            Color.parseColor(
                "#f9f9f9"
            )
        )
    }

    private fun showHint(anchor: View, text: CharSequence) {
        UdHintPopup.show(anchor, text = text)
    }

    fun setDividerVisible(visible: Boolean) {
        binding.divider.isVisible = visible
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        model?.addObserver(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        model?.removeObserver(this)
    }

    // Fades the "saved" hint out again after showSavedLabel
    private val handler = object : Handler(Looper.getMainLooper()) {
        // Only the what value 255 is handled. showSavedLabel posts it, and it fades the saved hint
        // to alpha 0 over 500 ms.
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                255 -> {
                    binding.savedHint.animate()
                        .alpha(0f)
                        .setDuration(500L)
                        .start()
                }

            }
        }
    }

    override fun onModelChanged(model: SoloDealForm) {
        paymentComponentView.isVisible = model.paymentComponent != null
        paymentComponentView.component = model.paymentComponent

        // Exactly one of loader and content is visible: the loader while initLoading is true, the
        // content otherwise.
        binding.initLoaderLayout.root.isVisible = model.initLoading
        binding.content.isVisible = !model.initLoading

        binding.formTitle.text = model.formTitle
        binding.dropActive.isVisible = model.dropActiveVisible
        binding.dropActive.text = if (model.isActive) "Yes" else "No"
        binding.labelActive.isVisible = model.dropActiveVisible
        // The hidden hint shows only when the active dropdown is visible and the deal is inactive.
        binding.hiddenHint.isVisible = model.dropActiveVisible && !model.isActive

        // Title with error
        binding.title.setEditorText(model.title)
        // The error background is chosen when titleError is non-null, but the label shows only
        // when it is non-empty. An empty string therefore gives the error border with no label
        // text.
        binding.title.setBackgroundResource(
            if (model.titleError != null) {
                com.ixnotor.core.R.drawable.bg_text_field_error
            } else {
                com.ixnotor.core.R.drawable.bg_text_field
            }
        )
        binding.titleError.isVisible = !model.titleError.isNullOrEmpty()
        binding.titleError.text = model.titleError

        // Snippet with error
        binding.snippet.setEditorText(model.snippet)
        binding.snippet.setBackgroundResource(
            if (model.snippetError != null) {
                com.ixnotor.core.R.drawable.bg_text_field_error
            } else {
                com.ixnotor.core.R.drawable.bg_text_field
            }
        )
        binding.snippetError.isVisible = !model.snippetError.isNullOrEmpty()
        binding.snippetError.text = model.snippetError


        binding.dropNiche.text = model.niche?.name
        binding.dropClicks.text = model.clicks?.label
        binding.dropPrice.text = model.price?.label

        binding.tvDeliveryHours.text = "in ${model.deliveryHours} hours"

        // The tag records that a LengthFilter was appended, so it is added once although
        // onModelChanged runs repeatedly. For example, maxTitleLength 60 adds the filter and sets
        // the tag, so later calls skip this block and later limit changes are not applied.
        if (model.maxTitleLength > 0 && binding.title.tag == null) {
            binding.title.filters =
                binding.title.filters + InputFilter.LengthFilter(model.maxTitleLength)
            binding.title.tag = 1
        }

        if (model.maxSnippetLength > 0 && binding.snippet.tag == null) {
            binding.snippet.filters =
                binding.snippet.filters + InputFilter.LengthFilter(model.maxSnippetLength)
            binding.snippet.tag = 1
        }
    }

    override fun showSavedLabel() {
        // Cancelling the pending fade restarts the 3000 ms timer on each call. Saves at t=0 s and
        // t=2 s fade the hint out at t=5 s, not at t=3 s.
        handler.removeMessages(255)
        binding.savedHint.animate()
            .alpha(1f)
            .setDuration(500L)
            .start()
        handler.sendMessageDelayed(handler.obtainMessage(255), 3000L)
    }

    private fun showActiveDrop(anchor: View) {
        val m = model ?: return
        showDrop(anchor) {
            it.setItems(listOf("Yes", "No"))
            // Index 0 is "Yes" (active) and 1 is "No", matching the item order set above.
            it.setSelectedItemIndex(if (m.isActive) 0 else 1)
            it.setOnItemClickListener { index -> m.setActive(index == 0) }
        }
    }

    private fun showNicheDrop(anchor: View) {
        val m = model ?: return
        showDrop(anchor) {
            // Null names become empty strings so that list indices stay aligned with m.niches for
            // selectNicheAt.
            it.setItems(m.niches.map { niche -> niche.name ?: "" })
            it.setSelectedItemIndex(m.selectedNicheIndex)
            it.setOnItemClickListener { index -> m.selectNicheAt(index) }
        }
    }

    private fun showClicksDrop(anchor: View) {
        val m = model ?: return
        showDrop(anchor) {
            it.setItems(m.clicksOptions.map { option -> option.label ?: "" })
            it.setSelectedItemIndex(m.selectedClicksIndex)
            it.setOnItemClickListener { index -> m.selectClicksAt(index) }
        }
    }

    private fun showPriceDrop(anchor: View) {
        val m = model ?: return
        showDrop(anchor) {
            it.setItems(m.priceOptions.map { option -> option.label ?: "" })
            it.setSelectedItemIndex(m.selectedPriceIndex)
            it.setOnItemClickListener { index -> m.selectPriceAt(index) }
        }
    }


    /**
     * Each call builds a new UdDrop. The caller sets its items, selection and click handler before
     * the layout and clipping are applied and the drop is shown at the anchor.
     */
    private inline fun showDrop(anchor: View, options: (UdDrop) -> Unit) {
        val drop = UdDrop()
        options(drop)
        drop.setLayoutItemId(
            com.ixnotor.payment.R.layout.payment_item_drop_setting
        ).setClipBackgroundSide(true)
            .show(anchor)

    }
}
