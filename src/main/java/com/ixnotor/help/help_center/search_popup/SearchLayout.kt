/*
 * A search bar layout that shows the query and an italic hint from a SearchPopupViewModel and
 * opens a SearchPopupHelper popup when tapped. Child views are looked up in onFinishInflate, so
 * the inflated layout must contain textField and btnClear; btnSearch is optional. The model only
 * arrives through onModelChanged. Until that callback runs, the clear button does nothing and the
 * popup receives a null model. Any open popup is dismissed when the view is detached.
 */
package com.ixnotor.help.help_center.search_popup

import android.content.Context
import android.graphics.Typeface
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ixnotor.core.util.visibleIf
import com.ixnotor.help.R

class SearchLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): LinearLayout(context, attrs), SearchPopupViewModel.Observer {
    private lateinit var textField: TextView
    private lateinit var btnClear: View
    private var popup: SearchPopupHelper? = null
    private var model: SearchPopupViewModel? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Safe call because btnSearch may be absent; when present, it opens the popup the same way
        // a tap on the text field does.
        findViewById<View>(R.id.btnSearch)?.setOnClickListener {
            textField.performClick()
        }
        textField = findViewById<TextView>(R.id.textField).apply {
            setOnClickListener {
                showSearchPopup()
            }
        }
        btnClear = findViewById<View>(R.id.btnClear).apply {
            setOnClickListener {
                model?.clearQuery()
                // Reopens the popup right after the query is cleared.
                textField.performClick()
            }
        }
    }

    fun showSearchPopup() {
        // The popup is anchored to textField and needs a window, so nothing happens while the view
        // is detached.
        if (!isAttachedToWindow) return
        popup = SearchPopupHelper()
            .setViewModel(model)
            .show(textField)
    }

    override fun onModelChanged(model: SearchPopupViewModel) {
        this.model = model
        SpannableStringBuilder().also {
            val italic = StyleSpan(Typeface.ITALIC)
            // The start is the length before the append and the end is the length after it, so the
            // italic span covers exactly the hint, for example 0 to 11 for an 11-character hint.
            it.setSpan(italic, it.length, it.append(model.hint).length, SPAN_INCLUSIVE_EXCLUSIVE)
        }.let {
            textField.hint = it
        }
        textField.text = model.query

        // -1 means no limit. Only the first limit is installed, because an existing LengthFilter
        // blocks adding another one on later updates.
        if (model.queryMaxLength != -1 && textField.filters.none { it is InputFilter.LengthFilter })
            textField.filters += InputFilter.LengthFilter(model.queryMaxLength)

        // The clear button shows only when the query has text.
        btnClear.visibleIf(model.query.isNotEmpty())
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        popup?.dismiss()
    }
}
