/*
 * A text view that rewrites its own text on every measure pass. Each URL span is swapped for one
 * that opens its link through the hosting context's navigator and draws without underline. The
 * first character is covered with a bullet span that is built once at construction. Clicks reach
 * those spans only because the movement method is set to LinkMovementMethod.
 */
package com.ixnotor.core.ui

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.ixnotor.core.BaseNavigator
import com.ixnotor.core.util.Dimension

class BulletSpanTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
  private val udBullet: UdBulletSpan

  init {
    // In edit mode, Dimension is initialised from this view's resources before the dpToPx calls
    // below.
    if (isInEditMode) {
      Dimension.init(resources)
    }

    // Built once, so the same span object is reapplied at index 0 on every measure pass.
    udBullet = UdBulletSpan(
        Dimension.dpToPx(8),
        Color.BLACK,
        Dimension.dpToPx(2.5f).toInt(),
    )

    movementMethod = LinkMovementMethod.getInstance()
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    // Replace plain URL spans with ones that open links through the app navigator, without underline
    val spannableString = SpannableString(text)
    // Spans replaced on an earlier pass are subclasses of URLSpan, so they are found and replaced
    // again on each pass.
    val urlSpans = spannableString.getSpans(0, spannableString.length, URLSpan::class.java)
    for (urlSpan in urlSpans) {
      val url = urlSpan.url
      val width: URLSpan = object : URLSpan(url) {
        override fun onClick(widget: View) {
          (context as? BaseNavigator)?.navigate(this.url)
        }

        override fun updateDrawState(textPaint: TextPaint) {
          super.updateDrawState(textPaint)
          textPaint.isUnderlineText = false
        }
      }
      // The old span is removed only after this, because its start and end must still be readable
      // here.
      spannableString.setSpan(width, spannableString.getSpanStart(urlSpan), spannableString.getSpanEnd(urlSpan), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      spannableString.removeSpan(urlSpan)
    }

    // The bullet covers only the first character, so it is set only when the text is non-empty.
    if (spannableString.isNotEmpty()) {
      spannableString.setSpan(
          udBullet,
          0, 1,
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
      )
    }

    // The spanned copy replaces the view's text.
    text = spannableString
  }
}
