package com.ixnotor.core.util

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import timber.log.Timber

/**
 * Utils for interacting with URLs via [Intent.ACTION_VIEW]
 */
object BrowsableUtil {

    /**
     * Opens the url in the default browser, falling back to a chooser of other apps that can handle it.
     */
    @SuppressLint("QueryPermissionsNeeded")
    fun openUrlDirectlyInBrowser(context: Context?, url: String?) {
        // With a null context nothing is opened and no message is shown.
        context ?: return
        val browseIntent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
        }

        // Try to open link in the default browser
        val browserPackageName: String? = getDefaultBrowserPackageName(context)
        if (browserPackageName != null) {
            try {
                // Restricting the intent to the default browser's package throws
                // ActivityNotFoundException if that package cannot handle the URL.
                browseIntent.setPackage(browserPackageName)
                context.startActivity(browseIntent)
            } catch (e: ActivityNotFoundException) {
                Timber.e(e)
                // Unexpected case, this case need not to be happen
                val resolveIntents = getIntentsToResolveExceptCurrent(context, browseIntent)
                // removeAt requires the returned list to be mutable.
                if (resolveIntents.size > 0) {
                    // The first candidate becomes the chooser's target and the rest are added as
                    // extra initial choices, so every app is still offered once.
                    val targetChooserIntent = Intent.createChooser(
                        resolveIntents.removeAt(0),
                        "Continue with"
                    )
                    targetChooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, resolveIntents.toTypedArray())

                    context.startActivity(targetChooserIntent)
                } else {
                    // Show toast that no app found for this url
                    Toast.makeText(context, "No app found to browse $url", Toast.LENGTH_SHORT).show()
                }
            }
        } else {
            // No default browser found
            val resolveIntents = getIntentsToResolveExceptCurrent(context, browseIntent)
            // This branch mirrors the fallback above, but its toast leaves out the URL.
            if (resolveIntents.size > 0) {
                val targetChooserIntent =
                    Intent.createChooser(resolveIntents.removeAt(0), "Continue with")
                targetChooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, resolveIntents.toTypedArray())
                context.startActivity(targetChooserIntent)
            } else {
                // Show toast that no app found for this url
                Toast.makeText(context, "No app found", Toast.LENGTH_SHORT).show()
            }
        }
    }

}
