/*
 * Assembles a DashboardViewModel for Koin from eight dependencies, each resolved from the calling
 * scope, with nothing taken from injection-time parameters. The dependencies are resolved in
 * argument order, so a missing definition fails at the first absent type.
 */
package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.core.AppController
import com.ixnotor.data.app.AppRepository
import com.ixnotor.data.auth.AuthRepository
import com.ixnotor.data.dashboard.DashboardRepository
import com.ixnotor.data.prefs.AppPreferences
import com.ixnotor.data.profile.ProfileRepository
import com.ixnotor.data.user.UserRepository
import com.ixnotor.data.wts.WtsRepository
import com.ixnotor.home.dashboard.DashboardViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The arguments are positional, so reordering the constructor's parameters means reordering these
 * calls to match.
 */
val dashboardViewModelDefinition: Function2<Scope, ParametersHolder, DashboardViewModel> = {scope, _ ->
    DashboardViewModel(
        scope.get<DashboardRepository>(),
        scope.get<AppRepository>(),
        scope.get<AppController>(),
        scope.get<AuthRepository>(),
        scope.get<WtsRepository>(),
        scope.get<AppPreferences>(),
        scope.get<UserRepository>(),
        scope.get<ProfileRepository>(),
    )
}
