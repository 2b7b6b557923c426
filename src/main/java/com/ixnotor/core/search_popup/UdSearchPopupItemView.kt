/*
 * Shows a search field bound to a UdSearchPopupModel and opens a UdSearchPopup for typing when the
 * field is tapped. The view observes the model when item is set or on attach, stops on detach, and
 * redraws hint, query, clear button and validation error in onModelChanged. The popup writes each
 * query change back into the field and clears its own reference when dismissed.
 */
package com.ixnotor.core.search_popup

import android.content.Context
import android.text.InputFilter.LengthFilter
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.ixnotor.core.ModelObserver
import com.ixnotor.core.R
import com.ixnotor.core.databinding.CoreItemSearchPopupBinding

class UdSearchPopupItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs), ModelObserver<UdSearchPopupModel> {

    private lateinit var binding: CoreItemSearchPopupBinding

    var item: UdSearchPopupModel? = null
        set(value) {
            field = value
            value?.addObserver(this)
        }

    private var searchPopup: UdSearchPopup? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        item?.addObserver(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Closes any open popup before the model observer is dropped.
        searchPopup?.dismiss()
        item?.removeObserver(this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // onModelChanged reads binding, so a model change arriving before inflation finishes would
        // throw UninitializedPropertyAccessException.
        binding = CoreItemSearchPopupBinding.bind(this)

        binding.btnSearch.setOnClickListener {
            item?.search()
        }

        binding.btnClear.setOnClickListener {
            item?.clearQuery()

            // Clearing reopens the popup by simulating a tap on the field.
            binding.textField.performClick()
        }

        binding.textField.setOnClickListener {
            if (item != null) {
                // Each tap builds a new popup anchored to the field's container, using the item's
                // current hint and max length.
                searchPopup = UdSearchPopup(binding.containerTextField, item!!)
                searchPopup!!.hint = item!!.hint
                searchPopup!!.queryMaxLength = item!!.queryMaxLength
                searchPopup!!.onQueryChangeListener = {
                    binding.textField.setText(it)
                }
                searchPopup!!.onDismissListener = { searchPopup = null }
                searchPopup!!.show()
            }
        }
    }

    override fun onModelChanged(model: UdSearchPopupModel) {
        binding.textField.hint = model.hint
        binding.textField.setText(model.query)

        // A max length of -1 adds no filter; once a LengthFilter exists, later limits are not
        // applied.
        if (model.queryMaxLength != -1) {
            // Add the length filter only once
            val hasMaxLengthFilter = binding.textField.filters.any { it is LengthFilter }

            if (!hasMaxLengthFilter) {
                binding.textField.filters = binding.textField.filters + LengthFilter(model.queryMaxLength)
            }
        }

        binding.btnClear.isVisible = model.query.isNotEmpty()

        val wasValidationErrorVisible = binding.validationError.isVisible

        binding.validationError.isVisible = !model.validationError.isNullOrEmpty()
        binding.validationError.text = model.validationError

        val isValidationErrorVisible = binding.validationError.isVisible

        // The background changes only when error visibility flips, so swapping one message for
        // another keeps the error background.
        if (wasValidationErrorVisible != isValidationErrorVisible) {
            binding.containerTextField.setBackgroundResource(
                if (isValidationErrorVisible)
                    R.drawable.core_search_text_field_error else R.drawable.core_search_text_field
            )
        }
    }

}
