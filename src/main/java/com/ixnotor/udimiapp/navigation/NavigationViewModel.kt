/*
 * Builds the top navigation menu and publishes it through LiveData. A fixed set of default items
 * is stored under each item's lowercase tag name. Each time the AppController reports a fetch,
 * server menu entries with a matching sname update their item. The list is then rebuilt, with an
 * attentions item placed first when attentions exist. The model registers as an observer on
 * creation and unregisters in onCleared.
 */
package com.ixnotor.udimiapp.navigation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixnotor.core.AppController
import com.ixnotor.core.AppControllerObserver
import com.ixnotor.core.R
import com.ixnotor.home.dashboard.top.view.AffiliatesMenuItem
import com.ixnotor.home.dashboard.top.view.AttentionsMenuItem
import com.ixnotor.home.dashboard.top.view.MessagesMenuItem
import com.ixnotor.home.dashboard.top.view.MoneyMenuItem
import com.ixnotor.home.dashboard.top.view.OrdersMenuItem
import com.ixnotor.home.dashboard.top.view.SettingsMenuItem
import com.ixnotor.home.dashboard.top.view.TopMenuItem

class NavigationViewModel(private val appController: AppController): ViewModel(), AppControllerObserver {

    /**
     * Keys are lowercase tag names, so Tag.HOME becomes "home" and is matched against a server
     * sname. mutableMapOf keeps insertion order, so the menu follows the defaultItems order.
     */
    private val menuItemsMap: MutableMap<String, TopMenuItem> = mutableMapOf()

    val menuItems: MutableLiveData<List<TopMenuItem>> = MutableLiveData()

    init {
        appController.addObserver(this)

        val defaultItems = listOf(

            TopMenuItem(R.drawable.ud_home, "Home", TopMenuItem.Tag.HOME),
            TopMenuItem(R.drawable.ud_searching_magnifying_glass, "Buy solos", TopMenuItem.Tag.SEARCH),
            TopMenuItem(R.drawable.ud_fire, "Solo deals", TopMenuItem.Tag.SOLO_DEALS),
            OrdersMenuItem(),
            MessagesMenuItem(),
            MoneyMenuItem(),
            AffiliatesMenuItem(),
            SettingsMenuItem(),
        )

        defaultItems.forEach { item ->
            menuItemsMap[item.tag.name.lowercase()] = item
        }

        // Publishes a first list from whatever data the controller already holds, so menuItems has
        // a value before any callback arrives.
        onCompleteFetchMenuItems(appController)
    }

    override fun onCleared() {
        appController.removeObserver(this)
        super.onCleared()
    }

    override fun onSuccessFetch(controller: AppController) {
        onCompleteFetchMenuItems(appController)
    }

    override fun onCompleteFetchMenuItems(controller: AppController) {
        // Entries with no matching key are ignored. applyValues changes the stored item in place,
        // so those values carry into later rebuilds.
        controller.menuItems.forEach { upi ->
            menuItemsMap[upi.sname]?.applyValues(upi)
        }

        val hasNewAttention = appController.attentions.isNotEmpty()
        val items = mutableListOf<TopMenuItem>()
        // A new AttentionsMenuItem is made on each rebuild and goes ahead of all default items.
        if (hasNewAttention) { items.add(AttentionsMenuItem()) }
        items.addAll(menuItemsMap.values)
        // Assigning value on a MutableLiveData must happen on the main thread.
        menuItems.value = items
    }
}
