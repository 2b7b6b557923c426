/*
 * Loads a section's affiliate summary. A coroutine on the supplied scope fetches the general
 * totals and then the first five referrers, keeps whichever results succeeded, and tells the
 * observer. Callers run init, read the public state from the observer callback, and call dispose
 * to stop a pending load.
 */
package com.ixnotor.affiliates.main_page

import com.ixnotor.core.ModelObserver
import com.ixnotor.data.affiliate.AffiliateRepository
import com.ixnotor.data.affiliate.model.AffiliateReferrer
import com.ixnotor.data.affiliate.model.AffiliateTotals
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class RefSectionViewModel(private val scope: CoroutineScope, private val errorHandler: (Throwable) -> Unit) : KoinComponent {
    private val repository by inject<AffiliateRepository>()

    var isLoading = false
        private set
    var totals : AffiliateTotals? = null
        private set
    var latestRefs : List<AffiliateReferrer>? = null
        private set

    private var job : Job? = null
    var observer : ModelObserver<RefSectionViewModel>? = null

    /**
     * Passing loaded as true skips the loading notification, so a section already showing data
     * refreshes without a spinner.
     */
    fun init(loaded : Boolean) {
        if (!loaded) {
            isLoading = true
            notifyChanged()
        }

        job = scope.launch {
            delay(300)
            var ex : Throwable? = null

            repository.getGeneralTotals().apply {
                // A failed request leaves the previous totals in place.
                if (isSuccess) totals = getOrNull()
                exceptionOrNull()?.let { ex = it }
            }

            repository.getReferralList(1, 5).apply {
                if (isSuccess) {
                    val data = getOrNull()!!.data
                    // An empty page keeps the earlier list, so latestRefs stays null until a page
                    // has entries.
                    if (data.isNotEmpty())
                        latestRefs = data
                }
                exceptionOrNull()?.let { ex = it }
            }

            // Only the last error is reported
            ex?.let { errorHandler(it) }

            // This step runs after a failed request too.
            isLoading = false
            notifyChanged()
        }
    }

    private fun notifyChanged() {
        observer?.onModelChanged(this)
    }

    fun dispose() {
        job?.cancel()
        job = null

        observer = null
    }
}
