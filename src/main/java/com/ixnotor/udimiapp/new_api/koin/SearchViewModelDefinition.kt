/*
 * Builds a SearchViewModel for Koin from four repositories, AppPreferences and a Gson instance,
 * all resolved from the calling scope, so a Gson binding must be registered alongside the
 * repositories.
 */
package com.ixnotor.udimiapp.new_api.koin

import com.google.gson.Gson
import com.ixnotor.data.app.AppRepository
import com.ixnotor.data.prefs.AppPreferences
import com.ixnotor.data.profile.ProfileRepository
import com.ixnotor.data.search.SearchRepository
import com.ixnotor.data.user.UserRepository
import com.ixnotor.search.SearchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Injection parameters are ignored, and the arguments are positional.
 */
val searchViewModelDefinition: Function2<Scope, ParametersHolder, SearchViewModel> =
    { scope, _ ->
        SearchViewModel(
            scope.get<SearchRepository>(),
            scope.get<UserRepository>(),
            scope.get<AppRepository>(),
            scope.get<ProfileRepository>(),
            scope.get<AppPreferences>(),
            scope.get<Gson>(),
        )
    }
