/*
 * Lets Html parsing turn custom tags into inline icons. Each opening tag's name goes to block, and
 * a returned drawable becomes an image span over one placeholder character; closing tags and names
 * with no drawable add nothing.
 */
package com.ixnotor.core.ui

import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.Html
import android.text.Spanned
import org.xml.sax.XMLReader

class UdIconTagHandler(private val block: (name: String) -> Drawable?) : Html.TagHandler {
    /**
     * Renamed so the generated setter doesn't clash with setIconVerticalOffset below.
     */
    @set:JvmName("assignIconVerticalOffset")
    var iconVerticalOffset = 0

    fun setIconVerticalOffset(offset: Int) { iconVerticalOffset = offset }

    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        if (opening) {
            block(tag)?.run {
                val idx = output.length
                // a character we will replace with the image
                output.append("\uFFFC")
                output.setSpan(BaselineImageSpan(this).withVerticalOffset(iconVerticalOffset), idx, output.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
}
