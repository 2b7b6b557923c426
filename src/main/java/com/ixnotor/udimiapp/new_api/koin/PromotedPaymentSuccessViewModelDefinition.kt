/*
 * Creates a PromotedPaymentSuccessViewModel from a SavedStateHandle and a PromotedRepository
 * resolved in the Koin scope, and discards injection-time parameters.
 */
package com.ixnotor.udimiapp.new_api.koin

import androidx.lifecycle.SavedStateHandle
import com.ixnotor.data.promoted.PromotedRepository
import com.ixnotor.promoted.payment_success.PromotedPaymentSuccessViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The type arguments of scope.get decide which bindings are used.
 */
val promotedPaymentSuccessViewModelDefinition: Function2<Scope, ParametersHolder, PromotedPaymentSuccessViewModel> =
    { scope, _ ->
        PromotedPaymentSuccessViewModel(
            scope.get<SavedStateHandle>(),
            scope.get<PromotedRepository>(),
        )
    }
