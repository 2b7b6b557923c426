/*
 * Shows a settings screen whose two rows each open a one-field input dialog, one for an access
 * token and one for an API server url. showDialog builds that dialog from a shared layout, clears
 * the error text on each edit and can paste clipboard text into the field. On submit it trims the
 * input, rejects blank input, and passes the binding, dialog and text to the row's handler. Each
 * handler closes the dialog and hands the value to the host when the host implements
 * SettingsNavigator; the url handler first checks the text with OkHttp.
 */
package com.ixnotor.settings.tech_features

import android.app.AlertDialog
import android.content.Context
import android.content.ClipboardManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.ixnotor.core.ui.showAlertDialog
import com.ixnotor.core.util.afterTextChanged
import com.ixnotor.core.util.provideText
import com.ixnotor.core.util.showKeyboard
import com.ixnotor.data.prefs.AppPreferences
import com.ixnotor.settings.R
import com.ixnotor.settings.SettingsNavigator
import com.ixnotor.settings.databinding.SettingsDialogTechFeatureBinding
import com.ixnotor.settings.databinding.SettingsFragmentTechFeaturesBinding
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import org.koin.android.ext.android.inject

class TechFeaturesFragment : Fragment(R.layout.settings_fragment_tech_features) {

    private val prefs: AppPreferences by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The label is set only here, so null, empty or whitespace-only values show "Default".
        val apiUrl = prefs.getStringValue("new_api_url")?.trim()

        with(SettingsFragmentTechFeaturesBinding.bind(view)) {
            adminLayout.setOnClickListener {
                showDialog(it, "Administration", "Access token", ::onSubmitAccessToken)
            }
            apiUrlLayout.setOnClickListener {
                showDialog(it, "API server url", "Url", ::onSubmitApiUrl)
            }
            apiUrlValue.text = if (apiUrl.isNullOrEmpty()) "Default" else apiUrl
        }
    }

    private fun showDialog(
        anchor: View,
        title: String,
        hint: String,
        onSubmitListener: (
            binding: SettingsDialogTechFeatureBinding,
            dialog: AlertDialog,
            text: String
        ) -> Unit
    ) {
        SettingsDialogTechFeatureBinding.inflate(LayoutInflater.from(anchor.context)).apply {
            this.title.text = title
            link.hint = hint

            link.showKeyboard()

            link.afterTextChanged { error.text = null }

            btnCopyLink.setOnClickListener {
                link.setText(getTextFromClipboard(it.context))
                link.setSelection(link.length())
            }

            val dialog = root.showAlertDialog(
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
            )

            btnSubmit.setOnClickListener {
                // The trimmed text is the receiver, so this is the text, while this@apply names
                // the dialog binding passed to the handler.
                with(link.provideText().trim()) {
                    if (isEmpty()) {
                        error.text = "Field is empty"
                    } else {
                        onSubmitListener(this@apply, dialog, this)
                    }
                }
            }
        }
    }

    /**
     * Read on each access; it is null when detached or when the host lacks SettingsNavigator, and
     * then the dialog still closes but nothing is forwarded.
     */
    private val navigator: SettingsNavigator? get() = context as? SettingsNavigator

    private fun getTextFromClipboard(context: Context): String? {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // Only the first clip item is used; with no clip this is null, and setText(null) empties
        // the field.
        return clipboard.primaryClip?.getItemAt(0)?.text?.toString()
    }

    private fun onSubmitAccessToken(
        binding: SettingsDialogTechFeatureBinding,
        dialog: AlertDialog,
        token: String
    ) {
        dialog.dismiss()
        navigator?.submitAccessToken(token)
    }

    private fun onSubmitApiUrl(
        binding: SettingsDialogTechFeatureBinding,
        dialog: AlertDialog,
        text: String
    ) {
        // The submitted url always ends with a trailing slash
        val apiUrl =
            "$text${if (text.isNotEmpty() && text.endsWith("/").not()) "/" else ""}"

        if (text.toHttpUrlOrNull() == null) {
            binding.error.text = "Invalid url"
        } else {
            dialog.dismiss()
            navigator?.submitApiUrl(apiUrl)
        }
    }
}
