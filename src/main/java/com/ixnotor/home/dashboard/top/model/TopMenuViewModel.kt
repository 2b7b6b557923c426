/*
 * Holds the fixed set of top menu items and fills them with values from the menu data that
 * AppController holds. Items are keyed by lowercased tag name and kept in the listed order. On
 * construction the model registers as a controller observer and applies the current data at once.
 * Each later fetch callback applies the values again and notifies the observer. onCleared removes
 * the registration.
 */
package com.ixnotor.home.dashboard.top.model

import com.ixnotor.core.AppController
import com.ixnotor.core.AppControllerObserver
import com.ixnotor.home.dashboard.top.view.AffiliatesMenuItem
import com.ixnotor.home.dashboard.top.view.ForumMenuItem
import com.ixnotor.home.dashboard.top.view.HelpMenuItem
import com.ixnotor.home.dashboard.top.view.MessagesMenuItem
import com.ixnotor.home.dashboard.top.view.MoneyMenuItem
import com.ixnotor.home.dashboard.top.view.OrdersMenuItem
import com.ixnotor.home.dashboard.top.view.PrimeMenuItem
import com.ixnotor.home.dashboard.top.view.SellersMenuItem
import com.ixnotor.home.dashboard.top.view.SettingsMenuItem
import com.ixnotor.home.dashboard.top.view.TopMenuItem

class TopMenuViewModel(
    private val appController: AppController
) : SubViewModel, AppControllerObserver {

    /**
     * Keys must equal the controller items' sname for their values to apply; LinkedHashMap keeps
     * the order listed in init.
     */
    private val menuItemsMap = LinkedHashMap<String, TopMenuItem>()

    /**
     * Returns a new list on each access, in insertion order.
     */
    val menuItems: List<TopMenuItem>
        get() = menuItemsMap.values.toList()

    var observer: Observer? = null
        set(value) {
            field = value
            field?.onModelChanged(this)
        }

    interface Observer {
        fun onModelChanged(model: TopMenuViewModel)
    }

    init {
        val items = listOf<TopMenuItem>(
            SellersMenuItem(),
            OrdersMenuItem(),
            MessagesMenuItem(),
            MoneyMenuItem(),
            AffiliatesMenuItem(),
            ForumMenuItem(),
            PrimeMenuItem(),
            HelpMenuItem(),
            SettingsMenuItem(),
        )

        items.forEach {
            // A duplicate tag would replace the earlier item.
            menuItemsMap[it.tag.name.lowercase()] = it
        }

        appController.addObserver(this)
        // Applies menu data that the controller already holds, since no fetch callback would
        // arrive for it.
        onCompleteFetchMenuItems(appController)
    }

    private fun notifyChanged() {
        observer?.onModelChanged(this)
    }

    /**
     * Controller items whose sname has no local key are ignored; the observer is notified even
     * when nothing matched.
     */
    override fun onCompleteFetchMenuItems(controller: AppController) {
        controller.menuItems.forEach {
            menuItemsMap[it.sname]?.applyValues(it)
        }
        notifyChanged()
    }

    override fun onCleared() {
        appController.removeObserver(this)
    }

    /**
     * Compares the controller, observer and item map, so item values count toward equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TopMenuViewModel

        if (appController != other.appController) return false
        if (observer != other.observer) return false
        if (menuItemsMap != other.menuItemsMap) return false

        return true
    }

    override fun hashCode(): Int {
        var result = appController.hashCode()
        result = 31 * result + (observer?.hashCode() ?: 0)
        result = 31 * result + menuItemsMap.hashCode()
        return result
    }

}
