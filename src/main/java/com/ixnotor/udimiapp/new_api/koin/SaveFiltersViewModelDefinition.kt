/*
 * Creates a SaveFiltersViewModel from a SavedStateHandle and a SearchRepository resolved in the
 * Koin scope, and ignores any injection parameters.
 */
package com.ixnotor.udimiapp.new_api.koin

import androidx.lifecycle.SavedStateHandle
import com.ixnotor.data.search.SearchRepository
import com.ixnotor.search.save_filters.SaveFiltersViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val saveFiltersViewModelDefinition: Function2<Scope, ParametersHolder, SaveFiltersViewModel> =
    { scope, _ ->
        SaveFiltersViewModel(
            scope.get<SavedStateHandle>(),
            scope.get<SearchRepository>(),
        )
    }
