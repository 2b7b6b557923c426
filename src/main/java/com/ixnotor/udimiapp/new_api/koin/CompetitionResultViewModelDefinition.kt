/*
 * Constructs a CompetitionResultViewModel from a SavedStateHandle and a CompetitionsRepository
 * resolved from the Koin scope, and discards injection parameters.
 */
package com.ixnotor.udimiapp.new_api.koin

import androidx.lifecycle.SavedStateHandle
import com.ixnotor.core.competition_dialog.CompetitionResultViewModel
import com.ixnotor.data.competitions.CompetitionsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The lambda matches Koin's definition shape, a function of Scope and ParametersHolder.
 */
val competitionResultViewModelDefinition: Function2<Scope, ParametersHolder, CompetitionResultViewModel> =
    { scope, _ ->
        CompetitionResultViewModel(
            scope.get<SavedStateHandle>(),
            scope.get<CompetitionsRepository>(),
        )
    }
