/*
 * Hosts the affiliates screen inside the drawer-and-bottom-bar shell. onCreate inflates the shared
 * base layout, hands the drawer, main container and bottom bar to the parent navigation, and
 * registers an error handler on the lifecycle. It then shows AffiliatesFragment in R.id.content,
 * passing it the incoming "link" extra.
 */
package com.ixnotor.udimiapp.new_api.affiliates

import android.os.Bundle
import androidx.core.os.bundleOf
import com.ixnotor.affiliates.AffiliatesFragment
import com.ixnotor.core.AppFragmentController
import com.ixnotor.core.UdErrorEventHandler
import com.ixnotor.prime.PrimeNavigator
import com.ixnotor.udimiapp.R
import com.ixnotor.udimiapp.databinding.ActivityBaseBinding
import com.ixnotor.udimiapp.navigation.ActivityDrawerNavigation
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.parametersOf

class AffiliatesActivity : ActivityDrawerNavigation(),PrimeNavigator {
    private lateinit var fragmentController: AppFragmentController
    /**
     * Resolved from the Koin scope on first access, with the activity passed as the parameter;
     * that first access is the addObserver call in onCreate.
     */
    private val errorEventHandler: UdErrorEventHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<UdErrorEventHandler> {
            parametersOf(this)
        }
    }
    private lateinit var binding: ActivityBaseBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        fragmentController = AppFragmentController(supportFragmentManager,R.id.content)
        bindViewsToParent(binding.drawerLayout,binding.mainContainer,binding.bottomNavigationBar)
        lifecycle.addObserver(errorEventHandler)
        val bundle= bundleOf()
        // If the intent carries no "link" extra, getStringExtra returns null and the fragment
        // receives null under that key.
        bundle.putString("link",this.intent.getStringExtra("link"))
        fragmentController.setFragment(AffiliatesFragment(),bundle)
    }

    /**
     * Left empty, so a data refresh request from the parent does nothing on this screen.
     */
    override fun updateData() {
    }

}
