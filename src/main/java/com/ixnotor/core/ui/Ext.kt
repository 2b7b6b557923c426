/*
 * Kotlin helpers for common UI jobs. They load avatars with Coil using one shared placeholder,
 * restyle buttons and map a region-style code to a flag drawable. They also show themed dialogs.
 * Message alerts go through showConfirmDialog with an empty negative label, so only the Ok button
 * appears. The view-based variant instead wraps any view in a container layout and returns the
 * shown dialog.
 */
package com.ixnotor.core.ui

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import coil.Coil
import coil.request.ImageRequest
import com.ixnotor.core.R
import com.ixnotor.core.databinding.CoreDialogConfirmIxnotorBinding
import com.ixnotor.core.databinding.CoreDialogIxnotorBinding
import com.ixnotor.core.util.Dimension
import java.util.Locale

fun ImageView.loadAvatar(url: String?, builder: ImageRequest.Builder.() -> Unit = {}) {
  // A null url becomes an empty string rather than skipping the load.
  val safeUrl = url ?: ""
  val imageLoader = Coil.imageLoader(context)
  val request = ImageRequest.Builder(context)
      .data(safeUrl)
      .target(this).apply {
        placeholder(R.drawable.ud_avatar_placeholder)
        error(R.drawable.ud_avatar_placeholder)
        fallback(R.drawable.ud_avatar_placeholder)
        // The caller's builder runs last, so it can override the placeholder, error and fallback
        // drawables set above.
        builder.invoke(this)
      }
      .build()

  // Loading is asynchronous; Coil sets the result on this ImageView when done.
  imageLoader.enqueue(request)
}

fun Button.applyUdStyle() {
  minWidth = Dimension.dpToPx(75)
  typeface = Typeface.DEFAULT
  setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
  setTextColor(Color.WHITE)
  setBackgroundColor(Color.parseColor("#c44512"))
  setPadding(0, 0, 0, 0)
  isAllCaps = false
}

/**
 * Returns silently for a null context or an empty message. Otherwise the message is shown as the
 * title of a confirm dialog whose Cancel button is hidden.
 */
fun showAlertDialog(context: Context?, message: String?) {
  if (context == null) {
    return
  }
  if (message == null || message.isEmpty()) {
    return
  }
  showConfirmDialog(context, message, negative = "", block = {})
}

fun String?.getCountryFlagRes(context: Context): Int {
  // For example, "pt-BR" becomes "pt_br" and is looked up as flag_pt_br. A null receiver yields
  // the name flag_null, and getIdentifier returns 0 when no drawable matches.
  val code = this?.replace('-', '_')?.lowercase(Locale.ROOT)

  // Only the exact code "ru" maps to the fixed drawable; "ru_ru" falls through to the lookup.
  return if (code == "ru") {
    R.drawable.ud_poop_solid
  } else {
    context.resources.getIdentifier("flag_$code", "drawable", context.packageName)
  }
}

@JvmName("showConfirmDialogExt")
fun Context.showConfirmDialog(title: String, positive: String = "Ok", negative: String = "Cancel", block: () -> Unit) =
  showConfirmDialog(this, title, positive, negative, block)

fun showConfirmDialog(context: Context, title: String, positive: String = "Ok", negative: String = "Cancel", block: () -> Unit) {
  // A blank title shows nothing, and block is never called.
  if (title.isNotBlank()) {
    val viewLayout = LayoutInflater.from(context).inflate(R.layout.core_dialog_confirm_ixnotor, null)
    val alertDialog = AlertDialog.Builder(context, R.style.CustomAlert)
        .setView(viewLayout)
        .show()

    with(CoreDialogConfirmIxnotorBinding.bind(viewLayout)) {
      tvTitle.text = title
      btnOk.text = positive
      // block runs before the dialog is dismissed.
      btnOk.setOnClickListener {
        block()
        alertDialog.dismiss()
      }
      btnCancel.text = negative
      // An empty negative label hides Cancel.
      btnCancel.isVisible = negative.isNotEmpty()
      btnCancel.setOnClickListener {
        alertDialog.dismiss()
      }
    }
  }
}

@JvmName("showAlertDialogExt")
fun Context?.showAlertDialog(message: String?) = showAlertDialog(this, message)

/**
 * Both extensions share this JVM name. Their parameter lists differ, so they remain distinct
 * overloads.
 */
@JvmName("showAlertDialogExt")
fun View.showAlertDialog(layoutParams: FrameLayout.LayoutParams? = null) = showAlertDialog(this, layoutParams)

/**
 * addView throws if the view already has a parent, so the passed view must be detached.
 */
fun showAlertDialog(view: View, contentLayoutParams: FrameLayout.LayoutParams? = null): AlertDialog {
  val context = view.context
  val viewLayout = LayoutInflater.from(context).inflate(R.layout.core_dialog_ixnotor, null)
  val alertDialog = AlertDialog.Builder(context, R.style.CustomAlert)
      .setView(viewLayout)
      .create()
  with(CoreDialogIxnotorBinding.bind(viewLayout)) {
    // Custom params are applied to the container before the view is added.
    contentLayoutParams?.let { layoutParams -> content.layoutParams = layoutParams }
    content.addView(view)
  }
  alertDialog.show()

  return alertDialog
}
