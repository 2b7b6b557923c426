/*
 * Shows the promoted screen inside the drawer-and-bottom-bar layout and installs its fragment on
 * first creation. When started with a "link" extra pointing at a payment success URL, it also
 * opens the payment confirmation screen with that link's hash.
 */
package com.ixnotor.udimiapp.new_api.promoted

import android.content.Intent
import android.os.Bundle
import com.ixnotor.core.AppFragmentController
import com.ixnotor.core.UdErrorEventHandler
import com.ixnotor.promoted.PromotedFragment
import com.ixnotor.promoted.payment_success.PromotedPaymentSuccessActivity
import com.ixnotor.udimiapp.R
import com.ixnotor.udimiapp.databinding.ActivityBaseBinding
import com.ixnotor.udimiapp.navigation.ActivityDrawerNavigation
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class PromotedActivity : ActivityDrawerNavigation() {

    /**
     * Passing this activity as a parameter gives the handler its host, and the lookup runs lazily
     * on first access.
     */
    private val errorEventHandler: UdErrorEventHandler by inject {
        parametersOf(this)
    }
    private lateinit var binding: ActivityBaseBinding
    private lateinit var fragmentController: AppFragmentController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBaseBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)

        // R.id.content exists only in the inflated layout, so this must follow setContentView.
        fragmentController = AppFragmentController(supportFragmentManager, R.id.content)
        bindViewsToParent(
            binding.drawerLayout,binding.mainContainer, binding.bottomNavigationBar
        )

        lifecycle.addObserver(errorEventHandler)

        // After recreation the fragment manager restores the existing fragment, so adding one
        // again would stack a duplicate.
        if (savedInstanceState == null) {
            setContentFragment()
        }
        // "/promoted/success?hash=…", where a paid promotion returns, shows its confirmation
        if (savedInstanceState == null) intent.getStringExtra("link")?.toHttpUrlOrNull()?.takeIf { it.pathSegments.getOrNull(1) == "success" }?.let {
            startActivity(Intent(this, PromotedPaymentSuccessActivity::class.java).putExtra("hash", it.queryParameter("hash")))
        }
    }

    private fun setContentFragment() {
        fragmentController.setFragment(PromotedFragment())
    }

    override fun updateData() {
        // Empty
    }
}
