/*
 * Builds a PrimeViewModel from a SavedStateHandle and an AppRepository, both looked up in the Koin
 * scope that runs this definition.
 */
package com.ixnotor.udimiapp.new_api.koin

import androidx.lifecycle.SavedStateHandle
import com.ixnotor.data.app.AppRepository
import com.ixnotor.prime.PrimeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val primeViewModelDefinition: Function2<Scope, ParametersHolder, PrimeViewModel> =
    { scope, _ ->
        PrimeViewModel(
            scope.get<SavedStateHandle>(),
            scope.get<AppRepository>(),
        )
    }
