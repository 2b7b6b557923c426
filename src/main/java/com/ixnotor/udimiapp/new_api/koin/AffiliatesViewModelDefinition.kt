/*
 * Builds an AffiliatesViewModel for Koin with no dependencies; the scope and parameters passed to
 * invoke go unused.
 */
package com.ixnotor.udimiapp.new_api.koin

import com.ixnotor.affiliates.AffiliatesViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AffiliatesViewModelDefinition : Function2<Scope, ParametersHolder, AffiliatesViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = AffiliatesViewModel()
}
