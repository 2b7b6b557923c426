/*
 * Owns one menu model for its whole life and replaces the header model for each page. setMainPage
 * clears the old header before replacing it, which ends its EventBus registration. onCleared
 * releases both models.
 */
package com.ixnotor.home.dashboard.top.model

import com.ixnotor.core.AppController
import com.ixnotor.data.auth.AuthRepository
import com.ixnotor.data.dashboard.DashboardRepository
import com.ixnotor.data.dashboard.model.DashboardMainPage
import com.ixnotor.home.dashboard.DashboardModelDelegate
import kotlinx.coroutines.CoroutineScope

class TopViewModel(
    private val scope: CoroutineScope,
    appController: AppController,
    private val authRepository: AuthRepository,
    private val repository: DashboardRepository,
    private val dashboardModelDelegate: DashboardModelDelegate,
) : SubViewModel {

    val menuViewModel: TopMenuViewModel = TopMenuViewModel(appController)

    var headerViewModel: TopHeaderViewModel? = null
        private set

    /**
     * The header stays null until the first call; each call discards the previous header.
     */
    fun setMainPage(page: DashboardMainPage) {
        headerViewModel?.onCleared()
        headerViewModel = TopHeaderViewModel(scope, page, authRepository, repository, dashboardModelDelegate)
    }

    override fun onCleared() {
        menuViewModel.onCleared()
        headerViewModel?.onCleared()
    }
}
