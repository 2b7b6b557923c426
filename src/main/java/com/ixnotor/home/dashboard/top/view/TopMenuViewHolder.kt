/*
 * Connects the top menu view to a TopMenuAdapter and maps the tag of each clicked item to a
 * navigator call. The navigator is the view's context, so clicks do nothing unless that context
 * implements HomeNavigator. onModelChanged pushes the model's current menu items into the adapter.
 */
package com.ixnotor.home.dashboard.top.view

import android.view.View
import com.ixnotor.home.HomeNavigator
import com.ixnotor.home.dashboard.top.model.TopMenuViewModel
import com.ixnotor.home.databinding.HomeViewTopMenuBinding

class TopMenuViewHolder(private val view: View) {
    private val binding = HomeViewTopMenuBinding.bind(view)
    private val adapter = TopMenuAdapter()

    init {
        binding.recyclerView.adapter = adapter
        adapter.onItemClickListener = {
            when (it.tag) {
                TopMenuItem.Tag.SEARCH -> getNavigator()?.showSellersSearch(null)
                TopMenuItem.Tag.SOLO_DEALS -> getNavigator()?.showSoloDeals()
                TopMenuItem.Tag.SOLOS -> getNavigator()?.showMyOrders()
                TopMenuItem.Tag.MESSAGES -> getNavigator()?.showMessages()
                TopMenuItem.Tag.MONEY -> getNavigator()?.showMoney()
                TopMenuItem.Tag.AFFILIATES -> getNavigator()?.showAffiliates()
                TopMenuItem.Tag.FORUM -> getNavigator()?.showForum()
                TopMenuItem.Tag.PRIME -> getNavigator()?.showPrime()
                TopMenuItem.Tag.HELP -> getNavigator()?.showHelp()
                TopMenuItem.Tag.SETTINGS -> getNavigator()?.showSettings()
                else -> {}
            }
        }
    }

    /**
     * as? yields null when the context is not a HomeNavigator, which turns every navigation call
     * above into a no-op.
     */
    private fun getNavigator() = view.context as? HomeNavigator

    fun onModelChanged(model: TopMenuViewModel) {
        adapter.setItems(model.menuItems)
    }
}
