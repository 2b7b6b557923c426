/*
 * Hosts the help screen. It inflates the layout, hands the outer drawer, main container and bottom
 * bar to the drawer-navigation base, registers the injected error handler with the lifecycle, and
 * shows HelpFragment with the launching intent's "link" extra. A second drawer at the start edge
 * holds the contents menu; the HelpNavigator calls open and close it, and a listener blocks the
 * outer drawer while it is open.
 */
package com.ixnotor.udimiapp.new_api.help

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixnotor.core.AppFragmentController
import com.ixnotor.core.UdErrorEventHandler
import com.ixnotor.help.HelpFragment
import com.ixnotor.help.HelpNavigator
import com.ixnotor.udimiapp.R
import com.ixnotor.udimiapp.databinding.ActivityHelpBinding
import com.ixnotor.udimiapp.navigation.ActivityDrawerNavigation
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class HelpActivity : ActivityDrawerNavigation(), HelpNavigator {

    /**
     * Read only after onCreate has set binding; any earlier access throws, because binding is
     * lateinit.
     */
    override val rvContentsMenu: RecyclerView
        get() = binding.rvContentsMenu

    private lateinit var fragmentController: AppFragmentController

    private lateinit var binding: ActivityHelpBinding
    /**
     * Koin resolves the handler lazily on first access, passing this activity as its parameter;
     * here that first access is the addObserver call in onCreate.
     */
    private val errorEventHandler: UdErrorEventHandler by inject { parametersOf(this) }

    override val isContentsDrawerOpened: Boolean
        get() = binding.contentsDrawerLayout.isDrawerOpen(GravityCompat.START)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHelpBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        // Fragments are placed into the R.id.content container of the inflated layout.
        fragmentController = AppFragmentController(supportFragmentManager, R.id.content)
        bindViewsToParent(binding.drawerLayout, binding.mainContainer, binding.bottomNavigationBar)
        lifecycle.addObserver(errorEventHandler)
        // If the intent has no "link" extra, getStringExtra returns null and the bundle carries
        // null under "link".
        fragmentController.setFragment(
            HelpFragment(), bundleOf("link" to intent.getStringExtra("link"))
        )
        // Lock the outer drawer layout while the contents drawer is open
        binding.contentsDrawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerOpened(drawerView: View) {
                binding.drawerLayout.blockLayout = true
            }

            override fun onDrawerClosed(drawerView: View) {
                binding.drawerLayout.blockLayout = false
            }
        })
    }

    /**
     * Left empty, so a data refresh request has no effect on this screen.
     */
    override fun updateData() {
    }

    override fun openContentsMenu() {
        binding.contentsDrawerLayout.openDrawer(GravityCompat.START)
    }

    override fun closeContentsMenu() {
        binding.contentsDrawerLayout.closeDrawer(GravityCompat.START)
    }

}
