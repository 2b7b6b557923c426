/*
 * Builds a BumpPaymentSuccessViewModel for Koin by resolving a SavedStateHandle and two
 * repositories from the scope by type.
 */
package com.ixnotor.udimiapp.new_api.koin

import androidx.lifecycle.SavedStateHandle

import com.ixnotor.data.bump.BumpRepository
import com.ixnotor.data.wts.WtsRepository
import com.ixnotor.profile.bump_payment.BumpPaymentSuccessViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BumpPaymentSuccessViewModelDefinition : Function2<Scope, ParametersHolder, BumpPaymentSuccessViewModel> {
    /**
     * Arguments go in constructor order, and any type the scope cannot resolve makes get throw
     * before construction.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = BumpPaymentSuccessViewModel(scope.get<SavedStateHandle>(), scope.get<WtsRepository>(), scope.get<BumpRepository>())
}
