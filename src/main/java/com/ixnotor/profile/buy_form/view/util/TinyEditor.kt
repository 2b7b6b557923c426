package com.ixnotor.profile.buy_form.view.util

import android.content.Context
import android.text.Spanned
import android.text.style.URLSpan
import android.view.Gravity
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.text.HtmlCompat
import androidx.core.widget.doAfterTextChanged

/**
 * The ad text editor of the buy form. It keeps its content as HTML with links; a tap on a link
 * asks the listener to edit or remove it, and the dialog's answer comes back through saveLink or
 * removeLink. The first link is the ad's tracking link.
 */
class TinyEditor(context: Context) : AppCompatEditText(context) {

    interface ShowLinkDialogListener {
        fun onShowLinkDialog(text: String, link: String, hasTitleInput: Boolean, hasRemoveLinkButton: Boolean)
    }

    private var showLinkDialogListener: ShowLinkDialogListener? = null
    private var onEditorTextChangedListener: ((Boolean, Boolean) -> Unit)? = null
    private var initContent: String? = null
    private var fromUser = true
    private var editedLink: URLSpan? = null

    init {
        gravity = Gravity.TOP
        minLines = 5
        doAfterTextChanged { notifyChanged() }
        setOnClickListener {
            val e = text ?: return@setOnClickListener
            e.getSpans(selectionStart, selectionEnd, URLSpan::class.java).firstOrNull()?.let {
                editedLink = it
                showLinkDialogListener?.onShowLinkDialog(e.substring(e.getSpanStart(it), e.getSpanEnd(it)), it.url, false, true)
            }
        }
    }

    // The touch that focuses the editor clicks too, so a first tap on a link opens its dialog.
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val focused = isFocused
        return super.onTouchEvent(event).also { if (event.action == MotionEvent.ACTION_UP && !focused && isFocused) performClick() }
    }

    fun setShowLinkDialogListener(listener: ShowLinkDialogListener?) {
        showLinkDialogListener = listener
    }

    fun setOnEditorTextChangedListener(listener: ((hasContent: Boolean, initialized: Boolean) -> Unit)?) {
        onEditorTextChangedListener = listener
    }

    /** Shows the text only once; after clearInitContent the next text is shown again. */
    fun setInitContent(html: String?) {
        if (initContent != null) return
        initContent = html ?: ""
        setContent(initContent!!)
    }

    fun clearInitContent() {
        initContent = null
    }

    fun setContent(html: String) {
        fromUser = false
        setText(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY).trimEnd())
        fromUser = true
    }

    fun getContentHtml(callback: (contentHtml: String, link: String) -> Unit) {
        val e = text ?: return callback("", "")
        callback(HtmlCompat.toHtml(e, HtmlCompat.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE).trim(), links().firstOrNull()?.url ?: "")
    }

    fun removeExtraLinks() {
        links().drop(1).forEach { text?.removeSpan(it) }
        notifyChanged()
    }

    fun saveLink(title: String, url: String) {
        val e = text ?: return
        val span = editedLink
        val start = span?.let { e.getSpanStart(it) } ?: minOf(selectionStart, selectionEnd)
        val end = span?.let { e.getSpanEnd(it) } ?: maxOf(selectionStart, selectionEnd)
        span?.let { e.removeSpan(it) }
        val label = title.ifEmpty { url }
        e.replace(start, end, label)
        e.setSpan(URLSpan(url), start, start + label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        editedLink = null
        notifyChanged()
    }

    fun removeLink() {
        editedLink?.let { text?.removeSpan(it) }
        editedLink = null
        notifyChanged()
    }

    private fun links(): List<URLSpan> = text?.let { e ->
        e.getSpans(0, e.length, URLSpan::class.java).sortedBy { e.getSpanStart(it) }
    }.orEmpty()

    private fun notifyChanged() {
        var html = ""
        getContentHtml { contentHtml, _ -> html = contentHtml }
        val init = initContent?.let { HtmlCompat.toHtml(android.text.SpannableString(HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY).trimEnd()), HtmlCompat.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE).trim() }
        onEditorTextChangedListener?.invoke(html != init, fromUser)
    }
}
