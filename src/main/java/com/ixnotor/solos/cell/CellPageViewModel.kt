/*
 * Base view model for a day cell page. Construction launches a load of the solo for trackUid on
 * the given scope, stores it, derives the weekday, day and month labels from its dta date, and
 * then notifies the observer. The fields can only be written here. The observer setter pushes
 * current state to each newly attached observer, so a page that attaches before or after the load
 * finishes is updated either way.
 */
package com.ixnotor.solos.cell

import com.ixnotor.core.page_browser.UdPageBrowser
import com.ixnotor.core.page_browser.UdPageViewModel
import com.ixnotor.data.base.SoloApiModel
import com.ixnotor.data.solo.SoloRepository
import com.ixnotor.data.user.data_source.model.User
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

abstract class CellPageViewModel(
        override val browser: UdPageBrowser,
        protected val scope: CoroutineScope,
        protected val trackUid: String?
) : UdPageViewModel, KoinComponent {

    interface Observer {
        fun onModelChanged()
    }

    var solo: SoloApiModel? = null
        private set

    var monthYear: String? = null
        private set
    var dayOfMonth: String? = null
        private set
    var weekday: String? = null
        private set

    var observer: Observer? = null
        set(value) {
            field = value
            value?.onModelChanged()
        }

    val partner: User? get() = solo?.partner

    /**
     * Koin's inject resolves lazily, so the first lookup happens inside the coroutine started from
     * init.
     */
    protected val repository by inject<SoloRepository>()

    init {
        Timber.e("trackUid=$trackUid")
        // Called from the base init, so the load is launched before any subclass initializer runs.
        fetchSolo()
    }

    private fun fetchSolo() {
        scope.launch {
            // Only a successful result sets solo and the labels; on failure they stay null.
            repository.getSoloByUid(trackUid).onSuccess { solo ->
                this@CellPageViewModel.solo = solo
                solo.dta?.run {
                    weekday = toString("EEEE", Locale.US)
                    this@CellPageViewModel.dayOfMonth = toString("d", Locale.US)
                    // The year is added only when dta is not in the current year, giving "March"
                    // for this year and "March" followed by a comma and the year otherwise.
                    monthYear = toString(if (DateTime.now().year != year) "MMMM, yyyy" else "MMMM", Locale.US)
                }
            }
            // Runs whether or not the fetch succeeded, so the observer always refreshes once the
            // load ends.
            notifyChanged()
        }
    }

    /**
     * Protected so subclasses can push changes to their own state through the same observer.
     */
    protected fun notifyChanged() {
        observer?.onModelChanged()
    }

}
