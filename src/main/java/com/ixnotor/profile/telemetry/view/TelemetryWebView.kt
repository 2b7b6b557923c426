/*
 * Renders a country chart in a bundled HTML page and returns the drawn picture as bytes.
 * setCountries hands the list to the JavaScript bridge and runs drawRegionsMap. The page reads the
 * list through getCountryCount and getCountryAbbr, then sends back a base64 data URI through
 * setImageURI. postImage moves the decoded bytes onto the UI thread, stores them in image and
 * hands them to the waiting callback. A repeat call with the same list instance skips the redraw
 * and answers with the stored image.
 */
package com.ixnotor.profile.telemetry.view

import android.content.Context
import android.util.AttributeSet
import android.util.Base64
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.ixnotor.data.profile.data_source.model.Country
import timber.log.Timber

class TelemetryWebView : WebView {
    var image: ByteArray? = null
        private set

    private var countries: List<Country> = emptyList()
    private val webInterface: TelemetryInterface

    private var onImageReadyListener: ((ByteArray?) -> Unit)? = null

    // Draws requested but whose image has not arrived yet; only the latest one is delivered.
    private var pendingDraws = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * JavaScript is enabled and the interface is registered as Android before the page loads, so
     * the page's script can call the annotated bridge methods.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        isVerticalScrollBarEnabled = false
        settings.javaScriptEnabled = true
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true

        webInterface = TelemetryInterface()
        addJavascriptInterface(webInterface, "Android")
        loadUrl("file:///android_asset/chart_telemetry_new.html")
        Timber.d("init")
    }

    private fun postImage(arr: ByteArray) {
        post {
            Timber.d("postImage")
            // Example: two setCountries calls before any image arrives make pendingDraws 2. The
            // first image drops it to 1 and is discarded; the second drops it to 0 and is stored
            // and delivered.
            if (pendingDraws > 0) pendingDraws--
            if (pendingDraws > 0) return@post
            image = arr
            onImageReadyListener?.let { it(arr) }
            // Clearing the listener means each request's callback runs at most once.
            onImageReadyListener = null
        }
    }

    fun setCountries(list: List<Country>, callback: (ByteArray?) -> Unit) {
        Timber.d("setCountries=${list.map { it.name }.joinToString()}")

        // Identity is compared, not equality, so an equal but new list still redraws. On a match
        // the callback gets the current image, which is null if no draw has finished yet.
        if (countries === list) {
            Timber.d("callback()")
            callback(image)
        } else {
            countries = list
            pendingDraws++

            onImageReadyListener = callback

            // The bridge keeps only countries with a positive percent, so the page can see fewer
            // entries than list holds.
            webInterface.setCountries(list)
            Timber.d("javascript:drawRegionsMap();")
            loadUrl("javascript:drawRegionsMap();")
        }
    }

    inner class TelemetryInterface {
        private var countries: List<Country> = emptyList()

        fun setCountries(list: List<Country>) {
            this.countries = list.filter { it.percent > 0 }
        }

        @JavascriptInterface
        fun getCountryCount() = countries.size

        /**
         * An index outside the filtered list gives an empty string instead of throwing.
         */
        @JavascriptInterface
        fun getCountryAbbr(index: Int) = countries.getOrNull(index)?.telemetryAbr ?: ""

        @JavascriptInterface
        fun setImageURI(uri: String) {
            // The data URI has the form "data:image/...;base64,<payload>"
            val pureBase64Encoded = uri.split(",")[1]
            val decodedBytes = Base64.decode(pureBase64Encoded, Base64.DEFAULT)
            // Bridge methods run off the UI thread, which is why postImage posts to the view
            // before touching its state.
            postImage(decodedBytes)
        }
    }
}
