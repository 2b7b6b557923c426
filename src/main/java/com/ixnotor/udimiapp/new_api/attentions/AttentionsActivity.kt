/*
 * Shows AttentionsFragment in the drawer-and-bottom-bar shell, using the same onCreate steps as
 * the affiliates screen but giving the fragment no arguments.
 */
package com.ixnotor.udimiapp.new_api.attentions

import android.os.Bundle
import com.dralalia.attentions.AttentionsFragment
import com.ixnotor.core.AppFragmentController
import com.ixnotor.core.UdErrorEventHandler
import com.ixnotor.udimiapp.R
import com.ixnotor.udimiapp.databinding.ActivityBaseBinding
import com.ixnotor.udimiapp.navigation.ActivityDrawerNavigation
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

class AttentionsActivity : ActivityDrawerNavigation() {
    private lateinit var fragmentController: AppFragmentController
    /**
     * Fetched lazily through Koin's get with the activity as its parameter, so the lookup runs at
     * the addObserver call in onCreate.
     */
    private val errorEventHandler: UdErrorEventHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<UdErrorEventHandler> {
            parametersOf(this)
        }
    }
    private lateinit var binding: ActivityBaseBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must be assigned before setFragment below, because reading an unassigned lateinit
        // property throws.
        fragmentController = AppFragmentController(supportFragmentManager,R.id.content)
        bindViewsToParent(binding.drawerLayout,binding.mainContainer,binding.bottomNavigationBar)
        lifecycle.addObserver(errorEventHandler)
        fragmentController.setFragment(AttentionsFragment())
    }

    /**
     * Empty body, so a data refresh request from the parent has no effect here.
     */
    override fun updateData() {
    }
}
