/*
 * Shows one of two bundled HTML policy pages in a WebView. The boolean extra "tos" selects the
 * terms page when true, and the privacy page when it is false or absent. The toolbar's navigation
 * closes the screen, and the logo opens AuthActivity on top of it.
 */
package com.ixnotor.auth.policy

import android.content.Intent
import android.os.Bundle
import android.webkit.WebSettings
import androidx.appcompat.app.AppCompatActivity
import com.ixnotor.auth.AuthActivity
import com.ixnotor.auth.databinding.AuthActivityPolicyViewerBinding

class AuthPolicyViewerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val openTos = intent.getBooleanExtra("tos", false)
        val binding = AuthActivityPolicyViewerBinding.inflate(layoutInflater)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.webViewPage.settings.javaScriptEnabled = true
        binding.webViewPage.settings.loadWithOverviewMode = true;
        binding.webViewPage.settings.useWideViewPort = true;
        binding.webViewPage.settings.cacheMode = WebSettings.LOAD_NO_CACHE;
        // finish() is not called here, so this screen stays in the back stack under the new
        // AuthActivity.
        binding.btnLogo.setOnClickListener {
            startActivity(Intent(this, AuthActivity::class.java))
        }
        val url = if (openTos) "file:///android_asset/auth_tos.html"
        else "file:///android_asset/auth_privacy.html"

        binding.webViewPage.loadUrl(url)
        setContentView(binding.root)
    }

}
