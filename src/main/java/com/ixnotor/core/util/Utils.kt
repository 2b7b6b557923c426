/*
 * Shared helpers used across the app: extension and top-level functions for URIs and MIME
 * prefixes, in-place filtering of collections, range mapping and clamping, clickable links and
 * highlight markup in text, media size probes, debouncing, file sharing, intent resolution,
 * conversion between Calendar and Joda LocalDate, and lenient readers for Gson objects. Only
 * debounce keeps state between calls, holding the last launched Job inside the closure it returns.
 * The public JSON readers pass values through private per-type converters, which turn JsonNull and
 * failed conversions into defaults instead of throwing.
 */
package com.ixnotor.core.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.URLSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap

import androidx.core.content.FileProvider
import androidx.core.text.HtmlCompat
import androidx.exifinterface.media.ExifInterface

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject

import java.io.File
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Calendar
import java.util.concurrent.LinkedBlockingQueue

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

import org.joda.time.LocalDate

import timber.log.Timber

fun String.toUri(): Uri = Uri.parse(this)

fun File.toUri(): Uri = Uri.fromFile(this)

fun String.isMimeVideo() = startsWith("video")

fun String.isMimeImage() = startsWith("image")

fun String.isMimeAudio() = startsWith("audio")

val Float.dpToPx get() = Dimension.dpToPx(this)

val Int.dpToPx get() = Dimension.dpToPx(this)

/**
 * Removes every matching element in one pass through the iterator, so removing while traversing
 * does not throw ConcurrentModificationException. Returns true if at least one element was
 * removed, and false for an empty list or when nothing matches.
 */
fun <T> MutableList<T>.removeBy(predicate: (T) -> Boolean): Boolean {
  var result = false
  val iterator = iterator()
  while (iterator.hasNext()) {
    if (predicate(iterator.next())) {
      iterator.remove()
      result = true
    }
  }
  return result
}

/**
 * Uses the same single-pass removal as the list version but returns nothing. The queue's iterator
 * is weakly consistent, so elements added concurrently may or may not be tested.
 */
fun <T> LinkedBlockingQueue<T>.removeBy(predicate: (T) -> Boolean) {
  val iterator = iterator()
  while (iterator.hasNext()) {
    if (predicate(iterator.next())) {
      iterator.remove()
    }
  }
}

/**
 * Only DNS failure, refused connection and socket timeout count as connection errors. Any other
 * throwable returns false.
 */
fun Throwable.isConnectionError(): Boolean =
  this is UnknownHostException ||
    this is ConnectException ||
    this is SocketTimeoutException

/**
 * Replaces each newline with a space. In a CRLF pair only the \n is matched, so the \r stays.
 */
fun CharSequence.intoOneLine(): CharSequence = this.replace("\n".toRegex(), " ")

fun ViewGroup.inflate(layoutRes: Int): View {
  // Passing attachToRoot = false applies the parent's LayoutParams without adding the view, so the
  // caller must add it.
  return LayoutInflater.from(context).inflate(layoutRes, this, false)
}

/**
 * Without this JvmName, Java would see the same inflate(ViewGroup, int) signature as the extension
 * above, and the two would clash.
 */
@JvmName("inflateInto")
fun inflate(parent: ViewGroup, layoutRes: Int) = parent.inflate(layoutRes)

/**
 * Converts value in range [oldMin, oldMax] to value in range [newMin, newMax].
 */
fun convertRange(oldMin: Int, oldMax: Int, newMin: Int, newMax: Int, oldValue: Int): Int {
  // This is a linear mapping in integer arithmetic. For example, 3 in [0,10] mapped to [0,100]
  // gives 3*100/10+0 = 30. Division truncates, and values outside the old range are not clamped,
  // so 20 gives 200.
  val oldRange = oldMax - oldMin
  val newRange = newMax - newMin

  // A zero-width range on either side returns 0, not newMin, which avoids dividing by zero.
  return when {
    oldRange == 0 -> 0
    newRange == 0 -> 0
    else -> (((oldValue - oldMin) * newRange) / oldRange) + newMin
  }
}

/**
 * Clamps the given [value] to the range [min, max].
 */
fun clamp(value: Int, min: Int, max: Int): Int {
  // The max bound is applied first, so when min > max the result is always min.
  return Math.max(min, Math.min(value, max))
}

/**
 * Clamps the given [value] to the range [min, max].
 */
fun clamp(value: Float, min: Float, max: Float): Float {
  return Math.max(min, Math.min(value, max))
}

/**
 * Constrains the given [value] to the range [min, max]
 */
fun constrainValue(value: Int, min: Int, max: Int): Int {
  return Math.max(min, Math.min(value, max))
}

/**
 * Constrains the given [value] to the range [min, max]
 */
fun constrainValue(value: Float, min: Float, max: Float): Float {
  return Math.max(min, Math.min(value, max))
}

/**
 * These JvmNames keep Java signatures such as clamp(int,int,int) apart from the top-level
 * functions with the same parameter types.
 */
@JvmName("clampExt")
fun Int.clamp(min: Int, max: Int) = clamp(this, min, max)

@JvmName("constrainValueExt")
fun Int.constrainValue(min: Int, max: Int) = constrainValue(this, min, max)

@JvmName("constrainValueExt")
fun Float.constrainValue(min: Float, max: Float) = constrainValue(this, min, max)

@JvmName("formatLinksExt")
fun String?.formatLinks(onUrlClick: (context: Context, url: String) -> Unit) = formatLinks(this, onUrlClick)

/**
 * Returns null for null input. Otherwise it returns a SpannableStringBuilder copy of src, with
 * spans set on the matched ranges.
 */
fun formatLinks(src: String?, onUrlClick: (context: Context, url: String) -> Unit): CharSequence? {
  src ?: return null
  val spannable = SpannableStringBuilder(src)
  val emailMatcher = android.util.Patterns.EMAIL_ADDRESS.matcher(src)
  while (emailMatcher.find()) {
    val start = emailMatcher.start(0)
    val end = emailMatcher.end()
    val email = src.substring(start, end)
    // Each email match gets a plain mailto URLSpan covering exactly the matched text.
    spannable.setSpan(
      URLSpan("mailto:$email"),
      start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
  }
  // A web match gets a span only if OkHttp can parse it and its host matches the regex, either the
  // bare domain or any subdomain. Matches without an http(s) scheme parse to null and are skipped.
  val webMatcher = android.util.Patterns.WEB_URL.matcher(src)
  while (webMatcher.find()) {
    val start = webMatcher.start(1)
    val end = webMatcher.end()
    val url = src.substring(start, end)
    url.toHttpUrlOrNull()
      ?.host
      ?.takeIf { Regex("(.*[.])?adnetwork[.]example").matches(it) }
      ?.let {
        spannable.setSpan(object : URLSpan(url) {
          // The click is handed to the callback with the widget's context. Any throwable it raises
          // is logged and does not escape the click handler.
          override fun onClick(widget: View) {
            try {
              onUrlClick(widget.context, url)
            } catch (throwable: Throwable) {
              Timber.e(throwable)
            }
          }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      }
  }
  return spannable
}

fun Uri.getImageSize(context: Context): Pair<Int, Int> {
  return try {
    // use closes the stream. A tag that is absent reads as 0 for that side only, while a null
    // stream or any exception gives (0,0).
    context.contentResolver.openInputStream(this).use { inputStream ->
      if (inputStream != null) {
        val ei = ExifInterface(inputStream)
        val width = ei.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 0)
        val height = ei.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 0)
        Pair(width, height)
      } else {
        Pair(0, 0)
      }
    }
  } catch (ignore: Throwable) {
    Pair(0, 0)
  }
}

fun Uri.getVideoSize(context: Context): Pair<Int, Int> {
  val mediaMetadataRetriever = MediaMetadataRetriever()
  return try {
    var width = 0
    var height = 0
    // If a dimension string is missing, that side stays 0. A non-numeric string makes toInt throw,
    // so the whole result becomes (0,0).
    mediaMetadataRetriever.setDataSource(context, this)
    val widthStr = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
    if (widthStr != null) {
      width = widthStr.toInt()
    }
    val heightStr = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
    if (heightStr != null) {
      height = heightStr.toInt()
    }
    Pair(width, height)
  } catch (ignore: Throwable) {
    Pair(0, 0)
  } finally {
    // runCatching keeps a failure in release from replacing the value already being returned.
    runCatching { mediaMetadataRetriever.release() }
  }
}

fun scanFile(context: Context, path: String) {
  MediaScannerConnection.scanFile(context, arrayOf(path), null)
  { path, uri -> Log.d("MediaScanner", "scanFile path=$path uri=$uri") }
}

fun debounce(
  intervalMs: Long,
  coroutineScope: CoroutineScope,
  destinationFunction: suspend () -> Unit
): () -> Unit {
  // Each call to the returned function cancels the pending job and starts a new delayed one, so
  // only the last call in a burst runs. For example, with 300 ms, calls at 0, 100 and 250 ms fire
  // once at about 550 ms. A call made while destinationFunction is running cancels it at its next
  // suspension point.
  var job: Job? = null

  return {
    job?.cancel()
    job = coroutineScope.launch {
      delay(intervalMs)
      destinationFunction()
    }
  }
}

fun Context.launchShareFileActivity(file: File) {
  val shareIntent = Intent(Intent.ACTION_SEND)
  shareIntent.type = "*/*"
  // getUriForFile throws IllegalArgumentException when the file lies outside the paths configured
  // for that provider authority.
  shareIntent.putExtra(Intent.EXTRA_STREAM, file.uriForFile(this))
  // These flags grant the chosen receiver read and write access to the content URI.
  shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
  startActivity(Intent.createChooser(shareIntent, null))
}

private fun File.uriForFile(context: Context) = FileProvider.getUriForFile(
  context, "com.ixnotor.udimiapp.fileprovider",
  this
)

fun getDefaultBrowserPackageName(context: Context): String? {
  // Resolving a bare http URL finds the default handler. When no default is set, the system
  // chooser from package "android" is returned, and that is mapped to null.
  val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://"))
  val resolveInfo = context.packageManager.resolveActivity(browserIntent, PackageManager.MATCH_DEFAULT_ONLY)
  val packageName = resolveInfo?.activityInfo?.packageName
  return if ("android" == packageName) null else packageName
}

/**
 * Skips every activity whose package name contains the given string. For each other package it
 * builds a new ACTION_VIEW intent that carries only the original data, so extras, type and flags
 * are not copied.
 */
fun getIntentsToResolveExceptCurrent(context: Context, intent: Intent): ArrayList<Intent> {
  val resultIntents = arrayListOf<Intent>()
  val launchables = context.packageManager
    .queryIntentActivities(intent, 0)
  for (targetResInfo in launchables) {
    val packageName = targetResInfo.activityInfo.packageName
    if (!packageName.contains("com.ixnotor.udimiapp")) {
      val targeted = Intent(Intent.ACTION_VIEW)
      targeted.data = intent.data
      targeted.setPackage(packageName)
      resultIntents.add(targeted)
    }
  }
  return resultIntents
}

val String.hasMimeType get() = MimeTypeMap.getSingleton().hasMimeType(this)

/**
 * Calendar months start at 0 and Joda months start at 1, so Calendar MONTH 0 becomes monthOfYear
 * 1.
 */
fun Calendar.getLocalDate() = LocalDate(this[Calendar.YEAR], this[Calendar.MONTH] + 1, this[Calendar.DATE])

/**
 * The Calendar starts from the current instant, so its time-of-day fields keep the current time
 * and only the date is replaced.
 */
fun LocalDate.getCalendar() = Calendar.getInstance().also {
  it.set(Calendar.YEAR, year)
  it.set(Calendar.MONTH, monthOfYear - 1)
  it.set(Calendar.DATE, dayOfMonth)
}

// region Json parsers
fun JsonObject.getInt(name: String) = getIntOrNull(name) ?: 0

/**
 * Returns null only when the key is absent. JsonNull or an unconvertible value gives 0, because
 * getIntValue maps those to 0.
 */
fun JsonObject.getIntOrNull(name: String) = get(name)?.let { getIntValue(it) }

fun JsonObject.getLong(name: String) = get(name)?.let { getLongValue(it) } ?: 0L

fun JsonObject.getBoolean(name: String) = get(name)?.let { getBooleanValue(it) } ?: false

/**
 * Returns null when the key is absent, the value is JsonNull, or asString rejects the element.
 */
fun JsonObject.getString(name: String) = get(name)?.let { getStringValue(it) }

fun JsonObject.getObject(name: String) = get(name)?.getAsJsonObjectOrNull()

private fun getStringValue(je: JsonElement) = if (je !is JsonNull) {
  try {
    je.asString
  } catch (e: Exception) {
    null
  }
} else null

/**
 * A number such as 12.7 is truncated to 12. A string that Integer.parseInt rejects throws, which
 * yields 0.
 */
private fun getIntValue(je: JsonElement) = if (je !is JsonNull) {
  try {
    je.asInt
  } catch (e: Exception) {
    0
  }
} else 0

private fun getLongValue(je: JsonElement) = if (je !is JsonNull) {
  try {
    je.asLong
  } catch (e: Exception) {
    0L
  }
} else 0L

/**
 * A non-boolean primitive is read with Boolean.parseBoolean on its text, so 1 or "yes" gives false
 * rather than throwing.
 */
private fun getBooleanValue(je: JsonElement) = if (je !is JsonNull) {
  try {
    je.asBoolean
  } catch (e: Exception) {
    false
  }
} else false

fun JsonElement.getAsJsonObjectOrNull() = if (isJsonObject) asJsonObject else null
// endregion

fun formatUdHighlights(s: String?, boldHighlight: Boolean): CharSequence? {
  // Turns {* and *} into strong tags, or into a background-colored span, then parses the whole
  // string as HTML. For example, "a {*b*} c" becomes "a <strong>b</strong> c", and any literal <
  // or & in s is treated as markup.
  s ?: return null
  return if (boldHighlight) {
    s.replace("{*", "<strong>")
      .replace("*}", "</strong>")
  } else {
    s.replace("{*", "<span style=\"background-color: #fbdbcf\">")
      .replace("*}", "</span>")
  }.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
}

@JvmName("formatUdHighlightsExt")
fun String?.formatUdHighlights(boldHighlight: Boolean) = formatUdHighlights(this, boldHighlight)

fun Context.getAppVersion(): String? {
  return try {
    // Any exception gives null, and the versionName itself may also be null.
    packageManager.getPackageInfo(packageName, 0).versionName
  } catch (e: Exception) {
    null
  }
}

/**
 * Uses the largest whole unit and truncates, so 7322 gives "2 hours", 3599 gives "59 minutes" and
 * 0 gives "0 seconds". A null input gives an empty string, and negative values fall through to
 * seconds.
 */
fun formatResponseTime(responseTime: Long?) = responseTime?.let {
  when { // responseTime is in seconds
    responseTime / 3600L > 0L -> (responseTime / 3600L)
      .let { if (it == 1L) "$it hour" else "$it hours" }
    responseTime / 60L > 0L -> (responseTime / 60L)
      .let { if (it == 1L) "$it minute" else "$it minutes" }
    responseTime == 1L -> "$responseTime second"
    else -> "$responseTime seconds"
  }
} ?: ""

/**
 * Converts value in range [oldMin, oldMax] to value in range [newMin, newMax].
 */
fun convertRange(
  oldMin: Float,
  oldMax: Float,
  newMin: Float,
  newMax: Float,
  oldValue: Float
): Float {
  // This does the same mapping without truncation, so 3 in [0,10] mapped to [0,1] gives 0.3. Only
  // an exactly zero range returns 0.
  val oldRange = oldMax - oldMin
  val newRange = newMax - newMin

  return when {
    oldRange == 0f -> 0f
    newRange == 0f -> 0f
    else -> (((oldValue - oldMin) * newRange) / oldRange) + newMin
  }
}
