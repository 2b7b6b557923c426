/*
 * Keeps a telemetry web view and a tiny editor built from the given context, and drops the web
 * view reference when the observed lifecycle owner is destroyed.
 */
package com.ixnotor.profile.profile_list.view

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.ixnotor.profile.buy_form.view.util.TinyEditor
import com.ixnotor.profile.telemetry.view.TelemetryWebView

class ProfileViewProvider(
        private val context: Context
) : DefaultLifecycleObserver {
    var telemetryWebView: TelemetryWebView? = null
    var tinyEditor: TinyEditor? = null

    override fun onDestroy(owner: LifecycleOwner) {
        telemetryWebView = null
    }

    /**
     * Each call replaces any earlier editor with a new one.
     */
    fun createTinyEditor() {
        tinyEditor = TinyEditor(context)
    }
}
