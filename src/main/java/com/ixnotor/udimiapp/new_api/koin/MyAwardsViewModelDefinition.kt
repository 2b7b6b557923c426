/*
 * Provides a MyAwardsViewModel built from a DashboardRepository and AppPreferences taken from the
 * Koin scope.
 */
package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.data.dashboard.DashboardRepository
import com.ixnotor.data.prefs.AppPreferences
import com.ixnotor.home.my_awards.MyAwardsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * It is internal, so only this module can register it, and parameters are ignored.
 */
internal val myAwardsViewModelDefinition: Function2<Scope, ParametersHolder, MyAwardsViewModel> =
    { scope, _ ->
        MyAwardsViewModel(
            scope.get<DashboardRepository>(),
            scope.get<AppPreferences>(),
        )
    }
