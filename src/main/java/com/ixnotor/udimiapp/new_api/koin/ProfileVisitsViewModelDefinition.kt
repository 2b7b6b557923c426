/*
 * Builds a ProfileVisitsViewModel from three dependencies fetched from the Koin scope: the
 * dashboard and settings repositories plus AppPreferences.
 */
package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.data.dashboard.DashboardRepository
import com.ixnotor.data.prefs.AppPreferences
import com.ixnotor.data.settings.SettingsRepository
import com.ixnotor.home.profile_visits.ProfileVisitsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The constructor takes these in this order, and injection parameters are not read.
 */
val profileVisitsViewModelDefinition: Function2<Scope, ParametersHolder, ProfileVisitsViewModel> =
    { scope, _ ->
        ProfileVisitsViewModel(
            scope.get<DashboardRepository>(),
            scope.get<SettingsRepository>(),
            scope.get<AppPreferences>(),
        )
    }
