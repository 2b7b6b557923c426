/*
 * Creates a NavigationViewModel whose only dependency, AppController, is resolved from the Koin
 * scope, and ignores injection parameters.
 */
package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.core.AppController
import com.ixnotor.udimiapp.navigation.NavigationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val navigationViewModelDefinition: Function2<Scope, ParametersHolder, NavigationViewModel> = { scope, _ ->
    NavigationViewModel(
        scope.get<AppController>(),
    )
}
