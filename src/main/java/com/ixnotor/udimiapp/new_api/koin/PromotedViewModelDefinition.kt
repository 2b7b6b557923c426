/*
 * Constructs a PromotedViewModel for Koin from the payments, promoted and app repositories plus
 * AppPreferences, all resolved from the calling scope.
 */
package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.data.app.AppRepository
import com.ixnotor.data.payments.PaymentsRepository
import com.ixnotor.data.prefs.AppPreferences
import com.ixnotor.data.promoted.PromotedRepository
import com.ixnotor.promoted.PromotedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The order follows the constructor, and the passed ParametersHolder is unused.
 */
val promotedViewModelDefinition: Function2<Scope, ParametersHolder, PromotedViewModel> =
    { scope, _ ->
        PromotedViewModel(
            scope.get<PaymentsRepository>(),
            scope.get<PromotedRepository>(),
            scope.get<AppRepository>(),
            scope.get<AppPreferences>(),
        )
    }
