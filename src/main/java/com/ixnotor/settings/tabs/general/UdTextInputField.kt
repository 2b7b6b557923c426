/*
 * Text field view that looks up an EditText and a TextView by id after inflation, using the
 * TextView as a label that sits beside the input or as an error line. Two pieces of state, a
 * custom label and an error, are combined by updateUi into either a normal or an error look.
 * Editing the text always clears the error. Measurement narrows the label so it never grows wider
 * than the input.
 */
package com.ixnotor.settings.tabs.general

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView

import com.ixnotor.core.util.afterTextChanged
import com.ixnotor.core.util.getMarginHorizontal
import com.ixnotor.core.util.provideText
import com.ixnotor.core.util.showKeyboard
import com.ixnotor.settings.R

class UdTextInputField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Both are assigned in onFinishInflate, so the inflated layout must contain R.id.editText and
     * R.id.hint, and using them earlier throws.
     */
    lateinit var editText: EditText
    lateinit var hintView: TextView

    /**
     * Receives the new text on each edit, before the error is cleared.
     */
    var doAfterTextChanged: ((String) -> Unit)? = null
    /**
     * When non-null, shown instead of the EditText hint, even if it is empty.
     */
    private var notEmptyHint: String? = null
    private var error: String? = null

    override fun onFinishInflate() {
        super.onFinishInflate()

        editText = findViewById(R.id.editText)
        hintView = findViewById(R.id.hint)

        editText.afterTextChanged {
            doAfterTextChanged?.invoke(it)
            // Also reruns updateUi, which is how label visibility follows typing.
            setError(null)
        }
    }

    fun setText(text: String?) {
        editText.setText(text)
    }

    fun getText(): String {
        return editText.provideText()
    }

    /**
     * The JvmName keeps this getter from clashing with getText() on the JVM.
     */
    val text: String @JvmName("textValue") get() = getText()

    fun showKeyboard() {
        editText.showKeyboard()
    }

    fun setHint(hint: String?) {
        editText.hint = hint
        updateUi()
    }

    fun setNotEmptyHint(hint: String?) {
        this.notEmptyHint = hint
        updateUi()
    }

    fun setError(error: String?) {
        this.error = error
        updateUi()
    }

    /**
     * Holds the error only in error mode; otherwise it returns the label text.
     */
    fun getError(): CharSequence {
        return hintView.text
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val fixedWidth = hintView.measuredWidth + hintView.getMarginHorizontal()

        val layoutParams = hintView.layoutParams as LayoutParams
        // For example, a label measured at 300 with 16 of horizontal margin gives 316; if the
        // input is 280 wide, the label is remeasured at exactly 264.
        if (fixedWidth > editText.measuredWidth) {
            hintView.measure(
                View.MeasureSpec.makeMeasureSpec(
                    editText.measuredWidth - hintView.getMarginHorizontal(), View.MeasureSpec.EXACTLY
                ),
                ViewGroup.getChildMeasureSpec(
                    heightMeasureSpec,
                    paddingTop + paddingBottom + layoutParams.topMargin + layoutParams.bottomMargin,
                    layoutParams.height
                )
            )
        }
    }

    private fun updateUi() {
        // An empty error string counts as no error.
        if (error.isNullOrEmpty()) {
            editText.setBackgroundResource(com.ixnotor.core.R.drawable.bg_text_field)

            val currentTextLength = editText.provideText().length
            hintView.text =
                if (notEmptyHint != null) notEmptyHint
                else editText.hint?.toString()

            hintView.visibility =
                if (currentTextLength > 0 && hintView.text.isNotEmpty()) View.VISIBLE
                else View.GONE

            hintView.setTextColor(Color.parseColor("#6f6f6f"))
        } else {
            editText.setBackgroundResource(com.ixnotor.core.R.drawable.bg_text_field_error)

            hintView.text = error
            // In error mode the line shows whether or not the field has text.
            hintView.visibility =
                if (hintView.text.isNotEmpty()) View.VISIBLE
                else View.GONE

            hintView.setTextColor(Color.parseColor("#c44512"))
        }
    }
}
