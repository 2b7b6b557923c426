/*
 * Wraps one SoloApiModel as a list row, formatting its dta date into three label strings once at
 * construction and deriving a status colour from its life state on each read. Setting the loading
 * or visibility flag pushes a change to the attached observer. Next-page requests are forwarded to
 * a listener that is set from outside.
 */
package com.ixnotor.solos.list

import com.ixnotor.core.ModelObserver
import com.ixnotor.core.page_browser.UdPageBrowser
import com.ixnotor.core.ui.UdColors
import com.ixnotor.data.base.OrderLifeState
import com.ixnotor.data.base.SoloApiModel
import java.util.Locale
import org.joda.time.DateTime

class OrderBoxItem(
    private val browser: UdPageBrowser,
    val model: SoloApiModel,
    var isLast: Boolean = false
) {

    var onLoadNextPageListener: (()->Unit)? = null

    var observer : (ModelObserver<OrderBoxItem>?) = null

    var weekday: String? = null
    var dayOfMonth: String? = null
    var monthYear: String? = null

    init {
        // When dta is null, all three date fields stay null.
        model.dta?.let {
            weekday = it.toString("EEE", Locale.US)
            dayOfMonth = it.toString("d", Locale.US)
            // The year is shown only for dates outside the current year
            monthYear = it.toString(
                if (DateTime.now().year != it.year) "MMM, yy"
                else "MMM",
                Locale.US
            )
        }
    }

    val statusColor: Int get() =
        when(model.lifeState) {
            OrderLifeState.PROPOSAL -> UdColors.gray
            OrderLifeState.ACCEPTED -> UdColors.black
            OrderLifeState.DELIVERING -> UdColors.blue
            OrderLifeState.FINISHED -> {
                // A finished order with fewer delivery clicks than order clicks shows red, for
                // example 3 against 5; equal or more shows green.
                if (model.deliveryClicks < model.orderClicks) UdColors.red
                    else UdColors.green
            }
            else -> 0
        }

    var isLoadingNextPage = false
        set(value) {
            // Only a real change notifies the observer, so setting the same value again makes no
            // callback.
            if (field != value) {
                field = value
                observer?.onModelChanged(this)
            }
        }

    var isBoxVisible: Boolean = true
        set(value) {
            if (field != value) {
                field = value
                observer?.onModelChanged(this)
            }
        }

    fun onInfoClick() {
        browser.navigate("https://solos.example/solo/${model.trackUid}", false)
    }

    fun loadNextPage() {
        onLoadNextPageListener?.invoke()
    }


}
